/*
 * Converts PollResponseData to and from a JSON object whose keys are snake_case, using one nested
 * Moshi adapter per field type. fromJson reads the keys in any order into local variables, rejects
 * a JSON null for any non-nullable field at once, and marks in a bit mask which of the later 11
 * fields were present. After the object ends, it either calls the primary constructor or
 * reflectively calls the constructor that fills defaults, depending on that mask. toJson writes
 * all 23 keys in a fixed order. The only state kept between calls is the cached defaults
 * constructor.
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

public class PollResponseDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PollResponseData>() {
  /**
   * selectName returns a key's position in this list, and fromJson's when branches and mask bits
   * use the same positions: 0–11 are fields that must be present, and 12–22 are fields that may be
   * absent. Reordering or inserting a key here shifts both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("allow_answers",
      "allow_user_suggested_options", "answers_count", "created_at", "created_by_id",
      "description", "enforce_unique_vote", "id", "name", "updated_at", "vote_count",
      "voting_visibility", "latest_answers", "options", "own_votes", "custom",
      "latest_votes_by_option", "vote_counts_by_option", "is_closed", "max_votes_allowed",
      "created_by", "description_i18n", "name_i18n")

  /**
   * Used for all three non-nullable Boolean fields. The last argument only labels the adapter for
   * Moshi's error reporting, so its field name does not limit which properties it serves.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "allowAnswers")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "answersCount")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "createdAt")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "createdById")

  private val listOfPollVoteResponseDataAdapter: JsonAdapter<List<PollVoteResponseData>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PollVoteResponseData::class.java),
      emptySet(), "latestAnswers")

  private val listOfPollOptionResponseDataAdapter: JsonAdapter<List<PollOptionResponseData>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PollOptionResponseData::class.java),
      emptySet(), "options")

  /**
   * Values in the custom map are typed Any?, so the map may contain JSON nulls, but fromJson
   * rejects a null map as a whole.
   */
  private val mapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "custom")

  private val mapOfStringListOfPollVoteResponseDataAdapter:
      JsonAdapter<Map<String, List<PollVoteResponseData>>> =
          moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
          Types.newParameterizedType(List::class.java, PollVoteResponseData::class.java)), emptySet(),
          "latestVotesByOption")

  private val mapOfStringIntAdapter: JsonAdapter<Map<String, Int>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Int::class.javaObjectType), emptySet(), "voteCountsByOption")

  /**
   * Uses the boxed class so that a JSON null comes back as a Kotlin null. This adapter and the
   * four below serve only the fields that are nullable in PollResponseData.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isClosed")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "maxVotesAllowed")

  private val nullableUserResponseAdapter: JsonAdapter<UserResponse?> =
      moshi.adapter(UserResponse::class.java, emptySet(), "createdBy")

  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "descriptionI18n")

  @Volatile
  private var constructorRef: Constructor<PollResponseData>? = null

  /**
   * The capacity of 38 equals the length of "GeneratedJsonAdapter(PollResponseData)", which is 20
   * + 1 + 16 + 1 characters.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PollResponseData").append(')')
  }

  /**
   * Every field starts as null so that "not seen" can be told apart after the loop. If a key
   * appears more than once, its last value wins.
   */
  public override fun fromJson(reader: JsonReader): PollResponseData {
    var allowAnswers: Boolean? = null
    var allowUserSuggestedOptions: Boolean? = null
    var answersCount: Int? = null
    var createdAt: Date? = null
    var createdById: String? = null
    var description: String? = null
    var enforceUniqueVote: Boolean? = null
    var id: String? = null
    var name: String? = null
    var updatedAt: Date? = null
    var voteCount: Int? = null
    var votingVisibility: String? = null
    var latestAnswers: List<PollVoteResponseData>? = null
    var options_: List<PollOptionResponseData>? = null
    var ownVotes: List<PollVoteResponseData>? = null
    var custom: Map<String, Any?>? = null
    var latestVotesByOption: Map<String, List<PollVoteResponseData>>? = null
    var voteCountsByOption: Map<String, Int>? = null
    var isClosed: Boolean? = null
    var maxVotesAllowed: Int? = null
    var createdBy: UserResponse? = null
    var descriptionI18n: Map<String, String>? = null
    var nameI18n: Map<String, String>? = null
    // Bit n stands for option n. -1 sets all 32 bits, and reading field 12–22 clears its bit. The
    // value that goes to the defaults constructor keeps a bit set for each absent field, and
    // Kotlin fills in the default for that parameter. Bits 0–11 are never cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A return of -1 means the key is not one of the 23 names. The loop continues until the
      // object has no more names.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the whole value, nested objects included, keeps the reader positioned at the
          // next key.
          reader.skipValue()
        }
        // A JSON null for a required field fails here with unexpectedNull. A key that is absent
        // altogether is caught only after the loop, with missingProperty.
        0 -> allowAnswers = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allowAnswers",
              "allow_answers", reader)

        1 -> allowUserSuggestedOptions = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("allowUserSuggestedOptions", "allow_user_suggested_options",
              reader)

        2 -> answersCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answersCount",
              "answers_count", reader)

        3 -> createdAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
              "created_at", reader)

        4 -> createdById = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdById",
              "created_by_id", reader)

        5 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
              "description", reader)

        6 -> enforceUniqueVote = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("enforceUniqueVote", "enforce_unique_vote", reader)

        7 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        8 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)

        9 -> updatedAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
              "updated_at", reader)

        10 -> voteCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("voteCount",
              "vote_count", reader)

        11 -> votingVisibility = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("votingVisibility", "voting_visibility", reader)

        12 -> {
          latestAnswers = listOfPollVoteResponseDataAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("latestAnswers", "latest_answers", reader)
          // 0xffffefff has only bit 12 (0x1000) cleared, so ANDing it marks latest_answers as
          // present. Each branch below clears the bit that matches its own option index.
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          options_ = listOfPollOptionResponseDataAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("options_", "options", reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          ownVotes = listOfPollVoteResponseDataAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("ownVotes", "own_votes", reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          custom = mapOfStringNullableAnyAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("custom", "custom", reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          latestVotesByOption = mapOfStringListOfPollVoteResponseDataAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("latestVotesByOption", "latest_votes_by_option",
                  reader)

          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          voteCountsByOption = mapOfStringIntAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("voteCountsByOption", "vote_counts_by_option", reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          // The bit is cleared even when the JSON value is null, so an explicit "is_closed": null
          // gives isClosed = null rather than the constructor default. Only a missing key falls
          // back to the default.
          isClosed = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          maxVotesAllowed = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          createdBy = nullableUserResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          descriptionI18n = nullableMapOfStringStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          nameI18n = nullableMapOfStringStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xff800fff has bits 12–22 (0x007ff000) cleared and all other bits set, so it matches only
    // when all 11 optional fields were read. In that case the !! on the list and map fields cannot
    // fail, because each of those branches already threw on null. If even one optional key is
    // absent, for example own_votes, bit 14 stays set and the reflective path runs instead.
    if (mask0 == 0xff800fff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PollResponseData(
        allowAnswers = allowAnswers ?: throw Util.missingProperty("allowAnswers", "allow_answers",
            reader),
        allowUserSuggestedOptions = allowUserSuggestedOptions ?:
            throw Util.missingProperty("allowUserSuggestedOptions", "allow_user_suggested_options",
            reader),
        answersCount = answersCount ?: throw Util.missingProperty("answersCount", "answers_count",
            reader),
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
        createdById = createdById ?: throw Util.missingProperty("createdById", "created_by_id",
            reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        enforceUniqueVote = enforceUniqueVote ?:
            throw Util.missingProperty("enforceUniqueVote", "enforce_unique_vote", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
        voteCount = voteCount ?: throw Util.missingProperty("voteCount", "vote_count", reader),
        votingVisibility = votingVisibility ?:
            throw Util.missingProperty("votingVisibility", "voting_visibility", reader),
        latestAnswers = latestAnswers!!,
        options = options_!!,
        ownVotes = ownVotes!!,
        custom = custom!!,
        latestVotesByOption = latestVotesByOption!!,
        voteCountsByOption = voteCountsByOption!!,
        isClosed = isClosed,
        maxVotesAllowed = maxVotesAllowed,
        createdBy = createdBy,
        descriptionI18n = descriptionI18n,
        nameI18n = nameI18n
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor when any parameter with a default was absent
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PollResponseData> = this.constructorRef ?:
          PollResponseData::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Date::class.java,
              String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
              String::class.java, String::class.java, Date::class.java, Int::class.javaPrimitiveType,
              String::class.java, List::class.java, List::class.java, List::class.java, Map::class.java, Map::class.java,
              Map::class.java, Boolean::class.javaObjectType, Int::class.javaObjectType, UserResponse::class.java, Map::class.java,
              Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments must follow the declared parameter order, then mask0 so the constructor knows
      // which defaults to apply, then null for the marker parameter. Required fields still throw
      // missingProperty here if their key never appeared. Values for absent optional fields are
      // passed as null and replaced by defaults because their bits are set.
      return localConstructor.newInstance(
          allowAnswers ?: throw Util.missingProperty("allowAnswers", "allow_answers", reader),
          allowUserSuggestedOptions ?: throw Util.missingProperty("allowUserSuggestedOptions",
              "allow_user_suggested_options", reader),
          answersCount ?: throw Util.missingProperty("answersCount", "answers_count", reader),
          createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
          createdById ?: throw Util.missingProperty("createdById", "created_by_id", reader),
          description ?: throw Util.missingProperty("description", "description", reader),
          enforceUniqueVote ?: throw Util.missingProperty("enforceUniqueVote",
              "enforce_unique_vote", reader),
          id ?: throw Util.missingProperty("id", "id", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
          voteCount ?: throw Util.missingProperty("voteCount", "vote_count", reader),
          votingVisibility ?: throw Util.missingProperty("votingVisibility", "voting_visibility",
              reader),
          latestAnswers,
          options_,
          ownVotes,
          custom,
          latestVotesByOption,
          voteCountsByOption,
          isClosed,
          maxVotesAllowed,
          createdBy,
          descriptionI18n,
          nameI18n,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: PollResponseData?) {
    // A null root value cannot be written. The message points callers to nullSafe(), which handles
    // null before this method is called.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options list, so the output of toJson is also
    // valid input for fromJson.
    writer.beginObject()
    writer.name("allow_answers")
    booleanAdapter.toJson(writer, value_.allowAnswers)
    writer.name("allow_user_suggested_options")
    booleanAdapter.toJson(writer, value_.allowUserSuggestedOptions)
    writer.name("answers_count")
    intAdapter.toJson(writer, value_.answersCount)
    writer.name("created_at")
    dateAdapter.toJson(writer, value_.createdAt)
    writer.name("created_by_id")
    stringAdapter.toJson(writer, value_.createdById)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("enforce_unique_vote")
    booleanAdapter.toJson(writer, value_.enforceUniqueVote)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("updated_at")
    dateAdapter.toJson(writer, value_.updatedAt)
    writer.name("vote_count")
    intAdapter.toJson(writer, value_.voteCount)
    writer.name("voting_visibility")
    stringAdapter.toJson(writer, value_.votingVisibility)
    writer.name("latest_answers")
    listOfPollVoteResponseDataAdapter.toJson(writer, value_.latestAnswers)
    writer.name("options")
    listOfPollOptionResponseDataAdapter.toJson(writer, value_.options)
    writer.name("own_votes")
    listOfPollVoteResponseDataAdapter.toJson(writer, value_.ownVotes)
    writer.name("custom")
    mapOfStringNullableAnyAdapter.toJson(writer, value_.custom)
    writer.name("latest_votes_by_option")
    mapOfStringListOfPollVoteResponseDataAdapter.toJson(writer, value_.latestVotesByOption)
    writer.name("vote_counts_by_option")
    mapOfStringIntAdapter.toJson(writer, value_.voteCountsByOption)
    writer.name("is_closed")
    // The five nullable fields are always named here. Whether a null value actually appears in the
    // output depends on the writer's null-serialization setting, not on this adapter.
    nullableBooleanAdapter.toJson(writer, value_.isClosed)
    writer.name("max_votes_allowed")
    nullableIntAdapter.toJson(writer, value_.maxVotesAllowed)
    writer.name("created_by")
    nullableUserResponseAdapter.toJson(writer, value_.createdBy)
    writer.name("description_i18n")
    nullableMapOfStringStringAdapter.toJson(writer, value_.descriptionI18n)
    writer.name("name_i18n")
    nullableMapOfStringStringAdapter.toJson(writer, value_.nameI18n)
    writer.endObject()
  }
}
