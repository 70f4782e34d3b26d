package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Omitted "unset" and "set" default to empty collections, not null.
 */
@JsonClass(generateAdapter = true)
data class UpdateMessagePartialRequest(

    @Json(name = "skip_enrich_url") val skipEnrichUrl: Boolean? = null,

    @Json(name = "skip_push") val skipPush: Boolean? = null,

    @Json(name = "unset") val unset: List<String>? = emptyList(),

    @Json(name = "set") val set: Map<String, Any?>? = emptyMap(),
)
