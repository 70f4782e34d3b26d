/*
 * Converts QueryMembersPayload to and from JSON with Moshi, mapping snake_case keys such as
 * "filter_conditions" to Kotlin properties. fromJson accepts keys in any order and matches them by
 * option index. It hands each value to a per-type adapter built once in the constructor, and
 * records in a bitmask which defaultable fields were present. When all of them appear it calls the
 * constructor directly; otherwise it calls the Kotlin defaults constructor, found by reflection
 * and cached in constructorRef. toJson writes every property in a fixed order.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

internal class QueryMembersPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<QueryMembersPayload>() {
    /**
     * The position of each name here is the index selectName returns in fromJson, so this order
     * must match the when branches 0 to 6 and their mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "filter_conditions",
        "id",
        "limit",
        "offset",
        "members",
        "sort",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type",
    )

    private val mapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>> = moshi.adapter(
        Types.newParameterizedType(
            MutableMap::class.java,
            String::class.java,
            Any::class.java,
        ),
        emptySet(),
        "filterConditions",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    /**
     * Shared by limit and offset, since both are nullable boxed Ints.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "limit",
    )

    private val nullableListOfChannelMemberRequestAdapter: JsonAdapter<List<ChannelMemberRequest>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ChannelMemberRequest::class.java,
            ),
            emptySet(),
            "members",
        )

    private val nullableListOfSortParamRequestAdapter: JsonAdapter<List<SortParamRequest>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SortParamRequest::class.java,
            ),
            emptySet(),
            "sort",
        )

    @Volatile
    private var constructorRef: Constructor<QueryMembersPayload>? = null

    /**
     * Capacity 41 is the exact length of the text "GeneratedJsonAdapter(QueryMembersPayload)".
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("QueryMembersPayload").append(')')
    }

    override fun fromJson(reader: JsonReader): QueryMembersPayload {
        var type: String? = null
        var filterConditions: Map<String, Any?>? = null
        var id: String? = null
        var limit: Int? = null
        var offset: Int? = null
        var members: List<ChannelMemberRequest>? = null
        var sort: List<SortParamRequest>? = null
        // Starts with every bit set, and bit n is cleared once constructor parameter n gets a
        // value from JSON. Bits still set tell the defaults constructor which parameters to fill
        // itself. Bit 0 (type) is never cleared, because type is checked separately.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, nested objects and arrays included, so
                    // unknown keys do not stop parsing.
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null for type fails here at once; an absent type is
                    // reported only after the object ends.
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type",
                        "type",
                        reader,
                    )
                }

                1 -> {
                    filterConditions =
                        mapOfStringNullableAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "filterConditions",
                            "filter_conditions",
                            reader,
                        )
                    mask0 = mask0 and 0x00000002.inv()
                }

                2 -> {
                    // An explicit null still clears the bit, so it overrides whatever default the
                    // constructor would supply.
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }

                3 -> {
                    limit = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }

                4 -> {
                    offset = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }

                5 -> {
                    members = nullableListOfChannelMemberRequestAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }

                6 -> {
                    sort = nullableListOfSortParamRequestAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffff81 leaves only bit 0 and bits 7 and up set, meaning all six fields from
        // filter_conditions to sort appeared. Example: JSON with just type and limit gives
        // 0xfffffff7, so the else branch runs and defaults fill the other five.
        if (mask0 == 0xffffff81.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return QueryMembersPayload(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                filterConditions = filterConditions as Map<String, Any?>,
                id = id,
                limit = limit,
                offset = offset,
                members = members,
                sort = sort,
            )
        } else {
            // The seven property types come first, then the Int mask and the marker type. The
            // boxed Int types match the nullable Int? parameters.
            val localConstructor: Constructor<QueryMembersPayload> =
                this.constructorRef ?: QueryMembersPayload::class.java.getDeclaredConstructor(
                    String::class.java,
                    Map::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The trailing null fills the marker slot, which only gives the defaults constructor
            // its distinct signature.
            return localConstructor.newInstance(
                type ?: throw Util.missingProperty("type", "type", reader),
                filterConditions,
                id,
                limit,
                offset,
                members,
                sort,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: QueryMembersPayload?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Every property is named even when null; whether null entries reach the output depends on
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("filter_conditions")
        mapOfStringNullableAnyAdapter.toJson(writer, value_.filterConditions)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("limit")
        nullableIntAdapter.toJson(writer, value_.limit)
        writer.name("offset")
        nullableIntAdapter.toJson(writer, value_.offset)
        writer.name("members")
        nullableListOfChannelMemberRequestAdapter.toJson(writer, value_.members)
        writer.name("sort")
        nullableListOfSortParamRequestAdapter.toJson(writer, value_.sort)
        writer.endObject()
    }
}
