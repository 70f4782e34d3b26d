/*
 * Converts QueryThreadsRequest to and from JSON objects that use the nine snake_case keys listed
 * in options. Reading stores each value in a local variable through a delegate adapter for its
 * type. It records which keys appeared in a bit mask. It then builds the object with the primary
 * constructor when every key was seen, or with a cached reflective constructor that fills defaults
 * for the missing keys. Writing emits all nine keys in a fixed order through the same delegate
 * adapters.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** Utility for the [QueryThreadsRequest] type, generating efficient JSON encoding/decoding code. */
@Suppress("MemberVisibilityCanBePrivate", "CanBeParameter", "RedundantVisibilityModifier")
public class QueryThreadsRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QueryThreadsRequest>() {
    /**
     * Each key's index here must match its branch in fromJson and the bit that branch clears:
     * limit is index 0 and clears bit 1, and filter is index 8 and clears bit 256.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "limit", "member_limit", "next", "participant_limit", "prev", "reply_limit", "watch",
        "sort", "filter"
    )

    /**
     * This one adapter serves all four Int fields: limit, member_limit, participant_limit and
     * reply_limit.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "limit")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "next")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "watch")

    private val nullableListOfSortParamRequestAdapter: JsonAdapter<List<SortParamRequest>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        SortParamRequest::class.java), emptySet(), "sort")

    private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
        emptySet(), "filter")

    /**
     * The constructor is looked up the first time an object lacks some keys, then reused. Volatile
     * makes the cached reference visible across threads, and a race between threads only repeats
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<QueryThreadsRequest>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("QueryThreadsRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): QueryThreadsRequest = reader.run {
        var limit: Int? = null
        var memberLimit: Int? = null
        var next: String? = null
        var participantLimit: Int? = null
        var prev: String? = null
        var replyLimit: Int? = null
        var watch: Boolean? = null
        var sort: List<SortParamRequest>? = null
        var filter: Map<String, Any?>? = null
        // All bits start set, and each key that is read clears its own bit. After the loop, any of
        // the low nine bits still set marks a parameter that should take its default value.
        var mask0 = -1
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                0 -> {
                    // A key that is present with an explicit JSON null still clears its bit, so
                    // null replaces the default rather than falling back to it.
                    limit = nullableIntAdapter.fromJson(this)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    memberLimit = nullableIntAdapter.fromJson(this)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    next = nullableStringAdapter.fromJson(this)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    participantLimit = nullableIntAdapter.fromJson(this)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    prev = nullableStringAdapter.fromJson(this)
                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    replyLimit = nullableIntAdapter.fromJson(this)
                    mask0 = mask0 and (32.inv())
                }
                6 -> {
                    watch = nullableBooleanAdapter.fromJson(this)
                    mask0 = mask0 and (64.inv())
                }
                7 -> {
                    sort = nullableListOfSortParamRequestAdapter.fromJson(this)
                    mask0 = mask0 and (128.inv())
                }
                8 -> {
                    filter = nullableMapOfStringNullableAnyAdapter.fromJson(this)
                    mask0 = mask0 and (256.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // When all nine keys appeared, only bits 9 to 31 remain set. Example:
        // {"limit":5,"watch":true} clears only bits 1 and 64, leaves seven low bits set, and so
        // takes the reflective path.
        if (mask0 == 0xFFFFFE00.toInt()) {
            return@run QueryThreadsRequest(
                limit = limit,
                memberLimit = memberLimit,
                next = next,
                participantLimit = participantLimit,
                prev = prev,
                replyLimit = replyLimit,
                watch = watch,
                sort = sort,
                filter = filter
            )
        } else {
            // The lookup matches a signature with one parameter per field, then an Int mask and a
            // marker type. The sort parameter is declared there as MutableList.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this@QueryThreadsRequestJsonAdapter.constructorRef ?: QueryThreadsRequest::class.java.getDeclaredConstructor(Int::class.javaObjectType, Int::class.javaObjectType,
                String::class.java, Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
                Boolean::class.javaObjectType, MutableList::class.java, Map::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this@QueryThreadsRequestJsonAdapter.constructorRef = it
                }
            // mask0 tells this constructor which parameters to replace with their default values,
            // and the trailing marker argument is passed as null.
            localConstructor.newInstance(
                limit,
                memberLimit,
                next,
                participantLimit,
                prev,
                replyLimit,
                watch,
                sort,
                filter,
                mask0,
                /* DefaultConstructorMarker */ null
                              )
        }
    }

    override fun toJson(writer: JsonWriter, value_: QueryThreadsRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written in this order, even when its value is null, and the delegate
        // adapter decides how that null is emitted.
        writer.beginObject()
        writer.name("limit")
        nullableIntAdapter.toJson(writer, value_.limit)
        writer.name("member_limit")
        nullableIntAdapter.toJson(writer, value_.memberLimit)
        writer.name("next")
        nullableStringAdapter.toJson(writer, value_.next)
        writer.name("participant_limit")
        nullableIntAdapter.toJson(writer, value_.participantLimit)
        writer.name("prev")
        nullableStringAdapter.toJson(writer, value_.prev)
        writer.name("reply_limit")
        nullableIntAdapter.toJson(writer, value_.replyLimit)
        writer.name("watch")
        nullableBooleanAdapter.toJson(writer, value_.watch)
        writer.name("sort")
        nullableListOfSortParamRequestAdapter.toJson(writer, value_.sort)
        writer.name("filter")
        nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.filter)
        writer.endObject()
    }
}
