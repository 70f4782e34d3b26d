/*
 * Carries a partial member update: an optional list of key names under unset and an optional
 * key-value map under set.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class UpdateMemberPartialRequest(
    @Json(name = "unset")
    internal val unset: List<String>? = null,
    @Json(name = "set")
    internal val set: Map<String, Any?>? = null,
)
