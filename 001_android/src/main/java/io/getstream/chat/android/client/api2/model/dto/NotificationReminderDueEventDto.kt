/*
 * Holds the reminder-due notification event; @JsonClass(generateAdapter = true) gives Moshi a
 * dedicated adapter, and every property is required because none has a default.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass

import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

@JsonClass(generateAdapter = true)
internal data class NotificationReminderDueEventDto(
  val type: String,
  val created_at: ExactDate,
  val message_id: String,
  val user_id: String,
  val cid: String,
  val reminder: DownstreamReminderDto,
) : ChatEventDto()
