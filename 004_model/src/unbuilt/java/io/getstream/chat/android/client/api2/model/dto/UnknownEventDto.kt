/*
 * Event data holding a type, a creation date and a raw key-value map, serialized through Moshi.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
internal data class UnknownEventDto(
    val type: String,
    val created_at: Date,
    val rawData: Map<*, *>,
) : ChatEventDto()
