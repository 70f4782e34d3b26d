/*
 * Converts JSON objects to UserStopWatchingEventDto and back with Moshi. Reading walks the
 * object's keys, matches each against the options table, hands the value to one of the per-type
 * adapters built once from the Moshi instance, and gathers the results in locals. Every field is
 * required except watcher_count. A bitmask records whether watcher_count appeared, and it picks
 * either the plain constructor or a defaults constructor found by reflection and cached in
 * constructorRef. Writing always emits all seven fields in a fixed order.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

import java.lang.reflect.Constructor

public class UserStopWatchingEventDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserStopWatchingEventDto>() {
    /**
     * The capacity of 46 is the exact length of the result: 21 characters of prefix, 24 for the
     * class name and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("UserStopWatchingEventDto").append(')')
    }

    /**
     * selectName returns the position of a key in this list, so the order here must match the
     * branches 0 to 6 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "created_at", "cid",
            "watcher_count", "channel_type", "channel_id", "user")

    /**
     * This one String adapter is shared by type, cid, channel_type and channel_id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "type")

    private val exactDateAdapter: JsonAdapter<ExactDate> =
            moshi.adapter<ExactDate>(ExactDate::class.java, emptySet(), "created_at")

    /**
     * It is looked up with the primitive int type, which matches the int parameter in the
     * reflective constructor signature below.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "watcher_count")

    private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> =
            moshi.adapter<DownstreamUserDto>(DownstreamUserDto::class.java, emptySet(), "user")

    @Volatile
    @Suppress("Unchecked")
    private var constructorRef: Constructor<UserStopWatchingEventDto>? = null

    @Suppress("ReplaceNotNullAssertionWithElvisReturn", "Unchecked")
    public override fun fromJson(reader: JsonReader): UserStopWatchingEventDto = reader.run {
        var type: String? = null
        var created_at: ExactDate? = null
        var cid: String? = null
        // The 0 is only a placeholder. When the key is absent, the defaults constructor puts the
        // class's own default in its place.
        var watcher_count: Int = 0
        var channel_type: String? = null
        var channel_id: String? = null
        var user: DownstreamUserDto? = null
        // -1 has every bit set, which marks every defaultable parameter as not supplied. Bit 3
        // (value 8) belongs to watcher_count, the fourth constructor parameter.
        var mask0 = -1
        beginObject()
        while (hasNext()) {
            // If a key is repeated, the later value overwrites the earlier one. An explicit JSON
            // null for any known key throws through unexpectedNull and is never stored.
            when (selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    // skipValue consumes the whole value, nested objects or arrays included, so
                    // the reader stays aligned on the next key.
                    skipValue()
                }
                0 -> {
                    type = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("type",
                            "type", this)
                }
                1 -> {
                    created_at = exactDateAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                            "created_at", "created_at", this)
                }
                2 -> {
                    cid = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("cid",
                            "cid", this)
                }
                3 -> {
                    watcher_count = intAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                            "watcher_count", "watcher_count", this)
                    // Clearing bit 3 leaves mask0 at 0xfffffff7, which records that watcher_count
                    // came from the JSON.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    channel_type = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                            "channel_type", "channel_type", this)
                }
                5 -> {
                    channel_id = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                            "channel_id", "channel_id", this)
                }
                6 -> {
                    user = downstreamUserDtoAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                            "user", "user", this)
                }
            }
        }
        endObject()
        // Example: with watcher_count present, mask0 equals this constant and the direct
        // constructor runs. Without it, mask0 stays -1 and the reflective path is taken. On both
        // paths a missing required field throws missingProperty.
        if (mask0 == 0xfffffff7.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return UserStopWatchingEventDto(
                    type = type ?: throw Util.missingProperty("type", "type", this),
                    created_at = created_at ?: throw Util.missingProperty("created_at",
                            "created_at", this),
                    cid = cid ?: throw Util.missingProperty("cid", "cid", this),
                    watcher_count = watcher_count,
                    channel_type = channel_type ?: throw Util.missingProperty("channel_type",
                            "channel_type", this),
                    channel_id = channel_id ?: throw Util.missingProperty("channel_id",
                            "channel_id", this),
                    user = user ?: throw Util.missingProperty("user", "user", this)
            )
        }
        // Reflectively invoke the synthetic defaults constructor (includes default primitive values)
        val localConstructor: Constructor<UserStopWatchingEventDto> = this@UserStopWatchingEventDtoJsonAdapter.constructorRef
                ?: UserStopWatchingEventDto::class.java.getDeclaredConstructor(String::class.java,
                        ExactDate::class.java, String::class.java, Int::class.javaPrimitiveType,
                        String::class.java, String::class.java, DownstreamUserDto::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Caching the constructor means later payloads without watcher_count skip the
                    // reflective lookup.
                    this@UserStopWatchingEventDtoJsonAdapter.constructorRef = it }
        // The arguments follow the looked-up signature: the seven fields, then mask0 so the
        // default is applied, then null for the marker parameter.
        return localConstructor.newInstance(
                type ?: throw Util.missingProperty("type", "type", this),
                created_at ?: throw Util.missingProperty("created_at", "created_at", this),
                cid ?: throw Util.missingProperty("cid", "cid", this),
                watcher_count,
                channel_type ?: throw Util.missingProperty("channel_type", "channel_type", this),
                channel_id ?: throw Util.missingProperty("channel_id", "channel_id", this),
                user ?: throw Util.missingProperty("user", "user", this),
                    mask0,
                null)
    }

    public override fun toJson(writer: JsonWriter, value_: UserStopWatchingEventDto?) {
        // A null value fails immediately instead of being written as a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // watcher_count is written even when it holds its default, so the output always has all
        // seven keys in the same order as options.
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
