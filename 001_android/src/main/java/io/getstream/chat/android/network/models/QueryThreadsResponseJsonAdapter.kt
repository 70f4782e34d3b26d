/*
 * Converts QueryThreadsResponse to and from JSON with Moshi's streaming reader and writer.
 * fromJson matches keys against a fixed options table, hands values to adapters built once per
 * instance, and clears a bit in mask0 for each defaultable parameter it reads. If all of them were
 * read it calls the constructor directly; otherwise it calls the cached default-argument
 * constructor with the mask, so omitted fields get their defaults. toJson always writes all four
 * keys.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class QueryThreadsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<QueryThreadsResponse>() {
    /**
     * selectName returns the index in this table: 0 duration, 1 threads, 2 next, 3 prev, and -1
     * for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("duration", "threads", "next", "prev")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "duration")

    private val listOfThreadStateResponseAdapter: JsonAdapter<List<ThreadStateResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java, ThreadStateResponse::class.java), emptySet(), "threads")

    /**
     * Shared by next and prev; a JSON null yields null instead of an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "next")

    /**
     * Reflective constructor, looked up on first need. Volatile lets a value stored by one thread
     * be seen by others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<QueryThreadsResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(QueryThreadsResponse)"

    override fun fromJson(reader: JsonReader): QueryThreadsResponse {
        var duration: String? = null
        var threads: List<ThreadStateResponse>? = null
        var next: String? = null
        var prev: String? = null
        // A set bit makes the default-argument constructor use the default for that parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // duration clears no mask bit because it has no default: if it is missing or null,
                // decoding ends in an exception.
                0 -> duration = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration", "duration", reader)
                1 -> {
                    threads = listOfThreadStateResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("threads", "threads", reader)
                    // Clearing bit 1 (0x2) marks threads as supplied.
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    next = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    prev = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 1 to 3 cleared is -1 & ~0xE = -15, so this direct constructor call runs
        // only when threads, next and prev all appeared.
        if (mask0 == -15) {
            return QueryThreadsResponse(
                duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
                threads = threads as List<ThreadStateResponse>,
                next = next,
                prev = prev,
            )
        }
        // Otherwise at least one default is needed. With only duration and threads present, mask0
        // is -1 & ~0x2 = -3, leaving bits 2 and 3 set, so next and prev take their defaults.
        val localConstructor: Constructor<QueryThreadsResponse> = this.constructorRef ?: QueryThreadsResponse::class.java.getDeclaredConstructor(
            String::class.java,
            List::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType!!,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            duration ?: throw Util.missingProperty("duration", "duration", reader),
            threads,
            next,
            prev,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: QueryThreadsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all four names in fixed order, whatever the field values.
        writer.beginObject()
        writer.name("duration")
        stringAdapter.toJson(writer, value_.duration)
        writer.name("threads")
        listOfThreadStateResponseAdapter.toJson(writer, value_.threads)
        writer.name("next")
        nullableStringAdapter.toJson(writer, value_.next)
        writer.name("prev")
        nullableStringAdapter.toJson(writer, value_.prev)
        writer.endObject()
    }
}
