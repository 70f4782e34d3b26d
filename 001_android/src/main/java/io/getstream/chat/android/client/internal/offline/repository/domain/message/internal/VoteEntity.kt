package io.getstream.chat.android.client.internal.offline.repository.domain.message.internal

/**
 * A poll vote as stored inside a poll's votes columns. Nothing reads its fields, so it stays the
 * JSON object it is written as.
 */
internal typealias VoteEntity = Map<String, Any?>
