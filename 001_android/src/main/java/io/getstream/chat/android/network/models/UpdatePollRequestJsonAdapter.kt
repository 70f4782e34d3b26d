/*
 * Converts UpdatePollRequest to and from JSON with Moshi, mapping snake_case keys to its
 * properties. Reading fills one local per key and marks each optional key it sees by clearing a
 * bit in a mask. It then builds the object through the plain constructor when every optional key
 * appeared. Otherwise it uses a reflected defaults constructor that takes the mask, so absent
 * properties keep their declared defaults. Writing emits all eleven keys in a fixed order, and the
 * per-type delegate adapters, created once from the supplied Moshi, serve both directions.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class UpdatePollRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdatePollRequest>() {
    /**
     * The position of each name here is the index selectName returns and the when branch that
     * handles it, so reordering this list requires renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "allow_answers",
            "allow_user_suggested_options", "description", "enforce_unique_vote", "is_closed",
            "max_votes_allowed", "voting_visibility", "options", "custom")

    /**
     * Shared by id and name; this adapter's result is checked for null by the callers, which turn
     * a JSON null into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "allowAnswers")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "maxVotesAllowed")

    private val nullableVotingVisibilityAdapter: JsonAdapter<UpdatePollRequest.VotingVisibility?> = moshi.adapter(UpdatePollRequest.VotingVisibility::class.java, emptySet(), "votingVisibility")

    private val nullableListOfPollOptionRequestAdapter: JsonAdapter<List<PollOptionRequest>?> = moshi.adapter(Types.newParameterizedType(List::class.java, PollOptionRequest::class.java), emptySet(), "options")

    private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "custom")

    /**
     * Holds the reflected defaults constructor after the first read that needs it; volatile so a
     * reference stored by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<UpdatePollRequest>? = null

    public override fun toString(): String {
        // A capacity of 39 is exactly 21 + 17 + 1, the lengths of the three appended pieces.
        return StringBuilder(39).append("GeneratedJsonAdapter(").append("UpdatePollRequest").append(')').toString()
    }

    public override fun fromJson(reader: JsonReader): UpdatePollRequest {
        var id: String? = null
        var name: String? = null
        var allowAnswers: Boolean? = null
        var allowUserSuggestedOptions: Boolean? = null
        var description: String? = null
        var enforceUniqueVote: Boolean? = null
        var isClosed: Boolean? = null
        var maxVotesAllowed: Int? = null
        var votingVisibility: UpdatePollRequest.VotingVisibility? = null
        var options: List<PollOptionRequest>? = null
        var custom: Map<String, Any?>? = null
        // All bits start set. Bits 2 through 10 follow the property order and are cleared when
        // that key is read. Bits 0 and 1, for id and name, are never touched.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Names absent from options give -1, and both the name and its whole value are
                    // discarded.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for id fails here immediately, while a missing id fails only after
                // the object ends; a repeated key keeps its last value.
                0 -> id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                1 -> name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                2 -> {
                    // An explicit null still clears the bit, so it overrides any declared default
                    // instead of counting as absent.
                    allowAnswers = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    allowUserSuggestedOptions = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    description = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    enforceUniqueVote = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    isClosed = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    maxVotesAllowed = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    votingVisibility = this.nullableVotingVisibilityAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    options = this.nullableListOfPollOptionRequestAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    custom = this.nullableMapOfStringNullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
            }
        }
        reader.endObject()
        // -2045 is -1 with bits 4 through 1024, which sum to 2044, cleared, meaning all nine
        // optional keys were present. For example, omitting only custom leaves bit 1024 set,
        // giving -1021, and takes the reflective path.
        if (mask0 == -2045) {
            return UpdatePollRequest(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                allowAnswers = allowAnswers,
                allowUserSuggestedOptions = allowUserSuggestedOptions,
                description = description,
                enforceUniqueVote = enforceUniqueVote,
                isClosed = isClosed,
                maxVotesAllowed = maxVotesAllowed,
                votingVisibility = votingVisibility,
                options = options,
                custom = custom
            )
        }
        var localConstructorRef: Constructor<UpdatePollRequest>? = this.constructorRef
        if (localConstructorRef == null) {
            // The trailing Int and marker parameters select the constructor Kotlin generates for
            // default arguments; the mask is passed as the Int and null fills the marker slot.
            localConstructorRef = UpdatePollRequest::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                Int::class.javaObjectType, UpdatePollRequest.VotingVisibility::class.java,
                List::class.java, Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructorRef
        }
        // id and name are still checked here, since this path is also reached when either is
        // missing.
        return localConstructorRef.newInstance(id ?: throw Util.missingProperty("id", "id", reader),
            name ?: throw Util.missingProperty("name", "name", reader), allowAnswers,
            allowUserSuggestedOptions, description, enforceUniqueVote, isClosed, maxVotesAllowed, votingVisibility,
            options, custom, mask0, null)
    }

    public override fun toJson(writer: JsonWriter, value_: UpdatePollRequest?) {
        if (value_ == null) {
            // A null top-level value is rejected rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written, including those whose value is null, in the same order as the
        // options list.
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("allow_answers")
        this.nullableBooleanAdapter.toJson(writer, value_.allowAnswers)
        writer.name("allow_user_suggested_options")
        this.nullableBooleanAdapter.toJson(writer, value_.allowUserSuggestedOptions)
        writer.name("description")
        this.nullableStringAdapter.toJson(writer, value_.description)
        writer.name("enforce_unique_vote")
        this.nullableBooleanAdapter.toJson(writer, value_.enforceUniqueVote)
        writer.name("is_closed")
        this.nullableBooleanAdapter.toJson(writer, value_.isClosed)
        writer.name("max_votes_allowed")
        this.nullableIntAdapter.toJson(writer, value_.maxVotesAllowed)
        writer.name("voting_visibility")
        this.nullableVotingVisibilityAdapter.toJson(writer, value_.votingVisibility)
        writer.name("options")
        this.nullableListOfPollOptionRequestAdapter.toJson(writer, value_.options)
        writer.name("custom")
        this.nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.custom)
        writer.endObject()
    }
}
