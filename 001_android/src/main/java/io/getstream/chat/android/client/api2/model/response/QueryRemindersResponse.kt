/*
 * Result of a reminders query: a required list of reminder entries and an optional next string.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonClass
import io.getstream.chat.android.client.api2.model.dto.DownstreamReminderDto

@JsonClass(
  generateAdapter = true
)
internal data class QueryRemindersResponse(val reminders: List<DownstreamReminderDto>, val next: String?)
