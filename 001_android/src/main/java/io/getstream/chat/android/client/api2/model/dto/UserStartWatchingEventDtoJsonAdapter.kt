/*
 * Converts a user-start-watching event between JSON and UserStartWatchingEventDto with Moshi.
 * fromJson treats every field as required except watcher_count, which has a constructor default. A
 * bit mask records whether watcher_count was read. When it was, the DTO is built with its normal
 * constructor; otherwise a Kotlin synthetic defaults constructor is looked up reflectively,
 * cached, and told through the mask to apply the default. toJson always writes all seven keys.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate
import java.lang.reflect.Constructor

public class UserStartWatchingEventDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserStartWatchingEventDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "created_at", "cid",
      "watcher_count", "channel_type", "channel_id", "user")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val exactDateAdapter: JsonAdapter<ExactDate> = moshi.adapter(ExactDate::class.java,
      emptySet(), "created_at")

  /**
   * The primitive int type makes the adapter reject JSON null, which fromJson reports as
   * unexpectedNull.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "watcher_count")

  private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> =
      moshi.adapter(DownstreamUserDto::class.java, emptySet(), "user")

  /**
   * Holds the reflective defaults constructor after its first lookup so later fromJson calls skip
   * getDeclaredConstructor. Volatile makes a stored value visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<UserStartWatchingEventDto>? = null

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("UserStartWatchingEventDto").append(')')
      }

  public override fun fromJson(reader: JsonReader): UserStartWatchingEventDto {
    var type: String? = null
    var created_at: ExactDate? = null
    var cid: String? = null
    // This 0 is only a placeholder. When the key is absent, the synthetic constructor ignores it
    // because bit 3 of the mask stays set and applies the declared default instead.
    var watcher_count: Int? = 0
    var channel_type: String? = null
    var channel_id: String? = null
    var user: DownstreamUserDto? = null
    // Starts as -1, with every bit set, meaning every parameter that has a default should use it.
    // A bit is cleared once its field is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> created_at = exactDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "created_at", "created_at", reader)
        2 -> cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid", "cid", reader)
        3 -> {
          watcher_count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("watcher_count",
              "watcher_count", reader)
          // watcher_count is the fourth constructor parameter, so its bit is bit 3 (value 8).
          // Clearing it turns -1 into 0xfffffff7.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> channel_type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "channel_type", "channel_type", reader)
        5 -> channel_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel_id",
            "channel_id", reader)
        6 -> user = downstreamUserDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user",
            "user", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xfffffff7 only when watcher_count was read, so no default is needed and the
    // plain constructor can be called.
    if (mask0 == 0xfffffff7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return UserStartWatchingEventDto(
          type = type ?: throw Util.missingProperty("type", "type", reader),
          created_at = created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
          cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
          watcher_count = watcher_count as Int,
          channel_type = channel_type ?: throw Util.missingProperty("channel_type", "channel_type",
              reader),
          channel_id = channel_id ?: throw Util.missingProperty("channel_id", "channel_id", reader),
          user = user ?: throw Util.missingProperty("user", "user", reader)
      )
    }
    // Reflectively invoke the synthetic constructor with defaults
    val localConstructor: Constructor<UserStartWatchingEventDto> = this.constructorRef ?:
        UserStartWatchingEventDto::class.java.getDeclaredConstructor(String::class.java,
        ExactDate::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java,
        String::class.java, DownstreamUserDto::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Required fields are still checked for absence before the call. mask0 still has bit 3 set
    // here, which makes the constructor substitute watcher_count's default. The trailing null
    // fills the DefaultConstructorMarker slot.
    return localConstructor.newInstance(
        type ?: throw Util.missingProperty("type", "type", reader),
        created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
        cid ?: throw Util.missingProperty("cid", "cid", reader),
        watcher_count,
        channel_type ?: throw Util.missingProperty("channel_type", "channel_type", reader),
        channel_id ?: throw Util.missingProperty("channel_id", "channel_id", reader),
        user ?: throw Util.missingProperty("user", "user", reader),
        mask0,
        /* DefaultConstructorMarker */ null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UserStartWatchingEventDto?) {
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
    // watcher_count is always written, even when it holds the default value.
    writer.name("watcher_count")
    intAdapter.toJson(writer, value_.watcher_count)
    writer.name("channel_type")
    stringAdapter.toJson(writer, value_.channel_type)
    writer.name("channel_id")
    stringAdapter.toJson(writer, value_.channel_id)
    writer.name("user")
    downstreamUserDtoAdapter.toJson(writer, value_.user)
    writer.endObject()
  }
}
