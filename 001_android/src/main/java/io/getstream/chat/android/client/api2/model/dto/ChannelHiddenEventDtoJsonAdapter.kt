/*
 * Converts channel-hidden events between JSON objects and ChannelHiddenEventDto using Moshi.
 * fromJson matches each key against options to get an index, reads the value with the adapter for
 * that field's type, and rejects JSON nulls for every field. Of the eight fields, only
 * clear_history records its presence in mask0. When clear_history is present, the primary
 * constructor is called directly; otherwise the cached, reflectively found Kotlin defaults
 * constructor is used so the class's own default applies. toJson writes all eight keys in a fixed
 * order.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate
import java.lang.reflect.Constructor

/**
 * A [com.squareup.moshi.JsonAdapter] for [ChannelHiddenEventDto].
 */
internal class ChannelHiddenEventDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChannelHiddenEventDto>() {
  /**
   * The order of these names sets the indices that selectName returns, so it must match the
   * branches in fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("type", "created_at", "cid", "channel_type", "channel_id", "user",
      "channel", "clear_history")

  /**
   * One String adapter serves all four string fields (type, cid, channel_type, channel_id).
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val exactDateAdapter: JsonAdapter<ExactDate> = moshi.adapter(ExactDate::class.java,
      emptySet(), "created_at")

  private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> =
      moshi.adapter(DownstreamUserDto::class.java, emptySet(), "user")

  private val downstreamChannelDtoAdapter: JsonAdapter<DownstreamChannelDto> =
      moshi.adapter(DownstreamChannelDto::class.java, emptySet(), "channel")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "clear_history")

  /**
   * Caches the defaults constructor after its first lookup; volatile so a constructor stored by
   * one thread is seen by others.
   */
  @Volatile
  private var constructorRef: Constructor<ChannelHiddenEventDto>? = null

  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("ChannelHiddenEventDto").append(')')
  }

  override fun fromJson(reader: JsonReader): ChannelHiddenEventDto {
    var type: String? = null
    var created_at: ExactDate? = null
    var cid: String? = null
    var channel_type: String? = null
    var channel_id: String? = null
    var user: DownstreamUserDto? = null
    var channel: DownstreamChannelDto? = null
    var clear_history: Boolean = false
    // Each bit stands for one constructor parameter; a set bit means "use the default". Only bit 7
    // (clear_history, index 7) is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present key with a JSON null value fails here with unexpectedNull; an absent key fails
        // later with missingProperty.
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> created_at = exactDateAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("created_at", "created_at", reader)
        2 -> cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid", "cid",
            reader)
        3 -> channel_type = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("channel_type", "channel_type", reader)
        4 -> channel_id = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("channel_id", "channel_id", reader)
        5 -> user = downstreamUserDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user",
            "user", reader)
        6 -> channel = downstreamChannelDtoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("channel", "channel", reader)
        7 -> {
          clear_history = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("clear_history", "clear_history", reader)
          // Clears bit 7: -1 and 0x80.inv() gives 0xffffff7f.
          mask0 = mask0 and 0x80.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys and their values, even nested objects, are consumed so the loop can go on
          // to the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when clear_history was read. Example: JSON without clear_history leaves mask0 at
    // -1, so the reflective branch runs.
    if (mask0 == 0xffffff7f.toInt()) {
      return ChannelHiddenEventDto(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        created_at = created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
        cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
        channel_type = channel_type ?: throw Util.missingProperty("channel_type", "channel_type",
            reader),
        channel_id = channel_id ?: throw Util.missingProperty("channel_id", "channel_id", reader),
        user = user ?: throw Util.missingProperty("user", "user", reader),
        channel = channel ?: throw Util.missingProperty("channel", "channel", reader),
        clear_history = clear_history
      )
    } else {
      // Signature of the synthetic defaults constructor: the eight parameters, then the int mask
      // and the DefaultConstructorMarker.
      @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<ChannelHiddenEventDto> =
          this.constructorRef ?: ChannelHiddenEventDto::class.java.getDeclaredConstructor(
          String::class.java, ExactDate::class.java, String::class.java, String::class.java,
          String::class.java, DownstreamUserDto::class.java, DownstreamChannelDto::class.java,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // Bit 7 is still set in mask0 here, so the constructor ignores the passed false and uses the
      // declared default for clear_history.
      return localConstructor.newInstance(
          type ?: throw Util.missingProperty("type", "type", reader),
          created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
          cid ?: throw Util.missingProperty("cid", "cid", reader),
          channel_type ?: throw Util.missingProperty("channel_type", "channel_type", reader),
          channel_id ?: throw Util.missingProperty("channel_id", "channel_id", reader),
          user ?: throw Util.missingProperty("user", "user", reader),
          channel ?: throw Util.missingProperty("channel", "channel", reader),
          clear_history,
          mask0,
          null
      )
    }
  }

  /**
   * A null value is rejected; callers must wrap this adapter with nullSafe() to write nulls.
   */
  override fun toJson(writer: JsonWriter, value_: ChannelHiddenEventDto?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("created_at")
    exactDateAdapter.toJson(writer, value_.created_at)
    writer.name("cid")
    stringAdapter.toJson(writer, value_.cid)
    writer.name("channel_type")
    stringAdapter.toJson(writer, value_.channel_type)
    writer.name("channel_id")
    stringAdapter.toJson(writer, value_.channel_id)
    writer.name("user")
    downstreamUserDtoAdapter.toJson(writer, value_.user)
    writer.name("channel")
    downstreamChannelDtoAdapter.toJson(writer, value_.channel)
    writer.name("clear_history")
    booleanAdapter.toJson(writer, value_.clear_history)
    writer.endObject()
  }
}
