package io.getstream.chat.android.client.internal.offline.repository.domain.channel.userread.internal

/**
 * A user's read state as stored inside a thread's read column. Nothing reads its fields, so it
 * stays the JSON object it is written as.
 */
internal typealias ChannelUserReadEntity = Map<String, Any?>
