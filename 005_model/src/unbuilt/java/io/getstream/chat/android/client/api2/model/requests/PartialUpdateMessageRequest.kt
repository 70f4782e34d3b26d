/*
 * Message edit body listing the fields to set and the field names to unset.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class PartialUpdateMessageRequest(
    val set: Map<String, Any>,
    val unset: List<String>,
)
