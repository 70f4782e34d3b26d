/*
 * Converts TruncateChannelRequest to and from JSON with five optional keys, each handled by a
 * nullable adapter obtained from Moshi in the constructor. fromJson records in a bitmask which
 * keys appeared. If all five did, it calls the ordinary constructor; otherwise it invokes Kotlin's
 * synthetic defaults constructor, so absent properties take their declared defaults instead of
 * null. That constructor is looked up by reflection once and cached in constructorRef. toJson
 * writes all five keys in declaration order, whatever their values.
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

internal class TruncateChannelRequestJsonAdapter(moshi: Moshi) : JsonAdapter<TruncateChannelRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("hard_delete", "skip_push", "truncated_at",
        "member_ids", "message")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
        emptySet(), "hardDelete")
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter<Date?>(Date::class.java, emptySet(),
        "truncatedAt")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "memberIds")
    private val nullableMessageRequestAdapter: JsonAdapter<MessageRequest?> =
        moshi.adapter<MessageRequest?>(MessageRequest::class.java, emptySet(), "message")

    /**
     * Volatile, so a constructor cached by one thread is visible to the others. Two threads racing
     * here may both perform the lookup, and the later assignment replaces an equivalent instance.
     */
    @Volatile
    private var constructorRef: Constructor<TruncateChannelRequest>? = null

    override fun toString(): String {
        // 44 is 21 for the prefix, 22 for the class name and 1 for the closing parenthesis.
        val builder = java.lang.StringBuilder(44)
        builder.append("GeneratedJsonAdapter(").append("TruncateChannelRequest").append(')')
        return builder.toString()
    }

    override fun fromJson(reader: JsonReader): TruncateChannelRequest {
        var hardDelete: Boolean? = null
        var skipPush: Boolean? = null
        var truncatedAt: Date? = null
        var memberIds: List<String>? = null
        var message: MessageRequest? = null
        // Each cleared bit marks a property read from JSON; set bits fall back to the constructor defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is accepted here and still clears the bit, so the
                    // property stays null instead of taking its default.
                    hardDelete = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    skipPush = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    truncatedAt = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    memberIds = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    message = nullableMessageRequestAdapter.fromJson(reader)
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
        // All five properties were present.
        if (mask0 == -32) {
            // Reached only when mask0 is -32. Starting from -1 (all bits set) and clearing 1, 2,
            // 4, 8 and 0x10 leaves ...11100000, which is -32 in two's complement.
            return TruncateChannelRequest(hardDelete = hardDelete, skipPush = skipPush, truncatedAt = truncatedAt,
                memberIds = memberIds, message = message)
        }
        // The parameter list is the five property types, then the Int default mask and Kotlin's
        // DefaultConstructorMarker, which is the shape of the hidden constructor Kotlin generates
        // for default arguments.
        val localConstructor: Constructor<TruncateChannelRequest> = this.constructorRef
            ?: TruncateChannelRequest::class.java.getDeclaredConstructor(
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Date::class.java,
                List::class.java,
                MessageRequest::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // For example, JSON holding only hard_delete gives mask0 = -2. Bit 8 stays set, so
        // memberIds becomes emptyList() rather than null. The trailing null fills the marker slot.
        return localConstructor.newInstance(hardDelete, skipPush, truncatedAt, memberIds, message, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: TruncateChannelRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hard_delete")
        // A null property is passed to the nullable adapter as a JSON null. Whether the key then
        // appears in the output depends on the writer's serializeNulls setting.
        nullableBooleanAdapter.toJson(writer, value_.hardDelete)
        writer.name("skip_push")
        nullableBooleanAdapter.toJson(writer, value_.skipPush)
        writer.name("truncated_at")
        nullableDateAdapter.toJson(writer, value_.truncatedAt)
        writer.name("member_ids")
        nullableListOfStringAdapter.toJson(writer, value_.memberIds)
        writer.name("message")
        nullableMessageRequestAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
