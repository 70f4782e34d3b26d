/*
 * Request body holding a list of per-user partial updates, turned into JSON by its Moshi adapter.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonClass
import io.getstream.chat.android.client.api2.model.dto.PartialUpdateUserDto

@JsonClass(generateAdapter = true)
internal data class PartialUpdateUsersRequest(
    val users: List<PartialUpdateUserDto>,
)
