/*
 * Reads and writes MuteUserRequest as a JSON object with the keys target_id, user_id and timeout.
 * Both ids go through one shared String adapter and must be present and non-null, while timeout
 * goes through a nullable Int adapter and may be absent. Values are collected in locals during the
 * key loop, and the request is built only after endObject.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MuteUserRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MuteUserRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("target_id", "user_id", "timeout")

    /**
     * Shared by both id fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet<Annotation>(), "target_id")

    /**
     * Uses the boxed Integer class, so an explicit JSON null and a missing key both come through
     * as a Kotlin null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet<Annotation>(), "timeout")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("MuteUserRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): MuteUserRequest {
        var target_id: String? = null
        var user_id: String? = null
        var timeout: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> target_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "target_id",
                    "target_id",
                    reader
                )
                1 -> user_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "user_id",
                    "user_id",
                    reader
                )
                // There is no null check here: an explicit null and a missing key both leave
                // timeout null.
                2 -> timeout = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated key keeps its last value, since each pass simply overwrites the local.
        return MuteUserRequest(
            target_id = target_id ?: throw Util.missingProperty("target_id", "target_id", reader),
            user_id = user_id ?: throw Util.missingProperty("user_id", "user_id", reader),
            timeout = timeout
        )
    }

    override fun toJson(writer: JsonWriter, value_: MuteUserRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("target_id")
        stringAdapter.toJson(writer, value_.target_id)
        writer.name("user_id")
        stringAdapter.toJson(writer, value_.user_id)
        // The name is always emitted, and a null timeout is then written as JSON null, which
        // Moshi's writer drops together with the name unless serializeNulls is on.
        writer.name("timeout")
        nullableIntAdapter.toJson(writer, value_.timeout)
        writer.endObject()
    }
}
