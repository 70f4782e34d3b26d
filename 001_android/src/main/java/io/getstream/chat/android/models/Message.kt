package io.getstream.chat.android.models

import java.util.Date

/**
 * A chat message: its id and, when pinned, the time it was pinned.
 */
public data class Message(
    val id: String = "",
    val pinnedAt: Date? = null,
)
