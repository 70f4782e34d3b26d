/*
 * Converts UnblockUserRequest to and from a JSON object holding only blocked_user_id as a non-null
 * string. fromJson skips unknown keys, throws on an explicit null as soon as it is read, and
 * throws on a missing key after the object ends; toJson writes that one key.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UnblockUserRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UnblockUserRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("blocked_user_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "blocked_user_id")

    public override fun toString(): String {
      // A capacity of 40 matches the 21 + 18 + 1 characters appended below.
      val sb = StringBuilder(40)
      sb.append("GeneratedJsonAdapter(").append("UnblockUserRequest").append(')')
      return sb.toString()
    }

    public override fun fromJson(reader: JsonReader): UnblockUserRequest {
        // If blocked_user_id repeats, the last value read is the one kept.
        var blocked_user_id: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> {
                    blocked_user_id = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("blocked_user_id", "blocked_user_id", reader)
              }
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
        // For example, {"id":"x"} skips id, reaches this point with nothing read, and throws
        // missingProperty for blocked_user_id.
        return UnblockUserRequest(
          blocked_user_id = blocked_user_id ?: throw Util.missingProperty("blocked_user_id", "blocked_user_id", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: UnblockUserRequest?) {
      // Passing a null request throws instead of writing a JSON null.
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("blocked_user_id")
      stringAdapter.toJson(writer, value_.blocked_user_id)
      writer.endObject()
    }
}
