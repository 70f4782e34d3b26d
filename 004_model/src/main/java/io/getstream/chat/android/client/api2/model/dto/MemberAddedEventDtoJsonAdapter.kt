/*
 * Converts MemberAddedEventDto to and from JSON with Moshi, handing each field to a per-type
 * adapter that is fetched once from the Moshi instance. Reading matches keys by index against a
 * fixed name table and keeps the values in local nullable variables. The object is built only
 * after the closing brace, so all seven fields must be present and non-null. Writing emits the
 * same seven keys in table order.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

public class MemberAddedEventDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MemberAddedEventDto>() {
    /**
     * The order of these names sets the indices that selectName returns below, with "type" at 0
     * and "member" at 6, so reordering them means renumbering the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "created_at", "user", "cid",
            "channel_type", "channel_id", "member")

    /**
     * This one adapter handles all four string fields: type, cid, channel_type and channel_id.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val dateAdapter: JsonAdapter<Date> =
        moshi.adapter(Date::class.java, emptySet(), "created_at")

    private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> =
        moshi.adapter(DownstreamUserDto::class.java, emptySet(), "user")

    private val downstreamMemberDtoAdapter: JsonAdapter<DownstreamMemberDto> =
        moshi.adapter(DownstreamMemberDto::class.java, emptySet(), "member")

    /**
     * A capacity of 41 matches the finished text: 21 characters for "GeneratedJsonAdapter(", 19
     * for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("MemberAddedEventDto").append(')')
    }

    /**
     * When a key repeats, each occurrence overwrites the previous value, so the last one wins.
     */
    override fun fromJson(reader: JsonReader): MemberAddedEventDto {
        var type: String? = null
        var created_at: Date? = null
        var user: DownstreamUserDto? = null
        var cid: String? = null
        var channel_type: String? = null
        var channel_id: String? = null
        var member: DownstreamMemberDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives -1 for a key that is not in options, and otherwise its index.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value leaves the reader at the next key.
                    reader.skipValue()
                }
                // A JSON null is rejected here, while an absent key is rejected only after the
                // object ends.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type", "type", reader)
                1 -> created_at = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "created_at", "created_at", reader)
                2 -> user = downstreamUserDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "user", "user", reader)
                3 -> cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid",
                    "cid", reader)
                4 -> channel_type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "channel_type", "channel_type", reader)
                5 -> channel_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "channel_id", "channel_id", reader)
                6 -> member = downstreamMemberDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("member",
                    "member", reader)
            }
        }
        reader.endObject()
        // A variable that is still null means its key never appeared, and the first such field in
        // this order is the one reported.
        return MemberAddedEventDto(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            created_at = created_at ?: throw Util.missingProperty("created_at", "created_at",
                reader),
            user = user ?: throw Util.missingProperty("user", "user",
                reader),
            cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
            channel_type = channel_type ?: throw Util.missingProperty("channel_type", "channel_type", reader),
            channel_id = channel_id ?: throw Util.missingProperty("channel_id", "channel_id", reader),
            member = member ?: throw Util.missingProperty("member", "member", reader),
            )
    }

    override fun toJson(writer: JsonWriter, value: MemberAddedEventDto?) {
        // Null values are rejected, so the adapter must be wrapped with nullSafe to write one.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are always written in this order, whatever order the input had.
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("created_at")
        dateAdapter.toJson(writer, value.created_at)
        writer.name("user")
        downstreamUserDtoAdapter.toJson(writer, value.user)
        writer.name("cid")
        stringAdapter.toJson(writer, value.cid)
        writer.name("channel_type")
        stringAdapter.toJson(writer, value.channel_type)
        writer.name("channel_id")
        stringAdapter.toJson(writer, value.channel_id)
        writer.name("member")
        downstreamMemberDtoAdapter.toJson(writer, value.member)
        writer.endObject()
    }
}
