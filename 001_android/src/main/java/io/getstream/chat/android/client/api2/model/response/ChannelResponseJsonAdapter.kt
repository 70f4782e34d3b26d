/*
 * Converts the JSON form of a channel response to and from a ChannelResponse using Moshi. Each
 * property is handled by a delegate adapter obtained once from the Moshi instance when the adapter
 * is built. fromJson matches keys through a fixed options table, so the option order must stay
 * aligned with the numbered when branches. While reading, a bit mask records which constructor
 * parameters with defaults were supplied. If all of them were supplied, the ordinary constructor
 * is called; otherwise a cached reflective call to the synthetic defaults constructor lets Kotlin
 * fill in the missing values. toJson writes every property back under the same keys, in the same
 * order.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.DownstreamChannelDto
import io.getstream.chat.android.client.api2.model.dto.DownstreamChannelUserRead
import io.getstream.chat.android.client.api2.model.dto.DownstreamDraftDto
import io.getstream.chat.android.client.api2.model.dto.DownstreamMemberDto
import io.getstream.chat.android.client.api2.model.dto.DownstreamMessageDto
import io.getstream.chat.android.client.api2.model.dto.DownstreamPendingMessageDto
import io.getstream.chat.android.client.api2.model.dto.DownstreamPushPreferenceDto
import io.getstream.chat.android.client.api2.model.dto.DownstreamUserDto
import java.lang.reflect.Constructor
import java.util.Date

@Suppress("NAME_SHADOWING", "unused")
class ChannelResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChannelResponse>() {
    /**
     * Key order fixes the indices that selectName returns: "channel" is 0 and "draft" is 12,
     * matching the branches in fromJson, so inserting or reordering a key here means renumbering
     * those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("channel",
            "messages", "pending_messages", "pinned_messages", "push_preferences", "members",
            "membership", "watchers", "read", "watcher_count", "hidden", "hide_messages_before",
            "draft")
    private val downstreamChannelDtoAdapter: JsonAdapter<DownstreamChannelDto> =
        moshi.adapter(DownstreamChannelDto::class.java, emptySet(), "channel")
    /**
     * One adapter serves both "messages" and "pinned_messages", because both hold lists of the
     * same message type.
     */
    private val listOfDownstreamMessageDtoAdapter:
        JsonAdapter<List<DownstreamMessageDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            DownstreamMessageDto::class.java), emptySet(), "messages")

    private val listOfDownstreamPendingMessageDtoAdapter:
        JsonAdapter<List<DownstreamPendingMessageDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            DownstreamPendingMessageDto::class.java), emptySet(), "pending_messages")
    private val nullableDownstreamPushPreferenceDtoAdapter:
        JsonAdapter<DownstreamPushPreferenceDto?> =
        moshi.adapter(DownstreamPushPreferenceDto::class.java, emptySet(), "push_preferences")
    private val listOfDownstreamMemberDtoAdapter: JsonAdapter<List<DownstreamMemberDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            DownstreamMemberDto::class.java), emptySet(), "members")
    private val nullableDownstreamMemberDtoAdapter: JsonAdapter<DownstreamMemberDto?> =
        moshi.adapter(DownstreamMemberDto::class.java, emptySet(), "membership")

    private val listOfDownstreamUserDtoAdapter: JsonAdapter<List<DownstreamUserDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            DownstreamUserDto::class.java), emptySet(), "watchers")

    private val listOfDownstreamChannelUserReadAdapter:
        JsonAdapter<List<DownstreamChannelUserRead>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            DownstreamChannelUserRead::class.java), emptySet(), "read")

    /**
     * This adapter is non-nullable, so a JSON null for watcher_count becomes an error in fromJson
     * rather than a zero.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "watcher_count")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hidden")
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
        "hide_messages_before")
    private val nullableDownstreamDraftDtoAdapter: JsonAdapter<DownstreamDraftDto?> =
        moshi.adapter(DownstreamDraftDto::class.java, emptySet(), "draft")
    /**
     * The defaults constructor is looked up lazily and marked volatile so that a value stored by
     * one thread is visible to others; two threads racing here only repeat the same reflective
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ChannelResponse>? = null

    override fun toString(): String {
        val b = StringBuilder(37)
        b.append("GeneratedJsonAdapter").append("(").append("ChannelResponse").append(")")
        return b.toString()
    }

    /**
     * Reads one JSON object. Keys outside options are skipped, and a repeated key keeps its last
     * value. Required lists and the count reject an explicit null through unexpectedNull, while
     * channel alone must also be present.
     */
    override fun fromJson(reader: JsonReader): ChannelResponse {
        var channel: DownstreamChannelDto? = null
        var messages: List<DownstreamMessageDto>? = null
        var pendingMessages: List<DownstreamPendingMessageDto>? = null
        var pinnedMessages: List<DownstreamMessageDto>? = null
        var pushPreferences: DownstreamPushPreferenceDto? = null
        var members: List<DownstreamMemberDto>? = null
        var membership: DownstreamMemberDto? = null
        var watchers: List<DownstreamUserDto>? = null
        var read: List<DownstreamChannelUserRead>? = null
        // Zero is only a placeholder: if the key is absent, its mask bit stays set and the
        // constructor applies its own default instead.
        var watcherCount = 0
        var hidden: Boolean? = null
        var hideMessagesBefore: Date? = null
        var draft: DownstreamDraftDto? = null
        // All 32 bits start set, and each defaulted parameter clears its own bit when read; for
        // example, messages clears bit 1 (0xfffffffd) and watcher_count clears bit 9 (0xfffffdff).
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key, both the name and the value are consumed so that the
                    // next hasNext call sees the following entry.
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    channel = downstreamChannelDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel", "channel", reader)
                1 -> {
                    messages = listOfDownstreamMessageDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messages", "messages", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    pendingMessages = listOfDownstreamPendingMessageDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pending_messages", "pending_messages", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    pinnedMessages = listOfDownstreamMessageDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pinned_messages", "pinned_messages", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    // The adapter is nullable, so an explicit null is stored as it is and still
                    // clears the bit as a supplied value.
                    pushPreferences = nullableDownstreamPushPreferenceDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    members = listOfDownstreamMemberDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("members", "members", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    // membership, hidden, hide_messages_before and draft are assigned without
                    // changing mask0.
                    membership = nullableDownstreamMemberDtoAdapter.fromJson(reader)
                }
                7 -> {
                    watchers = listOfDownstreamUserDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("watchers", "watchers", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    read = listOfDownstreamChannelUserReadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("read", "read", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    watcherCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("watcher_count", "watcher_count", reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    hidden = nullableBooleanAdapter.fromJson(reader)
                }
                11 -> {
                    hideMessagesBefore = nullableDateAdapter.fromJson(reader)
                }
                12 -> {
                    draft = nullableDownstreamDraftDtoAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Clearing bits 1 to 5 and 7 to 9 from all ones gives 0xfffffc41, so this branch runs only
        // when all eight fields from messages through watcher_count were read. The non-null
        // assertions below depend on that.
        if (mask0 == 0xfffffc41.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ChannelResponse(
                channel = channel ?: throw Util.missingProperty("channel", "channel", reader),
                messages = messages!!,
                pending_messages = pendingMessages!!,
                pinned_messages = pinnedMessages!!,
                push_preferences = pushPreferences,
                members = members!!,
                membership = membership,
                watchers = watchers!!,
                read = read!!,
                watcher_count = watcherCount,
                hidden = hidden,
                hide_messages_before = hideMessagesBefore,
                draft = draft
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<ChannelResponse>? = this.constructorRef
            if (localConstructor == null) {
                // The parameter types mirror the synthetic constructor: the thirteen properties in
                // declaration order, then the Int mask and the DefaultConstructorMarker.
                localConstructor = ChannelResponse::class.java.getDeclaredConstructor(
                    DownstreamChannelDto::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    DownstreamPushPreferenceDto::class.java,
                    List::class.java,
                    DownstreamMemberDto::class.java,
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaObjectType,
                    Date::class.java,
                    DownstreamDraftDto::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // For example, a response without "watcher_count" leaves bit 9 set (mask0 is
            // 0xfffffe41), so the constructor substitutes its default for the zero passed here.
            return localConstructor.newInstance(
                    channel ?: throw Util.missingProperty("channel", "channel", reader),
                    messages, pendingMessages, pinnedMessages, pushPreferences, members, membership,
                    watchers, read, watcherCount, hidden, hideMessagesBefore, draft, mask0,
                    /* DefaultConstructorMarker */ null)
        }
    }

    /**
     * Writes all thirteen keys in options order, passing nullable values through their adapters;
     * whether a null value actually appears in the output depends on the writer's serializeNulls
     * setting.
     */
    override fun toJson(writer: JsonWriter, value: ChannelResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channel")
        downstreamChannelDtoAdapter.toJson(writer, value.channel)
        writer.name("messages")
        listOfDownstreamMessageDtoAdapter.toJson(writer, value.messages)
        writer.name("pending_messages")
        listOfDownstreamPendingMessageDtoAdapter.toJson(writer, value.pending_messages)
        writer.name("pinned_messages")
        listOfDownstreamMessageDtoAdapter.toJson(writer, value.pinned_messages)
        writer.name("push_preferences")
        nullableDownstreamPushPreferenceDtoAdapter.toJson(writer, value.push_preferences)
        writer.name("members")
        listOfDownstreamMemberDtoAdapter.toJson(writer, value.members)
        writer.name("membership")
        nullableDownstreamMemberDtoAdapter.toJson(writer, value.membership)
        writer.name("watchers")
        listOfDownstreamUserDtoAdapter.toJson(writer, value.watchers)
        writer.name("read")
        listOfDownstreamChannelUserReadAdapter.toJson(writer, value.read)
        writer.name("watcher_count")
        intAdapter.toJson(writer, value.watcher_count)
        writer.name("hidden")
        nullableBooleanAdapter.toJson(writer, value.hidden)
        writer.name("hide_messages_before")
        nullableDateAdapter.toJson(writer, value.hide_messages_before)
        writer.name("draft")
        nullableDownstreamDraftDtoAdapter.toJson(writer, value.draft)
        writer.endObject()
    }
}
