/*
 * Converts PollResponse objects to and from JSON using Moshi, reading and writing an object with
 * two keys: "duration" as a string and "poll" handed to the PollResponseData adapter. Both
 * delegate adapters are taken from the Moshi instance once, at construction, and reused on every
 * call.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PollResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PollResponse>() {
    public override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("PollResponse").append(')') }

    /**
     * The position of each name is the index that selectName returns: 0 for "duration" and 1 for
     * "poll". The when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("duration",
        "poll")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "duration")

    private val pollResponseDataAdapter: JsonAdapter<PollResponseData> =
        moshi.adapter(PollResponseData::class.java, emptySet(), "poll")

    public override fun fromJson(reader: JsonReader): PollResponse {
        var duration: String? = null
        var poll: PollResponseData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped, and a repeated key overwrites the earlier value. An
            // explicit JSON null for either key fails at once, while a missing key fails only
            // after the whole object has been read.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    duration =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration", "duration", reader)
                }
                1 -> {
                    poll =
                        pollResponseDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("poll", "poll", reader
                            )
                }
            }
        }
        reader.endObject()
        return PollResponse(
            duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
            poll = poll ?: throw Util.missingProperty("poll", "poll", reader)
            )
    }

    /**
     * Writes both keys in a fixed order. A null PollResponse is rejected rather than written as
     * JSON null.
     */
    public override fun toJson(writer: JsonWriter, value_: PollResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("duration")
        stringAdapter.toJson(writer, value_.duration)
        writer.name("poll")
        pollResponseDataAdapter.toJson(writer, value_.poll)
        writer.endObject()
    }
}
