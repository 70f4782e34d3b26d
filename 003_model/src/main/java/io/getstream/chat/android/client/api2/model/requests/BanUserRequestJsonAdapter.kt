/*
 * Converts BanUserRequest to and from a JSON object with Moshi, using child adapters that are
 * fetched from the Moshi instance once, at construction. fromJson reads keys in any order into
 * local nullable variables and builds the request only after the object closes. target_user_id,
 * type, id and shadow must be present and non-null, while timeout and reason may be absent or
 * null. toJson writes all six keys in one fixed order.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BanUserRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BanUserRequest>() {
    /**
     * The position of each name here is the index selectName returns, so it must match the when
     * branches in fromJson; for example, "reason" yields 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "target_user_id",
        "timeout",
        "reason",
        "type",
        "id",
        "shadow",
    )

    /**
     * One adapter serves target_user_id, type and id, and its type admits null, so each call site
     * in fromJson rejects null itself.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "target_user_id",
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "timeout",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "reason",
    )

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "shadow",
    )

    /**
     * The capacity 36 is the exact length of "GeneratedJsonAdapter(BanUserRequest)": 21 + 14 + 1.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("BanUserRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): BanUserRequest {
        var target_user_id: String? = null
        var timeout: Int? = null
        var reason: String? = null
        var type: String? = null
        var id: String? = null
        var shadow: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> target_user_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "target_user_id", "target_user_id", reader)
                // An absent key and an explicit JSON null both leave timeout as null.
                1 -> timeout = nullableIntAdapter.fromJson(reader)
                2 -> reason = nullableStringAdapter.fromJson(reader)
                3 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                    "type", reader)
                4 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                5 -> shadow = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "shadow", "shadow", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped as well, or it would be read as the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The arguments are positional, so their order must follow the BanUserRequest constructor.
        // A required key that never appeared throws missingProperty here, after the whole object
        // has been consumed.
        return BanUserRequest(target_user_id ?: throw Util.missingProperty("target_user_id",
            "target_user_id", reader),
            timeout,
            reason,
            type ?: throw Util.missingProperty("type", "type", reader),
            id ?: throw Util.missingProperty("id", "id", reader),
            shadow ?: throw Util.missingProperty("shadow", "shadow", reader))
    }

    override fun toJson(writer: JsonWriter, value_: BanUserRequest?) {
        // Null is rejected rather than written as JSON null; callers that need null must wrap this
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("target_user_id")
        stringAdapter.toJson(writer, value_.target_user_id)
        writer.name("timeout")
        nullableIntAdapter.toJson(writer, value_.timeout)
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value_.reason)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("shadow")
        booleanAdapter.toJson(writer, value_.shadow)
        writer.endObject()
    }
}
