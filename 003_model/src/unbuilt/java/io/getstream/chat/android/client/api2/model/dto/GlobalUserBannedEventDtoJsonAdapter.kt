/*
 * Parses and serializes GlobalUserBannedEventDto using Moshi's streaming reader and writer. Each
 * JSON key is mapped by index to one of three field adapters built once from the supplied Moshi
 * instance. Unknown keys are discarded, and explicit nulls or absent required keys raise errors.
 * Writing emits type, user and created_at in that order, so the output always carries all three
 * keys.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

/**
 * Moshi adapter that reads and writes [GlobalUserBannedEventDto].
 *
 * @see GlobalUserBannedEventDto
 */
internal class GlobalUserBannedEventDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GlobalUserBannedEventDto>() {
    /**
     * The positions here must match the when branches below: type is 0, user is 1 and created_at
     * is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "user", "created_at")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * The user value is delegated to whatever adapter Moshi resolves for DownstreamUserDto. Its
     * failures propagate out of fromJson unchanged.
     */
    private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> = moshi.adapter(
        DownstreamUserDto::class.java,
        emptySet(),
        "user",
    )

    private val exactDateAdapter: JsonAdapter<ExactDate> = moshi.adapter(
        ExactDate::class.java,
        emptySet(),
        "created_at",
    )

    /**
     * The capacity of 46 is the exact string length: 21 prefix characters, 24 for
     * GlobalUserBannedEventDto and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(").append("GlobalUserBannedEventDto").append(')') }

    override fun fromJson(reader: JsonReader): GlobalUserBannedEventDto {
        var type: String? = null
        var user: DownstreamUserDto? = null
        var created_at: ExactDate? = null
        reader.beginObject()

        while (reader.hasNext()) {
            // Keys may arrive in any order, because each one is routed by its index rather than by
            // its position in the stream.
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type",
                    "type",
                    reader,
                )
                1 -> user = downstreamUserDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "user",
                    "user",
                    reader,
                )
                2 -> created_at = exactDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "created_at",
                    "created_at",
                    reader,
                )
                -1 -> {
                    // Extra server fields are dropped, so new keys never break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Each required field is checked after endObject. For example, an object with only type
        // and user fails on created_at.
        return GlobalUserBannedEventDto(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            user = user ?: throw Util.missingProperty("user", "user", reader),
            created_at = created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: GlobalUserBannedEventDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Key order is fixed by these calls and does not depend on the order seen when reading.
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)

        writer.name("user")
        downstreamUserDtoAdapter.toJson(writer, value_.user)

        writer.name("created_at")
        exactDateAdapter.toJson(writer, value_.created_at)

        writer.endObject()
    }
}
