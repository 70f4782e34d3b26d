/*
 * Holds one draft-updated chat event: a type string, an exact creation time and the draft itself,
 * read and written through its matching Moshi adapter.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass
import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

@JsonClass(generateAdapter = true)
internal data class DraftMessageUpdatedEventDto(
    val type: String,
    val created_at: ExactDate,
    val draft: DownstreamDraftDto,
) : ChatEventDto()
