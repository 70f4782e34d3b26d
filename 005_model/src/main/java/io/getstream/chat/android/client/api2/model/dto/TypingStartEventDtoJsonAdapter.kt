/*
 * Reads and writes TypingStartEventDto as a seven-key JSON object through Moshi. The options and
 * the child adapters for strings, dates, users and the nullable parent_id are created once in the
 * constructor and reused on every call. fromJson collects values by the index that selectName
 * returns and skips unknown keys. It then builds the event, failing when any of the six required
 * keys is missing or explicitly null. Only parent_id may be absent or null, in which case it
 * passes through as null. toJson emits the keys in declaration order.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

internal class TypingStartEventDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TypingStartEventDto>() {
   /**
    * Each name's position here is the index matched by the branches in fromJson; for example,
    * "cid" is 3 and "parent_id" is 6, so reordering this list requires renumbering those branches.
    */
   private val options: JsonReader.Options = JsonReader.Options.of("type", "created_at", "user",
       "cid", "channel_type", "channel_id", "parent_id")

   private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
         emptySet(), "type")

   /**
    * Date conversion relies on whatever adapter the given Moshi instance supplies for Date; this
    * class fixes no date format itself.
    */
   private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
         "created_at")

   /**
    * The nested user object is read and written entirely by the DownstreamUserDto adapter obtained
    * from Moshi.
    */
   private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> =
       moshi.adapter(DownstreamUserDto::class.java, emptySet(),
         "user")

   /**
    * This is kept separate from stringAdapter so that parent_id can accept a JSON null without
    * throwing.
    */
   private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
         emptySet(), "parent_id")

   override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("TypingStartEventDto").append(')')
   }

   override fun fromJson(reader: JsonReader): TypingStartEventDto {
      var type: String? = null
      var created_at: Date? = null
      var user: DownstreamUserDto? = null
      var cid: String? = null
      var channel_type: String? = null
      var channel_id: String? = null
      var parent_id: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            // Each required string field throws on an explicit JSON null here, and the same shared
            // stringAdapter serves all four of them.
            0 -> type = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("type", "type", reader)
            1 -> created_at = dateAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("created_at", "created_at", reader)
            2 -> user = downstreamUserDtoAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("user", "user", reader)
            3 -> cid = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("cid", "cid", reader)
            4 -> channel_type = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("channel_type", "channel_type", reader)
            5 -> channel_id = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("channel_id", "channel_id", reader)
            // There is no null check, so an explicit null and an absent key both leave parent_id
            // null.
            6 -> parent_id = nullableStringAdapter.fromJson(reader)
            -1 -> {
               // Unknown name, skip it.
               reader.skipName()
               // Consuming both the name and the value keeps the reader aligned on the next key.
               reader.skipValue()
            }
         }
      }
      reader.endObject()
      // Required values are checked in argument order, so an object holding only type and cid
      // fails on created_at first.
      return TypingStartEventDto(
          type ?: throw Util.missingProperty("type", "type", reader),
          created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
          user ?: throw Util.missingProperty("user", "user", reader),
          cid ?: throw Util.missingProperty("cid", "cid", reader),
          channel_type ?: throw Util.missingProperty("channel_type", "channel_type", reader),
          channel_id ?: throw Util.missingProperty("channel_id", "channel_id", reader),
          parent_id
      )
   }

   override fun toJson(writer: JsonWriter, value_: TypingStartEventDto?) {
      // A null event is refused rather than written as JSON null.
      if (value_ == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("type")
      stringAdapter.toJson(writer, value_.type)
      writer.name("created_at")
      dateAdapter.toJson(writer, value_.created_at)
      writer.name("user")
      downstreamUserDtoAdapter.toJson(writer, value_.user)
      writer.name("cid")
      stringAdapter.toJson(writer, value_.cid)
      writer.name("channel_type")
      stringAdapter.toJson(writer, value_.channel_type)
      writer.name("channel_id")
      stringAdapter.toJson(writer, value_.channel_id)
      // parent_id goes through the nullable adapter, so a null value is passed on to the writer
      // instead of throwing.
      writer.name("parent_id")
      nullableStringAdapter.toJson(writer, value_.parent_id)
      writer.endObject()
   }
}
