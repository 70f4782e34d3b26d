/*
 * Reads and writes SearchPayload as a JSON object with Moshi, mapping snake_case names to the ten
 * constructor parameters through delegate adapters built once from the Moshi instance. fromJson
 * gathers each recognised field into a local and records in a bit mask which names appeared. It
 * then either calls the constructor directly when all ten were present, or reflectively calls the
 * synthetic defaults constructor so that absent fields take their Kotlin defaults. toJson writes
 * the same ten names in a fixed order. The options order, the when branch indexes and the mask
 * bits must stay aligned.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SearchPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<SearchPayload>() {

    /**
     * selectName returns the index of a matched name in this list, or -1, and index i corresponds
     * to mask bit 1 shl i in fromJson, so inserting or reordering a name means renumbering both
     * the branches and the bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "filter_conditions",
        "force_default_search",
        "force_sql_v2_backend",
        "limit",
        "next",
        "offset",
        "query",
        "sort",
        "message_filter_conditions",
        "message_options"
    )

    /**
     * Moshi resolves the same map type as nullableMapOfStringNullableAnyAdapter, and only the
     * Kotlin nullability differs. The explicit null check in fromJson is what keeps
     * filter_conditions non-null.
     */
    private val mapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Any::class.java
            ),
            emptySet(),
            "filterConditions"
        )

    /**
     * The boxed Boolean type is requested so a JSON null can decode to null; this one adapter
     * serves both boolean flags.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "forceDefaultSearch")

    /**
     * Shared by limit and offset; nullableStringAdapter below is likewise shared by next and
     * query.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "limit")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "next")

    private val nullableListOfSortParamRequestAdapter: JsonAdapter<List<SortParamRequest>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SortParamRequest::class.java
            ),
            emptySet(),
            "sort"
        )

    private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Any::class.java
            ),
            emptySet(),
            "messageFilterConditions"
        )

    private val nullableMessageOptionsAdapter: JsonAdapter<MessageOptions?> =
        moshi.adapter(MessageOptions::class.java, emptySet(), "messageOptions")

    /**
     * Caches the synthetic defaults constructor after its first reflective lookup; a concurrent
     * first call may look it up twice, each storing a constructor for the same signature.
     */
    @Volatile
    private var constructorRef: Constructor<SearchPayload>? = null

    /**
     * The capacity 35 is the exact length of GeneratedJsonAdapter(SearchPayload).
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("SearchPayload").append(')')
    }

    /**
     * runCatching followed by getOrThrow rethrows whatever the body throws, so callers see the
     * original exception, including unexpectedNull for a null filter_conditions.
     */
    override fun fromJson(reader: JsonReader): SearchPayload = reader.runCatching {
        var filterConditions: Map<String, Any?>? = null
        var forceDefaultSearch: Boolean? = null
        var forceSqlV2Backend: Boolean? = null
        var limit: Int? = null
        var next: String? = null
        var offset: Int? = null
        var query: String? = null
        var sort: List<SortParamRequest>? = null
        var messageFilterConditions: Map<String, Any?>? = null
        var messageOptions: MessageOptions? = null
        // Starts with every bit set; each recognised name clears its bit even when its value is an
        // explicit JSON null, so a set bit means the name was absent. With only filter_conditions
        // and limit present, mask0 ends at -1 and ~1 and ~8 = -10.
        var mask0 = -1
        beginObject()
        while (hasNext()) {
            // A repeated name is read again and its later value overwrites the earlier one; the
            // already cleared bit stays cleared.
            when (selectName(options)) {
                - 1 -> {
                    // Unknown name, skip it.
                    skipName()
                    // skipValue discards the whole value, including nested objects or arrays, so
                    // the reader is positioned at the next name.
                    skipValue()
                }
                0 -> {
                    // filterConditions is non-null, an explicit JSON null is rejected.
                    filterConditions = mapOfStringNullableAnyAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("filterConditions", "filter_conditions", this)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    forceDefaultSearch = nullableBooleanAdapter.fromJson(this)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    forceSqlV2Backend = nullableBooleanAdapter.fromJson(this)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    limit = nullableIntAdapter.fromJson(this)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    next = nullableStringAdapter.fromJson(this)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    offset = nullableIntAdapter.fromJson(this)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    query = nullableStringAdapter.fromJson(this)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    sort = nullableListOfSortParamRequestAdapter.fromJson(this)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    messageFilterConditions = nullableMapOfStringNullableAnyAdapter.fromJson(this)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    messageOptions = nullableMessageOptionsAdapter.fromJson(this)
                    mask0 = mask0 and 512.inv()
                }
            }
        }
        endObject()
        // -1024 has exactly the low ten bits clear, meaning all ten names were seen. In that case
        // filterConditions!! cannot fail, because bit 0 is cleared only after case 0 stored a
        // non-null map or threw.
        when (mask0) {
            -1024 ->
                // All parameters with defaults are set, invoke the constructor directly
                SearchPayload(
                    filterConditions = filterConditions!!,
                    forceDefaultSearch = forceDefaultSearch,
                    forceSqlV2Backend = forceSqlV2Backend,
                    limit = limit,
                    next = next,
                    offset = offset,
                    query = query,
                    sort = sort,
                    messageFilterConditions = messageFilterConditions,
                    messageOptions = messageOptions
                )
            else -> {
                // Reflectively invoke the synthetic defaults constructor
                val localConstructor = constructorRef ?: SearchPayload::class.java.getDeclaredConstructor(
                    Map::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                    Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
                    String::class.java, List::class.java, Map::class.java, MessageOptions::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorRef = it
                }
                // The trailing mask tells the synthetic constructor which parameters to replace
                // with their defaults; every parameter whose bit is still set arrives here as a
                // null placeholder.
                localConstructor.newInstance(
                    filterConditions, forceDefaultSearch, forceSqlV2Backend,
                    limit, next, offset, query, sort, messageFilterConditions,
                    messageOptions, mask0,
                    /* DefaultConstructorMarker */ null
                )
            }
        }
    }.getOrThrow()

    /**
     * Writes every name unconditionally in options order; whether a name with a null value reaches
     * the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: SearchPayload?): Unit = writer.runCatching {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        beginObject()
        writer.name("filter_conditions")
        mapOfStringNullableAnyAdapter.toJson(this, value_.filterConditions)

        writer.name("force_default_search")
        nullableBooleanAdapter.toJson(this, value_.forceDefaultSearch)

        writer.name("force_sql_v2_backend")
        nullableBooleanAdapter.toJson(this, value_.forceSqlV2Backend)

        writer.name("limit")
        nullableIntAdapter.toJson(this, value_.limit)

        writer.name("next")
        nullableStringAdapter.toJson(this, value_.next)

        writer.name("offset")
        nullableIntAdapter.toJson(this, value_.offset)

        writer.name("query")
        nullableStringAdapter.toJson(this, value_.query)

        writer.name("sort")
        nullableListOfSortParamRequestAdapter.toJson(this, value_.sort)

        writer.name("message_filter_conditions")
        nullableMapOfStringNullableAnyAdapter.toJson(this, value_.messageFilterConditions)

        writer.name("message_options")
        nullableMessageOptionsAdapter.toJson(this, value_.messageOptions)

        endObject()
    }.getOrThrow().let { }
}
