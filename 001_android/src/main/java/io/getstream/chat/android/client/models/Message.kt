package io.getstream.chat.android.client.models

/**
 * The message model under the name that some parts import.
 */
public typealias Message = io.getstream.chat.android.models.Message
