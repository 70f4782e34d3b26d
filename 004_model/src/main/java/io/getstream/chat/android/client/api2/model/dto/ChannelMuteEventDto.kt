/*
 * A channel-mute event in JSON form, one of the ChatEventDto subtypes, carrying a single mute
 * record.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
internal data class ChannelMuteEventDto(
    val type: String,
    val created_at: Date,
    val mute: DownstreamChannelMuteDto,
) : ChatEventDto()
