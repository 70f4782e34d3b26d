/*
 * Converts ChannelPushPreferencesResponse to and from a JSON object with the keys chat_level,
 * disabled_until and chat_preferences, handing each value to a nested Moshi adapter. fromJson
 * matches keys by index against options and records in a bitmask which keys were seen. From that
 * mask it picks either the primary constructor or a defaults constructor that is looked up by
 * reflection and cached in constructorRef. toJson writes the three keys in a fixed order.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

internal class ChannelPushPreferencesResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChannelPushPreferencesResponse>() {
    /**
     * The order here fixes the indices that selectName returns, so fromJson's branches 0, 1 and 2
     * and mask bits 1, 2 and 4 all depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "chat_level",
        "disabled_until",
        "chat_preferences",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "chatLevel",
    )

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(
        Date::class.java,
        emptySet(),
        "disabledUntil",
    )

    private val nullableChatPreferencesResponseAdapter: JsonAdapter<ChatPreferencesResponse?> = moshi.adapter(
        ChatPreferencesResponse::class.java,
        emptySet(),
        "chatPreferences",
    )

    /**
     * Holds the reflected constructor after the first lookup; volatile makes a value set on one
     * thread visible to others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ChannelPushPreferencesResponse>? = null

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("ChannelPushPreferencesResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ChannelPushPreferencesResponse {
        var chatLevel: String? = null
        var disabledUntil: Date? = null
        var chatPreferences: ChatPreferencesResponse? = null

        // Each bit left set marks a field that was absent and should take its default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys not in options return -1 and are skipped with their values, so extra fields do
            // not fail parsing.
            when (reader.selectName(options)) {
                0 -> {
                    chatLevel = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so a key that is present but
                    // null yields null rather than the property's default.
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    disabledUntil = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    chatPreferences = nullableChatPreferencesResponseAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Starting from -1 and clearing bits 0, 1 and 2 leaves binary ...11111000, which is -8, so
        // this means all three fields were present and the primary constructor is used.
        if (mask0 == -8) {
            return ChannelPushPreferencesResponse(
                chatLevel = chatLevel,
                disabledUntil = disabledUntil,
                chatPreferences = chatPreferences,
            )
        }

        // Some fields were missing: use the synthetic defaults constructor with the mask.
        val constructorRefVal: Constructor<ChannelPushPreferencesResponse> =
            this.constructorRef ?: ChannelPushPreferencesResponse::class.java.getDeclaredConstructor(
                String::class.java,
                Date::class.java,
                ChatPreferencesResponse::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }

        // The mask tells the constructor which arguments to replace with defaults. For example,
        // with only disabled_until present the mask is -1 and not 2, which is -3; bits 0 and 2
        // stay set, so chatLevel and chatPreferences take their defaults.
        return constructorRefVal.newInstance(
            chatLevel,
            disabledUntil,
            chatPreferences,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChannelPushPreferencesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Null properties go to the nested adapters, so whether a null key is written depends on
        // those adapters and the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("chat_level")
        nullableStringAdapter.toJson(writer, value_.chatLevel)
        writer.name("disabled_until")
        nullableDateAdapter.toJson(writer, value_.disabledUntil)
        writer.name("chat_preferences")
        nullableChatPreferencesResponseAdapter.toJson(writer, value_.chatPreferences)
        writer.endObject()
    }
}
