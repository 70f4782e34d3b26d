/*
 * Reads and writes user-banned channel events as ChannelUserBannedEventDto through Moshi. The
 * per-type adapters come from the Moshi instance at construction. fromJson scans the object once
 * and dispatches each key by its index in the options table. Only after the object ends does it
 * build the DTO, requiring type, created_at, cid, channel_type, channel_id and user, while
 * expiration and shadow stay optional. toJson emits all eight properties in the table's order, and
 * keys outside the table are skipped when reading.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

import java.util.Date

internal class ChannelUserBannedEventDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChannelUserBannedEventDto>() {
    /**
     * The capacity of 47 is the exact label length: a 21-character prefix, the 25-character type
     * name and one closing parenthesis.
     */
    public override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("ChannelUserBannedEventDto").append(')')
    }

    /**
     * Indices 0 to 7 follow this order and must line up with the when branches in fromJson: "user"
     * is 5, "expiration" is 6 and "shadow" is 7.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "created_at", "cid",
            "channel_type", "channel_id", "user", "expiration", "shadow")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "type")

    private val exactDateAdapter: JsonAdapter<ExactDate> =
            moshi.adapter<ExactDate>(ExactDate::class.java, emptySet(), "created_at")

    private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> =
            moshi.adapter<DownstreamUserDto>(DownstreamUserDto::class.java, emptySet(), "user")

    /**
     * This nullable Date adapter is for expiration. How dates are encoded depends on the Date
     * adapter registered with the Moshi instance.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter<Date?>(Date::class.java,
            emptySet(), "expiration")

    /**
     * javaObjectType requests the boxed Boolean, whose adapter can yield null. A missing or null
     * shadow therefore stays null instead of becoming false.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "shadow")

    /**
     * Required keys are checked twice. A value that is present but null fails inside the loop with
     * unexpectedNull, and an absent key fails after the loop with missingProperty. For example,
     * "user": null fails at branch 5, while an object with no "user" key fails when the DTO is
     * built.
     */
    public override fun fromJson(reader: JsonReader): ChannelUserBannedEventDto {
        var type: String? = null
        var created_at: ExactDate? = null
        var cid: String? = null
        var channel_type: String? = null
        var channel_id: String? = null
        var user: DownstreamUserDto? = null
        var expiration: Date? = null
        var shadow: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 marks a key that is not in the options table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The whole unknown value is consumed, nested structures included, so parsing
                    // resumes at the next key.
                    reader.skipValue()
                }
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                    "type", reader)
                1 ->
                    created_at = exactDateAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("created_at", "created_at", reader)
                2 -> cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid", "cid",
                    reader)
                3 ->
                    channel_type = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("channel_type", "channel_type", reader)
                4 ->
                    channel_id = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("channel_id", "channel_id", reader)
                5 ->
                    user = downstreamUserDtoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("user", "user", reader)
                // These two optional branches skip the null check, so JSON null and an absent key
                // both give null.
                6 -> expiration = nullableDateAdapter.fromJson(reader)
                7 -> shadow = nullableBooleanAdapter.fromJson(reader)
            }
        }
        // The object is fully consumed before validation, so each presence check sees every key,
        // whatever its position.
        reader.endObject()
        return ChannelUserBannedEventDto(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            created_at = created_at ?: throw Util.missingProperty("created_at", "created_at",
                    reader),
            cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
            channel_type = channel_type ?: throw Util.missingProperty("channel_type",
                    "channel_type", reader),
            channel_id = channel_id ?: throw Util.missingProperty("channel_id", "channel_id",
                    reader),
            user = user ?: throw Util.missingProperty("user", "user", reader),
            expiration = expiration,
            shadow = shadow,
        )
    }

    /**
     * A null value is rejected. Wrap the adapter in nullSafe() to write null.
     */
    public override fun toJson(writer: JsonWriter, value_: ChannelUserBannedEventDto?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property, the optional ones included, is written in the fixed table order.
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("created_at")
        exactDateAdapter.toJson(writer, value_.created_at)
        writer.name("cid")
        stringAdapter.toJson(writer, value_.cid)
        writer.name("channel_type")
        stringAdapter.toJson(writer, value_.channel_type)
        writer.name("channel_id")
        stringAdapter.toJson(writer, value_.channel_id)
        writer.name("user")
        downstreamUserDtoAdapter.toJson(writer, value_.user)
        writer.name("expiration")
        // Optional values pass through their nullable adapters even when null; whether the name
        // appears depends on the writer's null settings.
        nullableDateAdapter.toJson(writer, value_.expiration)
        writer.name("shadow")
        nullableBooleanAdapter.toJson(writer, value_.shadow)
        writer.endObject()
    }
}
