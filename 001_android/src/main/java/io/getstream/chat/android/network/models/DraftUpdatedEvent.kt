/*
 * Holds a draft.updated event. The draft itself stays an untyped JSON map, because DraftResponse
 * is an alias of Map<String, Any?>.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.getstream.chat.android.network.infrastructure.ExactDate
import java.util.Date

/**
 * Only created_at is required. Without a type key, both type methods below report draft.updated.
 */
@JsonClass(generateAdapter = true)
public data class DraftUpdatedEvent(
    @Json(name = "created_at")
    internal val createdAt: ExactDate,
    @Json(name = "custom")
    internal val custom: Map<String, Any?> = emptyMap(),
    @Json(name = "type")
    internal val type: String = "draft.updated",
    @Json(name = "cid")
    internal val cid: String? = null,
    @Json(name = "parent_id")
    internal val parentId: String? = null,
    @Json(name = "received_at")
    internal val receivedAt: Date? = null,
    @Json(name = "draft")
    internal val draft: DraftResponse? = null,
) : WSClientEvent, WSEvent {
    override fun getWSClientEventType(): String = type
    override fun getWSEventType(): String = type
}
