/*
 * Holds two optional integers, offset and limit, serialized by a generated Moshi adapter.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class QueryDraftMessagesRequest(
    val offset: Int?,
    val limit: Int?,
)
