/*
 * Converts MarkAllReadEventDto to and from JSON through Moshi, building one adapter per field type
 * from the supplied Moshi up front so that both directions reuse them. fromJson reads keys in any
 * order, tracks in a bitmask which of the two integer fields actually appeared, and then picks a
 * constructor. If both appeared it calls the primary constructor; otherwise it goes through the
 * reflective defaults constructor, which is looked up once and cached. toJson always writes all
 * five fields in a fixed order.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import java.util.Date

/**
 * [JsonAdapter] converting [MarkAllReadEventDto] from/to JSON.
 */
public class MarkAllReadEventDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<MarkAllReadEventDto>() {
    /**
     * Key order matters: selectName returns the index into this list, so the branches in fromJson
     * must stay aligned with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "created_at", "user",
        "total_unread_count", "unread_channels")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "type")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
        "created_at")

    private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> =
        moshi.adapter(DownstreamUserDto::class.java, emptySet(), "user")

    /**
     * Shared by total_unread_count and unread_channels, both plain non-null Int values.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "total_unread_count")

    /**
     * Lazily filled cache; concurrent first calls may each look up the constructor, but they store
     * equivalent values, so the last write is harmless.
     */
    @Volatile
    private var constructorRef: Constructor<MarkAllReadEventDto>? = null

    /**
     * The capacity 41 matches the output exactly: 21 characters for the prefix, 19 for the class
     * name and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("MarkAllReadEventDto").append(')')
    }

    public override fun fromJson(reader: JsonReader): MarkAllReadEventDto {
        var type: String? = null
        var created_at: Date? = null
        var user: DownstreamUserDto? = null
        // Zero is only a placeholder; if the key is absent, the mask bit stays set and the real
        // constructor default is used instead.
        var total_unread_count: Int = 0
        var unread_channels: Int = 0
        // All bits start set; bits 3 and 4 match the parameter positions of the two integer fields
        // and are cleared when those keys are read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here with unexpectedNull, while a missing key
                    // fails later with missingProperty.
                    type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type",
                        reader)
                }
                1 -> {
                    created_at =
                            dateAdapter.fromJson(reader) ?: throw unexpectedNull("created_at",
                                "created_at", reader)
                }
                2 -> {
                    user =
                            downstreamUserDtoAdapter.fromJson(reader) ?: throw unexpectedNull("user",
                                "user", reader)
                }
                3 -> {
                    total_unread_count =
                            intAdapter.fromJson(reader) ?: throw unexpectedNull("total_unread_count",
                                "total_unread_count", reader)
                    // Clears bit 3 (0x8) to mark total_unread_count as supplied.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    unread_channels =
                            intAdapter.fromJson(reader) ?: throw unexpectedNull("unread_channels", "unread_channels", reader)
                    // Clears bit 4 (0x10) to mark unread_channels as supplied.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // -1 with bits 3 and 4 cleared is 0xffffffe7, so both integers were present. If only
        // total_unread_count was read, mask0 is 0xfffffff7 and the reflective path runs.
        if (mask0 == 0xffffffe7.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return MarkAllReadEventDto(
                type = type ?: throw missingProperty("type", "type", reader),
                created_at = created_at ?: throw missingProperty("created_at", "created_at", reader),
                user = user ?: throw missingProperty("user", "user", reader),
                total_unread_count = total_unread_count,
                unread_channels = unread_channels
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<MarkAllReadEventDto> = this.constructorRef ?:
                    MarkAllReadEventDto::class.java.getDeclaredConstructor(String::class.java,
                            Date::class.java, DownstreamUserDto::class.java, Int::class.java, Int::class.java,
                            Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // The set bits in mask0 tell the synthetic constructor which arguments to replace with
            // their defaults; the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                type ?: throw missingProperty("type", "type", reader),
                created_at ?: throw missingProperty("created_at", "created_at", reader),
                user ?: throw missingProperty("user", "user", reader),
                total_unread_count,
                unread_channels,
                mask0,
                null
            )
        }
    }

    /**
     * Null values are rejected outright, and the integer fields are written even when they hold
     * their default values.
     */
    public override fun toJson(writer: JsonWriter, `value`: MarkAllReadEventDto?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, `value`.type)
        writer.name("created_at")
        dateAdapter.toJson(writer, `value`.created_at)
        writer.name("user")
        downstreamUserDtoAdapter.toJson(writer, `value`.user)
        writer.name("total_unread_count")
        intAdapter.toJson(writer, `value`.total_unread_count)
        writer.name("unread_channels")
        intAdapter.toJson(writer, `value`.unread_channels)
        writer.endObject()
    }
}
