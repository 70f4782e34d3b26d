package io.getstream.chat.android.models

/**
 * The short description of a channel that a message carries.
 */
public data class ChannelInfo(
    val cid: String? = null,
    val id: String? = null,
    val type: String? = null,
    val memberCount: Int = 0,
    val name: String? = null,
)
