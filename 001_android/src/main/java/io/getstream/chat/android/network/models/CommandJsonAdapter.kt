/*
 * Converts Command objects to and from JSON objects with Moshi. Reading makes one pass over the
 * object's keys using a fixed option table, holds each value in a local, and records in a bit mask
 * which of the two date keys appeared. It then builds Command directly, or through a reflective
 * default-argument constructor that fills in defaults for absent dates. Writing emits all six keys
 * in a fixed order. That constructor is looked up once and cached in a volatile field shared by
 * all calls.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

public class CommandJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Command>() {
    /**
     * The order here fixes the indices that selectName returns (0 for args through 5 for
     * updated_at), so reordering it means changing the when branches in fromJson as well.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "args",
        "description",
        "name",
        "set",
        "created_at",
        "updated_at",
    )

    /**
     * One adapter serves all four text fields: args, description, name and set.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "args",
    )

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(
        Date::class.java,
        emptySet(),
        "createdAt",
    )

    /**
     * Volatile so that a constructor cached by one thread is seen by the others; if two threads
     * race, each only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Command>? = null

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Command").append(')')
    }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): Command {
        var args: String? = null
        var description: String? = null
        var name: String? = null
        var set_: String? = null
        var createdAt: Date? = null
        var updatedAt: Date? = null
        // Starts as all ones. Bit 4 (0x10) is cleared when created_at is read and bit 5 (0x20)
        // when updated_at is read. A bit that stays set tells the default-argument constructor to
        // use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for any of the four text fields throws here, while a key
                // that is absent throws only after the loop.
                0 -> args = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("args", "args", reader)
                1 -> description = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("description", "description", reader)
                2 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> set_ = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("set_", "set", reader)
                4 -> {
                    // An explicit null is accepted and still clears the bit, so a JSON null
                    // overrides the default.
                    createdAt = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    updatedAt = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffcf is all ones with bits 4 and 5 cleared, so this branch runs only when both
        // dates appeared. With only created_at present the mask is 0xffffffef, and the else branch
        // runs.
        if (mask0 == 0xffffffcf.toInt()) {
            return Command(
                args = args ?: throw Util.missingProperty("args", "args", reader),
                description = description ?: throw Util.missingProperty("description", "description", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                set = set_ ?: throw Util.missingProperty("set_", "set", reader),
                createdAt = createdAt,
                updatedAt = updatedAt,
            )
        } else {
            // The signature matches the synthetic constructor: the six properties, then the int
            // mask, then the marker.
            val localConstructor: Constructor<Command> = this.constructorRef ?: Command::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Date::class.java,
                Date::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                args ?: throw Util.missingProperty("args", "args", reader),
                description ?: throw Util.missingProperty("description", "description", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                set_ ?: throw Util.missingProperty("set_", "set", reader),
                createdAt,
                updatedAt,
                /* mask0 = */ mask0,
                /* DefaultConstructorMarker = */ null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Command?) {
        // Null values are refused here; nullable values are written through nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("args")
        stringAdapter.toJson(writer, value_.args)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("set")
        stringAdapter.toJson(writer, value_.set)
        writer.name("created_at")
        nullableDateAdapter.toJson(writer, value_.createdAt)
        writer.name("updated_at")
        nullableDateAdapter.toJson(writer, value_.updatedAt)
        writer.endObject()
    }
}
