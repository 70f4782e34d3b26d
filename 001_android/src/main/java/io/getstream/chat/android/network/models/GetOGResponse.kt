/*
 * Holds the response of the GetOG call as Moshi reads it: a required duration plus optional text,
 * title, link, image, author and footer fields, actions, fields and giphy images.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * duration is the only required key, and it is read as a String, not a number; every other
 * property may be missing and stays null, except custom, which becomes an empty map.
 * original_height and original_width are Int, so a fractional value fails the read. actions and
 * fields are lists of untyped JSON maps through their aliases, so their keys are never checked.
 */
@JsonClass(generateAdapter = true)
public data class GetOGResponse internal constructor(
    @Json(name = "duration")
    internal val duration: String,
    @Json(name = "custom")
    internal val custom: Map<String, Any?> = emptyMap(),
    @Json(name = "asset_url")
    internal val assetUrl: String? = null,
    @Json(name = "author_icon")
    internal val authorIcon: String? = null,
    @Json(name = "author_link")
    internal val authorLink: String? = null,
    @Json(name = "author_name")
    internal val authorName: String? = null,
    @Json(name = "color")
    internal val color: String? = null,
    @Json(name = "fallback")
    internal val fallback: String? = null,
    @Json(name = "footer")
    internal val footer: String? = null,
    @Json(name = "footer_icon")
    internal val footerIcon: String? = null,
    @Json(name = "image_url")
    internal val imageUrl: String? = null,
    @Json(name = "og_scrape_url")
    internal val ogScrapeUrl: String? = null,
    @Json(name = "original_height")
    internal val originalHeight: Int? = null,
    @Json(name = "original_width")
    internal val originalWidth: Int? = null,
    @Json(name = "pretext")
    internal val pretext: String? = null,
    @Json(name = "text")
    internal val text: String? = null,
    @Json(name = "thumb_url")
    internal val thumbUrl: String? = null,
    @Json(name = "title")
    internal val title: String? = null,
    @Json(name = "title_link")
    internal val titleLink: String? = null,
    @Json(name = "type")
    internal val type: String? = null,
    @Json(name = "actions")
    internal val actions: List<Action>? = null,
    @Json(name = "fields")
    internal val fields: List<Field>? = null,
    @Json(name = "giphy")
    internal val giphy: Images? = null,
)
