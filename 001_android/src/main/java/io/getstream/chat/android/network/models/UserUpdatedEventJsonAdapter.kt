/*
 * Converts user-updated events to and from JSON with Moshi's streaming API. fromJson reads each
 * known key into a local and clears a mask bit for each defaulted parameter it sees. It then calls
 * the primary constructor when no parameter needs a default, or else a default-argument
 * constructor found by reflection and cached after the first lookup. toJson writes all five keys
 * in a fixed order.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.network.infrastructure.ExactDate
import java.lang.reflect.Constructor
import java.util.Date

internal class UserUpdatedEventJsonAdapter(moshi: Moshi) : JsonAdapter<UserUpdatedEvent>() {
    /**
     * selectName returns positions in this list, 0 for created_at through 4 for received_at, and
     * the when branches match those positions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("created_at", "custom", "user", "type", "received_at")

    private val exactDateAdapter: JsonAdapter<ExactDate> = moshi.adapter(ExactDate::class.java, emptySet(), "createdAt")

    private val mapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "custom")

    private val userResponsePrivacyFieldsAdapter: JsonAdapter<UserResponsePrivacyFields> = moshi.adapter(UserResponsePrivacyFields::class.java, emptySet(), "user")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * received_at is the only nullable field, so a JSON null for it is accepted instead of
     * throwing.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "receivedAt")

    @Volatile
    private var constructorRef: Constructor<UserUpdatedEvent>? = null

    override fun toString(): String = "GeneratedJsonAdapter(UserUpdatedEvent)"

    override fun fromJson(reader: JsonReader): UserUpdatedEvent {
        var createdAt: ExactDate? = null
        var custom: Map<String, Any?>? = null
        var user: UserResponsePrivacyFields? = null
        var type: String? = null
        var receivedAt: Date? = null
        // A set bit makes the default-argument constructor use the default for that parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> createdAt = exactDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "created_at", reader)
                1 -> {
                    custom = mapOfStringNullableAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("custom", "custom", reader)
                    // Clearing 0x2 marks custom, parameter 1, as supplied, so its default is not
                    // applied.
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> user = userResponsePrivacyFieldsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user", reader)
                3 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    receivedAt = nullableDateAdapter.fromJson(reader)
                    // The bit is cleared even for a JSON null, so an explicit null replaces the
                    // default.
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
        // -27 is -1 with bits 1, 3 and 4 cleared (-1 - 2 - 8 - 16), meaning custom, type and
        // received_at were all present, so the casts below hold.
        if (mask0 == -27) {
            return UserUpdatedEvent(
                createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
                custom = custom as Map<String, Any?>,
                user = user ?: throw Util.missingProperty("user", "user", reader),
                type = type as String,
                receivedAt = receivedAt,
            )
        }
        // The synthetic constructor takes the five fields, the mask as a primitive int and a
        // marker, and is looked up only once.
        val localConstructor: Constructor<UserUpdatedEvent> = this.constructorRef ?: UserUpdatedEvent::class.java.getDeclaredConstructor(
            ExactDate::class.java,
            Map::class.java,
            UserResponsePrivacyFields::class.java,
            String::class.java,
            Date::class.java,
            Int::class.javaPrimitiveType!!,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { this.constructorRef = it }
        // An absent custom or type arrives as null with its bit still set, so the constructor uses
        // the default. With only created_at and user present, mask0 stays -1 and all three
        // defaults apply.
        return localConstructor.newInstance(
            createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
            custom,
            user ?: throw Util.missingProperty("user", "user", reader),
            type,
            receivedAt,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserUpdatedEvent?) {
        if (value_ == null) {
            // A null event is refused, and the message points to nullSafe for nullable output.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("created_at")
        exactDateAdapter.toJson(writer, value_.createdAt)
        writer.name("custom")
        mapOfStringNullableAnyAdapter.toJson(writer, value_.custom)
        writer.name("user")
        userResponsePrivacyFieldsAdapter.toJson(writer, value_.user)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("received_at")
        nullableDateAdapter.toJson(writer, value_.receivedAt)
        writer.endObject()
    }
}
