/*
 * Reads and writes GlobalUserBannedEventDto as JSON, with each key named exactly like its Kotlin
 * property, including the snake-case "created_at". fromJson scans the object in any key order,
 * stores each field in a nullable local, and constructs the DTO only after endObject, throwing if
 * a field is missing. toJson writes the same three keys it reads, so a written value reads back
 * unchanged.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

public class GlobalUserBannedEventDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GlobalUserBannedEventDto>() {
    /**
     * Each name's position is the index returned by selectName, so 0, 1 and 2 must match the
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type","user","created_at")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type")

    private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> =
        moshi.adapter(DownstreamUserDto::class.java, emptySet(), "user")

    private val dateAdapter: JsonAdapter<Date> =
        moshi.adapter(Date::class.java, emptySet(), "created_at")

    override fun fromJson(reader: JsonReader): GlobalUserBannedEventDto {
        var type: String? = null
        var user: DownstreamUserDto? = null
        var created_at: Date? = null
        // beginObject throws if the next token is not an object, so a bare value or array fails
        // before any field is read.
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unknown keys are consumed along with their whole value, including nested
                    // objects, keeping the reader aligned on the next key.
                    reader.skipValue()
                }
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                    "type",
                    reader)
                1 -> user =
                    downstreamUserDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user",
                        "user",
                        reader)
                // A repeated key simply overwrites the earlier value, so the last occurrence wins.
                2 -> created_at =
                    dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created_at",
                        "created_at",
                        reader)
            }
        }
        reader.endObject()
        // The missing checks run in the order type, user, created_at, so the first absent field is
        // the one reported.
        return GlobalUserBannedEventDto(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            user = user ?: throw Util.missingProperty("user", "user", reader),
            created_at = created_at ?: throw Util.missingProperty("created_at", "created_at", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GlobalUserBannedEventDto?) {
        writer.run {
            if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            beginObject()
            name("type")
            stringAdapter.toJson(this, value.type)
            name("user")
            downstreamUserDtoAdapter.toJson(this, value.user)
            name("created_at")
            dateAdapter.toJson(this, value.created_at)
            endObject()
        }
    }

    override fun toString(): String {
        // The lambda parameter is the builder itself, and 46 is only its starting capacity.
        return java.lang.StringBuilder(46).let { maxLength ->
            maxLength.append("GeneratedJsonAdapter(")
                .append("GlobalUserBannedEventDto")
                .append(')')
            maxLength.toString()
        }
    }
}
