/*
 * Converts GroupedChannelsBucket objects to and from JSON objects with the keys channels, next,
 * prev and unread_channels. Each value is handed to an adapter obtained from the Moshi instance at
 * construction. fromJson accepts the keys in any order and records in a bitmask which ones
 * appeared. It then builds the result with the plain constructor when all four were seen, or
 * otherwise with a default-argument constructor that is found by reflection and cached across
 * calls. toJson writes the four keys in a fixed order.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [GroupedChannelsBucket].
 */
internal class GroupedChannelsBucketJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GroupedChannelsBucket>() {

    /**
     * The order of these names sets the indices that selectName returns, and the when branches in
     * fromJson match on those indices, so reordering the names means renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "channels",
        "next",
        "prev",
        "unread_channels"
    )

    private val listOfChannelStateResponseFieldsAdapter: JsonAdapter<List<ChannelStateResponseFields>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ChannelStateResponseFields::class.java
            ),
            emptySet(),
            "channels"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "next")

    /**
     * Uses the boxed Integer type so that a JSON null decodes to null instead of failing the way a
     * primitive int adapter would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "unreadChannels")

    /**
     * Filled on the first decode that lacks a key; volatile so that other threads see the
     * constructor once it has been stored.
     */
    @Volatile
    private var constructorRef: Constructor<GroupedChannelsBucket>? = null

    override fun fromJson(reader: JsonReader): GroupedChannelsBucket {
        var channels: List<ChannelStateResponseFields>? = null
        var next: String? = null
        var prev: String? = null
        var unreadChannels: Int? = null

        // Each bit still set in mask0 marks a field that was absent and takes its default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for channels is rejected with an error that names the field,
                    // while the other three keys accept null.
                    channels = listOfChannelStateResponseFieldsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("channels", "channels", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    next = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    prev = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    unreadChannels = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown keys are discarded together with their values, so extra fields in
                    // the payload do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with its four low bits cleared, so this branch means every key appeared; a
        // payload with only channels and next leaves mask0 at -4, with bits 2 and 3 still set, so
        // the else branch lets prev and unreadChannels take their defaults.
        return if (mask0 == -16) {
            // The !! holds because reaching this branch means the channels branch ran, and that
            // branch throws rather than storing null.
            GroupedChannelsBucket(
                channels = channels!!,
                next = next,
                prev = prev,
                unreadChannels = unreadChannels
            )
        } else {
            // Looks up the Kotlin synthetic constructor that takes the four properties, then an
            // int bitmask of defaulted parameters, then a marker argument, which newInstance below
            // fills with null.
            val localConstructor: Constructor<GroupedChannelsBucket> =
                this.constructorRef ?: GroupedChannelsBucket::class.java.getDeclaredConstructor(
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                channels,
                next,
                prev,
                unreadChannels,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GroupedChannelsBucket?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // All four names are written on every call; whether null next, prev or unread_channels
        // values reach the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("channels")
        listOfChannelStateResponseFieldsAdapter.toJson(writer, value_.channels)

        writer.name("next")
        nullableStringAdapter.toJson(writer, value_.next)

        writer.name("prev")
        nullableStringAdapter.toJson(writer, value_.prev)

        writer.name("unread_channels")
        nullableIntAdapter.toJson(writer, value_.unreadChannels)
        writer.endObject()
    }

    override fun toString(): String {
        // 43 is the exact length of the result: 21 characters for the prefix, 21 for the class
        // name and one for the closing parenthesis.
        return StringBuilder(43)
            .append("GeneratedJsonAdapter(")
            .append("GroupedChannelsBucket")
            .append(')')
            .toString()
    }
}
