/*
 * Converts between JSON and NotificationChannelDeletedEventDto, mapping eight named keys onto its
 * properties. fromJson walks the object once and matches each key against the options table by
 * index. Each value goes to a per-type adapter built from the supplied Moshi, and unknown keys are
 * skipped. While reading, mask0 records which of the two integer fields were present. That mask
 * decides whether the object is built through its ordinary constructor or through a defaults
 * constructor looked up by reflection and cached in constructorRef, while toJson writes every
 * field back in a fixed order.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate
import java.lang.reflect.Constructor

@Suppress("NAME_SHADOWING", "deprecation", "MagicNumber", "RedundantExplicitType", "LocalVariableName")
public class NotificationChannelDeletedEventDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<NotificationChannelDeletedEventDto>() {
    /**
     * The position of each name here is the number selectName returns in fromJson, so reordering
     * these names means renumbering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "created_at",
            "cid", "channel_type", "channel_id", "channel", "total_unread_count", "unread_channels")

    /**
     * This one String adapter also serves cid, channel_type and channel_id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    private val exactDateAdapter: JsonAdapter<ExactDate> = moshi.adapter(ExactDate::class.java,
            emptySet(), "created_at")

    private val downstreamChannelDtoAdapter: JsonAdapter<DownstreamChannelDto> =
        moshi.adapter(DownstreamChannelDto::class.java, emptySet(), "channel")

    /**
     * Built for the primitive int type, matching the non-null Int properties total_unread_count
     * and unread_channels.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "total_unread_count")

    /**
     * Holds the defaults constructor after its first reflective lookup; Volatile makes one
     * thread's write visible to others, and concurrent first calls may each do the lookup before
     * one result is kept.
     */
    @Volatile
    private var constructorRef: Constructor<NotificationChannelDeletedEventDto>? = null

    /**
     * Capacity 56 is the exact result length: 21 characters of prefix, 34 of class name and 1
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(56) {
			    append("GeneratedJsonAdapter(").append("NotificationChannelDeletedEventDto").append(')')
		    }

    public override fun fromJson(reader: JsonReader): NotificationChannelDeletedEventDto {
        var type: String? = null
        var created_at: ExactDate? = null
        var cid: String? = null
        var channel_type: String? = null
        var channel_id: String? = null
        var channel: DownstreamChannelDto? = null
        // These zeros are only placeholders; if a key is absent its mask bit stays set and the
        // constructor uses that parameter's default instead.
        var total_unread_count: Int = 0
        var unread_channels: Int = 0
        // Starts with all bits set; bit 6 (0x40) and bit 7 (0x80) are cleared when
        // total_unread_count and unread_channels, the seventh and eighth constructor parameters,
        // are read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A key repeated in the JSON is read again, and its later value replaces the earlier
            // one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A key present with an explicit null fails at once with unexpectedNull, whereas a
                // key that never appears is reported only after the loop, by missingProperty.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                1 -> created_at = exactDateAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("created_at", "created_at", reader)

                2 -> cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid", "cid",
                        reader)

                3 -> channel_type = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("channel_type", "channel_type", reader)

                4 -> channel_id = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("channel_id", "channel_id", reader)

                5 -> channel = downstreamChannelDtoAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("channel", "channel", reader)

                6 -> {
                    total_unread_count = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("total_unread_count", "total_unread_count",
                                reader)

                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    unread_channels = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("unread_channels", "unread_channels", reader)

                    mask0 = mask0 and 0x80.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffff3f is -1 with bits 6 and 7 cleared, meaning both integer keys were read and no
        // defaults are needed. Example: if unread_channels is absent, mask0 ends as 0xffffffbf and
        // the else branch runs.
        if (mask0 == 0xffffff3f.toInt()) {
            return NotificationChannelDeletedEventDto(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                created_at = created_at ?: throw Util.missingProperty("created_at", "created_at",
                    reader),
                cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
                channel_type = channel_type ?: throw Util.missingProperty("channel_type",
                    "channel_type", reader),
                channel_id = channel_id ?: throw Util.missingProperty("channel_id", "channel_id",
                    reader),
                channel = channel ?: throw Util.missingProperty("channel", "channel", reader),
                total_unread_count = total_unread_count,
                unread_channels = unread_channels
            )
        } else {
            // The signature looked up is the eight declared parameter types followed by an int
            // mask and the marker type, the shape Kotlin gives the synthetic constructor of a
            // class with default arguments.
            val localConstructor: Constructor<NotificationChannelDeletedEventDto> =
                this.constructorRef ?:
                    NotificationChannelDeletedEventDto::class.java.getDeclaredConstructor(
                        String::class.java, ExactDate::class.java, String::class.java,
                        String::class.java, String::class.java, DownstreamChannelDto::class.java,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::
                            class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            // The mask passed here marks which unread fields were absent, and the trailing null
            // fills the marker parameter; the six required fields still fail with missingProperty
            // when missing.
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
                null
            )
        }
    }

    /**
     * Writes all eight keys in declaration order, including both unread counts even when they came
     * from defaults, so the output always contains every key.
     */
    override fun toJson(writer: JsonWriter, value_: NotificationChannelDeletedEventDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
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
