/*
 * Maps a user-stop-watching event between JSON and UserStopWatchingEventDto using Moshi. Delegate
 * adapters for String, Date, Int and DownstreamUserDto are resolved once in the constructor and
 * reused. The String adapter alone decodes type, cid, channel_type and channel_id. fromJson
 * collects seven fields by key index, ignores unknown keys and builds the DTO only after the
 * object ends, throwing if any field is missing or null. toJson writes all seven back in a fixed
 * order.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

internal class UserStopWatchingEventDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserStopWatchingEventDto>() {
    /**
     * 46 is the exact length of the result: 21 for the prefix, 24 for the class name and 1 for the
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("UserStopWatchingEventDto").append(')')
    }

    /**
     * The index of each name here is the branch number returned by selectName in fromJson, 0 for
     * type through 6 for user. Reordering this list therefore requires renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "created_at", "cid",
        "watcher_count", "channel_type", "channel_id", "user")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
        "created_at")

    /**
     * The adapter is requested for the primitive int type, while fromJson still keeps the result
     * in a nullable Int so it can tell whether the key was seen.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "watcher_count")

    private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> =
        moshi.adapter(DownstreamUserDto::class.java, emptySet(), "user")

    public override fun fromJson(reader: JsonReader): UserStopWatchingEventDto {
        // Null marks a key not yet seen. The checks at construction turn any remaining null into a
        // missingProperty error that names that field.
        var type: String? = null
        var created_at: Date? = null
        var cid: String? = null
        var watcher_count: Int? = null
        var channel_type: String? = null
        var channel_id: String? = null
        var user: DownstreamUserDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and have both name and value skipped. A repeated key simply
            // overwrites the previous value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                    "type", reader)
                1 -> created_at = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "created_at", "created_at", reader)
                2 -> cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid", "cid",
                    reader)
                // A JSON null for the count fails here rather than defaulting to zero.
                3 -> watcher_count = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("watcher_count", "watcher_count", reader)
                4 -> channel_type = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("channel_type", "channel_type", reader)
                5 -> channel_id = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("channel_id", "channel_id", reader)
                6 -> user = downstreamUserDtoAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("user", "user", reader)
            }
        }
        reader.endObject()
        // Fields are checked in argument order. For example, an object lacking channel_id passes
        // the loop but throws at channel_id, after type, created_at, cid, watcher_count and
        // channel_type have been checked.
        return UserStopWatchingEventDto(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            created_at = created_at ?: throw Util.missingProperty("created_at", "created_at",
                reader),
            cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
            watcher_count = watcher_count ?: throw Util.missingProperty("watcher_count",
                "watcher_count", reader),
            channel_type = channel_type ?: throw Util.missingProperty("channel_type",
                "channel_type", reader),
            channel_id = channel_id ?: throw Util.missingProperty("channel_id", "channel_id",
                reader),
            user = user ?: throw Util.missingProperty("user", "user", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: UserStopWatchingEventDto?): Unit {
        // A null DTO is refused because every key below is written unconditionally.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("created_at")
        dateAdapter.toJson(writer, value.created_at)
        writer.name("cid")
        stringAdapter.toJson(writer, value.cid)
        writer.name("watcher_count")
        intAdapter.toJson(writer, value.watcher_count)
        writer.name("channel_type")
        stringAdapter.toJson(writer, value.channel_type)
        writer.name("channel_id")
        stringAdapter.toJson(writer, value.channel_id)
        writer.name("user")
        downstreamUserDtoAdapter.toJson(writer, value.user)
        writer.endObject()
    }
}
