/*
 * Reads and writes UpdateMessagePartialRequest as a JSON object with the keys skip_enrich_url,
 * skip_push, unset and set, each of which may be absent or null. fromJson gathers the values into
 * locals while a bit mask records which keys appeared. It then builds the object directly when all
 * four appeared, or else through a cached reflective constructor that fills defaults for the rest.
 * toJson writes all four keys in a fixed order, and the per-type adapters are fetched from Moshi
 * once and reused.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class UpdateMessagePartialRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateMessagePartialRequest>() {
    /**
     * Option indices 0 to 3 follow this key order and must match the branches in fromJson, so
     * renaming or reordering keys needs both changed together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("skip_enrich_url", "skip_push",
        "unset", "set")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "skipEnrichUrl")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "unset")

    private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Any::class.java), emptySet(), "set")

    /**
     * The constructor is cached across calls; a race between threads only repeats the lookup, so
     * no lock is used.
     */
    @Volatile
    private var constructorRef: Constructor<UpdateMessagePartialRequest>? = null

    override fun toString(): String = buildString(49) {
            append("GeneratedJsonAdapter(").append("UpdateMessagePartialRequest").append(')')
        }

    override fun fromJson(reader: JsonReader): UpdateMessagePartialRequest {
        var skipEnrichUrl: Boolean? = null
        var skipPush: Boolean? = null
        var unset: List<String>? = null
        var set: Map<String, Any?>? = null
        // Bits 0 to 3 stay set until their key is read; for example, reading only set gives -1 and
        // -9 = -9, which leaves bits 0 to 2 set for the three missing fields.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the four options are skipped together with their values, so
                    // extra keys do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    skipEnrichUrl = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }
                1 -> {
                    skipPush = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
                2 -> {
                    unset = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and -5
                }
                3 -> {
                    set = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and -9
                }
            }
        }

        reader.endObject()
        // -16 has bits 0 to 3 clear, meaning every key was present, even with a null value, so no
        // default is needed.
        if (mask0 == -16) {
            return UpdateMessagePartialRequest(skipEnrichUrl, skipPush, unset, set)
        } else {
            // The lookup targets Kotlin's defaults constructor, which takes the four fields, the
            // mask and a marker; each set mask bit makes that parameter take its declared default
            // instead of the null passed here.
            val localConstructorRef = constructorRef
                ?: UpdateMessagePartialRequest::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, List::class.java, Map::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                }

            return localConstructorRef.newInstance(skipEnrichUrl, skipPush,
                unset, set, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: UpdateMessagePartialRequest?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("skip_enrich_url")
        nullableBooleanAdapter.toJson(writer, value_.skipEnrichUrl)
        writer.name("skip_push")
        nullableBooleanAdapter.toJson(writer, value_.skipPush)
        writer.name("unset")
        nullableListOfStringAdapter.toJson(writer, value_.unset)
        writer.name("set")
        nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.set)
        writer.endObject()
    }
}
