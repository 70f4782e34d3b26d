package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.getstream.chat.android.network.infrastructure.ExactDate

/**
 * @param createdAt The date/time when the event was created.
 * @param custom Custom data for this object.
 * @param type The type of event: \"poll.updated\" in this case
 * @param receivedAt The date/time when the event was received.
 */

@JsonClass(generateAdapter = true)
internal data class PollUpdatedEvent(
    /* The date/time when the event was created. */
    @Json(name = "created_at")
    internal val createdAt: ExactDate,

    /* Custom data for this object. */
    @Json(name = "custom")
    internal val custom: kotlin.collections.Map<kotlin.String, kotlin.Any?> = emptyMap(),

    @Json(name = "poll")
    internal val poll: PollResponseData,

    /* The type of event: \"poll.updated\" in this case */
    @Json(name = "type")
    internal val type: kotlin.String = "poll.updated",

    @Json(name = "activity_id")
    internal val activityId: kotlin.String? = null,

    @Json(name = "cid")
    internal val cid: kotlin.String? = null,

    @Json(name = "message_id")
    internal val messageId: kotlin.String? = null,

    /* The date/time when the event was received. */
    @Json(name = "received_at")
    internal val receivedAt: java.util.Date? = null
) : WSClientEvent, WSEvent {

    /**
     * Both event interfaces report the same string. When the JSON omits "type", this is the
     * default "poll.updated". Only createdAt and poll lack defaults: custom falls back to an empty
     * map and the last four fields to null.
     */
    override fun getWSClientEventType(): String = type
    override fun getWSEventType(): String = type
}
