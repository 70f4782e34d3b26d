/*
 * Converts UpdatePollRequest to and from a JSON object through Moshi. Each field's value is handed
 * to an adapter obtained once from the Moshi instance given to the constructor. Reading walks the
 * object, matches each key against a fixed name table by index and keeps the value in a local; the
 * request is built only after the closing brace, so key order in the input does not matter. The
 * fields id, name and extraData are required, and either an explicit null or an absent key fails
 * the read. Every other field falls back to null, and writing emits all eleven keys in table
 * order.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * All delegate adapters are looked up in the constructor, so a type Moshi cannot handle fails when
 * this adapter is created, not on the first read.
 */
public class UpdatePollRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpdatePollRequest>() {
  /**
   * The positions in this table are the indexes that selectName returns in fromJson, so reordering
   * or inserting a name shifts every when branch and both must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "allow_answers",
      "allow_user_suggested_options",
      "description",
      "enforce_unique_vote",
      "id",
      "is_closed",
      "max_votes_allowed",
      "name",
      "options",
      "voting_visibility",
      "extraData"
  )

  /**
   * One instance serves all four Boolean fields; asking for the boxed type lets a JSON null come
   * back as Kotlin null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "allow_answers")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  /**
   * Shared by id and name; a JSON null still comes back as null here and is rejected in fromJson
   * with unexpectedNull.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "max_votes_allowed")

  private val nullableListOfUpstreamOptionDtoAdapter: JsonAdapter<List<UpstreamOptionDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UpstreamOptionDto::class.java),
      emptySet(), "options")

  /**
   * Values are arbitrary JSON read as Any, so Moshi returns numbers as Double: a value of 3 comes
   * back as 3.0.
   */
  private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> = moshi.adapter(Types.newParameterizedType(Map::class.java,
      String::class.java, Any::class.java), emptySet(), "extraData")

  /**
   * 39 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 17 for the
   * type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("UpdatePollRequest").append(')') }

  override fun fromJson(reader: JsonReader): UpdatePollRequest {
    // The locals start as null so the checks after the loop can tell an absent key from one that
    // was read; a repeated key simply overwrites the earlier value.
    var allow_answers: Boolean? = null
    var allow_user_suggested_options: Boolean? = null
    var description: String? = null
    var enforce_unique_vote: Boolean? = null
    var id: String? = null
    var is_closed: Boolean? = null
    var max_votes_allowed: Int? = null
    var name: String? = null
    var options: List<UpstreamOptionDto>? = null
    var voting_visibility: String? = null
    var extraData: Map<String, Any>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in the options table, or -1 for a name that is not in
      // it.
      when (reader.selectName(this.options)) {
        0 -> allow_answers = this.nullableBooleanAdapter.fromJson(reader)
        1 -> allow_user_suggested_options = this.nullableBooleanAdapter.fromJson(reader)
        2 -> description = this.nullableStringAdapter.fromJson(reader)
        3 -> enforce_unique_vote = this.nullableBooleanAdapter.fromJson(reader)
        // An explicit JSON null for id fails at once, and the reader supplies the JSON path for
        // the error.
        4 -> id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)

        5 -> is_closed = this.nullableBooleanAdapter.fromJson(reader)
        6 -> max_votes_allowed = this.nullableIntAdapter.fromJson(reader)
        7 -> name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)

        8 -> options = this.nullableListOfUpstreamOptionDtoAdapter.fromJson(reader)
        9 -> voting_visibility = this.nullableStringAdapter.fromJson(reader)
        10 -> extraData = this.mapOfStringAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extraData",
            "extraData", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName consumes the key and skipValue consumes its whole
          // value, nested objects included, so the loop stays on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id":"p1","name":"Q","extraData":{}} builds a request with every optional field
    // null, while leaving out extraData throws missingProperty even though an empty map would have
    // been accepted.
    return UpdatePollRequest(
        allow_answers = allow_answers,
        allow_user_suggested_options = allow_user_suggested_options,
        description = description,
        enforce_unique_vote = enforce_unique_vote,
        id = id ?: throw Util.missingProperty("id", "id", reader),
        is_closed = is_closed,
        max_votes_allowed = max_votes_allowed,
        name = name ?: throw Util.missingProperty("name", "name", reader),
        options = options,
        voting_visibility = voting_visibility,
        extraData = extraData ?: throw Util.missingProperty("extraData", "extraData", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UpdatePollRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its value is null; the null goes to the field adapter, and
    // whether the key then appears in the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("allow_answers")
    this.nullableBooleanAdapter.toJson(writer, value_.allow_answers)
    writer.name("allow_user_suggested_options")
    this.nullableBooleanAdapter.toJson(writer, value_.allow_user_suggested_options)
    writer.name("description")
    this.nullableStringAdapter.toJson(writer, value_.description)
    writer.name("enforce_unique_vote")
    this.nullableBooleanAdapter.toJson(writer, value_.enforce_unique_vote)
    writer.name("id")
    this.stringAdapter.toJson(writer, value_.id)
    writer.name("is_closed")
    this.nullableBooleanAdapter.toJson(writer, value_.is_closed)
    writer.name("max_votes_allowed")
    this.nullableIntAdapter.toJson(writer, value_.max_votes_allowed)
    writer.name("name")
    this.stringAdapter.toJson(writer, value_.name)
    writer.name("options")
    this.nullableListOfUpstreamOptionDtoAdapter.toJson(writer, value_.options)
    writer.name("voting_visibility")
    this.nullableStringAdapter.toJson(writer, value_.voting_visibility)
    writer.name("extraData")
    this.mapOfStringAnyAdapter.toJson(writer, value_.extraData)
    writer.endObject()
  }
}
