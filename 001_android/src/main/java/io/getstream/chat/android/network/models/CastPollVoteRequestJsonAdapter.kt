/*
 * Converts CastPollVoteRequest to and from a JSON object with one "vote" key, handing the nested
 * value to Moshi's VoteData adapter. While reading, a bit mask records whether "vote" appeared. If
 * it did, the constructor is called directly; if not, a reflectively found defaults constructor
 * lets the class supply its own default. That constructor is looked up lazily and cached for later
 * reads.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress(
    "DEPRECATION",
    "UNCHECKED_CAST",
    "RedundantVisibilityModifier",
    "RedundantUnitReturnType",
    "LocalVariableName",
    "RedundantSemicolon",
    "RedundantExplicitType",
    "PrivatePropertyName",
)
internal class CastPollVoteRequestJsonAdapter(moshi: com.squareup.moshi.Moshi) :
    com.squareup.moshi.JsonAdapter<CastPollVoteRequest>() {
    /**
     * selectName returns 0 for "vote" and -1 for any other name.
     */
    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options.of("vote")

    private val nullableVoteDataAdapter: com.squareup.moshi.JsonAdapter<VoteData?> =
        moshi.adapter<VoteData?>(VoteData::class.java, kotlin.collections.emptySet(),
        "vote")

    /**
     * Volatile so that a constructor cached by one thread is visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<CastPollVoteRequest>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("CastPollVoteRequest").append(')')
    }

    override fun fromJson(reader: com.squareup.moshi.JsonReader): CastPollVoteRequest {
        var vote: VoteData? = null


        // All bits start set, meaning every defaulted parameter still needs its default; clearing
        // bit 0 marks "vote" as supplied.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->  {
                    vote = nullableVoteDataAdapter.fromJson(reader)
                    // For example, -1 and 0xfffffffe gives 0xfffffffe, which is exactly the value
                    // tested after the loop.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CastPollVoteRequest(
                vote = vote
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CastPollVoteRequest> = this.constructorRef ?:
                CastPollVoteRequest::class.java.getDeclaredConstructor(VoteData::class.java,
                Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask tells the synthetic constructor which arguments to replace with defaults,
            // and the trailing null fills its marker parameter.
            return localConstructor.newInstance(
                vote,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: CastPollVoteRequest?) {
        if (value_ == null) {
            // A null request cannot be written; only the nested vote may be null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vote")
        nullableVoteDataAdapter.toJson(writer, value_.vote)
        writer.endObject()
    }
}
