/*
 * Action body that names the channel and message, with form_data as an untyped map written to
 * JSON.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SendActionRequest(
    public val channel_id: String,
    public val message_id: String,
    public val type: String,
    public val form_data: Map<Any, Any>,
)
