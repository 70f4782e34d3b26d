/*
 * Moshi adapter that reads and writes UpdateMemberPartialRequest as a JSON object with an optional
 * "unset" list and an optional "set" map. Two delegate adapters, built once from the Moshi
 * instance, handle the two values, while fromJson records in a bitmask which keys appeared. When
 * both keys are present the plain constructor is used. Otherwise the Kotlin defaults constructor
 * is looked up by reflection, cached, and told through the mask which parameters should take their
 * defaults.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateMemberPartialRequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<UpdateMemberPartialRequest>() {
    /**
     * The position in this list is the number selectName returns, so 0 means "unset" and 1 means
     * "set"; any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("unset", "set")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "unset")

    private val nullableMapOfStringNullableAnyAdapter:
            JsonAdapter<Map<String, Any?>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
                    Any::class.java), emptySet(), "set")

    @Volatile
    private var constructorRef: Constructor<UpdateMemberPartialRequest>? = null

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("UpdateMemberPartialRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): UpdateMemberPartialRequest {
        var unset: List<String>? = null
        var set: Map<String, Any?>? = null
        // Starts with every bit set. Bit 0 is cleared when "unset" appears and bit 1 when "set"
        // appears, even if the value is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // unset
                0 -> {
                    unset = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                // set
                1 -> {
                    set = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // Seeing both keys leaves 0xfffffffc. With only "unset" present the mask is 0xfffffffe, so
        // the constructor below gives "set" its declared default.
        if (mask0 == 0xfffffffc.toInt()) {
            return UpdateMemberPartialRequest(
                    unset = unset,
                    set = set)
        } else {
            val localConstructor: Constructor<UpdateMemberPartialRequest> =
                    this.constructorRef ?:
                    UpdateMemberPartialRequest::class.java.getDeclaredConstructor(List::class.java,
                            Map::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // The trailing null fills the marker parameter that sets this constructor apart from
            // the primary one.
            return localConstructor.newInstance(unset, set, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: UpdateMemberPartialRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("unset")
        nullableListOfStringAdapter.toJson(writer, value_.unset)
        writer.name("set")
        nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.set)
        writer.endObject()
    }
}
