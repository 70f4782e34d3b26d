/*
 * Partial user update carrying the user id, the field names to clear and the values to set, the
 * last two empty by default.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class UpdateUserPartialRequest(
    @Json(name = "id") internal val id: String,
    @Json(name = "unset") internal val unset: List<String>? = emptyList(),
    @Json(name = "set") internal val set: Map<String, Any?>? = emptyMap(),
)
