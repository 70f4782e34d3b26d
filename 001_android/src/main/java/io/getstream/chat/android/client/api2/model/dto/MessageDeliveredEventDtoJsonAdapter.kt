/*
 * Converts MessageDeliveredEventDto to and from JSON through Moshi, handing each field to a shared
 * child adapter that is looked up once when the adapter is built. fromJson matches each key
 * against a fixed name table by index and stores the value in a nullable local, then builds the
 * DTO once the object ends. All eight fields are required and non-null in both directions. toJson
 * writes the same eight keys in a fixed order.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

/**
 * JsonAdapter for [MessageDeliveredEventDto].
 */
public class MessageDeliveredEventDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MessageDeliveredEventDto>() {
    /**
     * The capacity 46 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 24
     * for the class name and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(")
        append("MessageDeliveredEventDto")
        append(')')
    }

    /**
     * selectName returns a position in this list, so the branches 0 to 7 in fromJson depend on
     * this exact order; reordering names means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type",
            "created_at",
            "user",
            "cid",
            "channel_type",
            "channel_id",
            "last_delivered_at",
            "last_delivered_message_id")

    /**
     * The same adapter serves all five string fields: type, cid, channel_type, channel_id and
     * last_delivered_message_id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "type")

    /**
     * The same adapter serves both created_at and last_delivered_at.
     */
    private val exactDateAdapter: JsonAdapter<ExactDate> = moshi.adapter<ExactDate>(ExactDate::class.java,
            emptySet(), "created_at")

    private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> =
            moshi.adapter<DownstreamUserDto>(DownstreamUserDto::class.java, emptySet(), "user")

    public override fun fromJson(reader: JsonReader): MessageDeliveredEventDto {
        // Each local stays null until its key is read, so a null left after the loop means the key
        // never appeared.
        var type: String? = null
        var created_at: ExactDate? = null
        var user: DownstreamUserDto? = null
        var cid: String? = null
        var channel_type: String? = null
        var channel_id: String? = null
        var last_delivered_at: ExactDate? = null
        var last_delivered_message_id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key occurs twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                // An explicit JSON null fails here with unexpectedNull, which is a different error
                // from the missingProperty raised later for an absent key.
                0 -> type = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("type", "type", reader)
                1 -> created_at = exactDateAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("created_at", "created_at", reader)
                2 -> user = downstreamUserDtoAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("user", "user", reader)
                3 -> cid = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("cid", "cid", reader)
                4 -> channel_type = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("channel_type", "channel_type", reader)
                5 -> channel_id = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("channel_id", "channel_id", reader)
                6 -> last_delivered_at = exactDateAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("last_delivered_at", "last_delivered_at", reader)
                7 -> last_delivered_message_id =
                        stringAdapter.fromJson(reader) ?: throw
                                Util.unexpectedNull("last_delivered_message_id", "last_delivered_message_id",
                                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unknown key needs both its name and its value consumed so the reader is
                    // positioned at the next key before hasNext runs again.
                    reader.skipValue()
                }
            }
        }
        // The object is closed before any required-field check, so a structural error in the JSON
        // is reported ahead of a missing field.
        reader.endObject()
        // The checks run in argument order, so when several keys are absent the error names the
        // first one in this list.
        return MessageDeliveredEventDto(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            created_at = created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
            user = user ?: throw Util.missingProperty("user", "user", reader),
            cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
            channel_type = channel_type ?: throw Util.missingProperty("channel_type",
                    "channel_type", reader),
            channel_id = channel_id ?: throw Util.missingProperty("channel_id", "channel_id", reader),
            last_delivered_at = last_delivered_at ?: throw Util.missingProperty("last_delivered_at",
            "last_delivered_at", reader),
            last_delivered_message_id = last_delivered_message_id ?: throw
                    Util.missingProperty("last_delivered_message_id", "last_delivered_message_id", reader)

        )
    }

    public override fun toJson(writer: JsonWriter, value_: MessageDeliveredEventDto?): Unit {
        // A null value is rejected rather than written as JSON null; callers wanting null output
        // wrap this adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys are always written in this fixed order, whatever order they had when read.
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("created_at")
        exactDateAdapter.toJson(writer, value_.created_at)
        writer.name("user")
        downstreamUserDtoAdapter.toJson(writer, value_.user)
        writer.name("cid")
        stringAdapter.toJson(writer, value_.cid)
        writer.name("channel_type")
        stringAdapter.toJson(writer, value_.channel_type)
        writer.name("channel_id")
        stringAdapter.toJson(writer, value_.channel_id)
        writer.name("last_delivered_at")
        exactDateAdapter.toJson(writer, value_.last_delivered_at)
        writer.name("last_delivered_message_id")
        stringAdapter.toJson(writer, value_.last_delivered_message_id)
        writer.endObject()
    }
}
