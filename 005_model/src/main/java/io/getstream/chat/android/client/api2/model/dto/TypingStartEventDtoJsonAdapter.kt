package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

internal class TypingStartEventDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TypingStartEventDto>() {
   /**
    * The order must match branches 0 to 6 in fromJson, with parent_id at index 6.
    */
   private val options: JsonReader.Options = JsonReader.Options.of("type", "created_at", "user",
       "cid", "channel_type", "channel_id", "parent_id")

   /**
    * One adapter serves type, cid, channel_type and channel_id.
    */
   private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
         emptySet(), "type")

   private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
         "created_at")

   private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> =
       moshi.adapter(DownstreamUserDto::class.java, emptySet(),
         "user")

   /**
    * This is kept apart from stringAdapter because parent_id accepts null, and no unexpectedNull
    * check is made for it.
    */
   private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
         emptySet(), "parent_id")

   /**
    * 41 is the exact length of "GeneratedJsonAdapter(TypingStartEventDto)": 21 + 19 + 1.
    */
   override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("TypingStartEventDto").append(')')
   }

   override fun fromJson(reader: JsonReader): TypingStartEventDto {
      var type_: String? = null
      var created_at_: Date? = null
      var user_: DownstreamUserDto? = null
      var cid_: String? = null
      var channel_type_: String? = null
      var channel_id_: String? = null
      var parent_id_: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            0 -> type_ = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("type", "type", reader)
            1 -> created_at_ = dateAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("created_at", "created_at", reader)
            2 -> user_ = downstreamUserDtoAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("user", "user", reader)
            3 -> cid_ = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("cid", "cid", reader)
            4 -> channel_type_ = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("channel_type", "channel_type", reader)
            5 -> channel_id_ = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("channel_id", "channel_id", reader)
            // A JSON null and a missing key both leave parent_id null. That is why it has no
            // missingProperty check below.
            6 -> parent_id_ = nullableStringAdapter.fromJson(reader)
            -1 -> {
               // Unknown name, skip it.
               reader.skipName()
               // This drops the unrecognized key together with its whole value, including any
               // nested object or array.
               reader.skipValue()
            }
         }
      }
      reader.endObject()
      // These checks run after endObject, so the whole object is consumed before a missing
      // required field is reported.
      val type_1 = type_ ?: throw Util.missingProperty("type", "type", reader)
      val created_at_1 = created_at_ ?: throw Util.missingProperty("created_at", "created_at",
          reader)
      val user_1 = user_ ?: throw Util.missingProperty("user", "user", reader)
      val cid_1 = cid_ ?: throw Util.missingProperty("cid", "cid", reader)
      val channel_type_1 = channel_type_ ?: throw
          Util.missingProperty("channel_type", "channel_type", reader)
      val channel_id_1 = channel_id_ ?: throw
          Util.missingProperty("channel_id", "channel_id", reader)
      return TypingStartEventDto(
          type_1,
          created_at_1,
          user_1,
          cid_1,
          channel_type_1,
          channel_id_1,
          parent_id_
      )
   }

   override fun toJson(writer: JsonWriter, value_: TypingStartEventDto?) {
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
      // The name is always written. For a null parent_id, whether a JSON null follows depends on
      // the writer's serializeNulls setting.
      writer.name("parent_id")
      nullableStringAdapter.toJson(writer, value_.parent_id)
      writer.endObject()
   }
}
