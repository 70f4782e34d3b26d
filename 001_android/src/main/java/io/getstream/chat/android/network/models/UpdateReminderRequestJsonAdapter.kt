/*
 * Reads and writes UpdateReminderRequest as JSON with a single remind_at key, delegating Date
 * conversion to the adapter the supplied Moshi provides. Reading records whether the key appeared
 * and picks either the plain constructor or the defaults constructor accordingly.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

public class UpdateReminderRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateReminderRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("remind_at")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
            "remindAt")

    @Volatile
    private var constructorRef: Constructor<UpdateReminderRequest>? = null

    public override fun toString(): String {
        // 43 is 21 + 21 + 1, the exact length of the built string.
        return StringBuilder(43).append("GeneratedJsonAdapter(").append("UpdateReminderRequest").append(')').toString()
    }

    public override fun fromJson(reader: JsonReader): UpdateReminderRequest {
        var remindAt: Date? = null
        // Bit 0 is cleared once remind_at is read, even when its value is null.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    // Unrecognized keys and their values are skipped without error.
                    reader.skipValue()
                }
                0 -> {
                    remindAt = this.nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // -2 means remind_at was present, so the value read, possibly null, is passed directly. An
        // empty object leaves the mask at -1 and goes through the reflected constructor, so the
        // declared default applies.
        if (mask0 == -2) {
            return UpdateReminderRequest(
                remindAt = remindAt
            )
        }
        var localConstructorRef: Constructor<UpdateReminderRequest>? = this.constructorRef
        if (localConstructorRef == null) {
            // Looked up once and cached; the Int parameter receives the mask and the marker slot
            // gets null.
            localConstructorRef = UpdateReminderRequest::class.java.getDeclaredConstructor(Date::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructorRef
        }
        return localConstructorRef.newInstance(remindAt, mask0, null)
    }

    public override fun toJson(writer: JsonWriter, value_: UpdateReminderRequest?) {
        if (value_ == null) {
            // A null top-level value is rejected rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("remind_at")
        this.nullableDateAdapter.toJson(writer, value_.remindAt)
        writer.endObject()
    }
}
