/*
 * Converts CreateReminderRequest to and from JSON, keyed on the single remind_at field. Reading
 * walks the object once and records in a bit mask whether remind_at appeared. It then builds the
 * result through the primary constructor or through a cached reflective defaults constructor.
 * Writing always emits remind_at and hands the value to the Date adapter taken from the given
 * Moshi instance.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

/** JSON adapter for serializing and deserializing [CreateReminderRequest] objects. */
public class CreateReminderRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreateReminderRequest>() {
    /** Contains the JSON field name ("remind_at") for the object's property. */
    private val options: JsonReader.Options = JsonReader.Options.of("remind_at")

    /** A [JsonAdapter] for adapting values of type [Date] to/from JSON. */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(
        Date::class.java,
        emptySet(),
        "remindAt",
    )

    /** Cached defaults constructor, used when the field is absent from the JSON. */
    @Volatile
    private var constructorRef: Constructor<CreateReminderRequest>? = null

    /**
     * Capacity 43 is the exact length of GeneratedJsonAdapter(CreateReminderRequest).
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("CreateReminderRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): CreateReminderRequest {
        var remindAt: Date? = null
        // With all bits set, every parameter still takes its default; reading remind_at clears bit
        // 0, which gives -2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    remindAt = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // Example: remind_at set to null yields -2 and the direct call. An empty object keeps -1,
        // so the defaults constructor sees bit 0 set and applies the declared default.
        return if (mask0 == -2) {
            CreateReminderRequest(remindAt)
        } else {
            // Concurrent first calls may each look up the constructor before one of them stores
            // it.
            val localConstructor: Constructor<CreateReminderRequest> = constructorRef
                ?: CreateReminderRequest::class.java.getDeclaredConstructor(
                    Date::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                    .also {
                        constructorRef = it
                    }
            localConstructor.newInstance(
                remindAt,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CreateReminderRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("remind_at")
        // Whether a null remindAt actually appears in the output depends on the writer's
        // serializeNulls setting.
        nullableDateAdapter.toJson(writer, value_.remindAt)
        writer.endObject()
    }
}
