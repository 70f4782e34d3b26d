/*
 * Holds a message-updated event with the updated message and channel identifiers; watcher_count is
 * its only optional property, and the other fields are required.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
public data class MessageUpdatedEventDto(
  public val type: String,
  public val created_at: Date,
  public val user: DownstreamUserDto,
  public val cid: String,
  public val channel_type: String,
  public val channel_id: String,
  public val message: DownstreamMessageDto,
  public val watcher_count: Int?,
) : ChatEventDto()
