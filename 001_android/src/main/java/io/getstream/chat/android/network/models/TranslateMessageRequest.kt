/*
 * Wraps a translation request body that holds a single language value, written under the JSON key
 * language.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class TranslateMessageRequest(
    @Json(name = "language")
    internal val language: TranslateMessageRequest.Language,
) {
    /** Its constants are the server's; none is named in this library yet. */
    internal enum class Language
}
