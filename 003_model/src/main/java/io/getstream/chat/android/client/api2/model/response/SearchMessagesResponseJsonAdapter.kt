/*
 * Converts SearchMessagesResponse to and from a JSON object with Moshi, using the keys results,
 * next, previous and resultsWarning. The constructor asks the Moshi instance for one delegate
 * adapter per field type. fromJson and toJson both use those adapters, and fromJson also uses the
 * options table, whose index order must match its when branches. On read, results is required and
 * must not be null, while the other three fields may be missing or null.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.SearchWarningDto

public class SearchMessagesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SearchMessagesResponse>() {
    /**
     * selectName returns the position in this list (0 to 3), so reordering the keys means
     * renumbering the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("results", "next", "previous", "resultsWarning")

    private val listOfMessageResponseAdapter: JsonAdapter<List<MessageResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MessageResponse::class.java), emptySet(), "results")

    /**
     * One adapter serves both next and previous; the "next" label passed here is only the field
     * name given to the adapter lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "next")

    private val nullableSearchWarningDtoAdapter: JsonAdapter<SearchWarningDto> =
        moshi.adapter(SearchWarningDto::class.java, emptySet(), "resultsWarning")

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(")
        append("SearchMessagesResponse")
        append(')')
    }

    override fun fromJson(reader: JsonReader): SearchMessagesResponse {
        var results: List<MessageResponse>? = null
        var next: String? = null
        var previous: String? = null
        var resultsWarning: SearchWarningDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys not in options give -1 and are skipped together with their values, so extra
            // fields in the payload are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for results throws here instead of being stored.
                    results = listOfMessageResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "results",
                        "results",
                        reader
                    )
                }
                // A null or absent next or previous simply leaves the local as null.
                1 -> next = nullableStringAdapter.fromJson(reader)
                2 -> previous = nullableStringAdapter.fromJson(reader)
                3 -> resultsWarning = nullableSearchWarningDtoAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // If the results key never appeared, missingProperty is thrown only after the whole object
        // has been consumed.
        return SearchMessagesResponse(
            results = results ?: throw Util.missingProperty("results", "results", reader),
            next = next,
            previous = previous,
            resultsWarning = resultsWarning,
        )
    }

    /**
     * Writes the four keys in fixed order; whether null fields appear in the output depends on the
     * writer's null-serialization setting.
     */
    override fun toJson(writer: JsonWriter, value_: SearchMessagesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("results")
        listOfMessageResponseAdapter.toJson(writer, value_.results)
        writer.name("next")
        nullableStringAdapter.toJson(writer, value_.next)
        writer.name("previous")
        nullableStringAdapter.toJson(writer, value_.previous)
        writer.name("resultsWarning")
        nullableSearchWarningDtoAdapter.toJson(writer, value_.resultsWarning)
        writer.endObject()
    }
}
