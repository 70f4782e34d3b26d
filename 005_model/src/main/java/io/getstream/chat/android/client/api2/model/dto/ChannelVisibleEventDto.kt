/*
 * Six non-null fields of one chat event, read and written by a Moshi adapter under their
 * snake_case keys.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
public data class ChannelVisibleEventDto(
    val type: String,
    val created_at: Date,
    val cid: String,
    val channel_type: String,
    val channel_id: String,
    val user: DownstreamUserDto,
) : ChatEventDto()
