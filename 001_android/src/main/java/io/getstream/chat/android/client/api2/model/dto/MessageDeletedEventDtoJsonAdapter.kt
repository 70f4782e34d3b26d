/*
 * Converts message-deleted event JSON to and from MessageDeletedEventDto using Moshi's streaming
 * reader and writer. The fromJson method matches each key by its position in options, hands the
 * value to one of the child adapters built once in the constructor, and records in a bitmask which
 * optional trailing fields appeared. Required fields fail with Moshi errors when they are null or
 * absent. When either trailing field is missing, a reflected constructor that takes the mask is
 * looked up once, cached in constructorRef, and used so that the data class defaults fill the
 * gaps.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate
import java.lang.reflect.Constructor

/** [JsonAdapter] implementation for [MessageDeletedEventDto]. */
public class MessageDeletedEventDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MessageDeletedEventDto>() {
    /**
     * selectName returns a key's index in this list, so the numbered branches in fromJson must
     * follow exactly this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type", "created_at", "user", "cid", "channel_type", "channel_id",
        "message", "hard_delete", "channel_message_count", "deleted_for_me",
    )

    /**
     * This one adapter reads and writes all four plain string fields: type, cid, channel_type and
     * channel_id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    private val exactDateAdapter: JsonAdapter<ExactDate> = moshi.adapter(ExactDate::class.java, emptySet(), "created_at")
    private val nullableDownstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto?> =
        moshi.adapter(DownstreamUserDto::class.java, emptySet(), "user")
    private val downstreamMessageDtoAdapter: JsonAdapter<DownstreamMessageDto> =
        moshi.adapter(DownstreamMessageDto::class.java, emptySet(), "message")
    /**
     * A boxed Boolean type is used so that null can be carried; the same adapter serves both
     * hard_delete and deleted_for_me.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hard_delete")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "channel_message_count")

    /**
     * This holds the mask-taking constructor once it has been looked up. Volatile makes a
     * reference stored by one thread visible to the others, and threads that race on the first
     * lookup only repeat the same reflection.
     */
    @Volatile
    private var constructorRef: Constructor<MessageDeletedEventDto>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MessageDeletedEventDto)"

    override fun fromJson(reader: JsonReader): MessageDeletedEventDto {
        var type: String? = null
        var createdAt: ExactDate? = null
        var user: DownstreamUserDto? = null
        var cid: String? = null
        var channelType: String? = null
        var channelId: String? = null
        var message: DownstreamMessageDto? = null
        var hardDelete: Boolean? = null
        var channelMessageCount: Int? = null
        var deletedForMe: Boolean? = null
        // All bits start set. Bits 8 and 9 are cleared when channel_message_count and
        // deleted_for_me are read, so any bit still set marks a parameter that should take its
        // default value.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null on a required field fails here with unexpectedNull. A key
                // that never appears is caught after the loop with missingProperty instead.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> createdAt =
                    exactDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created_at", "created_at", reader)
                // The user may be null or absent; either way it stays null and it has no mask bit.
                2 -> user = nullableDownstreamUserDtoAdapter.fromJson(reader)
                3 -> cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid", "cid", reader)
                4 -> channelType =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel_type", "channel_type", reader)
                5 -> channelId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel_id", "channel_id", reader)
                6 -> message =
                    downstreamMessageDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                7 -> hardDelete = nullableBooleanAdapter.fromJson(reader)
                8 -> {
                    channelMessageCount = nullableIntAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so a null that is
                    // present is passed through and does not fall back to the default.
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    deletedForMe = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
            }
        }
        reader.endObject()

        // Here -1 with 0x100 and 0x200 cleared gives -769, which means both trailing fields were
        // present. In that case no defaults are needed and the normal constructor is called
        // directly.
        if (mask0 == -769) {
            return MessageDeletedEventDto(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                created_at = createdAt ?: throw Util.missingProperty("created_at", "created_at", reader),
                user = user,
                cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
                channel_type = channelType
                    ?: throw Util.missingProperty("channel_type", "channel_type", reader),
                channel_id = channelId
                    ?: throw Util.missingProperty("channel_id", "channel_id", reader),
                message = message ?: throw Util.missingProperty("message", "message", reader),
                hard_delete = hardDelete,
                channel_message_count = channelMessageCount,
                deleted_for_me = deletedForMe,
            )
        }

        // The argument list mirrors the ten properties, followed by an int mask and Moshi's marker
        // type, matching the Kotlin constructor that applies default arguments for set mask bits.
        val constructor = constructorRef ?: MessageDeletedEventDto::class.java.getDeclaredConstructor(
            String::class.java, ExactDate::class.java, DownstreamUserDto::class.java,
            String::class.java, String::class.java, String::class.java,
            DownstreamMessageDto::class.java, Boolean::class.javaObjectType, Int::class.javaObjectType,
            Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }

        // For example, if only deleted_for_me was sent, mask0 is -1 with 0x200 cleared, which is
        // -513. Bit 8 is still set, so channel_message_count takes its declared default. The final
        // null fills the marker parameter.
        return constructor.newInstance(
            type ?: throw Util.missingProperty("type", "type", reader),
            createdAt ?: throw Util.missingProperty("created_at", "created_at", reader),
            user,
            cid ?: throw Util.missingProperty("cid", "cid", reader),
            channelType ?: throw Util.missingProperty("channel_type", "channel_type", reader),
            channelId ?: throw Util.missingProperty("channel_id", "channel_id", reader),
            message ?: throw Util.missingProperty("message", "message", reader),
            hardDelete,
            channelMessageCount,
            deletedForMe,
            mask0,
            null,
        )
    }

    /**
     * Every key is written in a fixed order. The nullable adapters pass null values on to the
     * writer, and the writer's own settings decide how it handles them.
     */
    override fun toJson(writer: JsonWriter, value_: MessageDeletedEventDto?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("created_at")
        exactDateAdapter.toJson(writer, value_.created_at)
        writer.name("user")
        nullableDownstreamUserDtoAdapter.toJson(writer, value_.user)
        writer.name("cid")
        stringAdapter.toJson(writer, value_.cid)
        writer.name("channel_type")
        stringAdapter.toJson(writer, value_.channel_type)
        writer.name("channel_id")
        stringAdapter.toJson(writer, value_.channel_id)
        writer.name("message")
        downstreamMessageDtoAdapter.toJson(writer, value_.message)
        writer.name("hard_delete")
        nullableBooleanAdapter.toJson(writer, value_.hard_delete)
        writer.name("channel_message_count")
        nullableIntAdapter.toJson(writer, value_.channel_message_count)
        writer.name("deleted_for_me")
        nullableBooleanAdapter.toJson(writer, value_.deleted_for_me)
        writer.endObject()
    }
}
