package io.getstream.chat.android.models

import java.util.Date

/**
 * A channel member, with the time the membership was created.
 */
public data class Member(
    val createdAt: Date? = null,
)
