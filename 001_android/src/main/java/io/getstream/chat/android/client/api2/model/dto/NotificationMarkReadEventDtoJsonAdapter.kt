/*
 * Reads and writes NotificationMarkReadEventDto as a JSON object with Moshi. fromJson collects
 * each known key into a local variable and records in the bitmask mask0 which defaultable
 * properties were seen. It then calls the primary constructor when all of those were present.
 * Otherwise it calls the Kotlin synthetic defaults constructor, found once by reflection and
 * cached in constructorRef, so the class's own defaults fill the gaps. toJson writes all fourteen
 * keys in a fixed order through the same delegate adapters.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate
import java.lang.reflect.Constructor

/**
 * Delegate adapters are looked up from the given Moshi once, at construction. Every call to
 * fromJson and toJson reuses them.
 */
internal class NotificationMarkReadEventDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationMarkReadEventDto>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson must keep this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type", "created_at", "user",
        "cid", "channel_type", "channel_id", "total_unread_count", "unread_channels",
        "thread_id", "thread", "unread_threads", "unread_thread_messages",
        "last_read_message_id", "grouped_unread_channels"
    )

    /**
     * One non-null String adapter serves type, cid and channel_type. It also serves channel_id, so
     * a JSON null for any of them hits its unexpectedNull branch.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "type"
    )

    private val exactDateAdapter: JsonAdapter<ExactDate> = moshi.adapter(
        ExactDate::class.java, emptySet(),
        "created_at"
    )

    private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> = moshi.adapter(
        DownstreamUserDto::class.java, emptySet(),
        "user"
    )

    /**
     * Int::class.java is the primitive int, so a JSON null for the two counts is rejected rather
     * than stored.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(),
        "total_unread_count"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "thread_id"
    )

    private val nullableDownstreamThreadInfoDtoAdapter: JsonAdapter<DownstreamThreadInfoDto?> =
        moshi.adapter(
            DownstreamThreadInfoDto::class.java, emptySet(),
            "thread"
        )

    /**
     * javaObjectType selects boxed Integer, which lets unread_threads and unread_thread_messages
     * hold null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(),
        "unread_threads"
    )

    /**
     * The value type is built at runtime as Map<String, Integer> because a generic Kotlin type
     * cannot be passed as a plain Class.
     */
    private val nullableMapOfStringIntAdapter: JsonAdapter<Map<String, Int>?> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java, String::class.java,
            Int::class.javaObjectType
        ), emptySet(), "grouped_unread_channels"
    )

    /**
     * Holds the synthetic defaults constructor after the first lookup. Two threads may both
     * perform the lookup, and either result works the same.
     */
    @Volatile
    private var constructorRef: Constructor<NotificationMarkReadEventDto>? = null

    /**
     * The 50 passed to buildString is only an initial capacity hint for the builder.
     */
    override fun toString(): String {
        return buildString(50) {
            append("GeneratedJsonAdapter(").append("NotificationMarkReadEventDto").append(')')
        }
    }

    /**
     * Throws if a required key is absent or non-null data is JSON null. If a key repeats, the
     * later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): NotificationMarkReadEventDto {
        var type: String? = null
        var created_at: ExactDate? = null
        var user: DownstreamUserDto? = null
        var cid: String? = null
        var channel_type: String? = null
        var channel_id: String? = null
        // These zeros are placeholders only. When a count is missing its mask bit stays set, and
        // the class default is used instead.
        var total_unread_count: Int = 0
        var unread_channels: Int = 0
        var thread_id: String? = null
        var thread: DownstreamThreadInfoDto? = null
        var unread_threads: Int? = null
        var unread_thread_messages: Int? = null
        var last_read_message_id: String? = null
        var grouped_unread_channels: Map<String, Int>? = null
        // Every bit starts at 1, meaning "use default". Reading a defaultable property clears its
        // bit, which is the parameter index: 0x40 is bit 6 for total_unread_count, up to 0x2000,
        // bit 13.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra server fields
                    // never cause failures.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The six properties through channel_id have no mask bits. An explicit null
                    // throws immediately, and a missing key throws only after endObject.
                    type = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                }
                1 -> {
                    created_at = exactDateAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("created_at", "created_at", reader)
                }
                2 -> {
                    user = downstreamUserDtoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("user", "user", reader)
                }
                3 -> {
                    cid = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cid", "cid", reader)
                }
                4 -> {
                    channel_type = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "channel_type",
                            "channel_type",
                            reader
                        )
                }
                5 -> {
                    channel_id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("channel_id", "channel_id", reader)
                }
                6 -> {
                    total_unread_count = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "total_unread_count",
                            "total_unread_count",
                            reader
                        )
                    // Clearing bit 6 with and-inv leaves every other bit unchanged.
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    unread_channels = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "unread_channels",
                            "unread_channels",
                            reader
                        )
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    // Nullable properties clear their bit even when the JSON value is null, so an
                    // explicit null overrides any class default.
                    thread_id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    thread = nullableDownstreamThreadInfoDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    unread_threads = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    unread_thread_messages = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                // This branch leaves mask0 unchanged, so last_read_message_id plays no part in
                // choosing a constructor.
                12 -> last_read_message_id = nullableStringAdapter.fromJson(reader)
                13 -> {
                    grouped_unread_channels = nullableMapOfStringIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
            }
        }
        reader.endObject()
        // All properties with defaults were present, so the primary constructor can be used
        if (mask0 == -12225) {
            // -12225 is -1 with bits 0x40, 0x80, 0x100, 0x200, 0x400, 0x800 and 0x2000 cleared
            // (0x2FC0 = 12224). For example, omitting only unread_threads leaves 0x400 set, giving
            // -11201, so the else branch runs.
            return NotificationMarkReadEventDto(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                created_at = created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
                user = user ?: throw Util.missingProperty("user", "user", reader),
                cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
                channel_type = channel_type ?: throw Util.missingProperty(
                    "channel_type",
                    "channel_type",
                    reader
                ),
                channel_id = channel_id ?: throw Util.missingProperty("channel_id", "channel_id", reader),
                total_unread_count = total_unread_count,
                unread_channels = unread_channels,
                thread_id = thread_id,
                thread = thread,
                unread_threads = unread_threads,
                unread_thread_messages = unread_thread_messages,
                last_read_message_id = last_read_message_id,
                grouped_unread_channels = grouped_unread_channels,
            )
        } else {
            // A local copy means the volatile field is read once and the non-null result is what
            // gets used.
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // The parameter list mirrors the fourteen properties, followed by the int mask and
                // the DefaultConstructorMarker. Primitive versus boxed Int must match the class's
                // declaration, or the lookup fails.
                localConstructor = NotificationMarkReadEventDto::class.java.getDeclaredConstructor(
                    String::class.java, ExactDate::class.java, DownstreamUserDto::class.java,
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, String::class.java,
                    DownstreamThreadInfoDto::class.java, Int::class.javaObjectType,
                    Int::class.javaObjectType, String::class.java, MutableMap::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            // mask0 tells the synthetic constructor which arguments to replace with defaults. The
            // trailing null fills the marker slot.
            return localConstructor!!.newInstance(
                type ?: throw Util.missingProperty("type", "type", reader),
                created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
                user ?: throw Util.missingProperty("user", "user", reader),
                cid ?: throw Util.missingProperty("cid", "cid", reader),
                channel_type ?: throw Util.missingProperty("channel_type", "channel_type", reader),
                channel_id ?: throw Util.missingProperty("channel_id", "channel_id", reader),
                total_unread_count,
                unread_channels,
                thread_id,
                thread,
                unread_threads,
                unread_thread_messages,
                last_read_message_id,
                grouped_unread_channels,
                mask0,
                null
            )
        }
    }

    /**
     * value_ must be non-null, and nullable handling belongs to a nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: NotificationMarkReadEventDto?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Every key is written on every call, including nullable ones, so the output order is
        // fixed regardless of which values are set.
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("created_at")
        exactDateAdapter.toJson(writer, value_.created_at)
        writer.name("user")
        downstreamUserDtoAdapter.toJson(writer, value_.user)
        writer.name("cid")
        stringAdapter.toJson(writer, value_.cid)
        writer.name("channel_type")
        stringAdapter.toJson(writer, value_.channel_type)
        writer.name("channel_id")
        stringAdapter.toJson(writer, value_.channel_id)
        writer.name("total_unread_count")
        intAdapter.toJson(writer, value_.total_unread_count)
        writer.name("unread_channels")
        intAdapter.toJson(writer, value_.unread_channels)
        writer.name("thread_id")
        nullableStringAdapter.toJson(writer, value_.thread_id)
        writer.name("thread")
        nullableDownstreamThreadInfoDtoAdapter.toJson(writer, value_.thread)
        writer.name("unread_threads")
        nullableIntAdapter.toJson(writer, value_.unread_threads)
        writer.name("unread_thread_messages")
        nullableIntAdapter.toJson(writer, value_.unread_thread_messages)
        writer.name("last_read_message_id")
        nullableStringAdapter.toJson(writer, value_.last_read_message_id)
        writer.name("grouped_unread_channels")
        nullableMapOfStringIntAdapter.toJson(writer, value_.grouped_unread_channels)
        writer.endObject()
    }
}
