/*
 * Converts video call info between JSON objects and VideoCallInfoDto, with id, provider and type
 * read through one String adapter and the agora and hms sections through their own nested DTO
 * adapters. fromJson accepts keys in any order, ignores unknown ones, rejects explicit nulls and
 * requires all five keys before building the DTO; toJson writes all five back in a fixed order.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class VideoCallInfoDtoJsonAdapter(moshi: Moshi) : JsonAdapter<VideoCallInfoDto>() {
    /**
     * The position in this list is the number selectName returns, matching branches 0 to 4 in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "provider", "type", "agora", "hms")

    /**
     * Shared by id, provider and type; the "id" argument only names the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val agoraDtoAdapter: JsonAdapter<AgoraDto> = moshi.adapter(AgoraDto::class.java, emptySet(), "agora")

    private val hMSDtoAdapter: JsonAdapter<HMSDto> = moshi.adapter(HMSDto::class.java, emptySet(), "hms")

    override fun toString(): String {
        // 38 equals the length of "GeneratedJsonAdapter(VideoCallInfoDto)": 21 + 16 + 1.
        val builder = StringBuilder(38)
        builder.append("GeneratedJsonAdapter(").append("VideoCallInfoDto").append(')')
        return builder.toString()
    }

    override fun fromJson(reader: JsonReader): VideoCallInfoDto {
        var id: String? = null
        var provider: String? = null
        var type: String? = null
        var agora: AgoraDto? = null
        var hms: HMSDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each branch rejects a JSON null immediately via unexpectedNull, which names both
                // the property and the JSON key, identical here.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> provider = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("provider", "provider", reader)
                2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                3 -> agora = agoraDtoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("agora", "agora", reader)
                // Nested objects are consumed entirely by their own adapters, leaving the reader
                // at the next key.
                4 -> hms = hMSDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hms", "hms", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are checked in order, so a payload with id, provider, type and agora but no
        // hms throws missingProperty for hms.
        return VideoCallInfoDto(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                provider = provider ?: throw Util.missingProperty("provider", "provider", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                agora = agora ?: throw Util.missingProperty("agora", "agora", reader),
                hms = hms ?: throw Util.missingProperty("hms", "hms", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: VideoCallInfoDto?) {
        // Rejects null input; wrap with nullSafe() to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output key order follows the options list, although fromJson accepts any order.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("provider")
        stringAdapter.toJson(writer, value_.provider)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("agora")
        agoraDtoAdapter.toJson(writer, value_.agora)
        writer.name("hms")
        hMSDtoAdapter.toJson(writer, value_.hms)
        writer.endObject()
    }
}
