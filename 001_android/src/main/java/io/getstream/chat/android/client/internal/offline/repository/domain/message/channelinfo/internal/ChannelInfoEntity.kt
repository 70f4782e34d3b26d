/*
 * Holds channel fields for offline storage, with every field nullable, including the member count.
 */
package io.getstream.chat.android.client.internal.offline.repository.domain.message.channelinfo.internal

internal data class ChannelInfoEntity(
    val cid: String?,
    val id: String?,
    val type: String?,
    val memberCount: Int?,
    val name: String?,
)
