/*
 * Converts UnknownEventDto to and from JSON with Moshi. The constructor fetches one adapter per
 * field type from the supplied Moshi instance. fromJson matches each key against a fixed name
 * list, keeps values in locals and builds the DTO only after the object closes. toJson writes the
 * four keys in a fixed order.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

internal class UnknownEventDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UnknownEventDto>() {
    /**
     * The position of each name here is the branch number selectName returns in fromJson, so
     * reordering the list means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "created_at", "user",
        "rawData")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    private val exactDateAdapter: JsonAdapter<ExactDate> = moshi.adapter(ExactDate::class.java, emptySet(),
        "created_at")

    private val nullableDownstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto?> =
        moshi.adapter(DownstreamUserDto::class.java, emptySet(), "user")

    /**
     * Both key and value types are wildcards of Any, so rawData is read as an untyped map whose
     * values come from Moshi's general object handling: nested maps, lists, strings, doubles or
     * booleans.
     */
    private val mapOfNullableAnyNullableAnyAdapter: JsonAdapter<Map<*, *>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, Types.subtypeOf(Any::class.java),
        Types.subtypeOf(Any::class.java)), emptySet(), "rawData")

    /**
     * Capacity 37 is the exact result length: 21 prefix characters, 15 for the class name and one
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("UnknownEventDto").append(')') }

    public override fun fromJson(reader: JsonReader): UnknownEventDto {
        var type: String? = null
        var created_at: ExactDate? = null
        var user: DownstreamUserDto? = null
        var rawData: Map<*, *>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit JSON null for type, created_at or rawData throws at once, while user
            // accepts it; a repeated key overwrites the earlier value.
            when (reader.selectName(this.options)) {
                0 -> type = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                    "type", reader)
                1 -> created_at = this.exactDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "created_at", "created_at", reader)
                2 -> user = this.nullableDownstreamUserDtoAdapter.fromJson(reader)
                3 -> rawData = this.mapOfNullableAnyNullableAnyAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("rawData", "rawData", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are caught only here, as missingProperty rather than unexpectedNull, while
        // an absent user and a null user both give null.
        return UnknownEventDto(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            created_at = created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
            user = user,
            rawData = rawData ?: throw Util.missingProperty("rawData", "rawData", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: UnknownEventDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        this.stringAdapter.toJson(writer, value_.type)
        writer.name("created_at")
        this.exactDateAdapter.toJson(writer, value_.created_at)
        writer.name("user")
        this.nullableDownstreamUserDtoAdapter.toJson(writer, value_.user)
        writer.name("rawData")
        this.mapOfNullableAnyNullableAnyAdapter.toJson(writer, value_.rawData)
        writer.endObject()
    }
}
