/*
 * Converts the member-removed event between JSON and MemberRemovedEventDto with Moshi's streaming
 * reader and writer. The constructor looks up one delegate adapter per field type, once. fromJson
 * collects the seven fields into nullable locals while walking the object, then builds the DTO,
 * and toJson writes the same seven names back. Every field is required and non-null in both
 * directions.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

internal class MemberRemovedEventDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MemberRemovedEventDto>() {
    /**
     * Each name's position here is the index selectName returns, so the branches in fromJson must
     * match this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "created_at", "user", "cid", "channel_type", "channel_id", "member")

    /**
     * One String adapter serves type, cid, channel_type and channel_id; the last argument only
     * names the property in error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    private val exactDateAdapter: JsonAdapter<ExactDate> = moshi.adapter(ExactDate::class.java, emptySet(), "created_at")

    private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> = moshi.adapter(DownstreamUserDto::class.java, emptySet(), "user")

    private val downstreamMemberDtoAdapter: JsonAdapter<DownstreamMemberDto> = moshi.adapter(DownstreamMemberDto::class.java, emptySet(), "member")

    override fun toString(): String = "GeneratedJsonAdapter(MemberRemovedEventDto)"

    override fun fromJson(reader: JsonReader): MemberRemovedEventDto {
        // Locals start at null so that a key never seen can be told apart from one that was read;
        // a repeated key overwrites the earlier value.
        var type: String? = null
        var created_at: ExactDate? = null
        var user: DownstreamUserDto? = null
        var cid: String? = null
        var channel_type: String? = null
        var channel_id: String? = null
        var member: DownstreamMemberDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here with unexpectedNull naming the field, instead
                // of being stored.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> created_at = exactDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created_at", "created_at", reader)
                2 -> user = downstreamUserDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user", reader)
                3 -> cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid", "cid", reader)
                4 -> channel_type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel_type", "channel_type", reader)
                5 -> channel_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel_id", "channel_id", reader)
                6 -> member = downstreamMemberDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("member", "member", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unmatched name was consumed just above; skipValue then discards its
                    // whole value, nested objects and arrays included, so unknown keys never fail
                    // decoding.
                    reader.skipValue()
                }
            }
        }
        // Absent fields are reported only after the object is closed, via missingProperty; a
        // payload without member therefore fails after the whole object has been read.
        reader.endObject()
        return MemberRemovedEventDto(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            created_at = created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
            user = user ?: throw Util.missingProperty("user", "user", reader),
            cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
            channel_type = channel_type ?: throw Util.missingProperty("channel_type", "channel_type", reader),
            channel_id = channel_id ?: throw Util.missingProperty("channel_id", "channel_id", reader),
            member = member ?: throw Util.missingProperty("member", "member", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: MemberRemovedEventDto?) {
        // Writing needs a value; a null has to be handled outside this adapter, by wrapping it
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output order is fixed and follows options, whatever order the input had.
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
        writer.name("member")
        downstreamMemberDtoAdapter.toJson(writer, value_.member)
        writer.endObject()
    }
}
