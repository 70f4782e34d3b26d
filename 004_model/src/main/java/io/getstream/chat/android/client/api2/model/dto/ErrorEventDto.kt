/*
 * Declares the JSON shape of an error event: its type name, when it was created, and the ChatError
 * it carries.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass
import io.getstream.chat.android.client.errors.ChatError
import java.util.Date

@JsonClass(generateAdapter = true)
internal data class ErrorEventDto(
    val type: String,
    val createdAt: Date,
    val error: ChatError,
) : ChatEventDto()
