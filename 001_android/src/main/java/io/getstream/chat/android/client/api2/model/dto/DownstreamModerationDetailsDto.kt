/*
 * Moderation result on a message: original_text and action may be null, error_msg defaults to
 * null, and extraData is required.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class DownstreamModerationDetailsDto(
    public val original_text: String?,
    public val action: String?,
    public val error_msg: String? = null,
    public val extraData: Map<String, Any>,
)
