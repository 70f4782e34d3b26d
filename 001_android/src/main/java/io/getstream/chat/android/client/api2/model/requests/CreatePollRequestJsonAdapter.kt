/*
 * Converts a CreatePollRequest to and from a JSON object with nine keys, using Moshi. The child
 * adapters are fetched once from the Moshi instance when the adapter is built and are reused on
 * every call. The boolean and string adapters each serve several fields. On reading, each known
 * key goes into a nullable local and unknown keys are skipped. The request is only built after the
 * object closes, and it fails if any required field is missing; max_votes_allowed is the one
 * optional field. Writing always emits all nine keys in a fixed order.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [CreatePollRequest].
 */
internal class CreatePollRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreatePollRequest>() {

    /**
     * Key table for selectName. A key's position here is the index its branch in fromJson matches
     * on, so reordering or inserting a key means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "allow_answers", "allow_user_suggested_options", "description", "enforce_unique_vote",
        "max_votes_allowed", "name", "options", "voting_visibility", "extraData",
    )

    /**
     * Primitive boolean adapter shared by all three boolean fields. The trailing "allow_answers"
     * is only a field name for Moshi's error messages; it does not tie the adapter to that key.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "allow_answers",
    )

    /**
     * Shared by description, name and voting_visibility, even though it is looked up under
     * "description".
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "description",
    )

    /**
     * Uses the boxed Int type so the value can be null. max_votes_allowed is the only field read
     * without a null check.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "max_votes_allowed",
    )

    /**
     * Built from the parameterized type List<UpstreamOptionDto> so that Moshi knows the element
     * type of the options list.
     */
    private val listOfUpstreamOptionDtoAdapter: JsonAdapter<List<UpstreamOptionDto>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            UpstreamOptionDto::class.java,
        ),
        emptySet(),
        "options",
    )

    /**
     * The values of extraData are typed Any, so their nested shape is left to Moshi's handling of
     * Object.
     */
    private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Any::class.java,
        ),
        emptySet(),
        "extraData",
    )

    /**
     * Capacity 39 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 17 for
     * "CreatePollRequest" and 1 for the closing bracket.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("CreatePollRequest").append(')')
    }

    /**
     * Expects the reader at the start of an object. Keys may come in any order, and a repeated key
     * overwrites its earlier value. Required keys are only checked after the whole object has been
     * consumed.
     */
    override fun fromJson(reader: JsonReader): CreatePollRequest {
        var allow_answers: Boolean? = null
        var allow_user_suggested_options: Boolean? = null
        var description: String? = null
        var enforce_unique_vote: Boolean? = null
        var max_votes_allowed: Int? = null
        var name: String? = null
        var options_: List<UpstreamOptionDto>? = null
        var voting_visibility: String? = null
        var extraData: Map<String, Any>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name that is not in the
            // table.
            when (reader.selectName(this.options)) {
                // An explicit JSON null for a required field fails here at once with
                // unexpectedNull, rather than later at construction.
                0 -> allow_answers = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "allow_answers",
                    "allow_answers",
                    reader,
                )
                1 -> allow_user_suggested_options = this.booleanAdapter.fromJson(
                    reader,
                ) ?: throw Util.unexpectedNull(
                    "allow_user_suggested_options",
                    "allow_user_suggested_options",
                    reader,
                )
                2 -> description = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "description",
                    "description",
                    reader,
                )
                3 -> enforce_unique_vote = this.booleanAdapter.fromJson(
                    reader,
                ) ?: throw Util.unexpectedNull(
                    "enforce_unique_vote",
                    "enforce_unique_vote",
                    reader,
                )
                // There is no null check, so whatever the adapter yields, null included, is
                // stored. An absent key also leaves this null.
                4 -> max_votes_allowed = this.nullableIntAdapter.fromJson(reader)
                5 -> name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name",
                    "name",
                    reader,
                )
                // Errors for this field name the local "options_" as the property and "options" as
                // the JSON key.
                6 -> options_ = this.listOfUpstreamOptionDtoAdapter.fromJson(
                    reader,
                ) ?: throw Util.unexpectedNull(
                    "options_",
                    "options",
                    reader,
                )
                7 -> voting_visibility = this.stringAdapter.fromJson(
                    reader,
                ) ?: throw Util.unexpectedNull(
                    "voting_visibility",
                    "voting_visibility",
                    reader,
                )
                8 -> extraData = this.mapOfStringAnyAdapter.fromJson(
                    reader,
                ) ?: throw Util.unexpectedNull(
                    "extraData",
                    "extraData",
                    reader,
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // A result of -1 leaves the name unconsumed, so skipName must run before
                    // skipValue discards the value, however deeply it is nested.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, leaving the reader just past this object for the caller.
        reader.endObject()
        // Every field except max_votes_allowed must have been seen. For example, a body without
        // "name" throws missingProperty for name even when all other keys are present.
        return CreatePollRequest(
            allow_answers = allow_answers ?: throw Util.missingProperty(
                "allow_answers",
                "allow_answers",
                reader,
            ),
            allow_user_suggested_options = allow_user_suggested_options ?: throw Util.missingProperty(
                "allow_user_suggested_options",
                "allow_user_suggested_options",
                reader,
            ),
            description = description ?: throw Util.missingProperty(
                "description",
                "description",
                reader,
            ),
            enforce_unique_vote = enforce_unique_vote ?: throw Util.missingProperty(
                "enforce_unique_vote",
                "enforce_unique_vote",
                reader,
            ),
            max_votes_allowed = max_votes_allowed,
            name = name ?: throw Util.missingProperty("name", "name", reader),
            options = options_ ?: throw Util.missingProperty("options_", "options", reader),
            voting_visibility = voting_visibility ?: throw Util.missingProperty(
                "voting_visibility",
                "voting_visibility",
                reader,
            ),
            extraData = extraData
                ?: throw Util.missingProperty("extraData", "extraData", reader),
        )
    }

    /**
     * Writes the keys in the same order as the options table, through the same shared child
     * adapters used for reading.
     */
    override fun toJson(writer: JsonWriter, value_: CreatePollRequest?) {
        // A null request is rejected; the message points to nullSafe() as the way to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("allow_answers")
        this.booleanAdapter.toJson(writer, value_.allow_answers)
        writer.name("allow_user_suggested_options")
        this.booleanAdapter.toJson(writer, value_.allow_user_suggested_options)
        writer.name("description")
        this.stringAdapter.toJson(writer, value_.description)
        writer.name("enforce_unique_vote")
        this.booleanAdapter.toJson(writer, value_.enforce_unique_vote)
        writer.name("max_votes_allowed")
        this.nullableIntAdapter.toJson(writer, value_.max_votes_allowed)
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("options")
        this.listOfUpstreamOptionDtoAdapter.toJson(writer, value_.options)
        writer.name("voting_visibility")
        this.stringAdapter.toJson(writer, value_.voting_visibility)
        writer.name("extraData")
        // extraData is written under the camelCase key that fromJson expects.
        this.mapOfStringAnyAdapter.toJson(writer, value_.extraData)
        writer.endObject()
    }
}
