/*
 * Converts the stop-watching event between JSON objects and UserStopWatchingEventDto using Moshi,
 * with one delegate adapter per field type built once from the Moshi instance in the constructor.
 * fromJson matches each key against a fixed options list, reads its value through the matching
 * delegate and rejects explicit JSON nulls; once the object closes, every field except
 * watcher_count must have appeared. watcher_count is tracked in a bitmask, so that when it is
 * absent the event is built through the Kotlin synthetic defaults constructor, found by reflection
 * and cached. toJson writes all seven fields back in a fixed order.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

import java.lang.reflect.Constructor

internal class UserStopWatchingEventDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UserStopWatchingEventDto>() {
    /**
     * Key order fixes the indices selectName returns in fromJson, from "type" at 0 to "user" at 6,
     * so reordering this list means reordering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "created_at", "cid", "watcher_count",
            "channel_type", "channel_id", "user")

    /**
     * One String adapter serves type, cid, channel_type and channel_id; the "type" argument only
     * labels the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "type")

    private val exactDateAdapter: JsonAdapter<ExactDate> = moshi.adapter(ExactDate::class.java,
            emptySet(), "created_at")

    /**
     * Uses the primitive int class, matching the primitive int slot in the reflective constructor
     * signature below.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "watcher_count")

    private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> =
            moshi.adapter(DownstreamUserDto::class.java, emptySet(), "user")

    /**
     * Caches the defaults constructor found by reflection; volatile so a value stored by one
     * thread is visible to others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<UserStopWatchingEventDto>? = null

    override fun toString(): String {
        // Capacity 46 is the exact length of "GeneratedJsonAdapter(UserStopWatchingEventDto)": 21
        // + 24 + 1 characters.
        val builder = StringBuilder(46)
        builder.append("GeneratedJsonAdapter(").append("UserStopWatchingEventDto").append(')')
        return builder.toString()
    }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): UserStopWatchingEventDto {
        // A set bit tells the synthetic constructor to use the default for that parameter;
        // starting at -1 marks every parameter as defaulted until it is read.
        var mask0 = -1
        var type: String? = null
        var created_at: ExactDate? = null
        var cid: String? = null
        // 0 only fills the primitive slot: if the key never appears, its mask bit stays set and
        // the constructor substitutes the declared default instead.
        var watcher_count: Int = 0
        var channel_type: String? = null
        var channel_id: String? = null
        var user: DownstreamUserDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here at once, whereas an absent key is only
                // detected after the loop.
                0 -> type = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> created_at = exactDateAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("created_at", "created_at", reader)
                2 -> cid = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cid", "cid", reader)
                3 -> {
                    watcher_count = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("watcher_count", "watcher_count", reader)
                    // Clears bit 3, the position of watcher_count among the constructor parameters
                    // counting type as 0, giving 0xfffffff7 when the value was read.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> channel_type = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("channel_type", "channel_type", reader)
                5 -> channel_id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("channel_id", "channel_id", reader)
                6 -> user = downstreamUserDtoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("user", "user", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are consumed with their whole value, so extra fields in the
                    // payload are ignored rather than failing the parse.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Bit 3 is the only bit ever cleared, so this equality holds exactly when watcher_count
        // was present, and the ordinary constructor suffices.
        if (mask0 == 0xfffffff7.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return UserStopWatchingEventDto(
                    type = type ?: throw Util.missingProperty("type", "type", reader),
                    created_at = created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
                    cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
                    watcher_count = watcher_count,
                    channel_type = channel_type ?: throw Util.missingProperty("channel_type", "channel_type", reader),
                    channel_id = channel_id ?: throw Util.missingProperty("channel_id", "channel_id", reader),
                    user = user ?: throw Util.missingProperty("user", "user", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("DEPRECATION")
            val localConstructor = this.constructorRef ?:
            UserStopWatchingEventDto::class.java.getDeclaredConstructor(String::class.java, ExactDate::class.java,
                    String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java,
                    DownstreamUserDto::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Arguments follow the synthetic signature: the seven fields, then the mask marking
            // watcher_count for its default, then a null marker; absent required fields still
            // throw missingProperty.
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
    }

    override fun toJson(writer: JsonWriter, value_: UserStopWatchingEventDto?) {
        // Null is rejected rather than written as JSON null; wrapping the adapter with nullSafe()
        // handles nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field, watcher_count included, is written in options order, so the output always
        // carries all seven keys.
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("created_at")
        exactDateAdapter.toJson(writer, value_.created_at)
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
