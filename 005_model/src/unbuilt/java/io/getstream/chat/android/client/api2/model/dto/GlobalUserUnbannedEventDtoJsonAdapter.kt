/*
 * Converts GlobalUserUnbannedEventDto to and from JSON through Moshi, taking type, created_at and
 * a nested user object. fromJson reads keys in any order into nullable locals. It hands the user
 * value whole to a DownstreamUserDto adapter obtained from the same Moshi instance. It creates the
 * DTO after endObject only when all three fields were seen. toJson writes type, created_at and
 * user in that order and throws on a null value.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date
import kotlin.collections.emptySet

class GlobalUserUnbannedEventDtoJsonAdapter(moshi: Moshi) :
        JsonAdapter<GlobalUserUnbannedEventDto>() {
    /**
     * Matching is by index: type is 0, created_at is 1 and user is 2. These must line up with the
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "created_at", "user")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
            "created_at")

    /**
     * The nested user object is parsed and written entirely by this adapter, so the user's own
     * JSON format is decided by whatever adapter Moshi supplies for DownstreamUserDto.
     */
    private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> =
            moshi.adapter(DownstreamUserDto::class.java, emptySet(), "user")

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("GlobalUserUnbannedEventDto").append(')')
    }

    override fun fromJson(reader: JsonReader): GlobalUserUnbannedEventDto {
        var type: String? = null
        var created_at: Date? = null
        var user: DownstreamUserDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An unrecognised key gives -1, and its name and value are skipped so parsing can go
            // on; a duplicate key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> type = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> created_at = dateAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("created_at", "created_at", reader)
                // A user key whose value is JSON null fails here at once rather than being treated
                // as absent.
                2 -> user = downstreamUserDtoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("user", "user", reader)
            }
        }
        reader.endObject()
        // Each field still null at this point means its key was missing, and the first such field
        // in declaration order raises the error.
        return GlobalUserUnbannedEventDto(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                created_at = created_at ?: throw Util.missingProperty("created_at", "created_at",
                        reader),
                user = user ?: throw Util.missingProperty("user", "user", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GlobalUserUnbannedEventDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("created_at")
        dateAdapter.toJson(writer, value_.created_at)
        writer.name("user")
        downstreamUserDtoAdapter.toJson(writer, value_.user)
        writer.endObject()
    }
}
