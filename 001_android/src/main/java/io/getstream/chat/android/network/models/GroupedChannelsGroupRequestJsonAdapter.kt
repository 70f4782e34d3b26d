/*
 * Converts GroupedChannelsGroupRequest objects to and from JSON objects with the keys limit, next,
 * prev and filter_conditions. fromJson reads the keys in any order, skips unknown ones and clears
 * one bit of mask0 for each key it sees. When all four keys are present it calls the plain
 * constructor. Otherwise it calls a cached default-argument constructor, so that absent properties
 * take their declared defaults. toJson always writes the four names in the same fixed order.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class GroupedChannelsGroupRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GroupedChannelsGroupRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "limit",
        "next",
        "prev",
        "filter_conditions"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "limit")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "next")

    /**
     * Values are typed as Any, so Moshi's object adapter decides their runtime types; a JSON
     * number inside the filter conditions comes back as a Double.
     */
    private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Any::class.java
            ), emptySet(), "filterConditions"
        )

    /**
     * Shared across calls and set the first time a key is missing; volatile so the stored
     * constructor is visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<GroupedChannelsGroupRequest>? = null

    override fun fromJson(reader: JsonReader): GroupedChannelsGroupRequest {
        var limit: Int? = null
        var next: String? = null
        var prev: String? = null
        var filterConditions: Map<String, Any?>? = null

        // Each bit still set in mask0 marks a field that was absent and takes its default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // limit defaults to null, so an explicit null and an absent key give the same
                    // result here.
                    limit = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    next = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    prev = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // An explicit "filter_conditions": null clears bit 3 and yields a null map,
                    // while an absent key leaves the bit set and yields the empty-map default.
                    filterConditions = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the case where all four keys appeared reaches the plain constructor; for example, a
        // body with only limit leaves mask0 at -2, which sends it down the reflective path.
        return if (mask0 == -16) {
            GroupedChannelsGroupRequest(
                limit = limit,
                next = next,
                prev = prev,
                filterConditions = filterConditions
            )
        } else {
            // The parameter list must match the synthetic constructor exactly: the four property
            // types, an int mask and the default-constructor marker.
            val localConstructor: Constructor<GroupedChannelsGroupRequest> =
                this.constructorRef ?: GroupedChannelsGroupRequest::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Map::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                limit,
                next,
                prev,
                filterConditions,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GroupedChannelsGroupRequest?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("limit")
        nullableIntAdapter.toJson(writer, value_.limit)

        writer.name("next")
        nullableStringAdapter.toJson(writer, value_.next)

        writer.name("prev")
        nullableStringAdapter.toJson(writer, value_.prev)

        // A null map passes through the nullable adapter unchanged instead of being replaced by
        // the empty-map default.
        writer.name("filter_conditions")
        nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.filterConditions)
        writer.endObject()
    }

    override fun toString(): String {
        // 49 matches the result length: 21 characters of prefix, 27 of class name and the closing
        // parenthesis.
        return StringBuilder(49)
            .append("GeneratedJsonAdapter(")
            .append("GroupedChannelsGroupRequest")
            .append(')')
            .toString()
    }
}
