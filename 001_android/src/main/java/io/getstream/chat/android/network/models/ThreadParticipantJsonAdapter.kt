/*
 * Converts between JSON objects and ThreadParticipant values using Moshi, mapping snake_case keys
 * to the nine constructor parameters. fromJson matches each key against a fixed options table and
 * hands the value to a per-type delegate adapter built once from the shared Moshi instance. It
 * records which defaultable fields were present in a bitmask. It then calls the plain constructor
 * if all of them were read, or otherwise a cached reflective constructor that fills in defaults.
 * toJson writes the same keys back in a fixed order through the same delegates.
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

public class ThreadParticipantJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ThreadParticipant>() {
    /**
     * The position of each key here is the index selectName returns, so it must match the when
     * branches in fromJson and the bit each branch clears; reordering one without the others
     * misroutes values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("channel_cid",
            "created_at", "last_read_at", "custom", "last_thread_message_at", "left_thread_at",
            "thread_id", "user_id", "user")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "channelCid")

    /**
     * Shared by created_at and last_read_at; a JSON null decodes to null and is rejected by the
     * caller with unexpectedNull rather than by this adapter.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
            "createdAt")

    private val mapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Any::class.java), emptySet(), "custom")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
            emptySet(), "lastThreadMessageAt")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "threadId")

    private val nullableUserResponseAdapter: JsonAdapter<UserResponse?> =
            moshi.adapter(UserResponse::class.java, emptySet(), "user")

    /**
     * Caches the defaults constructor so reflection runs at most once per adapter in the usual
     * case; two threads racing may both look it up and store the same constructor, which is
     * harmless.
     */
    @Volatile
    private var constructorRef: Constructor<ThreadParticipant>? = null

    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("ThreadParticipant").append(')') }

    /**
     * Required keys (channel_cid, created_at, last_read_at) throw missingProperty if absent and
     * unexpectedNull if explicitly null; custom also rejects an explicit null but may be absent.
     */
    override fun fromJson(reader: JsonReader): ThreadParticipant {
        var channelCid: String? = null
        var createdAt: Date? = null
        var lastReadAt: Date? = null
        var custom: Map<String, Any?>? = null
        var lastThreadMessageAt: Date? = null
        var leftThreadAt: Date? = null
        var threadId: String? = null
        var userId: String? = null
        var user: UserResponse? = null

        // Each defaulted parameter that is read clears its bit
        var mask0 = -1
        // Keys may arrive in any order, so values are held in locals until the object ends.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are consumed and ignored so extra server fields do not break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    channelCid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelCid", "channel_cid", reader)
                }
                1 -> {
                    createdAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "created_at", reader)
                }
                2 -> {
                    lastReadAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastReadAt",
                            "last_read_at", reader)
                }
                3 -> {
                    custom = mapOfStringNullableAnyAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("custom", "custom", reader)
                    // -9 is every bit but 8, clearing bit 3, which is the position of custom among
                    // the constructor parameters; bits 0 to 2 belong to required fields and are
                    // never cleared.
                    mask0 = mask0 and -9
                }
                4 -> {
                    lastThreadMessageAt = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and -17
                }
                5 -> {
                    leftThreadAt = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and -33
                }
                6 -> {
                    threadId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -65
                }
                7 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -129
                }
                8 -> {
                    user = nullableUserResponseAdapter.fromJson(reader)
                    mask0 = mask0 and -257
                }
            }
        }
        reader.endObject()
        // The cleared bits 3 to 8 sum to 8+16+32+64+128+256 = 504, and -1 - 504 = -505, so this
        // holds only when every defaultable key appeared; custom!! therefore cannot meet a null
        // here.
        if (mask0 == -505) {
            // All parameters with defaults are set, invoke the constructor directly
            return ThreadParticipant(
                    channelCid = channelCid ?: throw Util.missingProperty("channelCid", "channel_cid",
                            reader),
                    createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at",
                            reader),
                    lastReadAt = lastReadAt ?: throw Util.missingProperty("lastReadAt",
                            "last_read_at", reader),
                    custom = custom!!,
                    lastThreadMessageAt = lastThreadMessageAt,
                    leftThreadAt = leftThreadAt,
                    threadId = threadId,
                    userId = userId,
                    user = user
                    )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ThreadParticipant> = this.constructorRef ?: ThreadParticipant::class.java.getDeclaredConstructor(String::class.java,
                    Date::class.java, Date::class.java, Map::class.java, Date::class.java, Date::class.java,
                    String::class.java, String::class.java, UserResponse::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                     this.constructorRef = it }
            // The mask tells the constructor which arguments to replace with defaults. For
            // example, JSON without "user" leaves bit 8 set, giving mask0 = -505 + 256 = -249, so
            // user gets its declared default instead of the null local. The trailing null fills
            // the marker parameter.
            return localConstructor.newInstance(channelCid ?: throw Util.missingProperty("channelCid",
                    "channel_cid", reader), createdAt ?: throw Util.missingProperty("createdAt",
                    "created_at", reader), lastReadAt ?: throw Util.missingProperty("lastReadAt",
                    "last_read_at", reader), custom, lastThreadMessageAt, leftThreadAt, threadId,
                    userId, user, mask0, null)
        }
    }

    /**
     * Every key is written in the same order fromJson expects. Nullable fields go through the
     * nullable delegates, so a null property does not throw here.
     */
    override fun toJson(writer: JsonWriter, value_: ThreadParticipant?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channel_cid")
        this.stringAdapter.toJson(writer, value_.channelCid)
        writer.name("created_at")
        this.dateAdapter.toJson(writer, value_.createdAt)
        writer.name("last_read_at")
        this.dateAdapter.toJson(writer, value_.lastReadAt)
        writer.name("custom")
        this.mapOfStringNullableAnyAdapter.toJson(writer, value_.custom)
        writer.name("last_thread_message_at")
        this.nullableDateAdapter.toJson(writer, value_.lastThreadMessageAt)
        writer.name("left_thread_at")
        this.nullableDateAdapter.toJson(writer, value_.leftThreadAt)
        writer.name("thread_id")
        this.nullableStringAdapter.toJson(writer, value_.threadId)
        writer.name("user_id")
        this.nullableStringAdapter.toJson(writer, value_.userId)
        writer.name("user")
        this.nullableUserResponseAdapter.toJson(writer, value_.user)
        writer.endObject()
    }
}
