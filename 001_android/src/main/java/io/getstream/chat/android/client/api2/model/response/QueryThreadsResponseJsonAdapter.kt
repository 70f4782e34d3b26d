/*
 * Maps the JSON object of a thread query to QueryThreadsResponse and back. "threads" and
 * "duration" are required and must not be null, while "prev" and "next" may be null or absent and
 * then stay null. Field adapters come from Moshi once in the constructor. fromJson collects values
 * in locals and checks the required ones only after the whole object is read, and toJson writes
 * all four names in a fixed order.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.DownstreamThreadDto

internal class QueryThreadsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<QueryThreadsResponse>() {
    /**
     * selectName returns the position in this list, so the when branches 0 to 3 must follow this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("threads", "duration", "prev", "next")

    private val listOfDownstreamThreadDtoAdapter: JsonAdapter<kotlin.collections.List<DownstreamThreadDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DownstreamThreadDto::class.java), emptySet(),
            "threads")

    /**
     * duration and the cursors share the String type, and duration is kept non-null only by the
     * elvis throw in fromJson.
     */
    private val stringAdapter: JsonAdapter<kotlin.String> = moshi.adapter(String::class.java, emptySet(), "duration")

    /**
     * Both prev and next are read and written through this one instance.
     */
    private val nullableStringAdapter: JsonAdapter<kotlin.String?> = moshi.adapter(String::class.java, emptySet(),
        "prev")

    /**
     * 42 is the 21-character prefix, plus the 20-character type name, plus 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("QueryThreadsResponse")
            append(')')
        }

    override fun fromJson(reader: JsonReader): QueryThreadsResponse {
        var threads: kotlin.collections.List<DownstreamThreadDto>? = null
        var duration: kotlin.String? = null
        var prev: kotlin.String? = null
        var next: kotlin.String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> threads = listOfDownstreamThreadDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("threads",
                    "threads", reader)

                // A "duration": null fails here with the key name, before any missing-key check
                // runs.
                1 -> duration = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration", "duration",
                    reader)

                2 -> prev = nullableStringAdapter.fromJson(reader)
                3 -> next = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipName consumes the key and skipValue the whole
                    // value, including nested objects or arrays, so the loop resumes at the next
                    // name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return QueryThreadsResponse(
            threads = threads ?: throw Util.missingProperty("threads", "threads", reader),
            duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
            prev = prev,
            next = next
        )
    }

    override fun toJson(writer: JsonWriter, value_: QueryThreadsResponse?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("threads")
        listOfDownstreamThreadDtoAdapter.toJson(writer, value_.threads)
        writer.name("duration")
        stringAdapter.toJson(writer, value_.duration)
        writer.name("prev")
        nullableStringAdapter.toJson(writer, value_.prev)
        writer.name("next")
        nullableStringAdapter.toJson(writer, value_.next)
        writer.endObject()
    }
}
