/*
 * Holds an optional reminder time, serialized as remind_at and null when omitted.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
public data class UpdateReminderRequest(
    @Json(name = "remind_at")
    val remindAt: Date? = null,
)
