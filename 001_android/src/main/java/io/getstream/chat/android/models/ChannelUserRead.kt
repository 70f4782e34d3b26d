package io.getstream.chat.android.models

import java.util.Date

/**
 * A user's read state in a channel: when the user last read it.
 */
public data class ChannelUserRead(
    val lastRead: Date? = null,
)
