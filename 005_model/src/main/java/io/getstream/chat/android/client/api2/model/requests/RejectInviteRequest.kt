/*
 * Moshi request body whose reject_invite flag defaults to true.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RejectInviteRequest(
  val reject_invite: Boolean = true,
)
