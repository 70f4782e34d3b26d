/*
 * Converts GroupedQueryChannelsRequest to and from JSON. fromJson reads the object once and
 * matches each key against a fixed name list. It passes each value to a delegate adapter taken
 * from the given Moshi and records in a bit mask which keys appeared; that mask picks the
 * constructor. toJson writes the five fields in a fixed order.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class GroupedQueryChannelsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<GroupedQueryChannelsRequest>() {
    /**
     * selectName returns a key's index here, from 0 for limit to 4 for groups, or -1 for any other
     * key. The when branches and mask bits in fromJson follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("limit", "presence", "watch", "sort", "groups")

    /**
     * The boxed Integer type lets this delegate accept a JSON null and return null. The Boolean
     * delegate below likewise serves both presence and watch.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "limit")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "presence")

    private val nullableListOfSortParamRequestAdapter: JsonAdapter<List<SortParamRequest>?> = moshi.adapter(Types.newParameterizedType(List::class.java, SortParamRequest::class.java), emptySet(), "sort")

    private val nullableMapOfStringGroupedChannelsGroupRequestAdapter: JsonAdapter<Map<String, GroupedChannelsGroupRequest>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, GroupedChannelsGroupRequest::class.java), emptySet(), "groups")

    @Volatile
    private var constructorRef: Constructor<GroupedQueryChannelsRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(GroupedQueryChannelsRequest)"

    override fun fromJson(reader: JsonReader): GroupedQueryChannelsRequest {
        var limit: Int? = null
        var presence: Boolean? = null
        var watch: Boolean? = null
        var sort: List<SortParamRequest>? = null
        var groups: Map<String, GroupedChannelsGroupRequest>? = null
        // A set bit makes the default-argument constructor use the default for that parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> {
                    limit = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    presence = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    watch = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    sort = nullableListOfSortParamRequestAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    groups = nullableMapOfStringGroupedChannelsGroupRequestAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When every key was seen, bits 0 to 4 of -1 are cleared, giving -32, and the plain
        // constructor takes all five values. An explicit JSON null still clears its bit, so null
        // replaces the default.
        if (mask0 == -32) {
            return GroupedQueryChannelsRequest(
                limit = limit,
                presence = presence,
                watch = watch,
                sort = sort,
                groups = groups,
            )
        }
        // At least one key was missing, so Kotlin's default-argument constructor is used. It takes
        // the five values, the int mask and a marker, and it is cached after the first lookup.
        val localConstructor: Constructor<GroupedQueryChannelsRequest> = this.constructorRef ?: GroupedQueryChannelsRequest::class.java.getDeclaredConstructor(
            Int::class.javaObjectType,
            Boolean::class.javaObjectType,
            Boolean::class.javaObjectType,
            List::class.java,
            Map::class.java,
            Int::class.javaPrimitiveType!!,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { this.constructorRef = it }
        // Example: if only limit and sort are present, the mask is -1 & ~1 & ~8 = -10. Its set
        // bits 1, 2 and 4 make presence, watch and groups take their declared defaults. An empty
        // object leaves -1, so all five do.
        return localConstructor.newInstance(
            limit,
            presence,
            watch,
            sort,
            groups,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: GroupedQueryChannelsRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five names are always written. A writer that does not serialize nulls drops any name
        // whose value is null.
        writer.beginObject()
        writer.name("limit")
        nullableIntAdapter.toJson(writer, value_.limit)
        writer.name("presence")
        nullableBooleanAdapter.toJson(writer, value_.presence)
        writer.name("watch")
        nullableBooleanAdapter.toJson(writer, value_.watch)
        writer.name("sort")
        nullableListOfSortParamRequestAdapter.toJson(writer, value_.sort)
        writer.name("groups")
        nullableMapOfStringGroupedChannelsGroupRequestAdapter.toJson(writer, value_.groups)
        writer.endObject()
    }
}
