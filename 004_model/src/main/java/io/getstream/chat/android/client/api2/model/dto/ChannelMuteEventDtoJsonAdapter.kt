/*
 * Converts ChannelMuteEventDto to and from a JSON object with the keys type, created_at and mute,
 * using Moshi. The Moshi instance given at construction supplies one delegate adapter per value
 * type. Those delegates are held in fields and shared by both directions. Reading walks the
 * object's names against a fixed options table and skips unknown keys. All three properties are
 * required: an explicit JSON null or an absent key throws, and writing always emits all three keys
 * in the same order.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

internal class ChannelMuteEventDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelMuteEventDto>() {
    /**
     * The position of each name sets the index that selectName returns, so this order must match
     * the when branches in fromJson: 0 is type, 1 is created_at and 2 is mute.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "created_at", "mute")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(),
        "type"
    )

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter<Date>(
        Date::class.java, emptySet(),
        "created_at"
    )

    private val downstreamChannelMuteDtoAdapter: JsonAdapter<DownstreamChannelMuteDto> =
        moshi.adapter<DownstreamChannelMuteDto>(
            DownstreamChannelMuteDto::class.java, emptySet(),
            "mute"
        )

    /**
     * The capacity 41 is the exact length of the result: "GeneratedJsonAdapter(" is 21 characters,
     * "ChannelMuteEventDto" is 19 and ")" is 1.
     */
    override fun toString(): String =
        buildString(41) {
            append("GeneratedJsonAdapter(").append("ChannelMuteEventDto").append(')')
        }

    override fun fromJson(reader: JsonReader): ChannelMuteEventDto {
        var type: String? = null
        var created_at: Date? = null
        var mute: DownstreamChannelMuteDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A name not in options, such as "cid", yields -1, and both the name and its value are
            // skipped so the loop stays aligned with the next key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A key that is present with a null value fails here at once. A repeated key
                // simply overwrites the earlier value.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type",
                    "type", reader
                )
                1 -> created_at = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "created_at",
                    "created_at", reader
                )
                2 -> mute = downstreamChannelMuteDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "mute",
                    "mute", reader
                )
            }
        }
        reader.endObject()
        // A local that is still null at this point means its key never appeared, so
        // missingProperty throws and names that property.
        return ChannelMuteEventDto(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            created_at = created_at ?: throw Util.missingProperty(
                "created_at",
                "created_at", reader
            ),
            mute = mute ?: throw Util.missingProperty("mute", "mute", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ChannelMuteEventDto?) {
        // Only a non-null value can be written, so nullable values must go through the nullSafe
        // wrapper that the message mentions.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("created_at")
        dateAdapter.toJson(writer, value.created_at)
        writer.name("mute")
        downstreamChannelMuteDtoAdapter.toJson(writer, value.mute)
        writer.endObject()
    }
}
