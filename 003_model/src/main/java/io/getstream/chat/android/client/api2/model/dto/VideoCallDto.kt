package io.getstream.chat.android.client.api2.model.dto

/**
 * Marker interface for video call payloads.
 */
public interface VideoCallDto
