/*
 * Reads and writes ChannelResponse as a JSON object with nine fields, each handled by an adapter
 * that Moshi builds once in the constructor. fromJson walks the object and stores each known field
 * in a local. For each of the five defaulted fields it finds (messages, members, watchers, read,
 * watcher_count), it clears one bit in mask0. If all five were present it calls the primary
 * constructor. Otherwise it calls Kotlin's synthetic defaults constructor by reflection and passes
 * the mask, so the missing fields get their defaults. toJson writes the nine names in a fixed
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
import io.getstream.chat.android.client.api2.model.dto.DownstreamMemberDto
import io.getstream.chat.android.client.api2.model.dto.DownstreamMessageDto
import io.getstream.chat.android.client.api2.model.dto.DownstreamUserDto
import java.lang.reflect.Constructor
import java.util.Date

public class ChannelResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChannelResponse>() {
    /**
     * selectName returns each name's position in this list, and the when branches in fromJson
     * match on those positions; reordering the list without the branches would send values to the
     * wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("channel", "messages",
        "members", "membership", "watchers", "read", "watcher_count", "hidden",
        "hide_messages_before")

    private val downstreamChannelDtoAdapter: JsonAdapter<DownstreamChannelDto> =
            moshi.adapter(DownstreamChannelDto::class.java, emptySet(), "channel")

    private val listOfDownstreamMessageDtoAdapter: JsonAdapter<List<DownstreamMessageDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, DownstreamMessageDto::class.java),
            emptySet(), "messages")

    private val listOfDownstreamMemberDtoAdapter: JsonAdapter<List<DownstreamMemberDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, DownstreamMemberDto::class.java),
            emptySet(), "members")

    /**
     * Typed nullable because fromJson stores membership without a null check, unlike the list and
     * channel fields.
     */
    private val nullableDownstreamMemberDtoAdapter: JsonAdapter<DownstreamMemberDto?> =
            moshi.adapter(DownstreamMemberDto::class.java, emptySet(), "membership")

    private val listOfDownstreamUserDtoAdapter: JsonAdapter<List<DownstreamUserDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, DownstreamUserDto::class.java),
            emptySet(), "watchers")

    private val listOfDownstreamChannelUserReadAdapter: JsonAdapter<List<DownstreamChannelUserRead>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, DownstreamChannelUserRead::class.java),
            emptySet(), "read")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "watcher_count")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hidden")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
            "hide_messages_before")

    @Volatile
    private var constructorRef: Constructor<ChannelResponse>? = null

    public override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ChannelResponse").append(')') }

    /**
     * If a key appears twice, the later value overwrites the earlier one and its mask bit stays
     * cleared.
     */
    public override fun fromJson(reader: JsonReader): ChannelResponse {
        var channel: DownstreamChannelDto? = null
        var messages: List<DownstreamMessageDto>? = null
        var members: List<DownstreamMemberDto>? = null
        var membership: DownstreamMemberDto? = null
        var watchers: List<DownstreamUserDto>? = null
        var read: List<DownstreamChannelUserRead>? = null
        // Starts at 0 because Int is primitive; the mask, not this value, decides whether the
        // constructor's default replaces it when the key is absent.
        var watcherCount: Int = 0
        var hidden: Boolean? = null
        var hideMessagesBefore: Date? = null
        // Each cleared bit marks a defaulted parameter that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // channel has no mask bit: a JSON null throws here, and an absent key throws at
                // construction.
                0 -> channel = downstreamChannelDtoAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("channel", "channel", reader)
                1 -> {
                    messages = listOfDownstreamMessageDtoAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("messages", "messages", reader)
                    // Clears bit 1, so mask0 goes from -1 (all bits set) to -3 when messages is
                    // the first defaulted field seen.
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    members = listOfDownstreamMemberDtoAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("members", "members", reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                // membership, hidden and hide_messages_before accept null and clear no mask bit,
                // so an absent key and a JSON null both leave them null.
                3 -> membership = nullableDownstreamMemberDtoAdapter.fromJson(reader)
                4 -> {
                    watchers = listOfDownstreamUserDtoAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("watchers", "watchers", reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    read = listOfDownstreamChannelUserReadAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("read", "read", reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    watcherCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("watcher_count",
                            "watcher_count", reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> hidden = nullableBooleanAdapter.fromJson(reader)
                8 -> hideMessagesBefore = nullableDateAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -119 is -1 with bits 1, 2, 4, 5 and 6 cleared (2+4+16+32+64 = 118), meaning all five
        // defaulted fields were read; the casts then hold because each of those branches threw on
        // null.
        if (mask0 == -119) {
            // All defaulted parameters were read; call the primary constructor directly.
            return ChannelResponse(
                channel = channel ?: throw Util.missingProperty("channel", "channel", reader),
                messages = messages as List<DownstreamMessageDto>,
                members = members as List<DownstreamMemberDto>,
                membership = membership,
                watchers = watchers as List<DownstreamUserDto>,
                read = read as List<DownstreamChannelUserRead>,
                watcher_count = watcherCount,
                hidden = hidden,
                hide_messages_before = hideMessagesBefore
            )
        }
        // The lookup runs once and the result is stored in constructorRef. The parameter types
        // follow the nine fields, then come the Int mask and the DefaultConstructorMarker that the
        // synthetic defaults constructor takes.
        val localConstructor: Constructor<ChannelResponse> = this.constructorRef
                ?: ChannelResponse::class.java.getDeclaredConstructor(DownstreamChannelDto::class.java,
                List::class.java, List::class.java, DownstreamMemberDto::class.java, List::class.java,
                List::class.java, Int::class.javaPrimitiveType, Boolean::class.javaObjectType, Date::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The bits still set in mask0 tell Kotlin which declared defaults to use. For example, if
        // only watchers is missing, bit 4 stays set, mask0 is -103, and watchers takes its
        // default. The marker argument is passed as null.
        return localConstructor.newInstance(
            channel ?: throw Util.missingProperty("channel", "channel", reader),
            messages,
            members,
            membership,
            watchers,
            read,
            watcherCount,
            hidden,
            hideMessagesBefore,
            mask0,
            null
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ChannelResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All nine names are written, including the five non-null defaulted fields, so reading
        // this output back through fromJson reaches the -119 branch.
        writer.beginObject()
        writer.name("channel")
        downstreamChannelDtoAdapter.toJson(writer, value_.channel)
        writer.name("messages")
        listOfDownstreamMessageDtoAdapter.toJson(writer, value_.messages)
        writer.name("members")
        listOfDownstreamMemberDtoAdapter.toJson(writer, value_.members)
        writer.name("membership")
        nullableDownstreamMemberDtoAdapter.toJson(writer, value_.membership)
        writer.name("watchers")
        listOfDownstreamUserDtoAdapter.toJson(writer, value_.watchers)
        writer.name("read")
        listOfDownstreamChannelUserReadAdapter.toJson(writer, value_.read)
        writer.name("watcher_count")
        intAdapter.toJson(writer, value_.watcher_count)
        writer.name("hidden")
        nullableBooleanAdapter.toJson(writer, value_.hidden)
        writer.name("hide_messages_before")
        nullableDateAdapter.toJson(writer, value_.hide_messages_before)
        writer.endObject()
    }
}
