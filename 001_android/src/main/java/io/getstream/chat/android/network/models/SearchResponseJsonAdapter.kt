/*
 * Decodes and encodes SearchResponse with Moshi using the same bit-mask scheme as
 * SearchPayloadJsonAdapter: each recognised name clears a bit, and the final mask chooses between
 * a direct constructor call and a reflective call to the synthetic defaults constructor. duration
 * is required and has no default, so it never takes part in the mask and is checked separately on
 * both construction paths. toJson writes all five names in a fixed order.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SearchResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SearchResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "duration",
        "results",
        "next",
        "previous",
        "results_warning"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "duration")

    private val listOfSearchResultAdapter: JsonAdapter<List<SearchResult>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SearchResult::class.java
            ),
            emptySet(),
            "results"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "next")

    private val nullableSearchWarningAdapter: JsonAdapter<SearchWarning?> =
        moshi.adapter(SearchWarning::class.java, emptySet(), "resultsWarning")

    @Volatile
    private var constructorRef: Constructor<SearchResponse>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("SearchResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): SearchResponse = reader.runCatching {
        var duration: String? = null
        var results: List<SearchResult>? = null
        var next: String? = null
        var previous: String? = null
        var resultsWarning: SearchWarning? = null
        // Bits 1 to 4 stand for results, next, previous and results_warning; bit 0, the position
        // of duration, is never cleared.
        var mask0 = - 1
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                - 1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
                // This branch leaves mask0 untouched, so a present duration does not change which
                // constructor path is taken; a JSON null throws here, while an absent duration
                // throws missingProperty later.
                0 ->
                    // duration is non-null, an explicit JSON null is rejected.
                    duration = stringAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("duration", "duration", this)
                // An explicit null for results throws rather than falling back to the empty-list
                // default; only an absent name gets that default.
                1 -> {
                    // results is non-null, an explicit JSON null is rejected.
                    results = listOfSearchResultAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("results", "results", this)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    next = nullableStringAdapter.fromJson(this)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    previous = nullableStringAdapter.fromJson(this)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    resultsWarning = nullableSearchWarningAdapter.fromJson(this)
                    mask0 = mask0 and 16.inv()
                }
            }
        }
        endObject()
        // -31 is -1 with bits 1 to 4 cleared, meaning results, next, previous and results_warning
        // were all present; results!! is then safe because its bit is cleared only after a
        // non-null assignment. A response with only duration and results leaves mask0 at -3 and
        // takes the reflective path.
        when (mask0) {
            -31 ->
                // All parameters with defaults are set, invoke the constructor directly
                SearchResponse(
                    duration = duration ?: throw Util.missingProperty("duration", "duration", this),
                    results = results!!,
                    next = next,
                    previous = previous,
                    resultsWarning = resultsWarning
                )
            else -> {
                // Reflectively invoke the synthetic defaults constructor
                val localConstructor = constructorRef ?: SearchResponse::class.java.getDeclaredConstructor(
                    String::class.java, List::class.java, String::class.java, String::class.java,
                    SearchWarning::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    // Cached so later decodes with absent fields skip getDeclaredConstructor; a
                    // concurrent first call may look it up twice.
                    constructorRef = it
                }
                // duration is checked before the reflective call, so an absent duration throws
                // missingProperty on this path too; the other absent fields arrive as null and
                // their set bits in mask0 mark them for their defaults.
                localConstructor.newInstance(
                    duration ?: throw Util.missingProperty("duration", "duration", this),
                    results, next, previous, resultsWarning, mask0,
                    /* DefaultConstructorMarker */ null
                )
            }
        }
    }.getOrThrow()

    /**
     * Writes all five names in options order with the same delegates used for reading; null
     * cursors and warning may be dropped by a writer whose serializeNulls is off.
     */
    override fun toJson(writer: JsonWriter, value_: SearchResponse?): Unit = writer.runCatching {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        beginObject()
        writer.name("duration")
        stringAdapter.toJson(this, value_.duration)

        writer.name("results")
        listOfSearchResultAdapter.toJson(this, value_.results)

        writer.name("next")
        nullableStringAdapter.toJson(this, value_.next)

        writer.name("previous")
        nullableStringAdapter.toJson(this, value_.previous)

        writer.name("results_warning")
        nullableSearchWarningAdapter.toJson(this, value_.resultsWarning)

        endObject()
    }.getOrThrow().let { }
}
