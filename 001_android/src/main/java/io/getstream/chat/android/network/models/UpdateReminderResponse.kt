/*
 * Response carrying a required duration string and reminder data, with both properties visible
 * only within the module.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class UpdateReminderResponse(
    @Json(name = "duration") internal val duration: String,
    @Json(name = "reminder") internal val reminder: ReminderResponseData,
)
