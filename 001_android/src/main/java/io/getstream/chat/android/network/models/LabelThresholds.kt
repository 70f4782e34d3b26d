/*
 * Holds optional block and flag thresholds as floats, each defaulting to null when absent.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class LabelThresholds(
    @Json(name = "block")
    internal val block: Float? = null,

    @Json(name = "flag")
    internal val flag: Float? = null,
)
