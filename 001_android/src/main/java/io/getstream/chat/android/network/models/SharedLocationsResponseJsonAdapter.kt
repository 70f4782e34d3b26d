/*
 * Converts between SharedLocationsResponse and the JSON object holding a duration string and a
 * list of active live locations. fromJson reads the two keys in any order, skips others, and
 * requires a non-null duration; the list may be absent but not null. Whether the list arrived
 * decides, through a bit mask, between the primary constructor and a cached reflective constructor
 * that applies the list's default. toJson always writes both keys.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SharedLocationsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SharedLocationsResponse>() {
    /**
     * selectName returns 0 for duration and 1 for active_live_locations, matching the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("duration", "active_live_locations")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "duration")

    /**
     * Parameterized for List<SharedLocationResponseData>, so each element is read and written by
     * that element type's adapter.
     */
    private val listOfSharedLocationResponseDataAdapter:
            JsonAdapter<List<SharedLocationResponseData>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            SharedLocationResponseData::class.java), emptySet(), "activeLiveLocations")

    @Volatile
    private var constructorRef: Constructor<SharedLocationsResponse>? = null

    public override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("SharedLocationsResponse").append(')') }

    public override fun fromJson(reader: JsonReader): SharedLocationsResponse {
        var duration: String? = null
        var activeLiveLocations: List<SharedLocationResponseData>? = null
        // Bit 0 stands for duration and bit 1 for the list. Only bit 1 is ever cleared, since
        // duration has no default and is checked on its own.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> duration = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration", "duration", reader)
                1 -> {
                    // A JSON null here throws rather than falling back to the empty default; only
                    // a missing key gets the default.
                    activeLiveLocations = listOfSharedLocationResponseDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activeLiveLocations", "active_live_locations", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // The list with a default was present, so the primary constructor can be used.
        if (mask0 == 0xfffffffd.toInt()) {
            // The cast holds because bit 1 is cleared only right after a non-null list is
            // assigned.
            return SharedLocationsResponse(
                duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
                activeLiveLocations = activeLiveLocations as List<SharedLocationResponseData>
            )
        }
        // Otherwise use the synthetic defaults constructor, with the mask marking absent properties.
        // Matches the synthetic constructor: duration, list, Int mask, then marker. When the list
        // is absent, bit 1 stays set and the constructor substitutes emptyList().
        val localConstructor: Constructor<SharedLocationsResponse> = this.constructorRef ?:
        SharedLocationsResponse::class.java.getDeclaredConstructor(String::class.java, List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // Stored so later parses without the list skip the reflective lookup.
            this.constructorRef = it
        }

        // Example: {"duration":"x"} leaves mask0 at -1 (0xffffffff), which is not 0xfffffffd, so
        // this path runs with a null list and bit 1 set.
        return localConstructor.newInstance(
            duration ?: throw Util.missingProperty("duration", "duration", reader), 
            activeLiveLocations, 
            mask0, 
            null
        )
    }

    /**
     * Output always holds exactly these two keys in this order; a null value throws instead of
     * writing JSON null.
     */
    public override fun toJson(writer: JsonWriter, value_: SharedLocationsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("duration")
        stringAdapter.toJson(writer, value_.duration)
        writer.name("active_live_locations")
        listOfSharedLocationResponseDataAdapter.toJson(writer, value_.activeLiveLocations)
        writer.endObject()
    }
}
