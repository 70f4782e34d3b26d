/*
 * Converts a NotificationChannelMutesUpdatedEvent to and from a JSON object with the keys
 * created_at, custom, me, type and received_at, each handled by its own Moshi delegate adapter.
 * Reading collects each field into a local, records which defaulted parameters were seen in a bit
 * mask, and then picks either the primary constructor or a reflective constructor that fills in
 * defaults. Writing emits all five keys in a fixed order. The reflective constructor is looked up
 * lazily and cached in a shared volatile field.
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

/**
 * JsonAdapter for [NotificationChannelMutesUpdatedEvent]
 */
internal class NotificationChannelMutesUpdatedEventJsonAdapter(moshi: Moshi) :
    JsonAdapter<NotificationChannelMutesUpdatedEvent>() {
    /**
     * The order of the names sets the index that selectName returns, so it must match the branches
     * 0 to 4 in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("created_at", "custom", "me", "type", "received_at")

    private val exactDateAdapter: JsonAdapter<ExactDate> = moshi.adapter(
        ExactDate::class.java,
        emptySet(),
        "createdAt"
    )

    private val mapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "custom")

    private val ownUserResponseAdapter: JsonAdapter<OwnUserResponse> = moshi.adapter(
        OwnUserResponse::class.java,
        emptySet(),
        "me"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type"
    )

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(
        Date::class.java,
        emptySet(),
        "receivedAt"
    )

    /**
     * Written on the first read that needs defaults; concurrent readers may each look it up, but
     * they store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<NotificationChannelMutesUpdatedEvent>? = null

    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("NotificationChannelMutesUpdatedEvent").append(')')
    }

    override fun fromJson(reader: JsonReader): NotificationChannelMutesUpdatedEvent {
        // Every local stays null until its key is read; missing keys with no default fail only
        // after the whole object has been consumed.
        var createdAt: ExactDate? = null
        var custom: Map<String, Any?>? = null
        var me: OwnUserResponse? = null
        var type: String? = null
        var receivedAt: Date? = null
        // Each cleared bit marks a parameter with a default value that was read from the JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // created_at and me have no default, so they clear no mask bit; an explicit JSON
                // null throws unexpectedNull here, while an absent key throws missingProperty
                // below.
                0 -> createdAt = exactDateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "createdAt",
                        "created_at",
                        reader
                    )
                1 -> {
                    custom = mapOfStringNullableAnyAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "custom",
                            "custom",
                            reader
                        )
                    // The bit index is the parameter's position in the constructor: custom is 1,
                    // type is 3 and receivedAt is 4.
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> me = ownUserResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "me",
                        "me",
                        reader
                    )
                3 -> {
                    type = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "type",
                            "type",
                            reader
                        )
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    // receivedAt is nullable, so an explicit null is accepted and still clears bit
                    // 4, overriding the default with null.
                    receivedAt = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 1, 3 and 4 from -1 subtracts 2 + 8 + 16, giving -27. If type is absent,
        // bit 3 stays set, mask0 is -19, and the else branch runs.
        if (mask0 == -27) {
            // All parameters with defaults were present, so the primary constructor can be used.
            return NotificationChannelMutesUpdatedEvent(
                createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
                custom = custom as Map<String, Any?>,
                me = me ?: throw Util.missingProperty("me", "me", reader),
                type = type as String,
                receivedAt = receivedAt,
            )
        } else {
            // Some defaults are needed, so go through the synthetic defaults constructor.
            val localConstructor: Constructor<NotificationChannelMutesUpdatedEvent> =
                this.constructorRef
                    ?: NotificationChannelMutesUpdatedEvent::class.java.getDeclaredConstructor(
                        ExactDate::class.java,
                        Map::class.java,
                        OwnUserResponse::class.java,
                        String::class.java,
                        Date::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // The constructor uses the default for each parameter whose bit is still set in mask0,
            // so null locals for custom, type or receivedAt are replaced. The trailing null fills
            // the marker parameter.
            return localConstructor.newInstance(
                createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
                custom,
                me ?: throw Util.missingProperty("me", "me", reader),
                type,
                receivedAt,
                mask0,
                null
            )
        }
    }

    /**
     * Every key is always written, including received_at when it is null, because
     * nullableDateAdapter writes a JSON null instead of omitting the key.
     */
    override fun toJson(writer: JsonWriter, value_: NotificationChannelMutesUpdatedEvent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("created_at")
        exactDateAdapter.toJson(writer, value_.createdAt)
        writer.name("custom")
        mapOfStringNullableAnyAdapter.toJson(writer, value_.custom)
        writer.name("me")
        ownUserResponseAdapter.toJson(writer, value_.me)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("received_at")
        nullableDateAdapter.toJson(writer, value_.receivedAt)
        writer.endObject()
    }
}
