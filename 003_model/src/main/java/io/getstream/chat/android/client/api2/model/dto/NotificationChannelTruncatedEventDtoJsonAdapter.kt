/*
 * Converts NotificationChannelTruncatedEventDto to and from JSON with Moshi, in the shape of a
 * Moshi-generated adapter. fromJson walks the object's keys, matches each one against options, and
 * decodes its value with one of four delegate adapters taken from the Moshi instance at
 * construction. A bitmask records which of the two defaulted counters appeared. If both appeared,
 * the data class constructor is called directly; otherwise the synthetic defaults constructor is
 * found by reflection once, cached in constructorRef, and passed the mask. toJson rejects null and
 * writes all eight properties in a fixed order.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate
import java.lang.reflect.Constructor

internal class NotificationChannelTruncatedEventDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<NotificationChannelTruncatedEventDto>() {
    /**
     * selectName returns a key's position in this list, so the order here must match the numbered
     * branches of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "created_at",
        "cid",
        "channel_type",
        "channel_id",
        "channel",
        "total_unread_count",
        "unread_channels",
    )

    /**
     * One String adapter serves four properties: type, cid, channel_type and channel_id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type",
    )

    private val exactDateAdapter: JsonAdapter<ExactDate> = moshi.adapter(
        ExactDate::class.java,
        emptySet(),
        "created_at",
    )

    private val downstreamChannelDtoAdapter: JsonAdapter<DownstreamChannelDto> = moshi.adapter(
        DownstreamChannelDto::class.java,
        emptySet(),
        "channel",
    )

    /**
     * Uses the primitive int type, which matches the int parameters of the defaults constructor
     * looked up in fromJson.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "total_unread_count",
    )

    /**
     * Caches the reflective constructor lookup. Volatile makes a value written by one thread
     * visible to the others, and a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef:
        Constructor<NotificationChannelTruncatedEventDto>? = null

    /**
     * The initial capacity of 58 is exactly the length of the built string (21 + 36 + 1
     * characters), so the builder never grows.
     */
    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("NotificationChannelTruncatedEventDto").append(')')
    }

    override fun fromJson(reader: JsonReader): NotificationChannelTruncatedEventDto {
        var type: String? = null
        var created_at: ExactDate? = null
        var cid: String? = null
        var channel_type: String? = null
        var channel_id: String? = null
        var channel: DownstreamChannelDto? = null
        // The counters start at 0 only as placeholders. When a counter is absent, its mask bit
        // stays set and the defaults constructor uses the declared default instead of this 0.
        var total_unread_count: Int? = 0
        var unread_channels: Int? = 0
        // Every bit starts set. A cleared bit marks a defaulted parameter that was read: bit 6 for
        // total_unread_count and bit 7 for unread_channels, matching their parameter positions.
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
                    // A JSON null in a required field fails here at once with unexpectedNull. An
                    // absent field is reported later through missingProperty.
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }

                1 -> {
                    created_at = exactDateAdapter.fromJson(reader)
                    if (created_at == null) {
                        throw Util.unexpectedNull("created_at", "created_at", reader)
                    }
                }

                2 -> {
                    cid = stringAdapter.fromJson(reader)
                    if (cid == null) {
                        throw Util.unexpectedNull("cid", "cid", reader)
                    }
                }

                3 -> {
                    channel_type = stringAdapter.fromJson(reader)
                    if (channel_type == null) {
                        throw Util.unexpectedNull("channel_type", "channel_type", reader)
                    }
                }

                4 -> {
                    channel_id = stringAdapter.fromJson(reader)
                    if (channel_id == null) {
                        throw Util.unexpectedNull("channel_id", "channel_id", reader)
                    }
                }

                5 -> {
                    channel = downstreamChannelDtoAdapter.fromJson(reader)
                    if (channel == null) {
                        throw Util.unexpectedNull("channel", "channel", reader)
                    }
                }

                6 -> {
                    total_unread_count = intAdapter.fromJson(reader)
                    if (total_unread_count == null) {
                        throw Util.unexpectedNull(
                            "total_unread_count", "total_unread_count", reader
                        )
                    }
                    // Clearing bit 6 (0x40) tells the defaults constructor to keep this value
                    // instead of the default.
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    unread_channels = intAdapter.fromJson(reader)
                    if (unread_channels == null) {
                        throw Util.unexpectedNull(
                            "unread_channels", "unread_channels", reader
                        )
                    }
                    // Clearing bit 7 (0x80) does the same for unread_channels.
                    mask0 = mask0 and 0x80.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffff3f is -1 with bits 6 and 7 cleared, so this holds only when both counters were
        // present. For example, if only total_unread_count was read, mask0 is 0xffffffbf and the
        // else branch runs.
        if (mask0 == 0xffffff3f.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return NotificationChannelTruncatedEventDto(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                created_at = created_at ?: throw Util.missingProperty(
                    "created_at", "created_at", reader
                ),
                cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
                channel_type = channel_type ?: throw Util.missingProperty(
                    "channel_type", "channel_type", reader
                ),
                channel_id = channel_id ?: throw Util.missingProperty(
                    "channel_id", "channel_id", reader
                ),
                channel = channel ?: throw Util.missingProperty("channel", "channel", reader),
                total_unread_count = total_unread_count as Int, unread_channels = unread_channels as Int
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<NotificationChannelTruncatedEventDto> = this.constructorRef ?: NotificationChannelTruncatedEventDto::class.java.getDeclaredConstructor(
                String::class.java,
                ExactDate::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                DownstreamChannelDto::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The arguments follow the parameter order of the looked-up constructor: the eight
            // properties, then the mask, then null for the marker. Set bits in the mask make the
            // constructor use defaults for the matching counters and ignore the 0 placeholders. A
            // required field that is still unset throws missingProperty before the call.
            return localConstructor.newInstance(
                type ?: throw Util.missingProperty("type", "type", reader),
                created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
                cid ?: throw Util.missingProperty("cid", "cid", reader),
                channel_type ?: throw Util.missingProperty("channel_type", "channel_type", reader),
                channel_id ?: throw Util.missingProperty("channel_id", "channel_id", reader),
                channel ?: throw Util.missingProperty("channel", "channel", reader),
                total_unread_count,
                unread_channels,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: NotificationChannelTruncatedEventDto?
    ) {
        // Null is rejected instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eight keys are written every time, including both counters, so the output always
        // carries explicit values that fromJson reads back on its direct-constructor path.
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("created_at")
        exactDateAdapter.toJson(writer, value_.created_at)
        writer.name("cid")
        stringAdapter.toJson(writer, value_.cid)
        writer.name("channel_type")
        stringAdapter.toJson(writer, value_.channel_type)
        writer.name("channel_id")
        stringAdapter.toJson(writer, value_.channel_id)
        writer.name("channel")
        downstreamChannelDtoAdapter.toJson(writer, value_.channel)
        writer.name("total_unread_count")
        intAdapter.toJson(writer, value_.total_unread_count)
        writer.name("unread_channels")
        intAdapter.toJson(writer, value_.unread_channels)
        writer.endObject()
    }
}
