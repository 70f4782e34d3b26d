/*
 * Converts TypingStopEventDto to and from JSON with Moshi. Adapters for each value type are
 * fetched once from the supplied Moshi instance. fromJson streams the object's keys against a
 * fixed name list, stores each value in a local and builds the DTO after the object is closed.
 * Only parent_id may be null or absent. toJson writes all seven keys in a fixed order.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

internal class TypingStopEventDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TypingStopEventDto>() {
    /**
     * Branch numbers in fromJson are positions in this list (cid is 3, parent_id is 6), so
     * inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "created_at", "user", "cid",
        "channel_type", "channel_id", "parent_id")

    /**
     * This single non-null string adapter is reused for type, cid, channel_type and channel_id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    private val exactDateAdapter: JsonAdapter<ExactDate> = moshi.adapter(ExactDate::class.java, emptySet(),
        "created_at")

    private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> =
        moshi.adapter(DownstreamUserDto::class.java, emptySet(), "user")

    /**
     * parent_id has its own String? adapter, so an explicit JSON null is stored instead of
     * rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "parent_id")

    /**
     * Capacity 40 matches the result length: 21 prefix characters, 18 for the class name and one
     * parenthesis.
     */
    public override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("TypingStopEventDto").append(')') }

    public override fun fromJson(reader: JsonReader): TypingStopEventDto {
        var type: String? = null
        var created_at: ExactDate? = null
        var user: DownstreamUserDto? = null
        var cid: String? = null
        var channel_type: String? = null
        var channel_id: String? = null
        var parent_id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Each required field throws unexpectedNull as soon as its value is JSON null, and a
            // repeated key overwrites the earlier value.
            when (reader.selectName(this.options)) {
                0 -> type = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                    "type", reader)
                1 -> created_at = this.exactDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "created_at", "created_at", reader)
                2 -> user = this.downstreamUserDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "user", "user", reader)
                3 -> cid = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid", "cid",
                    reader)
                4 -> channel_type = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "channel_type", "channel_type", reader)
                5 -> channel_id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "channel_id", "channel_id", reader)
                6 -> parent_id = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unlisted keys are skipped name first, then value, which keeps the reader at
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys surface only here, in argument order. For example, an object with type,
        // created_at, user and cid but no channel_type or channel_id fails on channel_type,
        // because the elvis checks run top to bottom.
        return TypingStopEventDto(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            created_at = created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
            user = user ?: throw Util.missingProperty("user", "user", reader),
            cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
            channel_type = channel_type ?: throw Util.missingProperty("channel_type", "channel_type",
                reader),
            channel_id = channel_id ?: throw Util.missingProperty("channel_id", "channel_id", reader),
            parent_id = parent_id
        )
    }

    public override fun toJson(writer: JsonWriter, value_: TypingStopEventDto?) {
        // A null value throws instead of writing JSON null, so nullable call sites need the
        // nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        this.stringAdapter.toJson(writer, value_.type)
        writer.name("created_at")
        this.exactDateAdapter.toJson(writer, value_.created_at)
        writer.name("user")
        this.downstreamUserDtoAdapter.toJson(writer, value_.user)
        writer.name("cid")
        this.stringAdapter.toJson(writer, value_.cid)
        writer.name("channel_type")
        this.stringAdapter.toJson(writer, value_.channel_type)
        writer.name("channel_id")
        this.stringAdapter.toJson(writer, value_.channel_id)
        // parent_id is always named, and whether a null value still emits the key depends on the
        // writer's serializeNulls setting.
        writer.name("parent_id")
        this.nullableStringAdapter.toJson(writer, value_.parent_id)
        writer.endObject()
    }
}
