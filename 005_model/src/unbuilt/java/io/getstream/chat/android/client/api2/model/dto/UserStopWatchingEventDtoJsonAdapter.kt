/*
 * Converts UserStopWatchingEventDto to and from JSON objects with Moshi, handing each field value
 * to a per-type adapter taken from the supplied Moshi instance. Reading matches keys against a
 * fixed name table and skips unknown keys. An explicit null is rejected at once, while absent
 * required keys are reported only after the object closes. watcher_count is the only field whose
 * absence is tolerated: a bit mask records whether it was seen, and when it was not, construction
 * goes through Kotlin's defaults-filling constructor, found by reflection once and cached. Writing
 * always emits all seven keys in table order.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

internal class UserStopWatchingEventDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserStopWatchingEventDto>() {
  /**
   * selectName returns a key's position in this list, so the branch numbers in fromJson depend on
   * this order, and -1 means the key is not listed.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "created_at", "cid",
      "watcher_count", "channel_type", "channel_id", "user")

  /**
   * This one String adapter serves all four String fields even though it is requested under the
   * name type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "created_at")

  /**
   * It is requested for the primitive int type, but its fromJson still returns a nullable Int, so
   * a JSON null is caught by the elvis below.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "watcher_count")

  private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> =
      moshi.adapter(DownstreamUserDto::class.java, emptySet(), "user")

  @Volatile
  private var constructorRef: Constructor<UserStopWatchingEventDto>? = null

  /**
   * Capacity 46 is the exact label length: 21 for the prefix, 24 for the class name and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("UserStopWatchingEventDto").append(')')
  }

  public override fun fromJson(reader: JsonReader): UserStopWatchingEventDto {
    // All bits start set, meaning every defaultable parameter still wants its default. Only bit 3
    // (0x8), for the fourth constructor parameter watcher_count, is ever cleared, and
    // _watcher_count's 0 is just a placeholder when the key is absent.
    var mask0 = -1
    var _type: String? = null
    var _created_at: Date? = null
    var _cid: String? = null
    var _watcher_count: Int = 0
    var _channel_type: String? = null
    var _channel_id: String? = null
    var _user: DownstreamUserDto? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          _type = stringAdapter.fromJson(reader)
          if (_type == null) {
              throw Util.unexpectedNull("type", "type", reader)
          }
        }
        1 -> {
          _created_at = dateAdapter.fromJson(reader)
          if (_created_at == null) {
              throw Util.unexpectedNull("created_at", "created_at", reader)
          }
        }
        2 -> {
          _cid = stringAdapter.fromJson(reader)
          if (_cid == null) {
              throw Util.unexpectedNull("cid", "cid", reader)
          }
        }
        3 -> {
          _watcher_count = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("watcher_count", "watcher_count", reader)
          // watcher_count was present, clear its default bit
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          _channel_type = stringAdapter.fromJson(reader)
          if (_channel_type == null) {
              throw Util.unexpectedNull("channel_type", "channel_type", reader)
          }
        }
        5 -> {
          _channel_id = stringAdapter.fromJson(reader)
          if (_channel_id == null) {
              throw Util.unexpectedNull("channel_id", "channel_id", reader)
          }
        }
        6 -> {
          _user = downstreamUserDtoAdapter.fromJson(reader)
          if (_user == null) {
              throw Util.unexpectedNull("user", "user", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with watcher_count present, mask0 becomes -1 and ~0x8 = 0xFFFFFFF7, which equals
    // ~0x8, so the primary constructor runs. If it is absent, mask0 stays -1 and the reflective
    // path is taken.
    return if (mask0 == 0x00000008.inv()) {
      UserStopWatchingEventDto(
        type = _type ?: throw Util.missingProperty("type", "type", reader),
        created_at = _created_at ?: throw Util.missingProperty("created_at", "created_at",
          reader),
        cid = _cid ?: throw Util.missingProperty("cid", "cid", reader),
        watcher_count = _watcher_count,
        channel_type = _channel_type ?: throw Util.missingProperty("channel_type",
          "channel_type", reader),
        channel_id = _channel_id ?: throw Util.missingProperty("channel_id", "channel_id",
          reader),
        user = _user ?: throw Util.missingProperty("user", "user", reader)
      )
    } else {
      // The lookup lists the seven property types followed by the int mask and the
      // DefaultConstructorMarker that Kotlin appends to a constructor with default arguments.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<UserStopWatchingEventDto> = this.constructorRef ?:
          UserStopWatchingEventDto::class.java.getDeclaredConstructor(String::class.java,
          Date::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java,
          String::class.java, DownstreamUserDto::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =  it }
      // A set bit 3 in mask0 makes the constructor replace the passed 0 with watcher_count's
      // declared default, and the trailing null fills the marker slot.
      localConstructor.newInstance(
        _type ?: throw Util.missingProperty("type", "type", reader),
        _created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
        _cid ?: throw Util.missingProperty("cid", "cid", reader),
        _watcher_count,
        _channel_type ?: throw Util.missingProperty("channel_type", "channel_type", reader),
        _channel_id ?: throw Util.missingProperty("channel_id", "channel_id", reader),
        _user ?: throw Util.missingProperty("user", "user", reader),
        mask0,
        null
      )
    }
  }

  /**
   * A null value is refused here; nullSafe() wraps the adapter so that nulls are written as JSON
   * null instead.
   */
  public override fun toJson(writer: JsonWriter, value_: UserStopWatchingEventDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("created_at")
    dateAdapter.toJson(writer, value_.created_at)
    writer.name("cid")
    stringAdapter.toJson(writer, value_.cid)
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
