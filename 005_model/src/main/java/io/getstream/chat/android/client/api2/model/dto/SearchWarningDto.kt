/*
 * A warning attached to search results in JSON form; every field is required, and none may be
 * null.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SearchWarningDto(
    public val channel_search_cids: List<String>,
    public val channel_search_count: Int,
    public val warning_code: Int,
    public val warning_description: String,
)
