/*
 * Converts MemberAddedEventDto to and from JSON with Moshi, mapping each key to a field through
 * its index in options and decoding values with adapters built once from the given Moshi. Every
 * one of the seven keys is required. fromJson gathers values into nullable locals, rejects JSON
 * nulls as it reads, and rejects missing keys once the object closes. It then calls the primary
 * constructor directly, with no bit mask or reflection. toJson writes the seven keys in
 * declaration order.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

/**
 * [JsonAdapter] for [MemberAddedEventDto].
 */
public class MemberAddedEventDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MemberAddedEventDto>() {
    /**
     * 41 is the exact length of the result: a 21-character prefix, the 19-character class name and
     * the closing parenthesis.
     */
    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("MemberAddedEventDto").append(')')
    }

    /**
     * Each key's position is the index selectName returns and the branch in fromJson that handles
     * it, so the two must stay in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "created_at",
        "user",
        "cid",
        "channel_type",
        "channel_id",
        "member",
    )

    /**
     * One String adapter serves type, cid, channel_type and channel_id; the trailing name only
     * labels errors from the adapter lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type",
    )

    private val exactDateAdapter: JsonAdapter<ExactDate> = moshi.adapter(
        ExactDate::class.java,
        emptySet(),
        "created_at",
    )

    private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> = moshi.adapter(
        DownstreamUserDto::class.java,
        emptySet(),
        "user",
    )

    private val downstreamMemberDtoAdapter: JsonAdapter<DownstreamMemberDto> = moshi.adapter(
        DownstreamMemberDto::class.java,
        emptySet(),
        "member",
    )

    /**
     * Reads in a single pass: keys may arrive in any order, and a repeated key keeps its last
     * value.
     */
    public override fun fromJson(reader: JsonReader): MemberAddedEventDto {
        // Each local stays null until its key is read, which is how absent keys are detected at
        // the end.
        var i_type: String? = null
        var i_created_at: ExactDate? = null
        var i_user: DownstreamUserDto? = null
        var i_cid: String? = null
        var i_channel_type: String? = null
        var i_channel_id: String? = null
        var i_member: DownstreamMemberDto? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // payload do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for any known key throws immediately, naming the key and the
                    // reader's current path.
                    i_type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type",
                        "type",
                        reader,
                    )
                }

                1 -> {
                    i_created_at =
                        exactDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "created_at",
                            "created_at",
                            reader,
                        )
                }

                2 -> {
                    i_user = downstreamUserDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "user",
                        "user",
                        reader,
                    )
                }

                3 -> {
                    i_cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "cid",
                        "cid",
                        reader,
                    )
                }

                4 -> {
                    i_channel_type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "channel_type",
                        "channel_type",
                        reader,
                    )
                }

                5 -> {
                    i_channel_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "channel_id",
                        "channel_id",
                        reader,
                    )
                }

                6 -> {
                    i_member = downstreamMemberDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "member",
                        "member",
                        reader,
                    )
                }
            }
        }

        // Consumes the closing brace, leaving the reader positioned after this object for the
        // caller.
        reader.endObject()

        // Each still-null local throws a missing-property error, and the first absent key in this
        // argument order is the one reported; for example, a body lacking both cid and member
        // reports cid.
        return MemberAddedEventDto(
            type = i_type ?: throw Util.missingProperty("type", "type", reader),
            created_at = i_created_at ?: throw Util.missingProperty(
                "created_at",
                "created_at",
                reader,
            ),
            user = i_user ?: throw Util.missingProperty("user", "user", reader),
            cid = i_cid ?: throw Util.missingProperty("cid", "cid", reader),
            channel_type = i_channel_type ?: throw Util.missingProperty(
                "channel_type",
                "channel_type",
                reader,
            ),
            channel_id = i_channel_id ?: throw Util.missingProperty(
                "channel_id",
                "channel_id",
                reader,
            ),
            member = i_member ?: throw Util.missingProperty(
                "member",
                "member",
                reader,
            ),
        )
    }

    /**
     * Nullable values must go through a nullSafe wrapper; a direct null fails fast here.
     */
    public override fun toJson(writer: JsonWriter, value_: MemberAddedEventDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in this fixed order whatever order they were read in.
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
