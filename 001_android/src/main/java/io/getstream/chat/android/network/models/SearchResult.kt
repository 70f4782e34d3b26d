/*
 * Holds one search hit: an optional message, null when JSON lacks it.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SearchResult(
    @Json(name = "message") internal val message: SearchResultMessage? = null,
)
