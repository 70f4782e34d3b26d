/*
 * Converts between JSON objects and ReactionsResponse using Moshi, where reactions is the only
 * known key. fromJson skips any other keys and throws if reactions is absent or null. toJson
 * always writes a single-key object.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import io.getstream.chat.android.client.api2.model.dto.DownstreamReactionDto

internal class ReactionsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ReactionsResponse>() {
    /**
     * With one name, selectName returns 0 for reactions and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reactions")

    private val listOfDownstreamReactionDtoAdapter: JsonAdapter<List<DownstreamReactionDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DownstreamReactionDto::class.java),
            emptySet(), "reactions")

    /**
     * 21 prefix characters, 17 for the type name and one parenthesis make 39.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ReactionsResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ReactionsResponse {
        var reactions: List<DownstreamReactionDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null reactions value throws here, with the reader's path in the message.
                0 -> reactions = listOfDownstreamReactionDtoAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("reactions", "reactions", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and then its value are skipped so the next hasNext call sees the
                    // following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The absence check runs only after the whole object is read, so unknown keys are consumed
        // before it fails.
        return ReactionsResponse(reactions = reactions ?: throw Util.missingProperty("reactions", "reactions", reader))
    }

    override fun toJson(writer: JsonWriter, value_: ReactionsResponse?) {
        // Null input is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reactions")
        listOfDownstreamReactionDtoAdapter.toJson(writer, value_.reactions)
        writer.endObject()
    }
}
