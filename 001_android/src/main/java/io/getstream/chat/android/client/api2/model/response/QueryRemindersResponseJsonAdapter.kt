/*
 * Converts between the JSON body of a reminder query and QueryRemindersResponse, with a required
 * "reminders" array and an optional "next" string. The list adapter and the string adapter are
 * taken from Moshi once in the constructor, so fromJson and toJson only hand each field to them.
 * fromJson fills local variables while walking the object and builds the response only after
 * endObject, which is where a missing required field is reported.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.DownstreamReminderDto

internal class QueryRemindersResponseJsonAdapter(moshi: Moshi) : JsonAdapter<QueryRemindersResponse>() {
    /**
     * selectName returns the position in this list: 0 for "reminders", 1 for "next" and -1 for any
     * other name, so the when branches must keep this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reminders", "next")

    private val listOfDownstreamReminderDtoAdapter: JsonAdapter<kotlin.collections.List<DownstreamReminderDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DownstreamReminderDto::class.java), emptySet(),
            "reminders")

    private val nullableStringAdapter: JsonAdapter<kotlin.String?> = moshi.adapter(String::class.java, emptySet(),
        "next")

    /**
     * Capacity 44 is the exact length of the result: 21 characters for the prefix, 22 for the type
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("QueryRemindersResponse")
            append(')')
        }

    override fun fromJson(reader: JsonReader): QueryRemindersResponse {
        var reminders: kotlin.collections.List<DownstreamReminderDto>? = null
        var next: kotlin.String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null is rejected here, while an absent key is caught only after the loop;
                // if a key repeats, the last value wins.
                0 -> reminders = listOfDownstreamReminderDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reminders",
                    "reminders", reader)

                1 -> next = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return QueryRemindersResponse(
            reminders = reminders ?: throw Util.missingProperty("reminders", "reminders", reader),
            next = next
        )
    }

    override fun toJson(writer: JsonWriter, value_: QueryRemindersResponse?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reminders")
        listOfDownstreamReminderDtoAdapter.toJson(writer, value_.reminders)
        writer.name("next")
        nullableStringAdapter.toJson(writer, value_.next)
        writer.endObject()
    }
}
