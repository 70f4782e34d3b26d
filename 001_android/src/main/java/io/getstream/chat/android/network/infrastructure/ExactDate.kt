package io.getstream.chat.android.network.infrastructure

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * A date as the server wrote it: [date] is the parsed instant and [rawDate] the exact text, which is
 * written back unchanged (a [Date] alone would lose digits past the millisecond).
 */
@JsonClass(generateAdapter = true)
public data class ExactDate(
    public val date: Date,
    public val rawDate: String,
)
