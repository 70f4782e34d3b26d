/*
 * Converts a RemoveMembersRequest to and from a JSON object with the keys remove_members, message
 * and skip_push. Only remove_members is required: it must be present and non-null, or reading
 * fails. message and skip_push use nullable adapters, so an absent key and an explicit null both
 * give null. Keys may arrive in any order, unknown keys are skipped, and a repeated key keeps its
 * last value. toJson writes the three keys in a fixed order.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.UpstreamMessageDto

public class RemoveMembersRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RemoveMembersRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("remove_members", "message",
      "skip_push")

  /**
   * Types.newParameterizedType builds the List<String> type, so Moshi supplies a collection
   * adapter whose elements are read as strings.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "remove_members")

  private val nullableUpstreamMessageDtoAdapter: JsonAdapter<UpstreamMessageDto?> =
      moshi.adapter(UpstreamMessageDto::class.java, emptySet(), "message")

  /**
   * javaObjectType asks for the boxed Boolean type, so this adapter can carry null, unlike the
   * primitive type.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "skip_push")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("RemoveMembersRequest").append(')') }

  public override fun fromJson(reader: JsonReader): RemoveMembersRequest {
    var remove_members: List<String>? = null
    var message: UpstreamMessageDto? = null
    var skip_push: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here, while a missing key fails after the loop with
          // missingProperty.
          remove_members = listOfStringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("remove_members", "remove_members", reader)
        }
        // Neither optional field is null-checked, so null is kept.
        1 -> message = nullableUpstreamMessageDtoAdapter.fromJson(reader)
        2 -> skip_push = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only remove_members can throw here; the optional fields pass through as null when absent.
    return RemoveMembersRequest(
        remove_members = remove_members ?: throw Util.missingProperty("remove_members",
            "remove_members", reader),
        message = message,
        skip_push = skip_push
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RemoveMembersRequest?) {
    // A null request is rejected; wrapping with nullSafe() allows writing null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("remove_members")
    listOfStringAdapter.toJson(writer, value_.remove_members)
    writer.name("message")
    nullableUpstreamMessageDtoAdapter.toJson(writer, value_.message)
    writer.name("skip_push")
    // Null message or skip_push values reach their adapters, so whether those keys are emitted
    // depends on the writer's serializeNulls setting.
    nullableBooleanAdapter.toJson(writer, value_.skip_push)
    writer.endObject()
  }
}
