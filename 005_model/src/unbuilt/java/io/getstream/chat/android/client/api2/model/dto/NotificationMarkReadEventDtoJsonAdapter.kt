/*
 * Converts NotificationMarkReadEventDto to and from JSON objects with Moshi, handing each field to
 * a per-type adapter obtained from the Moshi instance. fromJson reads keys in any order into local
 * variables and throws on explicit nulls or missing required fields. It also tracks in a bit mask
 * which of the two integer counts appeared. When both counts were read it calls the constructor
 * directly; otherwise it uses a constructor, looked up once and cached, that applies the class's
 * own defaults to the absent counts. toJson rejects a null value and writes all eight fields in a
 * fixed order.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type
import java.util.Date

internal class NotificationMarkReadEventDtoJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationMarkReadEventDto>() {
    /**
     * The key order fixes the indices that selectName returns in fromJson, so 0 is "type" through
     * 7 "unread_channels"; a new key needs a matching branch at the next index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type", "created_at", "user", "cid", "channel_type",
        "channel_id", "total_unread_count", "unread_channels"
    )
    /**
     * One String adapter is shared by type, cid, channel_type and channel_id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "type"
    )
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(
        Date::class.java, emptySet(), "created_at"
    )
    private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> = moshi.adapter(
        DownstreamUserDto::class.java, emptySet(), "user"
    )
    /**
     * Serves both counts, total_unread_count and unread_channels.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(), "total_unread_count"
    )

    @Volatile
    private var constructorRef: Constructor<NotificationMarkReadEventDto>? = null

    override fun toString(): String {
        val sb = StringBuilder(50)
        sb.append("GeneratedJsonAdapter(").append("NotificationMarkReadEventDto").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): NotificationMarkReadEventDto {
        reader.beginObject()
        var type: String? = null
        var created_at: Date? = null
        var user: DownstreamUserDto? = null
        var cid: String? = null
        var channel_type: String? = null
        var channel_id: String? = null
        // These zeros are only placeholders: when a count is absent its mask bit stays set and the
        // class default is used instead.
        var total_unread_count: Int = 0
        var unread_channels: Int = 0
        // All bits start set; bit 6 (0x40) and bit 7 (0x80) are cleared when total_unread_count
        // and unread_channels are read, matching their parameter positions.
        var mask0 = -1
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped with their values; a repeated key simply
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails at once here, while a key that never appears is
                    // only caught after the loop.
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type", "type", reader
                    )
                }
                1 -> {
                    created_at = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "created_at", "created_at", reader
                    )
                }
                2 -> {
                    user = downstreamUserDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "user", "user", reader
                    )
                }
                3 -> {
                    cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "cid", "cid", reader
                    )
                }
                4 -> {
                    channel_type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "channel_type", "channel_type", reader
                    )
                }
                5 -> {
                    channel_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "channel_id", "channel_id", reader
                    )
                }
                6 -> {
                    total_unread_count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "total_unread_count", "total_unread_count", reader
                    )
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    unread_channels = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "unread_channels", "unread_channels", reader
                    )
                    mask0 = mask0 and 0x80.inv()
                }
            }
        }
        reader.endObject()
        // Both defaulted properties were present, so the primary constructor can be used.
        if (mask0 == 0xffffff3f.toInt()) {
            // The six required fields are checked with missingProperty here, so an absent one
            // fails only after the whole object has been consumed.
            return NotificationMarkReadEventDto(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                created_at = created_at ?: throw Util.missingProperty(
                    "created_at", "created_at", reader
                ),
                user = user ?: throw Util.missingProperty("user", "user", reader),
                cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
                channel_type = channel_type ?: throw Util.missingProperty(
                    "channel_type", "channel_type", reader
                ),
                channel_id = channel_id ?: throw Util.missingProperty(
                    "channel_id", "channel_id", reader
                ),
                total_unread_count = total_unread_count,
                unread_channels = unread_channels
            )
        } else {
            // This constructor takes the eight properties plus an int mask and a
            // DefaultConstructorMarker. Parameters whose mask bit is set receive the class's
            // default, so the placeholder 0 for an absent count is ignored.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: NotificationMarkReadEventDto::class.java.getDeclaredConstructor(
                String::class.java,
                Date::class.java,
                DownstreamUserDto::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Arguments must follow the parameter order of the lookup above, with mask0 after the
            // two counts.
            return localConstructor.newInstance(
                type ?: throw Util.missingProperty("type", "type", reader),
                created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
                user ?: throw Util.missingProperty("user", "user", reader),
                cid ?: throw Util.missingProperty("cid", "cid", reader),
                channel_type ?: throw Util.missingProperty(
                    "channel_type",
                    "channel_type", reader
                ),
                channel_id ?: throw Util.missingProperty(
                    "channel_id", "channel_id",
                    reader
                ),
                total_unread_count,
                unread_channels,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Null is refused rather than written; callers that need JSON null must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: NotificationMarkReadEventDto?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Every field is written, counts included, so the output always carries all eight keys in
        // the same order as options.
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("created_at")
        dateAdapter.toJson(writer, value_.created_at)
        writer.name("user")
        downstreamUserDtoAdapter.toJson(writer, value_.user)
        writer.name("cid")
        stringAdapter.toJson(writer, value_.cid)
        writer.name("channel_type")
        stringAdapter.toJson(writer, value_.channel_type)
        writer.name("channel_id")
        stringAdapter.toJson(writer, value_.channel_id)
        writer.name("total_unread_count")
        intAdapter.toJson(writer, value_.total_unread_count)
        writer.name("unread_channels")
        intAdapter.toJson(writer, value_.unread_channels)
        writer.endObject()
    }
}
