/*
 * Moshi request body that pairs an UpstreamReactionDto with an enforce_unique flag; neither field
 * has a default.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonClass
import io.getstream.chat.android.client.api2.model.dto.UpstreamReactionDto

@JsonClass(generateAdapter = true)
public data class ReactionRequest(
  val reaction: UpstreamReactionDto,
  val enforce_unique: Boolean,
)
