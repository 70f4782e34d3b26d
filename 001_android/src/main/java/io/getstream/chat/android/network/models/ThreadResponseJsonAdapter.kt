/*
 * Converts ThreadResponse objects to and from JSON objects with snake_case keys, using Moshi. Each
 * property is handed to a child adapter that is built once from the Moshi instance passed to the
 * constructor. Reading collects every known key into local variables and tracks in a bit mask
 * which defaulted properties appeared. It then builds the object through the primary constructor,
 * or, when a default is needed, through a constructor found by reflection and cached in a volatile
 * field. Writing emits all sixteen keys in one fixed order.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

/**
 * The only state that changes after construction is the cached constructor, so one instance can
 * serve repeated reads and writes.
 */
class ThreadResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ThreadResponse>() {
    /**
     * The position of each key in this list is the index that selectName returns. The when
     * branches in fromJson must follow this exact order, so inserting a key in the middle would
     * shift every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("active_participant_count",
            "channel_cid", "created_at", "created_by_user_id", "parent_message_id",
            "participant_count", "reply_count", "title", "updated_at", "custom", "deleted_at",
            "last_message_at", "thread_participants", "channel", "created_by", "parent_message")

    /**
     * Shared by the three integer counts; the last argument only names the property in error
     * messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "activeParticipantCount")

    /**
     * Reused for channel_cid, created_by_user_id, parent_message_id and title.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "channelCid")

    /**
     * Only the required timestamps use this adapter; the optional ones go through
     * nullableDateAdapter.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
            "createdAt")

    /**
     * Built from a runtime Map<String, Any> type, so the map's values are decoded by whatever
     * adapter Moshi holds for Any.
     */
    private val mapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Any::class.java), emptySet(), "custom")

    /**
     * Same Date lookup as dateAdapter, but typed so that deleted_at and last_message_at can end up
     * null.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
            emptySet(), "deletedAt")

    /**
     * Requested with a List<ThreadParticipant> runtime type, so each element is decoded by Moshi's
     * ThreadParticipant adapter.
     */
    private val nullableListOfThreadParticipantAdapter: JsonAdapter<List<ThreadParticipant>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            ThreadParticipant::class.java), emptySet(), "threadParticipants")

    private val nullableChannelResponseAdapter: JsonAdapter<ChannelResponse?> =
            moshi.adapter(ChannelResponse::class.java, emptySet(), "channel")

    private val nullableUserResponseAdapter: JsonAdapter<UserResponse?> =
            moshi.adapter(UserResponse::class.java, emptySet(), "createdBy")

    private val nullableMessageResponseAdapter: JsonAdapter<MessageResponse?> =
            moshi.adapter(MessageResponse::class.java, emptySet(), "parentMessage")

    @Volatile
    private var constructorRef: Constructor<ThreadResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"ThreadResponse"})"

    /**
     * Throws when a required key is absent or holds JSON null. A JSON null in any optional key
     * other than custom is kept as null.
     */
    override fun fromJson(reader: JsonReader): ThreadResponse {
        var activeParticipantCount: Int? = null
        var channelCid: String? = null
        var createdAt: Date? = null
        var createdByUserId: String? = null
        var parentMessageId: String? = null
        var participantCount: Int? = null
        var replyCount: Int? = null
        var title: String? = null
        var updatedAt: Date? = null
        var custom: Map<String, Any?>? = null
        var deletedAt: Date? = null
        var lastMessageAt: Date? = null
        var threadParticipants: List<ThreadParticipant>? = null
        var channel: ChannelResponse? = null
        var createdBy: UserResponse? = null
        var parentMessage: MessageResponse? = null
        // Starts with all 32 bits set. Each of the seven optional keys clears its own bit, 9
        // through 15, when it is read, so a bit still set later means "use the default".
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means the key is not in options.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so keys outside the
                    // list do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null throws unexpectedNull here, while an absent key is only
                    // caught after the loop by missingProperty.
                    activeParticipantCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activeParticipantCount", "active_participant_count",
                            reader)
                }
                1 -> {
                    channelCid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelCid", "channel_cid",
                            reader)
                }
                2 -> {
                    createdAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "created_at",
                            reader)
                }
                3 -> {
                    createdByUserId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdByUserId", "created_by_user_id",
                            reader)
                }
                4 -> {
                    parentMessageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parentMessageId", "parent_message_id",
                            reader)
                }
                5 -> {
                    participantCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("participantCount", "participant_count",
                            reader)
                }
                6 -> {
                    replyCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("replyCount", "reply_count",
                            reader)
                }
                7 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                            reader)
                }
                8 -> {
                    updatedAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt", "updated_at",
                            reader)
                }
                9 -> {
                    // custom has a default yet must not be null: a JSON null throws, but leaving
                    // the key out keeps bit 9 set so the default applies.
                    custom = mapOfStringNullableAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("custom", "custom",reader)
                    // 0xfffffdff is -1 with bit 9 (value 512) cleared; the masks below clear bits
                    // 10 to 15 in turn.
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    // A JSON null still clears the bit, so an explicit null replaces the default
                    // while an absent key keeps it.
                    deletedAt = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    lastMessageAt = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    threadParticipants = nullableListOfThreadParticipantAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    channel = nullableChannelResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    createdBy = nullableUserResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    parentMessage = nullableMessageResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
            }
        }
        // Required-field checks run only after the whole object is read. A repeated key simply
        // keeps its last value.
        reader.endObject()

        // All optional properties were present, so the primary constructor can be used directly.
        return if (mask0 == 0xffff01ff.toInt()) {
            // The mask equals 0xffff01ff only when bits 9 to 15 were all cleared, meaning all
            // seven optional keys appeared. In that case custom was set from a non-null read, so
            // the cast cannot fail. For example, with only custom and channel present, the mask is
            // -1 minus 0x200 minus 0x2000 = 0xffffddff, and the other branch runs.
            ThreadResponse(
                    activeParticipantCount = activeParticipantCount ?: throw Util.missingProperty("activeParticipantCount", "active_participant_count", reader),
                    channelCid = channelCid ?: throw Util.missingProperty("channelCid", "channel_cid", reader),
                    createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
                    createdByUserId = createdByUserId ?: throw Util.missingProperty("createdByUserId", "created_by_user_id", reader),
                    parentMessageId = parentMessageId ?: throw Util.missingProperty("parentMessageId", "parent_message_id", reader),
                    participantCount = participantCount ?: throw Util.missingProperty("participantCount", "participant_count", reader),
                    replyCount = replyCount ?: throw Util.missingProperty("replyCount", "reply_count", reader),
                    title = title ?: throw Util.missingProperty("title", "title", reader),
                    updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
                    custom = custom as Map<String, Any?>,
                    deletedAt = deletedAt,
                    lastMessageAt = lastMessageAt,
                    threadParticipants = threadParticipants,
                    channel = channel,
                    createdBy = createdBy,
                    parentMessage = parentMessage
            )
        } else {
            // Some defaults are needed: use the synthetic constructor that takes the mask.
            val localConstructor: Constructor<ThreadResponse> = this.constructorRef ?:
                    ThreadResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    String::class.java, Date::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                    Date::class.java, MutableMap::class.java, Date::class.java, Date::class.java,
                    MutableList::class.java, ChannelResponse::class.java,
                    UserResponse::class.java, MessageResponse::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
        
            // The arguments follow the parameter types looked up above, then the mask and a null
            // marker. Parameters whose bit is still set receive their declared defaults, so the
            // null locals for absent optional keys are not used as values.
            localConstructor.newInstance(activeParticipantCount ?: throw Util.missingProperty("activeParticipantCount", "active_participant_count", reader),
                    channelCid ?: throw Util.missingProperty("channelCid", "channel_cid", reader),
                    createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
                    createdByUserId ?: throw Util.missingProperty("createdByUserId", "created_by_user_id", reader),
                    parentMessageId ?: throw Util.missingProperty("parentMessageId", "parent_message_id", reader),
                    participantCount ?: throw Util.missingProperty("participantCount", "participant_count", reader),
                    replyCount ?: throw Util.missingProperty("replyCount", "reply_count", reader),
                    title ?: throw Util.missingProperty("title", "title", reader),
                    updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
                    custom, deletedAt, lastMessageAt,
                    threadParticipants, channel, createdBy, parentMessage,
                    mask0, null)
        }

    }

    /**
     * Writes a name for each of the sixteen properties in the order of options. How a null
     * optional value appears is left to its adapter and the writer.
     */
    override fun toJson(writer: JsonWriter, value_: ThreadResponse?) {
        if (value_ == null) {
            // A null top-level value is rejected rather than written as JSON null; callers needing
            // that wrap the adapter with nullSafe, as the message says.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            // The names written here must match the strings in options, so that a written object
            // reads back into the same fields.
            writer.name("active_participant_count")
            intAdapter.toJson(writer, value_.activeParticipantCount)
            writer.name("channel_cid")
            stringAdapter.toJson(writer, value_.channelCid)
            writer.name("created_at")
            dateAdapter.toJson(writer, value_.createdAt)
            writer.name("created_by_user_id")
            stringAdapter.toJson(writer, value_.createdByUserId)
            writer.name("parent_message_id")
            stringAdapter.toJson(writer, value_.parentMessageId)
            writer.name("participant_count")
            intAdapter.toJson(writer, value_.participantCount)
            writer.name("reply_count")
            intAdapter.toJson(writer, value_.replyCount)
            writer.name("title")
            stringAdapter.toJson(writer, value_.title)
            writer.name("updated_at")
            dateAdapter.toJson(writer, value_.updatedAt)
            writer.name("custom")
            mapOfStringNullableAnyAdapter.toJson(writer, value_.custom)
            writer.name("deleted_at")
            nullableDateAdapter.toJson(writer, value_.deletedAt)
            writer.name("last_message_at")
            nullableDateAdapter.toJson(writer, value_.lastMessageAt)
            writer.name("thread_participants")
            nullableListOfThreadParticipantAdapter.toJson(writer, value_.threadParticipants)
            writer.name("channel")
            nullableChannelResponseAdapter.toJson(writer, value_.channel)
            writer.name("created_by")
            nullableUserResponseAdapter.toJson(writer, value_.createdBy)
            writer.name("parent_message")
            nullableMessageResponseAdapter.toJson(writer, value_.parentMessage)
            writer.endObject()
        }
    }
}
