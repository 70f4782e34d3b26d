/*
 * Carries five optional JSON properties. Every default is null except memberIds, which defaults to
 * an empty list, so omitting that key differs from sending null.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
internal data class TruncateChannelRequest(
    @Json(name = "hard_delete") val hardDelete: Boolean? = null,
    @Json(name = "skip_push") val skipPush: Boolean? = null,
    @Json(name = "truncated_at") val truncatedAt: Date? = null,
    @Json(name = "member_ids") val memberIds: List<String>? = emptyList(),
    @Json(name = "message") val message: MessageRequest? = null,
)
