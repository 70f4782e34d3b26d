/*
 * Converts a reaction group user's JSON object to and from ReactionGroupUserResponse with Moshi.
 * fromJson sends each known key to a date, string or nullable UserResponse delegate, requires
 * created_at and user_id, and records in a bit mask whether user appeared. A present user, even a
 * JSON null, allows the direct constructor. An absent user goes through the cached synthetic
 * defaults constructor, so the class's default applies.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

internal class ReactionGroupUserResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReactionGroupUserResponse>() {
    /**
     * Index order matches the when branches below: created_at is 0, user_id is 1 and user is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("created_at", "user_id", "user")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
            "createdAt")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "userId")

    /**
     * Typed as nullable so that the user branch accepts a null result instead of raising
     * unexpectedNull.
     */
    private val nullableUserResponseAdapter: JsonAdapter<UserResponse?> =
            moshi.adapter(UserResponse::class.java, emptySet(), "user")

    /**
     * Reflective lookup of the defaults constructor, stored on first use by the else branch of
     * fromJson.
     */
    @Volatile
    private var constructorRef: Constructor<ReactionGroupUserResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ReactionGroupUserResponse)"

    override fun fromJson(reader: JsonReader): ReactionGroupUserResponse {
        // Only bit 2 (0x4), for the third parameter user, is ever cleared.
        var mask0 = -1
        var createdAt: Date? = null
        var userId: String? = null
        var user: UserResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // created_at and user_id reject JSON null here; if either is absent, that is
                    // reported after the loop.
                    createdAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
                            "created_at", reader)
                }
                1 -> {
                    userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                            "user_id", reader)
                }
                2 -> {
                    user = nullableUserResponseAdapter.fromJson(reader)
                    // Cleared even when the value is JSON null, so an explicit null counts as
                    // supplied.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Example: an object with only created_at and user_id leaves mask0 at -1 and takes the
        // reflective path. Adding "user": null makes the mask 0xfffffffb, and the direct call
        // passes user as null.
        if (mask0 == 0xfffffffb.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ReactionGroupUserResponse(
                    createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at",
                            reader),
                    userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
                    user = user
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ReactionGroupUserResponse> = this.constructorRef ?:
            ReactionGroupUserResponse::class.java.getDeclaredConstructor(Date::class.java,
                    String::class.java, UserResponse::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The mask lets the synthetic constructor substitute user's default, and the trailing
            // null fills the marker parameter.
            return localConstructor.newInstance(
                    createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
                    userId ?: throw Util.missingProperty("userId", "user_id", reader),
                    user,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ReactionGroupUserResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three keys are written; a null user only when the writer's serializeNulls is on.
        writer.beginObject()
        writer.name("created_at")
        dateAdapter.toJson(writer, value_.createdAt)
        writer.name("user_id")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("user")
        nullableUserResponseAdapter.toJson(writer, value_.user)
        writer.endObject()
    }
}
