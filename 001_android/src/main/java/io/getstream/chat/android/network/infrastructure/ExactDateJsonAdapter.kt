/*
 * Moshi adapter that keeps a date's JSON text beside its parsed Date, so writing gives back
 * exactly the text that was read.
 */
package io.getstream.chat.android.network.infrastructure

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * Reads an [ExactDate] from its JSON string: the text is kept and parsed by the caller's [Date]
 * adapter. Writes the kept text back.
 */
public class ExactDateJsonAdapter(moshi: Moshi) : JsonAdapter<ExactDate>() {
    /**
     * The Date adapter registered on the supplied Moshi decides which formats are accepted; "date"
     * is the name its error messages use.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "date")

    override fun toString(): String = "GeneratedJsonAdapter(ExactDate)"

    override fun fromJson(reader: JsonReader): ExactDate {
        // A JSON null here makes nextString throw, so a null date never yields an ExactDate.
        val rawDate = reader.nextString()
        val date = dateAdapter.fromJsonValue(rawDate) ?: throw Util.unexpectedNull("date", reader.path, reader)
        return ExactDate(date = date, rawDate = rawDate)
    }

    override fun toJson(writer: JsonWriter, value_: ExactDate?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.value(value_.rawDate)
    }
}
