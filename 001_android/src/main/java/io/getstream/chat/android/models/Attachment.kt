package io.getstream.chat.android.models

/**
 * A message attachment, with the url of its asset.
 */
public data class Attachment(
    val assetUrl: String? = null,
)
