/*
 * Request body for a full message update: a required message plus optional skip_enrich_url and
 * skip_push flags that default to null.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateMessageRequest(
    @Json(name = "message")
    internal val message: MessageRequest,
    @Json(name = "skip_enrich_url")
    internal val skipEnrichUrl: Boolean? = null,
    @Json(name = "skip_push")
    internal val skipPush: Boolean? = null,
)
