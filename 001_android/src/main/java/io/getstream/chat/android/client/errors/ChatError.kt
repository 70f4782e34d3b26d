package io.getstream.chat.android.client.errors

/** An error event's error, kept as the JSON object it is read from: nothing reads its fields. */
public typealias ChatError = Map<String, Any?>
