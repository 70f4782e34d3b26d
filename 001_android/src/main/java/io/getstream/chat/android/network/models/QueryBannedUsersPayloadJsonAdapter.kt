/*
 * Converts QueryBannedUsersPayload to and from JSON with Moshi, pairing each snake_case key with
 * one property. fromJson reads the object once and passes each known key to a delegate adapter for
 * its type. It records in a bit mask which of the nine properties appeared. When all nine appeared
 * it calls the constructor directly; otherwise it calls Kotlin's default-argument constructor,
 * found by reflection and cached in constructorRef. toJson writes the nine keys back in the same
 * order through the same delegates.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

internal class QueryBannedUsersPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<QueryBannedUsersPayload>() {
    /**
     * The position of each name is the index selectName returns and the bit fromJson clears in
     * mask0, so index i pairs with bit 1 shl i; reordering this list means changing the when
     * branches and masks together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "filter_conditions",
        "created_at_after",
        "created_at_after_or_equal",
        "created_at_before",
        "created_at_before_or_equal",
        "exclude_expired_bans",
        "limit",
        "offset",
        "sort",
    )

    /**
     * Values in the filter map are typed Any?, so nested values come back as Moshi's plain JSON
     * types such as maps, lists, strings, doubles and booleans.
     */
    private val mapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Any::class.java,
        ),
        emptySet(),
        "filterConditions",
    )

    /**
     * This one adapter serves all four date keys, even though it is labelled with only the first
     * of them.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(
        Date::class.java,
        emptySet(),
        "createdAtAfter",
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "excludeExpiredBans",
    )

    /**
     * Shared by limit and offset; the boxed Int type lets a JSON null come back as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "limit",
    )

    private val nullableListOfSortParamRequestAdapter: JsonAdapter<List<SortParamRequest>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SortParamRequest::class.java),
            emptySet(),
            "sort",
        )

    @Volatile
    private var constructorRef: Constructor<QueryBannedUsersPayload>? = null

    /**
     * A capacity of 45 is exactly the text length: 21 characters of prefix, 23 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("QueryBannedUsersPayload").append(')')
    }

    override fun fromJson(reader: JsonReader): QueryBannedUsersPayload {
        var filterConditions: Map<String, Any?>? = null
        var createdAtAfter: Date? = null
        var createdAtAfterOrEqual: Date? = null
        var createdAtBefore: Date? = null
        var createdAtBeforeOrEqual: Date? = null
        var excludeExpiredBans: Boolean? = null
        var limit: Int? = null
        var offset: Int? = null
        var sort: List<SortParamRequest>? = null
        // Starts with every bit set, and each key read clears its own bit, so a bit still set at
        // the end marks a property that was absent and should take its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for a name not in options without consuming it, so the
                    // name and then its whole value must both be skipped to keep the reader
                    // aligned.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // filter_conditions is the only key here that rejects an explicit JSON null.
                    filterConditions = mapOfStringNullableAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "filterConditions",
                        "filter_conditions",
                        reader,
                    )
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    // An explicit null is accepted and still clears the bit, so the property ends
                    // up null rather than taking its default; the same holds for every nullable
                    // key below.
                    createdAtAfter = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    createdAtAfterOrEqual = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    createdAtBefore = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    createdAtBeforeOrEqual = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    excludeExpiredBans = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    limit = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    offset = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    sort = nullableListOfSortParamRequestAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                else -> {}
            }
        }
        reader.endObject()
        // -512 is the inverse of 511, meaning all nine low bits were cleared and every key
        // appeared; the cast below holds because branch 0 never leaves filterConditions null.
        if (mask0 == -512) {
            return QueryBannedUsersPayload(
                filterConditions = filterConditions as Map<String, Any?>,
                createdAtAfter = createdAtAfter,
                createdAtAfterOrEqual = createdAtAfterOrEqual,
                createdAtBefore = createdAtBefore,
                createdAtBeforeOrEqual = createdAtBeforeOrEqual,
                excludeExpiredBans = excludeExpiredBans,
                limit = limit,
                offset = offset,
                sort = sort,
            )
        } else {
            // The parameters are the nine properties, then an Int mask and a marker, as in
            // Kotlin's default-argument constructor. For example, JSON with only filter_conditions
            // and limit gives mask0 = -1 and not 1 and not 64, which leaves bits 1 to 5, 7 and 8
            // set, so those seven properties take their declared defaults.
            val localConstructor = this.constructorRef ?: QueryBannedUsersPayload::class.java.getDeclaredConstructor(
                Map::class.java,
                Date::class.java,
                Date::class.java,
                Date::class.java,
                Date::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also {
                this.constructorRef = it
            }
            // The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                filterConditions,
                createdAtAfter,
                createdAtAfterOrEqual,
                createdAtBefore,
                createdAtBeforeOrEqual,
                excludeExpiredBans,
                limit,
                offset,
                sort,
                mask0,
                null,
            )
        }
    }

    /**
     * Writes all nine keys in options order. With Moshi's JsonWriter, a name followed by a null
     * value is dropped unless serializeNulls is on, so unset optional fields usually do not appear
     * in the output.
     */
    override fun toJson(writer: JsonWriter, value_: QueryBannedUsersPayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("filter_conditions")
        mapOfStringNullableAnyAdapter.toJson(writer, value_.filterConditions)
        writer.name("created_at_after")
        nullableDateAdapter.toJson(writer, value_.createdAtAfter)
        writer.name("created_at_after_or_equal")
        nullableDateAdapter.toJson(writer, value_.createdAtAfterOrEqual)
        writer.name("created_at_before")
        nullableDateAdapter.toJson(writer, value_.createdAtBefore)
        writer.name("created_at_before_or_equal")
        nullableDateAdapter.toJson(writer, value_.createdAtBeforeOrEqual)
        writer.name("exclude_expired_bans")
        nullableBooleanAdapter.toJson(writer, value_.excludeExpiredBans)
        writer.name("limit")
        nullableIntAdapter.toJson(writer, value_.limit)
        writer.name("offset")
        nullableIntAdapter.toJson(writer, value_.offset)
        writer.name("sort")
        nullableListOfSortParamRequestAdapter.toJson(writer, value_.sort)
        writer.endObject()
    }
}
