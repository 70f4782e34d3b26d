package io.getstream.chat.android.models

import java.util.Date

/**
 * A chat user, with the time the user was created.
 */
public data class User(
    val createdAt: Date? = null,
)
