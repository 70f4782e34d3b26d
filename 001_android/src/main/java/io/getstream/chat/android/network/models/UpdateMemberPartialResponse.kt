/*
 * Holds the decoded reply to a partial member update: a required duration string and an optional
 * channel member.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class UpdateMemberPartialResponse(

    @Json(name = "duration") val duration: String,

    @Json(name = "channel_member") val channelMember: ChannelMemberResponse? = null,
)
