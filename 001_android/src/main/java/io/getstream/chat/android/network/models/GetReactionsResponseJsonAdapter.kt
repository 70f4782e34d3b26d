/*
 * Converts GetReactionsResponse to and from a JSON object with the keys "duration" and "reactions"
 * using Moshi. On reading, keys are matched through a prebuilt options table, and each value is
 * decoded by a String or List<ReactionResponse> adapter from the supplied Moshi. A bit mask
 * records whether "reactions" appeared, which chooses the direct constructor or a defaults
 * constructor obtained by reflection. Writing emits both keys in a fixed order.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class GetReactionsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetReactionsResponse>() {
    /**
     * Index 0 from selectName means duration and index 1 means reactions, following this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("duration", "reactions")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "duration")
    private val listOfReactionResponseAdapter: JsonAdapter<List<ReactionResponse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ReactionResponse::class.java),
            emptySet(),
            "reactions"
        )
    /**
     * Cached on first use; volatile publishes the reference to other threads, and a race only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GetReactionsResponse>? = null

    override fun toString(): String {
        // 42 = 21 prefix characters + 20 for the type name + 1 closing parenthesis.
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("GetReactionsResponse").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): GetReactionsResponse {
        var duration: String? = null
        var reactions: List<ReactionResponse>? = null
        // Every bit set means every defaultable parameter still needs its default; bit 1 is
        // reactions.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the options table are dropped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null value fails at once; if the key repeats, the last value wins.
                    duration = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("duration", "duration", reader)
                }
                1 -> {
                    reactions = listOfReactionResponseAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("reactions", "reactions", reader)
                    // Clearing bit 1 turns -1 into 0xfffffffd, marking reactions as supplied.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // All defaultable parameters were read, so the primary constructor is called directly; a
        // missing duration still throws because the code has no fallback for it.
        if (mask0 == 0xfffffffd.toInt()) {
            return GetReactionsResponse(
                    duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
                    reactions = reactions as List<ReactionResponse>
            )
        } else {
            // Reactions was absent, so the mask keeps bit 1 set and the defaults constructor
            // substitutes emptyList() for the null passed in.
            val localConstructor: Constructor<GetReactionsResponse> =
                    this.constructorRef ?: GetReactionsResponse::class.java.getDeclaredConstructor(String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                    duration ?: throw Util.missingProperty("duration", "duration", reader),
                    reactions,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetReactionsResponse?) {
        // Writing null needs the nullSafe() wrapper; a bare null throws.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in the same order as the options table, and both are always present.
        writer.name("duration")
        stringAdapter.toJson(writer, value_.duration)
        writer.name("reactions")
        listOfReactionResponseAdapter.toJson(writer, value_.reactions)
        writer.endObject()
    }
}
