/*
 * Converts between JSON and CreateVideoCallResponse using Moshi, reading the keys call, token,
 * agora_uid and agora_app_id and ignoring any others. Values go through delegate adapters created
 * once from the Moshi instance. call and token must be present and non-null, while the two agora
 * fields may be missing or null. No parameter relies on a default, so the constructor is called
 * directly, with no mask or reflection.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.VideoCallInfoDto

@Suppress("NAME_SHADOWING", "unused")
class CreateVideoCallResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateVideoCallResponse>() {
    /**
     * Index order (call 0, token 1, agora_uid 2, agora_app_id 3) must match the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("call", "token", "agora_uid",
            "agora_app_id")
    private val videoCallInfoDtoAdapter: JsonAdapter<VideoCallInfoDto> =
        moshi.adapter(VideoCallInfoDto::class.java, emptySet(), "call")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "token")
    /**
     * The last argument only names the property in error messages, which is why it uses the Kotlin
     * name rather than the snake-case JSON key.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "agoraUid")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "agoraAppId")

    override fun toString(): String {
        val builder = StringBuilder(45)
        builder.append("GeneratedJsonAdapter").append("(").append("CreateVideoCallResponse").append(")")
        return builder.toString()
    }

    /**
     * An explicit null for call or token fails at once through unexpectedNull; a missing call or
     * token is caught only after the object ends, through missingProperty.
     */
    override fun fromJson(reader: JsonReader): CreateVideoCallResponse {
        var call: VideoCallInfoDto? = null
        var token: String? = null
        var agoraUid: Int? = null
        var agoraAppId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    call = videoCallInfoDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("call", "call", reader)
                1 ->
                    token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
                2 -> {
                    // A missing or null agora_uid leaves the value null, and the response carries
                    // that null.
                    agoraUid = nullableIntAdapter.fromJson(reader)
                }
                3 -> {
                    agoraAppId = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return CreateVideoCallResponse(
            call = call ?: throw Util.missingProperty("call", "call", reader),
            token = token ?: throw Util.missingProperty("token", "token", reader), agoraUid = agoraUid, agoraAppId = agoraAppId
        )
    }

    /**
     * Writes all four keys in a fixed order; the agora fields go through nullable adapters, so
     * null values are passed to the writer rather than rejected.
     */
    override fun toJson(writer: JsonWriter, value: CreateVideoCallResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("call")
        videoCallInfoDtoAdapter.toJson(writer, value.call)
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("agora_uid")
        nullableIntAdapter.toJson(writer, value.agoraUid)
        writer.name("agora_app_id")
        nullableStringAdapter.toJson(writer, value.agoraAppId)
        writer.endObject()
    }
}
