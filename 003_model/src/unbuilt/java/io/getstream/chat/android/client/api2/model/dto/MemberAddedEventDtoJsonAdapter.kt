/*
 * Converts a MemberAddedEventDto to and from JSON with Moshi's streaming JsonReader and
 * JsonWriter. Reading puts each of the seven known keys into a nullable local and skips any other
 * key. The DTO is built only after the object closes, and building fails on a key that was absent.
 * Writing emits all seven keys in a fixed order. The per-type adapters are fetched once from the
 * Moshi instance when the adapter is constructed, and both directions share them.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

internal class MemberAddedEventDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MemberAddedEventDto>() {
    /**
     * selectName returns a key's index in this list, so the when branches in fromJson must match
     * this order; for example, "cid" maps to 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "type",
            "created_at",
            "user",
            "cid",
            "channel_type",
            "channel_id",
            "member")

    /**
     * This one String adapter serves type, cid, channel_type and channel_id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    private val exactDateAdapter: JsonAdapter<ExactDate> = moshi.adapter(ExactDate::class.java, emptySet(), "created_at")

    private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> = moshi.adapter(DownstreamUserDto::class.java, emptySet(), "user")

    private val downstreamMemberDtoAdapter: JsonAdapter<DownstreamMemberDto> = moshi.adapter(DownstreamMemberDto::class.java, emptySet(), "member")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("MemberAddedEventDto")
        append(')')
    }

    /**
     * If a key appears twice, the later value overwrites the earlier one, because each branch
     * simply reassigns its local.
     */
    override fun fromJson(reader: JsonReader): MemberAddedEventDto = reader.run {
        var type: String? = null
        var created_at: ExactDate? = null
        var user: DownstreamUserDto? = null
        var cid: String? = null
        var channel_type: String? = null
        var channel_id: String? = null
        var member: DownstreamMemberDto? = null
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here at once, which is separate from the
                    // absent-key check after endObject.
                    type = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("type", "type", this)
                }
                1 -> {
                    created_at = exactDateAdapter.fromJson(this) ?: throw Util.unexpectedNull("created_at",
                            "created_at", this)
                }
                2 -> {
                    user = downstreamUserDtoAdapter.fromJson(this) ?: throw Util.unexpectedNull("user", "user", this)
                }
                3 -> {
                    cid = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("cid", "cid", this)
                }
                4 -> {
                    channel_type = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("channel_type",
                            "channel_type", this)
                }
                5 -> {
                    channel_id = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("channel_id",
                            "channel_id", this)
                }
                6 -> {
                    member = downstreamMemberDtoAdapter.fromJson(this) ?: throw Util.unexpectedNull("member",
                            "member", this)
                }
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    // The -1 branch is taken for any name not in options. skipValue discards the
                    // whole value, including nested objects or arrays, so an unrecognised key does
                    // not break parsing.
                    skipValue()
                }
            }
        }
        endObject()
        // The DTO is built only here, once the whole object has been read. Any key that never
        // appeared is reported as a missing property rather than as a null.
        return MemberAddedEventDto(
                type = type ?: throw Util.missingProperty("type", "type", this),
                created_at = created_at ?: throw Util.missingProperty("created_at", "created_at", this),
                user = user ?: throw Util.missingProperty("user", "user", this),
                cid = cid ?: throw Util.missingProperty("cid", "cid", this),
                channel_type = channel_type ?: throw Util.missingProperty("channel_type",
                        "channel_type",
                        this),
                channel_id = channel_id ?: throw Util.missingProperty("channel_id", "channel_id", this),
                member = member ?: throw Util.missingProperty("member", "member", this)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MemberAddedEventDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            // All seven keys are always written, in the same order as options, and each value goes
            // through the matching adapter.
            beginObject()
            name("type")
            stringAdapter.toJson(writer, value_.type)
            name("created_at")
            exactDateAdapter.toJson(writer, value_.created_at)
            name("user")
            downstreamUserDtoAdapter.toJson(writer, value_.user)
            name("cid")
            stringAdapter.toJson(writer, value_.cid)
            name("channel_type")
            stringAdapter.toJson(writer, value_.channel_type)
            name("channel_id")
            stringAdapter.toJson(writer, value_.channel_id)
            name("member")
            downstreamMemberDtoAdapter.toJson(writer, value_.member)
            endObject()
        }
    }
}
