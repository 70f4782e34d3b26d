/*
 * Converts between a ReactionRequest and a JSON object holding a reaction and an enforce_unique
 * flag. fromJson reads the object key by key through a two-entry options table, handing reaction
 * to the UpstreamReactionDto adapter from Moshi and the flag to a Boolean adapter, and skipping
 * unknown keys. toJson writes both keys in that same order. Both fields are required: a JSON null
 * throws while reading, and a missing key throws once the object ends.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import io.getstream.chat.android.client.api2.model.dto.UpstreamReactionDto

/**
 * This class can turn JSON into a ReactionRequest and vice versa.
 */
internal class ReactionRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReactionRequest>() {
    /**
     * Index 0 is reaction and 1 is enforce_unique, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reaction", "enforce_unique")

        private val upstreamReactionDtoAdapter: JsonAdapter<UpstreamReactionDto> =
            moshi.adapter<UpstreamReactionDto>(UpstreamReactionDto::class.java, emptySet(),
            "reaction")

        private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "enforce_unique")

    /**
     * Capacity 37 is exactly the length of GeneratedJsonAdapter(ReactionRequest): 21 + 15 + 1
     * characters.
     */
    public override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("ReactionRequest").append(')')
    }

    public override fun fromJson(reader: JsonReader): ReactionRequest {
        var reaction: UpstreamReactionDto? = null
        var enforce_unique: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An unmatched name gives -1 and is not consumed, so skipName must run before
            // skipValue to move past the whole entry.
            when (reader.selectName(options)) {
                0 ->
                reaction = upstreamReactionDtoAdapter.fromJson(reader) ?: throw unexpectedNull("reaction",
                        "reaction", reader)
                1 ->
                enforce_unique = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("enforce_unique",
                        "enforce_unique", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // reaction is checked first, so when both keys are absent the error names reaction.
        return ReactionRequest(
            reaction = reaction ?: throw missingProperty("reaction", "reaction", reader),
            enforce_unique = enforce_unique ?: throw missingProperty("enforce_unique",
                    "enforce_unique", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value: ReactionRequest?) {
        // Null requests are rejected instead of written as JSON null; wrap with nullSafe for that.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("reaction")
        upstreamReactionDtoAdapter.toJson(writer, value.reaction)
        writer.name("enforce_unique")
        booleanAdapter.toJson(writer, value.enforce_unique)
        writer.endObject()
    }
}
