/*
 * Converts NotificationThreadMessageNewEventDto to and from JSON using Moshi's streaming reader
 * and writer. The constructor looks up one child adapter per value type from the given Moshi
 * instance, and the options table maps the nine JSON names to indices. fromJson walks the object
 * once and stores each recognized value in a local. It then builds the DTO, failing if any of the
 * nine is absent or null. toJson writes all nine back in a fixed order.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

@Suppress("CAST_NEVER_SUCCEEDS", "DEPRECATION", "INAPPLICABLE_JVM_NAME",
    "NAME_SHADOWING", "RedundantVisibilityModifier", "RemoveRedundantBackticks", "UNCHECKED_CAST",
    "UnusedImport", "USELESS_CAST", "CanBeParameter", "PropertyName", "RedundantVisibilityModifier")
public class NotificationThreadMessageNewEventDtoJsonAdapter(moshi: Moshi) :
        JsonAdapter<NotificationThreadMessageNewEventDto>() {
    /**
     * The index of each name here is its branch number in fromJson's when: 'type' is 0 and
     * 'unread_thread_messages' is 8. Reordering or inserting a name means renumbering those
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "cid", "channel_id",
            "channel_type", "message", "channel", "created_at", "unread_threads",
            "unread_thread_messages")

    /**
     * One String adapter serves type, cid, channel_id and channel_type; the trailing name only
     * labels this lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    private val downstreamMessageDtoAdapter: JsonAdapter<DownstreamMessageDto> =
            moshi.adapter(DownstreamMessageDto::class.java, emptySet(), "message")

    private val downstreamChannelDtoAdapter: JsonAdapter<DownstreamChannelDto> =
            moshi.adapter(DownstreamChannelDto::class.java, emptySet(), "channel")

    private val exactDateAdapter: JsonAdapter<ExactDate> = moshi.adapter(ExactDate::class.java,
            emptySet(), "created_at")

    /**
     * Resolved for the primitive int type and shared by both unread counts.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "unread_threads")

    /**
     * The capacity 58 is the exact length of the result: 21 characters for the prefix, 36 for the
     * DTO name and one for the closing parenthesis.
     */
    public override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("NotificationThreadMessageNewEventDto").append(')')
    }

    public override fun fromJson(reader: JsonReader): NotificationThreadMessageNewEventDto {
        // Every local starts as null, so after the loop a null means the name never appeared.
        var type: String? = null
        var cid: String? = null
        var channel_id: String? = null
        var channel_type: String? = null
        var message: DownstreamMessageDto? = null
        var channel: DownstreamChannelDto? = null
        var created_at: ExactDate? = null
        var unread_threads: Int? = null
        var unread_thread_messages: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index in options, or -1 when nothing matches; on -1
            // the name has not been consumed, so it is skipped before its value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A name that is present with a null value throws unexpectedNull, which reports
                // the JSON path; an absent name is caught later by missingProperty. If a name
                // repeats, the later value overwrites the earlier one.
                0 -> type = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("type", "type", reader)
                1 -> cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid", "cid",
                        reader)
                2 -> channel_id = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("channel_id", "channel_id", reader)
                3 -> channel_type = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("channel_type", "channel_type", reader)
                4 -> message = downstreamMessageDtoAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("message", "message", reader)
                5 -> channel = downstreamChannelDtoAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("channel", "channel", reader)
                6 -> created_at = exactDateAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("created_at", "created_at", reader)
                7 -> unread_threads = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("unread_threads", "unread_threads", reader)
                8 -> unread_thread_messages = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("unread_thread_messages", "unread_thread_messages",
                        reader)
            }
        }
        // Consumes the closing brace before the DTO is built, leaving the reader positioned after
        // this object.
        reader.endObject()
        // Every field is required. For example, an object with all names except created_at throws
        // missingProperty for created_at rather than returning a partial DTO.
        return NotificationThreadMessageNewEventDto(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
            channel_id = channel_id ?: throw Util.missingProperty("channel_id", "channel_id",
                    reader),
            channel_type = channel_type ?: throw Util.missingProperty("channel_type",
                    "channel_type", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            channel = channel ?: throw Util.missingProperty("channel", "channel", reader),
            created_at = created_at ?: throw Util.missingProperty("created_at", "created_at",
                    reader),
            unread_threads = unread_threads ?: throw Util.missingProperty("unread_threads",
                    "unread_threads", reader),
            unread_thread_messages = unread_thread_messages ?: throw
                    Util.missingProperty("unread_thread_messages", "unread_thread_messages", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: NotificationThreadMessageNewEventDto?):
            Unit {
        // A null DTO is rejected rather than written as JSON null, so nullable support depends on
        // a nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each name call must precede its value. This order fixes the key order of the output, but
        // fromJson accepts names in any order.
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("cid")
        stringAdapter.toJson(writer, value_.cid)
        writer.name("channel_id")
        stringAdapter.toJson(writer, value_.channel_id)
        writer.name("channel_type")
        stringAdapter.toJson(writer, value_.channel_type)
        writer.name("message")
        downstreamMessageDtoAdapter.toJson(writer, value_.message)
        writer.name("channel")
        downstreamChannelDtoAdapter.toJson(writer, value_.channel)
        writer.name("created_at")
        exactDateAdapter.toJson(writer, value_.created_at)
        writer.name("unread_threads")
        intAdapter.toJson(writer, value_.unread_threads)
        writer.name("unread_thread_messages")
        intAdapter.toJson(writer, value_.unread_thread_messages)
        writer.endObject()
    }
}
