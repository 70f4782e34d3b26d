/*
 * Converts QueryUsersResponse to and from JSON with Moshi. fromJson matches each key against a
 * fixed name table and reads the values into locals. It also records in a bitmask whether the
 * defaulted users list was supplied. If it was, the primary constructor is called directly;
 * otherwise a constructor taking the mask is found by reflection once, cached, and lets Kotlin
 * apply the empty-list default. toJson writes both fields in order.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [QueryUsersResponse].
 */
public class QueryUsersResponseJsonAdapter(moshi: Moshi) : JsonAdapter<QueryUsersResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("duration", "users")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "duration")

  private val listOfFullUserResponseAdapter:
      JsonAdapter<List<FullUserResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      FullUserResponse::class.java), emptySet(), "users")

  @Volatile
  private var constructorRef: Constructor<QueryUsersResponse>? = null

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("QueryUsersResponse").append(')') }

  @SuppressWarnings("unchecked")
  public override fun fromJson(reader: JsonReader): QueryUsersResponse {
      var duration: String? = null
      var users: List<FullUserResponse>? = null
      // Bit 1 stands for users; it stays set while users is unread, so the defaults constructor
      // knows to substitute the empty list.
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> {
              // A JSON null for a present key throws instead of being stored, since neither
              // property accepts null.
              duration = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
                  "duration", reader)
          }
          1 -> {
              users = listOfFullUserResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                  "users", "users", reader)
              mask0 = mask0 and 2.inv()
          }
          -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
          }
        }
      }
      reader.endObject()
      // Only users clears a bit, so this test means users was read; for input holding just
      // duration, mask0 stays -1 and the else branch runs.
      if (mask0 == 0xfffffffd.toInt()) {
          return QueryUsersResponse(duration ?: throw Util.missingProperty("duration", "duration",
              reader), users as List<FullUserResponse>)
      } else {
          // The constructor is cached in the volatile field; two threads may each look it up,
          // which only repeats work.
          val localConstructor: Constructor<QueryUsersResponse> = this.constructorRef ?:
              QueryUsersResponse::class.java.getDeclaredConstructor(String::class.java,
                  List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
          return localConstructor.newInstance(
              duration ?: throw Util.missingProperty("duration", "duration", reader),
              users,
              mask0,
              null
          )
      }
  }

  public override fun toJson(writer: JsonWriter, value_: QueryUsersResponse?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("duration")
      stringAdapter.toJson(writer, value_.duration)
      writer.name("users")
      listOfFullUserResponseAdapter.toJson(writer, value_.users)
      writer.endObject()
  }
}
