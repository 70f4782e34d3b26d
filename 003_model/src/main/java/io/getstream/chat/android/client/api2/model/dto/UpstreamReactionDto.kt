/*
 * Holds a reaction sent to the API. created_at, updated_at and user may be null, but message_id,
 * score, type, user_id and extraData must be set.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass
import io.getstream.chat.android.core.internal.StreamHandsOff
import java.util.Date

@StreamHandsOff(
    reason = "Field names can't be changed because [CustomObjectDtoAdapter] class uses reflections to " +
        "add/remove content of [extraData] map",
)
/**
 * UpstreamReactionDtoJsonAdapter uses these property names as the JSON keys.
 */
@JsonClass(generateAdapter = true)
internal data class UpstreamReactionDto(
    val created_at: Date?,
    val message_id: String,
    val score: Int,
    val type: String,
    val updated_at: Date?,
    val user: UpstreamUserDto?,
    val user_id: String,
    val extraData: Map<String, Any>,
) : ExtraDataDto
