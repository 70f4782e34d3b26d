/*
 * Converts UpdateLiveLocationRequest to and from JSON. It reads five known members into locals and
 * records in a bit mask which of the defaulted parameters were seen. When all three defaulted
 * members are present, the data class constructor is called directly. Otherwise, the constructor
 * that takes the mask is looked up by reflection, cached in constructorRef, and invoked so that
 * missing members receive their defaults. Writing always emits all five names in declaration
 * order.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

public class UpdateLiveLocationRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateLiveLocationRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message_id", "latitude",
      "longitude", "created_by_device_id", "end_at")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message_id")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "latitude")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "end_at")

  /**
   * Marked volatile so that a constructor cached by one thread is visible to others. If two
   * threads race, both may look it up, which only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<UpdateLiveLocationRequest>? = null

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("UpdateLiveLocationRequest").append(')')
  }

  public override fun fromJson(reader: JsonReader): UpdateLiveLocationRequest {
    // All bits start set. A set bit at a parameter's index asks the defaults constructor to use
    // that parameter's default, and clearing the bit marks the member as present.
    var mask0: Int = -1
    var message_id: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var created_by_device_id: String? = null
    var end_at: Date? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          message_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message_id",
              "message_id", reader)
        }
        1 -> {
          latitude = nullableDoubleAdapter.fromJson(reader)
          // 0xfffffffd clears bit 1, for latitude. A JSON null still counts as present and stays
          // null.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          longitude = nullableDoubleAdapter.fromJson(reader)
          // 0xfffffffb clears bit 2, for longitude.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          created_by_device_id = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("created_by_device_id", "created_by_device_id", reader)
        }
        4 -> {
          end_at = nullableDateAdapter.fromJson(reader)
          // 0xffffffef clears bit 4, for end_at. The required members at indexes 0 and 3 never
          // touch the mask.
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe9 is all bits set with bits 1, 2 and 4 cleared (0x2 + 0x4 + 0x10 = 0x16). For
    // example, if only message_id, latitude and created_by_device_id arrive, mask0 is 0xfffffffd,
    // so this test fails and the reflective path defaults longitude and end_at.
    if (mask0 == 0xffffffe9.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly.
      return UpdateLiveLocationRequest(
          message_id = message_id ?: throw Util.missingProperty("message_id", "message_id", reader),
          latitude = latitude,
          longitude = longitude,
          created_by_device_id = created_by_device_id ?: throw Util.missingProperty("created_by_device_id",
              "created_by_device_id", reader),
          end_at = end_at
      )
    }
    // Reflectively invoke the synthetic defaults constructor, which replaces each parameter whose
    // mask bit is set with its default.
    val localConstructor: Constructor<UpdateLiveLocationRequest> = this.constructorRef ?:
        UpdateLiveLocationRequest::class.java.getDeclaredConstructor(String::class.java,
        Double::class.javaObjectType, Double::class.javaObjectType, String::class.java,
        Date::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
        }
    // Required members are still checked before the call. The trailing null fills the marker
    // parameter.
    return localConstructor.newInstance(
        message_id ?: throw Util.missingProperty("message_id", "message_id", reader),
        latitude,
        longitude,
        created_by_device_id ?: throw Util.missingProperty("created_by_device_id",
            "created_by_device_id", reader),
        end_at,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UpdateLiveLocationRequest?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message_id")
    stringAdapter.toJson(writer, value_.message_id)
    writer.name("latitude")
    nullableDoubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    nullableDoubleAdapter.toJson(writer, value_.longitude)
    writer.name("created_by_device_id")
    stringAdapter.toJson(writer, value_.created_by_device_id)
    writer.name("end_at")
    nullableDateAdapter.toJson(writer, value_.end_at)
    writer.endObject()
  }
}
