/*
 * Holds seven ImageData values, each mapped to a snake_case JSON key. Because generateAdapter is
 * set, its adapter is ImagesJsonAdapter, and since no property is nullable or defaulted, that
 * adapter requires every key.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class Images(
    @Json(name = "fixed_height")
    internal val fixedHeight: ImageData,
    @Json(name = "fixed_height_downsampled")
    internal val fixedHeightDownsampled: ImageData,
    @Json(name = "fixed_height_still")
    internal val fixedHeightStill: ImageData,
    @Json(name = "fixed_width")
    internal val fixedWidth: ImageData,
    @Json(name = "fixed_width_downsampled")
    internal val fixedWidthDownsampled: ImageData,
    @Json(name = "fixed_width_still")
    internal val fixedWidthStill: ImageData,
    @Json(name = "original")
    internal val original: ImageData
)
