/*
 * Converts a reaction group's JSON object to and from ReactionGroupResponse with Moshi, mapping
 * snake_case keys to the class's properties. fromJson matches each key against a fixed options
 * list and hands its value to a delegate adapter built once from the supplied Moshi. A bit mask
 * records whether the one defaulted property, latestReactionsBy, appeared. The mask decides
 * between the plain constructor and a reflective call to the synthetic defaults constructor, which
 * is cached after first use. toJson writes all five keys back in a fixed order.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

internal class ReactionGroupResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReactionGroupResponse>() {
    /**
     * This order fixes the indices that selectName returns in fromJson, from 0 for count to 4 for
     * latest_reactions_by. Reordering these names without changing the when branches would send
     * values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("count",
            "first_reaction_at",
            "last_reaction_at",
            "sum_scores",
            "latest_reactions_by")

    /**
     * Shared by count and sum_scores, just as dateAdapter below serves both timestamps.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "count")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
            "firstReactionAt")

    private val listOfReactionGroupUserResponseAdapter:
            JsonAdapter<List<ReactionGroupUserResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            ReactionGroupUserResponse::class.java), emptySet(), "latestReactionsBy")

    @Volatile
    private var constructorRef: Constructor<ReactionGroupResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ReactionGroupResponse)"

    override fun fromJson(reader: JsonReader): ReactionGroupResponse {
        // Every bit starts set, meaning "use the default". Reading latest_reactions_by clears bit
        // 4 (0x10), the position of that fifth constructor parameter, so after the loop the mask
        // is either -1 or 0xffffffef.
        var mask0 = -1
        var count: Int? = null
        var firstReactionAt: Date? = null
        var lastReactionAt: Date? = null
        var sumScores: Int? = null
        var latestReactionsBy: List<ReactionGroupUserResponse>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a required key fails here with unexpectedNull, while a key
                    // that never appears is reported after the loop with missingProperty. A
                    // repeated key overwrites the earlier value.
                    count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count",
                            "count", reader)
                }
                1 -> {
                    firstReactionAt = dateAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("firstReactionAt", "first_reaction_at", reader)
                }
                2 -> {
                    lastReactionAt = dateAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("lastReactionAt", "last_reaction_at", reader)
                }
                3 -> {
                    sumScores = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sumScores",
                            "sum_scores", reader)
                }
                4 -> {
                    latestReactionsBy = listOfReactionGroupUserResponseAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("latestReactionsBy", "latest_reactions_by",
                            reader)
                    // Marks the list as supplied, so its constructor default will not be used.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // Example: an object with all five keys leaves mask0 at 0xffffffef and takes this direct
        // call. Without latest_reactions_by the mask stays -1 and the else branch lets the
        // constructor's default fill the list. The cast below holds because this branch runs only
        // after key 4 was read, and that branch rejects null.
        if (mask0 == 0xffffffef.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ReactionGroupResponse(
                    count = count ?: throw Util.missingProperty("count", "count", reader),
                    firstReactionAt = firstReactionAt ?: throw Util.missingProperty("firstReactionAt",
                            "first_reaction_at", reader),
                    lastReactionAt = lastReactionAt ?: throw
                            Util.missingProperty("lastReactionAt", "last_reaction_at", reader),
                    sumScores = sumScores ?: throw Util.missingProperty("sumScores", "sum_scores",
                            reader),
                    latestReactionsBy = latestReactionsBy as List<ReactionGroupUserResponse>
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ReactionGroupResponse> = this.constructorRef ?:
            ReactionGroupResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    Date::class.java, Date::class.java, Int::class.javaPrimitiveType,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Arguments follow the synthetic constructor's signature: the five properties, the
            // mask telling it which parameters to replace with defaults, and null for the
            // DefaultConstructorMarker slot. latestReactionsBy is null here and is ignored because
            // its bit is still set.
            return localConstructor.newInstance(
                    count ?: throw Util.missingProperty("count", "count", reader),
                    firstReactionAt ?: throw Util.missingProperty("firstReactionAt",
                            "first_reaction_at", reader),
                    lastReactionAt ?: throw Util.missingProperty("lastReactionAt", "last_reaction_at",
                            reader),
                    sumScores ?: throw Util.missingProperty("sumScores", "sum_scores", reader),
                    latestReactionsBy,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ReactionGroupResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, including latest_reactions_by, in the same order as the options
        // list.
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.name("first_reaction_at")
        dateAdapter.toJson(writer, value_.firstReactionAt)
        writer.name("last_reaction_at")
        dateAdapter.toJson(writer, value_.lastReactionAt)
        writer.name("sum_scores")
        intAdapter.toJson(writer, value_.sumScores)
        writer.name("latest_reactions_by")
        listOfReactionGroupUserResponseAdapter.toJson(writer, value_.latestReactionsBy)
        writer.endObject()
    }
}
