/*
 * Converts UpstreamUserDto to and from a JSON object through Moshi. The constructor takes one
 * delegate adapter per field type from the supplied Moshi instance, and both directions reuse
 * them. fromJson matches each key against a fixed name table by index and stores values in
 * nullable locals. It builds the DTO only after the whole object has been consumed. A JSON null
 * for any key fails at once, while an absent key fails only at construction, and unknown keys are
 * skipped. toJson writes all nine keys in a fixed order.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class UpstreamUserDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpstreamUserDto>() {
    /**
     * The position of each name is the index selectName returns, so this order must match the
     * branches in fromJson: "banned" is 0 and "extraData" is 8. Reordering the list without
     * reordering the branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("banned", "id", "name",
            "image", "invisible", "role", "devices", "teams", "extraData")

    /**
     * Uses the primitive boolean type, and the adapter serves both "banned" and "invisible".
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "banned")

    /**
     * One adapter serves all four string fields: id, name, image and role.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * The parameterized List<DeviceDto> type makes Moshi decode each element with its adapter for
     * DeviceDto.
     */
    private val listOfDeviceDtoAdapter: JsonAdapter<List<DeviceDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, DeviceDto::class.java),
            emptySet(), "devices")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "teams")

    /**
     * Map values are typed Any, so Moshi picks their runtime shape (map, list, string, number,
     * boolean) from the JSON.
     */
    private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
            emptySet(), "extraData")

    /**
     * A capacity of 37 is the exact length: 21 characters for "GeneratedJsonAdapter(", 15 for
     * "UpstreamUserDto" and 1 for ")".
     */
    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("UpstreamUserDto").append(')') }

    /**
     * A null local means the key has not been seen yet. If a key repeats, the later value
     * overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): UpstreamUserDto {
        var banned: Boolean? = null
        var id: String? = null
        var name: String? = null
        var image: String? = null
        var invisible: Boolean? = null
        var role: String? = null
        var devices: List<DeviceDto>? = null
        var teams: List<String>? = null
        var extraData: Map<String, Any>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the key's index in options, or -1 for a name not in the table.
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here, before the object is read any further.
                0 -> banned =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("banned",
                        "banned", reader)
                1 -> id =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                2 -> name =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                        reader)
                3 -> image =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image",
                        reader)
                4 -> invisible =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("invisible",
                        "invisible", reader)
                5 -> role =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role", "role",
                        reader)
                6 -> devices =
                        listOfDeviceDtoAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("devices", "devices", reader)
                7 -> teams =
                        listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teams",
                        "teams", reader)
                8 -> extraData =
                        mapOfStringAnyAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("extraData", "extraData", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must also be consumed, otherwise the next selectName would find a
                    // value where it expects a name.
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before required fields are checked, so a missing key is
        // reported only after the whole object has been read.
        reader.endObject()
        // All nine fields are required. An object that has every key except "teams" still throws
        // here.
        return UpstreamUserDto(
            banned = banned ?: throw Util.missingProperty("banned", "banned", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            image = image ?: throw Util.missingProperty("image", "image", reader),
            invisible = invisible ?: throw Util.missingProperty("invisible", "invisible", reader),
            role = role ?: throw Util.missingProperty("role", "role", reader),
            devices = devices ?: throw Util.missingProperty("devices", "devices", reader),
            teams = teams ?: throw Util.missingProperty("teams", "teams", reader),
            extraData = extraData ?: throw Util.missingProperty("extraData", "extraData", reader)
        )
    }

    /**
     * Rejects a null top-level value. Nullable output needs the nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: UpstreamUserDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in this fixed order, whatever order they had when read.
        writer.beginObject()
        writer.name("banned")
        booleanAdapter.toJson(writer, value_.banned)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.name("invisible")
        booleanAdapter.toJson(writer, value_.invisible)
        writer.name("role")
        stringAdapter.toJson(writer, value_.role)
        writer.name("devices")
        listOfDeviceDtoAdapter.toJson(writer, value_.devices)
        writer.name("teams")
        listOfStringAdapter.toJson(writer, value_.teams)
        writer.name("extraData")
        mapOfStringAnyAdapter.toJson(writer, value_.extraData)
        writer.endObject()
    }
}
