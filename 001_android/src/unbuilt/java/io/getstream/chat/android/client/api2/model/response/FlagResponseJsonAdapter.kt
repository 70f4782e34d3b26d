/*
 * Converts FlagResponse to and from a JSON object with one required key, "flag", whose value is
 * handled by the DownstreamFlagDto adapter from the shared Moshi instance. Reading skips every
 * other key and builds the response only after the object closes.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.DownstreamFlagDto

public class FlagResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FlagResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("flag")

    private val downstreamFlagDtoAdapter: JsonAdapter<DownstreamFlagDto> = moshi.adapter<DownstreamFlagDto>(
            DownstreamFlagDto::class.java, emptySet(), "flag")

    public override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("FlagResponse").append(')') }

    public override fun fromJson(reader: JsonReader): FlagResponse {
        var flag: DownstreamFlagDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value throws unexpectedNull, and a repeated "flag" key overwrites the
                // earlier value.
                0 -> flag = downstreamFlagDtoAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("flag", "flag", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without "flag" throws missingProperty instead of building a response.
        return FlagResponse(
                flag = flag ?: throw Util.missingProperty("flag", "flag", reader)
            )
    }

    /**
     * Writing a null response throws, so callers that need null output must wrap the adapter with
     * nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value_: FlagResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("flag")
        downstreamFlagDtoAdapter.toJson(writer, value_.flag)
        writer.endObject()
    }
}
