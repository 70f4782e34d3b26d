/*
 * Holds a user id, a map of fields to set and a list of field names to unset.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PartialUpdateUserDto(
    public val id: String,
    public val set: Map<String, Any>,
    public val unset: List<String>
)
