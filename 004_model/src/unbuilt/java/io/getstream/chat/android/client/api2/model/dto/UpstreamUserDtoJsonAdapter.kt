/*
 * Converts a user record to and from JSON with Moshi, covering two booleans, two strings, a device
 * list, a team list and a free-form extra-data map. The constructor asks the given Moshi instance
 * for one delegate adapter per value type, and both directions route each field through those
 * delegates. Reading walks the object key by key into local nullable slots and builds the DTO only
 * after the closing brace, so all seven fields must be present and non-null. Writing emits the
 * same seven keys in a fixed order.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UpstreamUserDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpstreamUserDto>() {
    /**
     * Each name's position is the index that selectName returns in fromJson, so reordering or
     * inserting names means renumbering the when branches to match; for example "role" is index 3
     * and lands in branch 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "banned", "id", "invisible", "role", "devices", "teams", "extraData"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet(), "banned"
    )

    /**
     * This one adapter serves both id and role, just as booleanAdapter serves both banned and
     * invisible.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "id"
    )

    private val listOfDeviceDtoAdapter: JsonAdapter<List<DeviceDto>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, DeviceDto::class.java), emptySet(), "devices"
    )

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "teams"
    )

    private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "extraData"
    )

    override fun toString(): String = "GeneratedJsonAdapter(UpstreamUserDto)"

    override fun fromJson(reader: JsonReader): UpstreamUserDto {
        // Each slot stays null until its key is read; a repeated key overwrites the earlier value,
        // since the last assignment wins.
        var banned: Boolean? = null
        var id: String? = null
        var invisible: Boolean? = null
        var role: String? = null
        var devices: List<DeviceDto>? = null
        var teams: List<String>? = null
        var extraData: Map<String, Any>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key that is present but yields null is rejected at once, before the object
                    // is finished, rather than being treated like a missing key.
                    banned = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "banned", "banned", reader
                    )
                }
                1 -> {
                    id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id", reader
                    )
                }
                2 -> {
                    invisible = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "invisible", "invisible", reader
                    )
                }
                3 -> {
                    role = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "role", "role", reader
                    )
                }
                4 -> {
                    devices = this.listOfDeviceDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "devices", "devices", reader
                    )
                }
                5 -> {
                    teams = this.listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "teams", "teams", reader
                    )
                }
                6 -> {
                    extraData = this.mapOfStringAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "extraData", "extraData", reader
                    )
                }
                -1 -> {
                    // Unknown keys are consumed, name and value both, so the loop can go on to the
                    // next key; skipping only the name would leave the reader sitting on a value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are detected only here, after endObject, and are checked in argument order,
        // so input {"id":"u1"} fails on banned first even though five other fields are also
        // absent.
        return UpstreamUserDto(
            banned = banned ?: throw Util.missingProperty("banned", "banned", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            invisible = invisible ?: throw Util.missingProperty("invisible", "invisible", reader),
            role = role ?: throw Util.missingProperty("role", "role", reader),
            devices = devices ?: throw Util.missingProperty("devices", "devices", reader),
            teams = teams ?: throw Util.missingProperty("teams", "teams", reader),
            extraData = extraData ?: throw Util.missingProperty("extraData", "extraData", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UpstreamUserDto?) {
        // Null is refused rather than written as JSON null; a caller that needs nullable output
        // must use the nullSafe wrapper named in the message.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written on each call, so empty lists or an empty map still appear in the
        // output rather than being omitted.
        writer.beginObject()
        writer.name("banned")
        this.booleanAdapter.toJson(writer, value.banned)
        writer.name("id")
        this.stringAdapter.toJson(writer, value.id)
        writer.name("invisible")
        this.booleanAdapter.toJson(writer, value.invisible)
        writer.name("role")
        this.stringAdapter.toJson(writer, value.role)
        writer.name("devices")
        this.listOfDeviceDtoAdapter.toJson(writer, value.devices)
        writer.name("teams")
        this.listOfStringAdapter.toJson(writer, value.teams)
        writer.name("extraData")
        this.mapOfStringAnyAdapter.toJson(writer, value.extraData)
        writer.endObject()
    }
}
