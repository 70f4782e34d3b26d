/*
 * Wraps one custom event, as an untyped map, under the event key.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SendEventRequest(
    public val event: Map<Any, Any>,
)
