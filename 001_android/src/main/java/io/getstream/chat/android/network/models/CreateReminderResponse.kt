/*
 * Response model pairing a duration string with reminder data; both properties are non-null.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CreateReminderResponse(
    @Json(name = "duration") internal val duration: String,
    @Json(name = "reminder") internal val reminder: ReminderResponseData,
)
