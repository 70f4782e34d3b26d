/*
 * Reads and writes a ThreadStateResponse as a JSON object with snake_case keys. The constructor
 * fetches one Moshi adapter per property type once, and both directions reuse them. fromJson
 * matches keys against a fixed option list, keeps each value in a local, and records which
 * defaulted properties arrived in a bit mask. When all of them arrived it calls the primary
 * constructor. Otherwise it reflects once for the synthetic defaults constructor, caches it, and
 * passes the mask so missing properties take their declared defaults. toJson writes all nineteen
 * keys in one fixed order.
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
 * JSON adapter for [ThreadStateResponse].
 */
class ThreadStateResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ThreadStateResponse>() {

    /**
     * The position of each key here is the index that selectName returns, so it drives the when
     * branches in fromJson. For indices 9 to 18 it is also the bit number in mask0 (index 9 maps
     * to 0x200, which is 1 shl 9), so reordering this list would desynchronize both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "active_participant_count",
        "channel_cid",
        "created_at",
        "created_by_user_id",
        "parent_message_id",
        "participant_count",
        "reply_count",
        "title",
        "updated_at",
        "latest_replies",
        "custom",
        "deleted_at",
        "last_message_at",
        "read",
        "thread_participants",
        "channel",
        "created_by",
        "draft",
        "parent_message",
    )
    /**
     * Built for the primitive int type, so it never yields null for a number, and a JSON null
     * makes fromJson throw. The field name string appears only in Moshi's error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "activeParticipantCount")
    /**
     * Shared by the four required string properties: channelCid, createdByUserId, parentMessageId
     * and title.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "channelCid")
    /**
     * Used only for the required dates. Null results are rejected by the callers in fromJson,
     * while nullableDateAdapter is used for the optional dates.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "createdAt")
    /**
     * A JSON null for latest_replies is rejected in fromJson even though this property has a
     * default, so only an absent key falls back to that default.
     */
    private val listOfMessageResponseAdapter: JsonAdapter<List<MessageResponse>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, MessageResponse::class.java),
        emptySet(),
        "latestReplies",
    )
    /**
     * Element values are typed Any, so nested objects arrive as whatever Moshi builds for untyped
     * JSON.
     */
    private val mapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
        emptySet(),
        "custom",
    )
    /**
     * Reads deleted_at and last_message_at, and a JSON null is kept as null.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "deletedAt")
    /**
     * A present key holding null still clears its mask bit, so the constructor receives null
     * rather than the declared default.
     */
    private val nullableListOfReadStateResponseAdapter: JsonAdapter<List<ReadStateResponse>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ReadStateResponse::class.java),
        emptySet(),
        "read",
    )
    private val nullableListOfThreadParticipantAdapter: JsonAdapter<List<ThreadParticipant>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ThreadParticipant::class.java),
        emptySet(),
        "threadParticipants",
    )
    private val nullableChannelResponseAdapter: JsonAdapter<ChannelResponse?> = moshi.adapter(
        ChannelResponse::class.java,
        emptySet(),
        "channel",
    )
    private val nullableUserResponseAdapter: JsonAdapter<UserResponse?> = moshi.adapter(
        UserResponse::class.java,
        emptySet(),
        "createdBy",
    )
    private val nullableDraftResponseAdapter: JsonAdapter<DraftResponse?> = moshi.adapter(
        DraftResponse::class.java,
        emptySet(),
        "draft",
    )
    private val nullableMessageResponseAdapter: JsonAdapter<MessageResponse?> = moshi.adapter(
        MessageResponse::class.java,
        emptySet(),
        "parentMessage",
    )

    /**
     * Caches the reflected defaults constructor across calls. If two threads make their first call
     * at once, each may look it up, and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<ThreadStateResponse>? = null

    /**
     * Nine properties are required, each before the first defaulted one. A required key absent
     * from the object throws missingProperty when the object is built. A required key holding null
     * throws unexpectedNull as soon as it is read. If a key repeats, the later value overwrites
     * the earlier one, and unknown keys are skipped.
     */
    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): ThreadStateResponse {
        var activeParticipantCount: Int? = null
        var channelCid: String? = null
        var createdAt: Date? = null
        var createdByUserId: String? = null
        var parentMessageId: String? = null
        var participantCount: Int? = null
        var replyCount: Int? = null
        var title: String? = null
        var updatedAt: Date? = null
        var latestReplies: List<MessageResponse>? = null
        var custom: Map<String, Any?>? = null
        var deletedAt: Date? = null
        var lastMessageAt: Date? = null
        var read: List<ReadStateResponse>? = null
        var threadParticipants: List<ThreadParticipant>? = null
        var channel: ChannelResponse? = null
        var createdBy: UserResponse? = null
        var draft: DraftResponse? = null
        var parentMessage: MessageResponse? = null
        // All bits start set. Reading each defaulted property clears its own bit, so a set bit
        // means "use the default". Example: if only draft (index 17) is absent, mask0 ends as
        // -523777 | 0x20000 = -392705.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the unknown name and its whole value, including any nested object, are
                    // consumed so the loop stays aligned with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    activeParticipantCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("activeParticipantCount", "active_participant_count", reader)
                }
                1 -> {
                    channelCid = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("channelCid", "channel_cid", reader)
                }
                2 -> {
                    createdAt = dateAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("createdAt", "created_at", reader)
                }
                3 -> {
                    createdByUserId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("createdByUserId", "created_by_user_id", reader)
                }
                4 -> {
                    parentMessageId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("parentMessageId", "parent_message_id", reader)
                }
                5 -> {
                    participantCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("participantCount", "participant_count", reader)
                }
                6 -> {
                    replyCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("replyCount", "reply_count", reader)
                }
                7 -> {
                    title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                }
                8 -> {
                    updatedAt = dateAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("updatedAt", "updated_at", reader)
                }
                9 -> {
                    latestReplies = listOfMessageResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("latestReplies", "latest_replies", reader)
                    // Clearing happens only after a non-null read, because a null value throws
                    // first. So in the all-present branch below, the casts of latestReplies and
                    // custom never see null.
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    custom = mapOfStringNullableAnyAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("custom", "custom", reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    // From here on the values may be null, and the bit is cleared whether or not
                    // the JSON value was null.
                    deletedAt = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    lastMessageAt = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    read = nullableListOfReadStateResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    threadParticipants = nullableListOfThreadParticipantAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    channel = nullableChannelResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    createdBy = nullableUserResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    draft = nullableDraftResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    parentMessage = nullableMessageResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv()
                }
            }
        }
        // Throws if the reader is not at the end of this object. The presence check comes after
        // this, so a malformed object fails before any construction.
        reader.endObject()
        // All optional properties were present: call the primary constructor directly.
        if (mask0 == -523777) {
            // -523777 is -1 with bits 9 through 18 cleared (0x7FE00 = 523776), meaning all ten
            // defaulted keys were read. Required properties are still checked one by one here.
            return ThreadStateResponse(
                activeParticipantCount = activeParticipantCount
                    ?: throw Util.missingProperty("activeParticipantCount", "active_participant_count", reader),
                channelCid = channelCid
                    ?: throw Util.missingProperty("channelCid", "channel_cid", reader),
                createdAt = createdAt
                    ?: throw Util.missingProperty("createdAt", "created_at", reader),
                createdByUserId = createdByUserId
                    ?: throw Util.missingProperty("createdByUserId", "created_by_user_id", reader),
                parentMessageId = parentMessageId
                    ?: throw Util.missingProperty("parentMessageId", "parent_message_id", reader),
                participantCount = participantCount
                    ?: throw Util.missingProperty("participantCount", "participant_count", reader),
                replyCount = replyCount
                    ?: throw Util.missingProperty("replyCount", "reply_count", reader),
                title = title
                    ?: throw Util.missingProperty("title", "title", reader),
                updatedAt = updatedAt
                    ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
                latestReplies = latestReplies as List<MessageResponse>,
                custom = custom as Map<String, Any?>,
                deletedAt = deletedAt,
                lastMessageAt = lastMessageAt,
                read = read,
                threadParticipants = threadParticipants,
                channel = channel,
                createdBy = createdBy,
                draft = draft,
                parentMessage = parentMessage,
            )
        }
        // Some defaults are needed: use the synthetic constructor taking the presence mask.
        val localConstructor = constructorRef ?: ThreadStateResponse::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType,
            String::class.java,
            Date::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            String::class.java,
            Date::class.java,
            List::class.java,
            Map::class.java,
            Date::class.java,
            Date::class.java,
            List::class.java,
            List::class.java,
            ChannelResponse::class.java,
            UserResponse::class.java,
            DraftResponse::class.java,
            MessageResponse::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        // The extra trailing arguments are the mask and a null constructor marker. For an empty
        // object mask0 stays -1, so this path is taken, and evaluating the first argument throws
        // missingProperty for active_participant_count.
        return localConstructor.newInstance(
            activeParticipantCount
                ?: throw Util.missingProperty("activeParticipantCount", "active_participant_count", reader),
            channelCid
                ?: throw Util.missingProperty("channelCid", "channel_cid", reader),
            createdAt
                ?: throw Util.missingProperty("createdAt", "created_at", reader),
            createdByUserId
                ?: throw Util.missingProperty("createdByUserId", "created_by_user_id", reader),
            parentMessageId
                ?: throw Util.missingProperty("parentMessageId", "parent_message_id", reader),
            participantCount
                ?: throw Util.missingProperty("participantCount", "participant_count", reader),
            replyCount
                ?: throw Util.missingProperty("replyCount", "reply_count", reader),
            title
                ?: throw Util.missingProperty("title", "title", reader),
            updatedAt
                ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
            latestReplies,
            custom,
            deletedAt,
            lastMessageAt,
            read,
            threadParticipants,
            channel,
            createdBy,
            draft,
            parentMessage,
            mask0,
            null,
        )
    }

    /**
     * Writes every key, even when its value is null. For nullable properties the adapter writes a
     * JSON null, and whether the name is then kept or dropped depends on the writer's
     * serializeNulls setting. The key order matches the options list but is not required when
     * reading.
     */
    override fun toJson(writer: JsonWriter, value_: ThreadStateResponse?) {
        if (value_ == null) {
            // A null top-level value is refused here, so callers wanting null support must wrap
            // the adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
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
        writer.name("latest_replies")
        listOfMessageResponseAdapter.toJson(writer, value_.latestReplies)
        writer.name("custom")
        mapOfStringNullableAnyAdapter.toJson(writer, value_.custom)
        writer.name("deleted_at")
        nullableDateAdapter.toJson(writer, value_.deletedAt)
        writer.name("last_message_at")
        nullableDateAdapter.toJson(writer, value_.lastMessageAt)
        writer.name("read")
        nullableListOfReadStateResponseAdapter.toJson(writer, value_.read)
        writer.name("thread_participants")
        nullableListOfThreadParticipantAdapter.toJson(writer, value_.threadParticipants)
        writer.name("channel")
        nullableChannelResponseAdapter.toJson(writer, value_.channel)
        writer.name("created_by")
        nullableUserResponseAdapter.toJson(writer, value_.createdBy)
        writer.name("draft")
        nullableDraftResponseAdapter.toJson(writer, value_.draft)
        writer.name("parent_message")
        nullableMessageResponseAdapter.toJson(writer, value_.parentMessage)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 41 equals the length of "GeneratedJsonAdapter(ThreadStateResponse)", so
        // the builder never grows.
        return buildString(41) { append("GeneratedJsonAdapter(").append("ThreadStateResponse").append(')') }
    }
}
