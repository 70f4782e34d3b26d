/*
 * Holds a user-updated event's type, creation time and user as a ChatEventDto, with its Moshi
 * adapter generated from this class.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
internal data class UserUpdatedEventDto(
    val type: String,
    val created_at: Date,
    val user: DownstreamUserDto,
  ) :ChatEventDto() {
}
