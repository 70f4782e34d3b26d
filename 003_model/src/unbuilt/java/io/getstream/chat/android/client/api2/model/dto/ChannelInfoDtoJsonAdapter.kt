/*
 * Converts ChannelInfoDto to and from JSON with Moshi. The string fields accept a JSON null or a
 * missing key. member_count rejects a null but may be left out. While reading, fromJson tracks in
 * a bitmask which defaultable parameters were supplied. When all were present it calls the primary
 * constructor directly. Otherwise it looks up the defaults constructor by reflection, so that
 * Kotlin applies member_count's default of 0.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ChannelInfoDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChannelInfoDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "cid",
        "id",
        "member_count",
        "name",
        "type",
        "image"
    )

    /**
     * Shared by all five string fields; a JSON null yields null here instead of an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "cid")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "member_count")

    /**
     * Reflective constructor cached after the first lookup; Volatile lets other threads see it
     * once it is set, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ChannelInfoDto>? = null

    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("ChannelInfoDto").append(')') }

    override fun fromJson(reader: JsonReader): ChannelInfoDto {
        var cid: String? = null
        var id: String? = null
        // This placeholder is passed even when the key is absent; the bitmask decides whether the
        // constructor swaps it for the declared default.
        var member_count: Int = 0
        var name: String? = null
        var type: String? = null
        var image: String? = null
        // Bit 2 (value 4) stands for member_count, the third parameter; a set bit tells the
        // defaults constructor to use the default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> cid = nullableStringAdapter.fromJson(reader)
                1 -> id = nullableStringAdapter.fromJson(reader)
                2 -> {
                    member_count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("member_count",
                            "member_count", reader)
                    // member_count was present, so its default is not needed.
                    mask0 = mask0 and 4.inv()
                }
                3 -> name = nullableStringAdapter.fromJson(reader)
                4 -> type = nullableStringAdapter.fromJson(reader)
                5 -> image = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bit 2 cleared is -5, which means member_count was read. Example:
        // {"member_count":3} gives mask0 = -5 and a direct call, while {} leaves mask0 at -1 and
        // takes the reflective path.
        return if (mask0 == -5) {
            ChannelInfoDto(
                cid = cid,
                id = id,
                member_count = member_count,
                name = name,
                type = type,
                image = image
            )
        } else {
            // The defaults constructor takes the six properties, then an Int mask, then a marker
            // parameter.
            val localConstructor: Constructor<ChannelInfoDto> = this.constructorRef ?:
                    ChannelInfoDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // mask0 selects which parameters get their defaults, and the trailing null fills the
            // marker slot.
            localConstructor.newInstance(
                cid,
                id,
                member_count,
                name,
                type,
                image,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ChannelInfoDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in options order, member_count is always written, and null strings go
        // through nullableStringAdapter instead of throwing.
        writer.beginObject()
        writer.name("cid")
        nullableStringAdapter.toJson(writer, value_.cid)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("member_count")
        intAdapter.toJson(writer, value_.member_count)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.endObject()
    }
}
