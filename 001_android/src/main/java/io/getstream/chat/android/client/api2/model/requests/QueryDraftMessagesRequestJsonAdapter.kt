/*
 * Reads and writes QueryDraftMessagesRequest as a JSON object with offset and limit keys. Both
 * fields are nullable, so fromJson never fails on a missing key or a JSON null; either case leaves
 * the field null. Unknown keys are skipped.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class QueryDraftMessagesRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QueryDraftMessagesRequest>() {
    /**
     * Index 0 is offset and index 1 is limit, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("offset", "limit")

    /**
     * javaObjectType requests the boxed Integer type, so the adapter accepts and returns null; an
     * adapter for primitive int would reject null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "offset")

    @Suppress("ClassVerificationFailure",
        "SMART_CAST_IMPOSSIBLE")
    override fun toString(): String {

    return "GeneratedJsonAdapter(" + "QueryDraftMessagesRequest" + ")"
    }
    @Suppress("ClassVerificationFailure",
        "SMART_CAST_IMPOSSIBLE")
    override fun fromJson(reader: JsonReader): QueryDraftMessagesRequest {
        var offset: Int? = null
        var limit: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // There is no unexpectedNull check here, so {"offset":null} and {} both give
                // offset = null.
                0 -> offset = this.nullableIntAdapter.fromJson(reader)
                1 -> limit = this.nullableIntAdapter.fromJson(reader)
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return QueryDraftMessagesRequest(offset = offset, limit = limit)
    }
    @Suppress("ClassVerificationFailure",
        "SMART_CAST_IMPOSSIBLE")
    override
    fun toJson(writer: JsonWriter, value_: QueryDraftMessagesRequest?) {
        if (value_ == null)
        { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")}
        writer.beginObject()
        writer.name("offset") 
        // Null fields are still passed to the writer. Whether "offset":null then appears in the
        // output depends on the writer's serializeNulls setting.
        this.nullableIntAdapter.toJson(writer, value_.offset)
        writer.name("limit") 
        this.nullableIntAdapter.toJson(writer, value_.limit)
        writer.endObject()
    }
}
