/*
 * Converts the top-level grouped channel request to and from JSON. Each group value is converted
 * by the adapter Moshi returns for QueryGroupedChannelsGroupRequest. fromJson treats watch and
 * presence as required and non-null. It tracks only sort in its bit mask, choosing the plain
 * constructor when sort was present and the default-argument constructor otherwise. toJson writes
 * every key in declaration order.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class QueryGroupedChannelsRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QueryGroupedChannelsRequest>() {
    /**
     * selectName returns positions in this list, and the when branches in fromJson are numbered to
     * match.
     */
    private val options = JsonReader.Options.of("limit", "groups", "watch", "presence", "sort")

    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "limit")

    private val nullableMapOfStringQueryGroupedChannelsGroupRequestAdapter =
        moshi.adapter<Map<String, QueryGroupedChannelsGroupRequest>?>(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                QueryGroupedChannelsGroupRequest::class.java
            ),
            emptySet(),
            "groups"
        )

    /**
     * One Boolean adapter serves both watch and presence; the hint name "watch" is only a label
     * used for this lookup.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "watch")

    private val nullableListOfMapOfStringAnyAdapter =
        moshi.adapter<List<Map<String, @JvmSuppressWildcards Any>>?>(Types.newParameterizedType(List::class.java, Types.newParameterizedType(Map::class.java, String::class.java, Any::class.javaObjectType)), emptySet(), "sort")

    @Volatile
    private var constructorRef: Constructor<QueryGroupedChannelsRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(QueryGroupedChannelsRequest)"

    override fun fromJson(reader: JsonReader): QueryGroupedChannelsRequest {
        var limit: Int? = null
        var groups: Map<String, QueryGroupedChannelsGroupRequest>? = null
        // These locals are nullable, even though the fields are not, so that a key absent from the
        // JSON can be told apart after the loop.
        var watch: Boolean? = null
        var presence: Boolean? = null
        var sort: List<Map<String, Any>>? = null
        // Bit 4 (0x10) stands for sort, the fifth parameter and the only one with a default; the
        // other set bits have no effect.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> limit = nullableIntAdapter.fromJson(reader)
                1 -> groups = nullableMapOfStringQueryGroupedChannelsGroupRequestAdapter.fromJson(reader)
                // An explicit JSON null for watch or presence fails at once here, while a missing
                // key fails later with missingProperty.
                2 -> watch = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("watch", "watch", reader)
                3 -> presence = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("presence", "presence", reader)
                4 -> {
                    sort = nullableListOfMapOfStringAnyAdapter.fromJson(reader)
                    // For example, -1 and 0x10.inv() gives 0xFFFFFFEF, the value tested after the
                    // loop.
                    mask0 = mask0 and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // For example, {"watch":true,"presence":false} never clears bit 4, so mask0 stays -1 and
        // sort takes its default through the reflective path.
        if (mask0 == 0xFFFFFFEF.toInt()) {
            return QueryGroupedChannelsRequest(
                limit,
                groups,
                watch ?: throw Util.missingProperty("watch", "watch", reader),
                presence ?: throw Util.missingProperty("presence", "presence", reader),
                sort,
            )
        } else {
            // Boolean parameters use the primitive class because the Kotlin fields are non-null
            // Boolean; the last two parameter types are the int mask and the default-constructor
            // marker.
            val constructor = constructorRef ?: QueryGroupedChannelsRequest::class.java.getDeclaredConstructor(Int::class.javaObjectType, Map::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // The missing-property checks come before the reflective call, so an absent watch or
            // presence throws rather than passing a null into a primitive slot.
            return constructor.newInstance(limit, groups, watch ?: throw Util.missingProperty("watch", "watch", reader), presence ?: throw Util.missingProperty("presence", "presence", reader), sort, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: QueryGroupedChannelsRequest?) {
        if (value_ == null) {
            // Like the group adapter, this accepts only non-null values; callers needing null must
            // wrap it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("limit")
        nullableIntAdapter.toJson(writer, value_.limit)
        writer.name("groups")
        nullableMapOfStringQueryGroupedChannelsGroupRequestAdapter.toJson(writer, value_.groups)
        writer.name("watch")
        booleanAdapter.toJson(writer, value_.watch)
        writer.name("presence")
        booleanAdapter.toJson(writer, value_.presence)
        writer.name("sort")
        // A null sort is still passed to its adapter. Whether the key then shows up as JSON null
        // depends on the writer's null-serialization setting.
        nullableListOfMapOfStringAnyAdapter.toJson(writer, value_.sort)
        writer.endObject()
    }
}
