package io.getstream.chat.android.models

/**
 * A reaction to a message, named by its type.
 */
public data class Reaction(
    val type: String = "",
)
