/*
 * Channel summary fields mapped from JSON by a Moshi-generated adapter; member_count defaults to
 * zero.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChannelInfoDto(
    val cid: String?,
    val id: String?,
    val member_count: Int = 0,
    val name: String?,
    val type: String?,
    val image: String?
)
