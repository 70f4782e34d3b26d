/*
 * Converts a new-message event between JSON and NewMessageEventDto using Moshi. Reading walks the
 * object once. Each key is matched against a fixed name table, and its value goes to a delegate
 * adapter for that field's type. Writing emits all ten fields in a fixed order. A bit mask records
 * which of the three Int fields were present, and that mask decides whether the object is built
 * with its normal constructor or through a cached reflective constructor that fills in defaults
 * for missing counts.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class NewMessageEventDtoJsonAdapter(moshi: Moshi) : JsonAdapter<NewMessageEventDto>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson and the mask bits depend on this order; inserting a name means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "created_at", "user", "cid", "channel_type",
        "channel_id", "message", "watcher_count", "total_unread_count", "unread_channels")

    /**
     * One String delegate reads and writes type, cid, channel_type and channel_id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
        "created_at")

    private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> =
        moshi.adapter(DownstreamUserDto::class.java, emptySet(), "user")

    private val downstreamMessageDtoAdapter: JsonAdapter<DownstreamMessageDto> =
        moshi.adapter(DownstreamMessageDto::class.java, emptySet(), "message")

    /**
     * Shared by watcher_count, total_unread_count and unread_channels.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "watcher_count")

    /**
     * Caches the defaults constructor after its first lookup; racing callers may each look it up
     * and store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<NewMessageEventDto>? = null

    override fun toString(): String = StringBuilder(40).apply {
        append("GeneratedJsonAdapter(").append("NewMessageEventDto").append(')')
    }.toString()

    override fun fromJson(reader: JsonReader): NewMessageEventDto {
        var type: String? = null

        var created_at: Date? = null

        var user: DownstreamUserDto? = null

        var cid: String? = null

        var channel_type: String? = null

        var channel_id: String? = null

        var message: DownstreamMessageDto? = null

        // Zero is only a placeholder: when a count is absent its mask bit stays set and the
        // constructor's own default is used instead.
        var watcher_count: Int = 0
        var total_unread_count: Int = 0
        var unread_channels: Int = 0
        // Starts with every bit set; bits 7, 8 and 9 match the constructor positions of the three
        // counts and are cleared as each is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for any field throws here rather than being stored; a repeated
                    // key simply overwrites the earlier value.
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                }
                1 -> {
                    created_at = dateAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("created_at", "created_at", reader)
                }
                2 -> {
                    user = downstreamUserDtoAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("user", "user", reader)
                }
                3 -> {
                    cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid", "cid",
                        reader)
                }
                4 -> {
                    channel_type = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("channel_type", "channel_type", reader)
                }
                5 -> {
                    channel_id = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("channel_id", "channel_id", reader)
                }
                6 -> {
                    message = downstreamMessageDtoAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("message", "message", reader)
                }
                7 -> {
                    watcher_count = intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("watcher_count", "watcher_count", reader)
                    // Clears bit 7 (0x80) to mark watcher_count as supplied, so its default is not
                    // applied.
                    mask0 = mask0 and (0x80).inv()
                }
                8 -> {
                    total_unread_count = intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("total_unread_count", "total_unread_count", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    unread_channels = intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("unread_channels", "unread_channels", reader)
                    mask0 = mask0 and 0x200.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffc7f is all ones with bits 7 to 9 cleared, so this holds only when all three
        // counts were read; reading only watcher_count leaves mask0 at 0xffffff7f and falls
        // through.
        if (mask0 == 0xfffffc7f.toInt()) {
            // Any of the seven non-count fields that never appeared throws a missing-property
            // error here.
            return NewMessageEventDto(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                created_at = created_at ?: throw Util.missingProperty("created_at", "created_at",
                    reader),
                user = user ?: throw Util.missingProperty("user", "user", reader),
                cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
                channel_type = channel_type ?: throw Util.missingProperty("channel_type",
                    "channel_type", reader),
                channel_id = channel_id ?: throw Util.missingProperty("channel_id", "channel_id",
                    reader),
                message = message ?: throw Util.missingProperty("message", "message", reader),
                watcher_count = watcher_count,
                total_unread_count = total_unread_count,
                unread_channels = unread_channels
            )
        }
        // Reached when at least one count is missing: this constructor takes two extra trailing
        // parameters, the Int mask and a marker, and applies the defaults for counts whose bits
        // are still set.
        val localConstructor: Constructor<NewMessageEventDto> = constructorRef ?:
            NewMessageEventDto::class.java.getDeclaredConstructor(String::class.java,
                Date::class.java, DownstreamUserDto::class.java, String::class.java,
                String::class.java, String::class.java, DownstreamMessageDto::class.java,
                Int::class.java, Int::class.java, Int::class.java, Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // mask0 goes in as the defaults bitmask and null fills the marker slot; with only
        // watcher_count read, bits 8 and 9 stay set so the other two counts take their defaults.
        return localConstructor.newInstance(
            type ?: throw Util.missingProperty("type", "type", reader),
            created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
            user ?: throw Util.missingProperty("user", "user", reader),
            cid ?: throw Util.missingProperty("cid", "cid", reader),
            channel_type ?: throw Util.missingProperty("channel_type", "channel_type", reader),
            channel_id ?: throw Util.missingProperty("channel_id", "channel_id", reader),
            message ?: throw Util.missingProperty("message", "message", reader),
            watcher_count,
            total_unread_count,
            unread_channels,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: NewMessageEventDto?) {
        // A null value must be handled by wrapping this adapter with nullSafe, as the message
        // says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, counts included, in the same order as the name table.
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
        writer.name("message")
        downstreamMessageDtoAdapter.toJson(writer, value_.message)
        writer.name("watcher_count")
        intAdapter.toJson(writer, value_.watcher_count)
        writer.name("total_unread_count")
        intAdapter.toJson(writer, value_.total_unread_count)
        writer.name("unread_channels")
        intAdapter.toJson(writer, value_.unread_channels)
        writer.endObject()
    }
}
