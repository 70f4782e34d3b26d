/*
 * Holds channel summary fields for Moshi; only member_count has a default, which is 0.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ChannelInfoDto(
    val cid: String?,
    val id: String?,
    val member_count: Int = 0,
    val name: String?,
    val type: String?,
    val image: String?
)
