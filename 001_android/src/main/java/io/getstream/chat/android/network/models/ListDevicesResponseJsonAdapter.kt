/*
 * Reads and writes ListDevicesResponse as a JSON object with keys duration and devices. duration
 * is required and non-null, and devices may be absent but not null. fromJson fills local variables
 * and tracks only devices in a bit mask, then builds the object through the plain constructor or a
 * cached reflective defaults constructor. toJson writes both keys through the string and list
 * adapters.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ListDevicesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ListDevicesResponse>() {
    /**
     * selectName returns the position in this list, so 0 is duration and 1 is devices; keys not in
     * the list return -1 and are skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("duration", "devices")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "duration"
    )
    private val listOfDeviceResponseAdapter: JsonAdapter<List<DeviceResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                DeviceResponse::class.java
            ), emptySet(), "devices"
        )

    /**
     * Kept after the first missing-devices response so reflection runs once; volatile publishes it
     * to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<ListDevicesResponse>? = null

    /**
     * 41 is the exact length: 21 for the prefix, 19 for the class name and 1 for the bracket.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ListDevicesResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ListDevicesResponse {
        var devices: List<DeviceResponse>? = null
        var duration: String? = null
        // Only bit 1 (value 2) is used, for devices. duration has no default, so its presence is
        // checked by null instead.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null fails at once, while a missing key fails later through
                // missingProperty.
                0 -> duration = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("duration", "duration", reader)

                1 -> {
                    devices = this.listOfDeviceResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("devices", "devices", reader)
                    // Reading devices turns -1 into -3, marking that its default is not needed.
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // -3 means devices was present, so the cast is sound and the direct constructor is used.
        if (mask0 == -3) {
            @Suppress("UNCHECKED_CAST")
            return ListDevicesResponse(
                duration = duration ?: throw Util.missingProperty(
                    "duration",
                    "duration",
                    reader
                ),
                devices = devices as List<DeviceResponse>
            )
        } else {
            // devices was absent, so the mask stays -1. Its bit 1 tells the defaults constructor
            // to use emptyList(), and the null passed for devices is ignored.
            val localConstructor: Constructor<ListDevicesResponse> = this.constructorRef
                ?: ListDevicesResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                duration ?: throw Util.missingProperty("duration", "duration", reader),
                devices,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ListDevicesResponse?) {
        // Null values are refused here; nullable output must go through nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("duration")
        this.stringAdapter.toJson(writer, value_.duration)

        writer.name("devices")
        this.listOfDeviceResponseAdapter.toJson(writer, value_.devices)

        writer.endObject()
    }
}
