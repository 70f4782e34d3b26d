/*
 * Request body for one channel: three boolean flags plus four maps written to JSON as given, with
 * no defaults for any field.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class QueryChannelRequest(
    val state: Boolean,
    val watch: Boolean,
    val presence: Boolean,
    val messages: Map<String, Any>,
    val watchers: Map<String, Any>,
    val members: Map<String, Any>,
    val data: Map<String, Any>,
)
