/*
 * Holds a map of upstream user DTOs, keyed by string, sent to update users.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonClass
import io.getstream.chat.android.client.api2.model.dto.UpstreamUserDto

@JsonClass(generateAdapter = true)
public data class UpdateUsersRequest(
    val users: Map<String, UpstreamUserDto>,
)
