/*
 * Reads and writes the user-deleted event as a JSON object with the keys type, created_at and
 * user. The timestamp is delegated to Moshi's Date adapter and the user to the DownstreamUserDto
 * adapter. fromJson fills three nullable slots while scanning keys and builds the event only once
 * the object closes. toJson writes all three keys in that same order.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

internal class UserDeletedEventDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserDeletedEventDto>() {
    /**
     * Indices 0, 1 and 2 pick the matching when branches in fromJson, so this name list and those
     * branches must stay in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "created_at", "user")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "type"
    )
    /**
     * How created_at is parsed and formatted depends on whichever Date adapter is registered with
     * the Moshi instance passed in.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(
        Date::class.java, emptySet(), "created_at"
    )
    private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> = moshi.adapter(
        DownstreamUserDto::class.java, emptySet(), "user"
    )

    override fun toString(): String = "GeneratedJsonAdapter(UserDeletedEventDto)"

    override fun fromJson(reader: JsonReader): UserDeletedEventDto {
        var type: String? = null
        var createdAt: Date? = null
        var user: DownstreamUserDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type", "type", reader
                    )
                }
                1 -> {
                    // Error messages use the wire key created_at, while the local slot uses camel
                    // case.
                    createdAt = this.dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "created_at", "created_at", reader
                    )
                }
                2 -> {
                    user = this.downstreamUserDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "user", "user", reader
                    )
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If any of the three keys is absent, the whole event fails with a missing-property error;
        // unknown keys skipped above never cause a failure.
        return UserDeletedEventDto(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            created_at = createdAt ?: throw Util.missingProperty("created_at", "created_at", reader),
            user = user ?: throw Util.missingProperty("user", "user", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UserDeletedEventDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        this.stringAdapter.toJson(writer, value.type)
        writer.name("created_at")
        this.dateAdapter.toJson(writer, value.created_at)
        writer.name("user")
        this.downstreamUserDtoAdapter.toJson(writer, value.user)
        writer.endObject()
    }
}
