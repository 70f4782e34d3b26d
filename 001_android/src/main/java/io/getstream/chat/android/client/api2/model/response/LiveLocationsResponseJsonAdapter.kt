/*
 * Reads and writes LiveLocationsResponse as a JSON object with one key, active_live_locations. A
 * Moshi list adapter converts that key's array element by element into DownstreamLocationDto.
 * Unknown keys are skipped while reading. The key must be present and non-null, though an empty
 * array is accepted.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.DownstreamLocationDto

internal class LiveLocationsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LiveLocationsResponse>() {
  private val options: Options = Options.of("active_live_locations")

  /**
   * Built from a parameterized List<DownstreamLocationDto> type, so Moshi resolves the element
   * adapter once, when this adapter is constructed.
   */
  private val listOfDownstreamLocationDtoAdapter: JsonAdapter<List<DownstreamLocationDto>> =

      moshi.adapter(Types.newParameterizedType(List::class.java, DownstreamLocationDto::class.java),
      emptySet(), "active_live_locations")

  public override fun fromJson(reader: JsonReader): LiveLocationsResponse {
    var active_live_locations: List<DownstreamLocationDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If the key appears twice, the later array replaces the earlier one.
        0 -> active_live_locations = listOfDownstreamLocationDtoAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("active_live_locations", "active_live_locations", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LiveLocationsResponse(
        active_live_locations = active_live_locations ?: throw
            Util.missingProperty("active_live_locations", "active_live_locations", reader)
    )
  }

  /**
   * A null response is refused here, so a caller writing a nullable value must wrap this adapter
   * with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value: LiveLocationsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("active_live_locations")
    listOfDownstreamLocationDtoAdapter.toJson(writer, value.active_live_locations)
    writer.endObject()
  }

  /**
   * The capacity of 43 is 21 for the prefix, 21 for LiveLocationsResponse and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("LiveLocationsResponse").append(')')
  }
}
