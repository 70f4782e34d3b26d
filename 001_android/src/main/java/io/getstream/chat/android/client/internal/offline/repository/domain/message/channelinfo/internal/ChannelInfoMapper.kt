/*
 * Converts channel info between the domain model and its storage entity by copying each field
 * under the same name.
 */
package io.getstream.chat.android.client.internal.offline.repository.domain.message.channelinfo.internal

import io.getstream.chat.android.models.ChannelInfo

internal fun ChannelInfo.toEntity(): ChannelInfoEntity = ChannelInfoEntity(
    cid = cid,
    id = id,
    type = type,
    memberCount = memberCount,
    name = name,
)

internal fun ChannelInfoEntity.toModel(): ChannelInfo = ChannelInfo(
    cid = cid,
    id = id,
    type = type,
    memberCount = memberCount ?: 0,
    name = name,
)
