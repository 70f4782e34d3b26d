/*
 * Converts ErrorEventDto to and from JSON with Moshi's streaming API. fromJson reads the object
 * once, matching each key against a fixed options table and passing each value to the adapter
 * fetched from the Moshi instance at construction. It skips unknown keys, then requires all three
 * fields once the object closes. toJson writes the fields in a fixed order and rejects a null
 * value.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate
import io.getstream.result.Error

/**
 * Moshi adapter that reads and writes [ErrorEventDto].
 *
 * @see ErrorEventDto
 */
internal class ErrorEventDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ErrorEventDto>() {
    /**
     * selectName returns each key's index here, 0 to 2, and the when branches in fromJson rely on
     * that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "created_at", "error")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    private val exactDateAdapter: JsonAdapter<ExactDate> = moshi.adapter(
        ExactDate::class.java,
        emptySet(),
        "created_at",
    )

    private val errorAdapter: JsonAdapter<Error> = moshi.adapter(Error::class.java, emptySet(), "error")

    /**
     * The capacity of 35 is the exact length of the built string: 21 for the prefix, 13 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("ErrorEventDto").append(')') }

    override fun fromJson(reader: JsonReader): ErrorEventDto {
        var type: String? = null
        var created_at: ExactDate? = null
        var error: Error? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a present key throws at once instead of being treated
                // as absent.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type",
                    "type",
                    reader,
                )
                1 -> created_at = exactDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "created_at",
                    "created_at",
                    reader,
                )
                2 -> error = errorAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "error",
                    "error",
                    reader,
                )
                -1 -> {
                    // A result of -1 means the key is not in options, so both its name and its
                    // entire value, nested objects included, are consumed and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // A key that never appeared leaves its local still null, and missingProperty throws. If a
        // key repeats, the last value read wins.
        return ErrorEventDto(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            created_at = created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
            error = error ?: throw Util.missingProperty("error", "error", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ErrorEventDto?) {
        if (value_ == null) {
            // A null value is refused here, so callers that need nullable output must use the
            // nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)

        writer.name("created_at")
        exactDateAdapter.toJson(writer, value_.created_at)

        writer.name("error")
        errorAdapter.toJson(writer, value_.error)

        writer.endObject()
    }
}
