/*
 * Request body carrying one reaction plus two boolean flags; Moshi generates its JSON adapter from
 * the annotation.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonClass
import io.getstream.chat.android.client.api2.model.dto.UpstreamReactionDto

@JsonClass(generateAdapter = true)
internal data class ReactionRequest(
    val reaction: UpstreamReactionDto,
    val enforce_unique: Boolean,
    val skip_push: Boolean,
)
