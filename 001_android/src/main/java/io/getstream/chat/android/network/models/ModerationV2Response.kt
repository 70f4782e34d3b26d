/*
 * Holds a moderation result that Moshi's generated adapter decodes: the required action and
 * original text, plus optional match and harm details that stay null whenever the JSON omits them.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * blocklist_matched and blocklists_matched are separate keys, decoded independently of each other.
 */
@JsonClass(generateAdapter = true)
public data class ModerationV2Response(
    @Json(name = "action")
    internal val action: String,
    @Json(name = "original_text")
    internal val originalText: String,
    @Json(name = "blocklist_matched")
    internal val blocklistMatched: String? = null,
    @Json(name = "platform_circumvented")
    internal val platformCircumvented: Boolean? = null,
    @Json(name = "semantic_filter_matched")
    internal val semanticFilterMatched: String? = null,
    @Json(name = "blocklists_matched")
    internal val blocklistsMatched: List<String>? = null,
    @Json(name = "image_harms")
    internal val imageHarms: List<String>? = null,
    @Json(name = "text_harms")
    internal val textHarms: List<String>? = null,
)
