/*
 * Converts PollUpdatedEvent to and from JSON using Moshi. fromJson reads keys in any order into
 * local variables and records in a bit mask which defaulted constructor parameters were actually
 * present. It then builds the event either with the ordinary constructor or, when some defaulted
 * keys were absent, with Kotlin's synthetic defaults constructor, found by reflection and cached
 * in constructorRef. toJson writes all eight properties back under their snake_case keys. The
 * delegate adapters are created once per adapter instance and shared by both directions.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.network.infrastructure.ExactDate
import java.lang.reflect.Constructor
import java.util.Date

internal class PollUpdatedEventJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PollUpdatedEvent>() {
    public override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("PollUpdatedEvent").append(')') }

    /**
     * The index of each name here is what selectName returns, and it equals the constructor
     * parameter position that the mask bits use. The order must therefore match both the when
     * branches and the PollUpdatedEvent constructor.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("created_at",
        "custom",
        "poll",
        "type",
        "activity_id",
        "cid",
        "message_id",
        "received_at")

    private val exactDateAdapter: JsonAdapter<ExactDate> = moshi.adapter(ExactDate::class.java, emptySet(),
        "createdAt")

    private val mapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java,
        String::class.java, Any::class.java), emptySet(),
        "custom")

    private val pollResponseDataAdapter: JsonAdapter<PollResponseData> =
        moshi.adapter(PollResponseData::class.java, emptySet(), "poll")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "type")

    /**
     * Shared by activity_id, cid and message_id, which are all nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "activityId")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
        emptySet(), "receivedAt")

    /**
     * Caches the reflective lookup of the defaults constructor. Concurrent first calls may each do
     * the lookup, and the last assignment is the one kept.
     */
    @Volatile
    private var constructorRef: Constructor<PollUpdatedEvent>? = null

    public override fun fromJson(reader: JsonReader): PollUpdatedEvent {
        var createdAt: ExactDate? = null
        var custom: Map<String, Any?>? = null
        var poll: PollResponseData? = null
        var type: String? = null
        var activityId: String? = null
        var cid: String? = null
        var messageId: String? = null
        var receivedAt: Date? = null
        // Starts with every bit set. Reading a defaulted parameter's key clears that parameter's
        // bit (bit n for constructor parameter n), so any bit still set later tells the
        // constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    createdAt =
                        exactDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "created_at",
                            reader)
                }
                1 -> {
                    custom =
                        mapOfStringNullableAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("custom", "custom",
                            reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    poll =
                        pollResponseDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("poll", "poll", reader
                        )
                }
                3 -> {
                    type =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    // An explicit JSON null is accepted and still clears the bit, so null is
                    // passed to the constructor in place of the default.
                    activityId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    cid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    messageId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    receivedAt = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff05 has only bits 0 and 2 (createdAt and poll, which have no defaults) and the
        // unused high bits set. It therefore means all six defaulted keys were present, which is
        // why type!! and custom!! cannot fail here. For example, if cid is absent, bit 5 stays
        // set, mask0 is 0xffffff25, and the reflective path is taken.
        if (mask0 == 0xffffff05.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PollUpdatedEvent(
                createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
                poll = poll ?: throw Util.missingProperty("poll", "poll", reader),
                type = type!!,
                activityId = activityId,
                cid = cid,
                messageId = messageId,
                receivedAt = receivedAt,
                custom = custom!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (includes default-used markers mask params)
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PollUpdatedEvent> = this.constructorRef ?:
                PollUpdatedEvent::class.java.getDeclaredConstructor(ExactDate::class.java,
                Map::class.java, PollResponseData::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Date::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // custom and type may be null here. The synthetic constructor replaces them with their
            // defaults because their mask bits are still set. A missing createdAt or poll still
            // fails with a missing-property error.
            return localConstructor.newInstance(
                createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
                custom,
                poll ?: throw Util.missingProperty("poll", "poll", reader),
                type,
                activityId,
                cid,
                messageId,
                receivedAt,
                mask0,
                /* DefaultConstructorMarker */ null
                )
        }
    }

    /**
     * Writes every property, including null ones. Whether nulls appear in the output depends on
     * the writer's serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value_: PollUpdatedEvent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("created_at")
        exactDateAdapter.toJson(writer, value_.createdAt)
        writer.name("custom")
        mapOfStringNullableAnyAdapter.toJson(writer, value_.custom)
        writer.name("poll")
        pollResponseDataAdapter.toJson(writer, value_.poll)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("activity_id")
        nullableStringAdapter.toJson(writer, value_.activityId)
        writer.name("cid")
        nullableStringAdapter.toJson(writer, value_.cid)
        writer.name("message_id")
        nullableStringAdapter.toJson(writer, value_.messageId)
        writer.name("received_at")
        nullableDateAdapter.toJson(writer, value_.receivedAt)
        writer.endObject()
    }
}
