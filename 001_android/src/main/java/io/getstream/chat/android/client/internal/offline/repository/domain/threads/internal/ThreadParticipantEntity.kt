package io.getstream.chat.android.client.internal.offline.repository.domain.threads.internal

/**
 * A thread participant as stored inside a thread's threadParticipants column. Nothing reads its
 * fields, so it stays the JSON object it is written as.
 */
internal typealias ThreadParticipantEntity = Map<String, Any?>
