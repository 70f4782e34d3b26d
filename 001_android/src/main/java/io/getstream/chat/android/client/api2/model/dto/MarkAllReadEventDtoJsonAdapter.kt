/*
 * Converts MarkAllReadEventDto to and from JSON with Moshi, matching keys by their position in
 * options and handing each value to a field adapter built once from the given Moshi. While
 * reading, fromJson records in a bit mask which of the three defaulted fields were present. When
 * all three were read it calls the primary constructor directly. Otherwise it calls Kotlin's
 * defaults-aware constructor, found by reflection and cached, so absent fields take their declared
 * defaults. toJson writes all six keys in declaration order and rejects a null value.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [MarkAllReadEventDto].
 */
internal class MarkAllReadEventDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MarkAllReadEventDto>() {
    /**
     * Capacity 41 is the exact length of the result: 21 characters for the prefix, 19 for the
     * class name and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("MarkAllReadEventDto").append(')')
    }

    /**
     * Key order fixes the index that selectName returns, and both the branches in fromJson and the
     * mask bits depend on it, so reordering keys means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "created_at",
        "user",
        "total_unread_count",
        "unread_channels",
        "grouped_unread_channels",
    )

    /**
     * The trailing name argument only labels errors from the adapter lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type",
    )

    private val exactDateAdapter: JsonAdapter<ExactDate> = moshi.adapter(
        ExactDate::class.java,
        emptySet(),
        "created_at",
    )

    private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> = moshi.adapter(
        DownstreamUserDto::class.java,
        emptySet(),
        "user",
    )

    /**
     * Shared by both count fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "total_unread_count",
    )

    /**
     * The map's value type is the boxed Integer because Java generic type arguments cannot be
     * primitives; this adapter yields null for a JSON null.
     */
    private val nullableMapOfStringIntAdapter: JsonAdapter<Map<String, Int>?> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Int::class.javaObjectType,
        ),
        emptySet(),
        "grouped_unread_channels",
    )

    @Volatile
    private var constructorRef:
        Constructor<MarkAllReadEventDto>? = null

    public override fun fromJson(reader: JsonReader): MarkAllReadEventDto {
        var result: MarkAllReadEventDto? = null
        var type: String? = null
        var created_at: ExactDate? = null
        var user: DownstreamUserDto? = null
        var total_unread_count = 0
        var unread_channels = 0
        var grouped_unread_channels: Map<String, Int>? = null

        // Starts with every bit set; bits 3, 4 and 5 (0x08, 0x10, 0x20) match the positions of the
        // three defaulted parameters and are cleared when their key is read.
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null for a required field fails here with the key name,
                    // before the missing-field check that runs after the object closes.
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type",
                        "type",
                        reader,
                    )
                }

                1 -> {
                    created_at =
                        exactDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "created_at",
                            "created_at",
                            reader,
                        )
                }

                2 -> {
                    user = downstreamUserDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "user",
                        "user",
                        reader,
                    )
                }

                3 -> {
                    total_unread_count =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "total_unread_count",
                            "total_unread_count",
                            reader,
                        )

                    // A cleared bit tells the defaults-aware constructor to keep the value read; a
                    // repeated key overwrites the value and clears the same bit again.
                    mask0 = mask0 and (0x00000008).inv()
                }

                4 -> {
                    unread_channels =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "unread_channels",
                            "unread_channels",
                            reader,
                        )

                    mask0 = mask0 and (0x00000010).inv()
                }

                5 -> {
                    // JSON null is accepted here and still clears bit 5, so the field ends up null
                    // either way.
                    grouped_unread_channels = nullableMapOfStringIntAdapter.fromJson(reader)

                    mask0 = mask0 and (0x00000020).inv()
                }
            }
        }

        reader.endObject()

        // -57 is -1 with 0x08, 0x10 and 0x20 cleared (-1 minus 56), meaning all three optional
        // keys were present, so the primary constructor can take every value as read.
        if (mask0 == -57) {
            result = MarkAllReadEventDto(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                created_at = created_at ?: throw Util.missingProperty(
                    "created_at",
                    "created_at",
                    reader,
                ),
                user = user ?: throw Util.missingProperty("user", "user", reader),
                total_unread_count = total_unread_count,
                unread_channels = unread_channels,
                grouped_unread_channels = grouped_unread_channels,
            )
        } else {
            // Example: if only total_unread_count arrived, mask0 is -9; bits 4 and 5 stay set, so
            // the constructor substitutes 0 for unread_channels and null for
            // grouped_unread_channels. Its parameters are the six fields, then the mask int, then
            // the marker.
            val localConstructor: Constructor<MarkAllReadEventDto> = this.constructorRef ?: run {
                MarkAllReadEventDto::class
                    .java
                    .getDeclaredConstructor(
                        String::class.java,
                        ExactDate::class.java,
                        DownstreamUserDto::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Map::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                    .also {
                        this.constructorRef = it
                    }
            }

            // Required fields are still checked for absence on this path; the trailing null fills
            // the marker parameter.
            result = localConstructor.newInstance(
                type ?: throw Util.missingProperty("type", "type", reader),
                created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
                user ?: throw Util.missingProperty("user", "user", reader),
                total_unread_count,
                unread_channels,
                grouped_unread_channels,
                mask0,
                null,
            )
        }

        return result
    }

    public override fun toJson(
        writer: JsonWriter,
        value_: MarkAllReadEventDto?,
    ) {
        // Nullable values must go through a nullSafe wrapper; a direct null fails fast here.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("type")

        stringAdapter.toJson(writer, value_.type)

        writer.name("created_at")

        exactDateAdapter.toJson(writer, value_.created_at)

        writer.name("user")

        downstreamUserDtoAdapter.toJson(writer, value_.user)

        writer.name("total_unread_count")

        intAdapter.toJson(writer, value_.total_unread_count)

        writer.name("unread_channels")

        intAdapter.toJson(writer, value_.unread_channels)

        writer.name("grouped_unread_channels")

        // For a null map, whether the key is written depends on the writer's serializeNulls
        // setting.
        nullableMapOfStringIntAdapter.toJson(writer, value_.grouped_unread_channels)

        writer.endObject()
    }
}
