/*
 * Pending message payload: a required message plus optional string-to-string metadata.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class DownstreamPendingMessageDto(
    val message: DownstreamMessageDto,
    val metadata: Map<String, String>?,
)
