/*
 * Holds a health event with its type, creation time and connection id, none of them nullable.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class HealthEventDto(
        val type: String,
        val created_at: Date,
        val connection_id: String,
) : ChatEventDto()
