/*
 * Converts between the JSON object for one shared location and SharedLocationResponse, reading
 * twelve snake_case keys in any order and writing them back in a fixed order. fromJson collects
 * each value into a local nullable variable, then builds the object once the object ends. The nine
 * keys without defaults must be present and non-null, while end_at, channel and message may be
 * absent. A bit mask records which of those three arrived, and it decides between the primary
 * constructor and a reflective defaults constructor that is looked up once and cached.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

/**
 * Takes the Moshi instance only to resolve the nested adapters below, once, at construction.
 */
internal class SharedLocationResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SharedLocationResponse>() {
    /**
     * Name order matters: selectName returns the index into this list, and the when branches in
     * fromJson rely on index 0 being channel_cid through index 11 being message.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("channel_cid", "created_at",
            "created_by_device_id", "duration", "latitude", "longitude", "message_id", "updated_at",
            "user_id", "end_at", "channel", "message")

    /**
     * One String adapter is shared by all five string properties, for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "channelCid")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
            "createdAt")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
            emptySet(), "latitude")

    /**
     * Uses the same Date type as dateAdapter but is typed nullable, so a null it returns is stored
     * rather than rejected.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
            emptySet(), "endAt")

    private val nullableChannelResponseAdapter: JsonAdapter<ChannelResponse?> =
            moshi.adapter(ChannelResponse::class.java, emptySet(), "channel")

    private val nullableMessageResponseAdapter: JsonAdapter<MessageResponse?> =
            moshi.adapter(MessageResponse::class.java, emptySet(), "message")

    @Volatile
    private var constructorRef: Constructor<SharedLocationResponse>? = null

    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("SharedLocationResponse").append(')') }

    public override fun fromJson(reader: JsonReader): SharedLocationResponse {
        var channelCid: String? = null
        var createdAt: Date? = null
        var createdByDeviceId: String? = null
        var duration: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var messageId: String? = null
        var updatedAt: Date? = null
        var userId: String? = null
        var endAt: Date? = null
        var channel: ChannelResponse? = null
        var message: MessageResponse? = null
        // Starts with every bit set; bits 9, 10 and 11 (0x200, 0x400, 0x800) are cleared when
        // end_at, channel and message are read, matching their parameter positions.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Each matched key overwrites its variable, so a repeated key keeps its last value; -1
            // means the name is not in options.
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the name and the value leaves the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // For required properties, a JSON null throws at once via unexpectedNull, while a
                // key that never appears is reported only after the object ends, via
                // missingProperty.
                0 -> channelCid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelCid", "channel_cid", reader)
                1 -> createdAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "created_at", reader)
                2 -> createdByDeviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdByDeviceId", "created_by_device_id", reader)
                3 -> duration = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration", "duration", reader)
                4 -> latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude", "latitude", reader)
                5 -> longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude", "longitude", reader)
                6 -> messageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageId", "message_id", reader)
                7 -> updatedAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt", "updated_at", reader)
                8 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)
                9 -> {
                    // An explicit null still counts as present: the bit is cleared, so endAt stays
                    // null instead of taking the constructor default.
                    endAt = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    channel = nullableChannelResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    message = nullableMessageResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
            }
        }
        reader.endObject()
        // All properties with defaults were present, so the primary constructor can be used.
        if (mask0 == 0xfffff1ff.toInt()) {
            // Example: if all twelve keys arrive, mask0 is -1 with bits 9 to 11 cleared, which is
            // 0xfffff1ff, so this branch runs. The ?: checks can still throw for a missing
            // required key.
            return SharedLocationResponse(
                channelCid = channelCid ?: throw Util.missingProperty("channelCid", "channel_cid", reader),
                createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
                createdByDeviceId = createdByDeviceId ?: throw Util.missingProperty("createdByDeviceId", "created_by_device_id", reader),
                duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
                latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
                longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
                messageId = messageId ?: throw Util.missingProperty("messageId", "message_id", reader),
                updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
                userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
                endAt = endAt,
                channel = channel,
                message = message
            )
        }
        // Otherwise use the synthetic defaults constructor, with the mask marking absent properties.
        // Parameter types must match the synthetic constructor exactly: the 12 properties in order
        // (latitude and longitude as primitive double), then the Int mask, then the marker type.
        val localConstructor: Constructor<SharedLocationResponse> = this.constructorRef ?:
        SharedLocationResponse::class.java.getDeclaredConstructor(String::class.java, Date::class.java, String::class.java, String::class.java, Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, String::class.java, Date::class.java, String::class.java, Date::class.java, ChannelResponse::class.java, MessageResponse::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // Caching avoids a getDeclaredConstructor lookup on every later parse that lacks an
            // optional key.
            this.constructorRef = it
        }

        // Example: if channel and message arrive but end_at does not, mask0 is 0xfffff3ff. Bit 9
        // tells the constructor to use endAt's default and ignore the null passed here, and the
        // trailing null fills the marker parameter. Required values are checked exactly as in the
        // primary path.
        return localConstructor.newInstance(
            channelCid ?: throw Util.missingProperty("channelCid", "channel_cid", reader), 
            createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader), 
            createdByDeviceId ?: throw Util.missingProperty("createdByDeviceId", "created_by_device_id", reader), 
            duration ?: throw Util.missingProperty("duration", "duration", reader), 
            latitude ?: throw Util.missingProperty("latitude", "latitude", reader), 
            longitude ?: throw Util.missingProperty("longitude", "longitude", reader), 
            messageId ?: throw Util.missingProperty("messageId", "message_id", reader), 
            updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader), 
            userId ?: throw Util.missingProperty("userId", "user_id", reader), 
            endAt, 
            channel, 
            message, 
            mask0, 
            null
        )
    }

    /**
     * Writes the keys in a fixed order, whatever order they were read in; a null value is rejected
     * rather than written.
     */
    public override fun toJson(writer: JsonWriter, value_: SharedLocationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channel_cid")
        stringAdapter.toJson(writer, value_.channelCid)
        writer.name("created_at")
        dateAdapter.toJson(writer, value_.createdAt)
        writer.name("created_by_device_id")
        stringAdapter.toJson(writer, value_.createdByDeviceId)
        writer.name("duration")
        stringAdapter.toJson(writer, value_.duration)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.name("message_id")
        stringAdapter.toJson(writer, value_.messageId)
        writer.name("updated_at")
        dateAdapter.toJson(writer, value_.updatedAt)
        writer.name("user_id")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("end_at")
        nullableDateAdapter.toJson(writer, value_.endAt)
        writer.name("channel")
        nullableChannelResponseAdapter.toJson(writer, value_.channel)
        writer.name("message")
        nullableMessageResponseAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
