/*
 * Converts UpdateUserPartialRequest to and from JSON with a required id, an optional unset list of
 * strings and an optional set map whose values may be of any JSON type. fromJson rejects a null or
 * missing id and records in a bitmask whether unset and set appeared. Absent keys take the class
 * defaults of an empty list and an empty map through the reflectively found, cached
 * default-argument constructor. toJson writes all three keys in order and throws on a null value.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class UpdateUserPartialRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateUserPartialRequest>() {
    /**
     * selectName returns the index in this list (0 id, 1 unset, 2 set), and the when branches
     * below rely on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "unset", "set")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "unset")

    /**
     * Values are declared as Any, so Moshi's object adapter reads them as nested maps, lists,
     * strings, booleans, null, or Double for numbers.
     */
    private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, @JvmSuppressWildcards Any?>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
            emptySet(), "set")

    @Volatile
    private var constructorRef: Constructor<UpdateUserPartialRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "UpdateUserPartialRequest" + ")"

    override fun fromJson(reader: JsonReader): UpdateUserPartialRequest {
        var id: String? = null
        var unset: List<String>? = null
        var set: Map<String, @JvmSuppressWildcards Any?>? = null
        // Bit 1 tracks unset and bit 2 tracks set; id has no bit since it is required.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null id throws unexpectedNull here, while a missing id throws
                    // missingProperty after the object is closed.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    unset = nullableListOfStringAdapter.fromJson(reader)
                    // An explicit "unset": null clears the bit and yields null, not the empty-list
                    // default.
                    mask0 = mask0 and 0x000002.inv()
                }
                2 -> {
                    set = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000004.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff9 is -1 with bits 1 and 2 cleared, so both optional keys were present. If only
        // id and set arrive, the mask is 0xfffffffb and unset becomes emptyList through the
        // constructor below.
        if (mask0 == 0xfffffff9.toInt()) {
            return UpdateUserPartialRequest(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                unset = unset,
                set = set,
            )
        }
        var localConstructor: Constructor<UpdateUserPartialRequest>? = constructorRef
        if (localConstructor == null) {
            localConstructor = UpdateUserPartialRequest::class.java.getDeclaredConstructor(String::class.java,
                    List::class.java, Map::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        // The mask and a null marker let Kotlin's default-argument constructor substitute
        // emptyList or emptyMap for each bit still set.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            unset,
            set,
            mask0,
            null
        )
    }

    /**
     * A null list or map is written as a JSON null for its key, subject to the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: UpdateUserPartialRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("unset")
        nullableListOfStringAdapter.toJson(writer, value_.unset)
        writer.name("set")
        nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.set)
        writer.endObject()
    }
}
