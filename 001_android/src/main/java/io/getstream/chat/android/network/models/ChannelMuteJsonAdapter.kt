/*
 * Converts ChannelMute objects to and from JSON objects with snake_case keys, passing each field's
 * value to a Moshi adapter that is fetched once when the adapter is built. fromJson reads keys in
 * any order into locals and records in a bit mask which optional keys appeared. It then builds the
 * object with the plain constructor, or with a reflectively found constructor that fills in
 * defaults when an optional key was absent. toJson always writes all five keys in a fixed order.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class ChannelMuteJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelMute>() {
    /**
     * The position of each name is the index selectName returns, so the when branches 0 to 4
     * depend on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("created_at", "updated_at", "expires", "channel", "user")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
        "createdAt")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
        emptySet(), "expires")

    private val nullableChannelResponseAdapter: JsonAdapter<ChannelResponse?> =
        moshi.adapter(ChannelResponse::class.java, emptySet(), "channel")

    private val nullableUserResponseAdapter: JsonAdapter<UserResponse?> =
        moshi.adapter(UserResponse::class.java, emptySet(), "user")

    @Volatile
    private var constructorRef: Constructor<ChannelMute>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ChannelMute").append(')')
    }

    override fun fromJson(reader: JsonReader): ChannelMute {
        var createdAt: Date? = null
        var updatedAt: Date? = null
        var expires: Date? = null
        var channel: ChannelResponse? = null
        var user: UserResponse? = null
        // Starts with every bit set. Bits 2, 3 and 4 are cleared when expires, channel and user
        // are read, even if their value is null, and any bit still set later marks a parameter
        // that takes its declared default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A created_at that is present but null fails here with unexpectedNull, while a
                // missing one fails after the loop with missingProperty.
                0 -> createdAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "createdAt",
                    "created_at",
                    reader
                )
                1 -> updatedAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "updatedAt",
                    "updated_at",
                    reader
                )
                2 -> {
                    expires = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    channel = nullableChannelResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    user = nullableUserResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This value is -1 with only bits 2, 3 and 4 cleared, meaning all three optional keys
        // appeared and no default is needed.
        if (mask0 == 0xFFFFFFE3.toInt()) {
            return ChannelMute(
                createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at",
                    reader),
                updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt",
                    "updated_at", reader),
                expires = expires,
                channel = channel,
                user = user
            )
        } else {
            // Kotlin's default-arguments constructor takes the values, the mask and a marker
            // argument, and uses the default for each parameter whose bit is set. Example: JSON
            // with only created_at, updated_at and expires leaves the mask at 0xFFFFFFFB, so
            // channel and user take their defaults.
            val localConstructor: Constructor<ChannelMute> = this.constructorRef ?:
            ChannelMute::class.java.getDeclaredConstructor(Date::class.java, Date::class.java, Date::class.java, ChannelResponse::class.java, UserResponse::class.java, Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            return localConstructor.newInstance(
                createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
                updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
                expires,
                channel,
                user,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ChannelMute?) {
        if (value_ == null) {
            // Callers that need to write null must wrap this adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("created_at")
        dateAdapter.toJson(writer, value_.createdAt)
        writer.name("updated_at")
        dateAdapter.toJson(writer, value_.updatedAt)
        writer.name("expires")
        nullableDateAdapter.toJson(writer, value_.expires)
        writer.name("channel")
        nullableChannelResponseAdapter.toJson(writer, value_.channel)
        writer.name("user")
        nullableUserResponseAdapter.toJson(writer, value_.user)
        writer.endObject()
    }
}
