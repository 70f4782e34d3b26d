/*
 * Converts JSON objects with snake_case keys to ReactionResponse values and back, using Moshi.
 * Sub-adapters for each value type are fetched from Moshi once, in the constructor, and shared by
 * every call. fromJson accepts keys in any order, skips unknown keys and rejects explicit nulls.
 * It uses a bitmask to record whether custom was present: if so it calls the primary constructor,
 * otherwise it calls a reflective constructor, cached in constructorRef, so the Kotlin default for
 * custom applies. toJson always writes all eight keys in a fixed order.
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

public class ReactionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ReactionResponse>() {
    /**
     * The position of each name here is the index that selectName returns, so the branches 0 to 7
     * in fromJson must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options
      .of("created_at", "message_id", "score", "type", "updated_at", "user_id", "custom", "user")

    /**
     * The same adapter reads both created_at and updated_at, and stringAdapter likewise serves
     * message_id, type and user_id.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
        "createdAt")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "messageId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "score")

    /**
     * The map values may be JSON null, which is why the value type is Any?.
     */
    private val mapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>> =
        moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
        Any::class.java), emptySet(), "custom")

    private val userResponseAdapter: JsonAdapter<UserResponse> =
        moshi.adapter(UserResponse::class.java, emptySet(), "user")

    /**
     * Filled on first use by fromJson. Volatile makes the stored reference visible to other
     * threads, and a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ReactionResponse>? = null

    /**
     * The capacity 38 is the exact length of the result: 21 characters for the prefix, 16 for the
     * class name and 1 for the closing bracket.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ReactionResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ReactionResponse {
        var createdAt: Date? = null
        var messageId: String? = null
        var score: Int? = null
        var type: String? = null
        var updatedAt: Date? = null
        var userId: String? = null
        var custom: Map<String, Any?>? = null
        var user: UserResponse? = null
        // Each set bit means that the parameter at that position takes its default value. Only bit
        // 6, which belongs to custom, the seventh parameter, is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A key whose value is null throws here at once, while a key that is absent is
                // only detected after the loop, through missingProperty.
                0 -> createdAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
                    "created_at", reader)

                1 -> messageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageId",
                    "message_id", reader)

                2 -> score = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score", "score",
                    reader)

                3 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                    reader)

                4 -> updatedAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
                    "updated_at", reader)

                5 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                    "user_id", reader)

                6 -> {
                    custom = mapOfStringNullableAnyAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("custom", "custom", reader)
                    // Starting from -1, clearing bit 6 leaves 0xffffffbf, the value tested after
                    // the loop.
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> user = userResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user",
                    "user", reader)

                else -> {
                }
            }
        }
        reader.endObject()
        // For example, if custom never appears, mask0 stays -1 and the reflective path is used so
        // that ReactionResponse supplies its default.
        if (mask0 == 0xffffffbf.toInt()) {
            // Every defaulted parameter was read, so the primary constructor is called directly.
            return ReactionResponse(
                createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
                messageId = messageId ?: throw Util.missingProperty("messageId", "message_id", reader),
                score = score ?: throw Util.missingProperty("score", "score", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
                userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
                custom = custom!!,
                user = user ?: throw Util.missingProperty("user", "user", reader)
            )
        }
        // This looks up Kotlin's synthetic default-argument constructor: the eight properties,
        // then the int mask, then the marker type.
        val localConstructor: Constructor<ReactionResponse> = this.constructorRef ?:
                ReactionResponse::class.java.getDeclaredConstructor(Date::class.java, String::class.java,
                Int::class.javaPrimitiveType, String::class.java, Date::class.java, String::class.java,
                MutableMap::class.java, UserResponse::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // custom may be null here, but its mask bit is still set, so the constructor ignores that
        // argument and uses the default. The trailing null fills the marker parameter.
        return localConstructor.newInstance(
            createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
            messageId ?: throw Util.missingProperty("messageId", "message_id", reader),
            score ?: throw Util.missingProperty("score", "score", reader),
            type ?: throw Util.missingProperty("type", "type", reader),
            updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
            userId ?: throw Util.missingProperty("userId", "user_id", reader),
            custom,
            user ?: throw Util.missingProperty("user", "user", reader),
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReactionResponse?) {
        if (value_ == null) {
            // Null values only reach here when the adapter is not wrapped with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("created_at")
        dateAdapter.toJson(writer, value_.createdAt)
        writer.name("message_id")
        stringAdapter.toJson(writer, value_.messageId)
        writer.name("score")
        intAdapter.toJson(writer, value_.score)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("updated_at")
        dateAdapter.toJson(writer, value_.updatedAt)
        writer.name("user_id")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("custom")
        // custom is written even when it holds the default value.
        mapOfStringNullableAnyAdapter.toJson(writer, value_.custom)
        writer.name("user")
        userResponseAdapter.toJson(writer, value_.user)
        writer.endObject()
    }
}
