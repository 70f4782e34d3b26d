package io.getstream.chat.android.client.api2.model.dto

/**
 * Every event that the server sends. Each subclass is read by its own adapter; a list of mixed
 * events is read by the caller's Moshi, which picks the subclass by the event's JSON "type".
 */
public sealed class ChatEventDto
