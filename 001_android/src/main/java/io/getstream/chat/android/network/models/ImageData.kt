/*
 * Holds one image variant as Moshi reads it. All five fields are required strings, height, width,
 * size and frames included, so a missing key or null fails the read.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ImageData(
    @Json(name = "frames")
    internal val frames: String,
    @Json(name = "height")
    internal val height: String,
    @Json(name = "size")
    internal val size: String,
    @Json(name = "url")
    internal val url: String,
    @Json(name = "width")
    internal val width: String,
)
