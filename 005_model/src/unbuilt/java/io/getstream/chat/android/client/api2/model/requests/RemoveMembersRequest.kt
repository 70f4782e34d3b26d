/*
 * Holds the strings sent in the "remove_members" JSON array, serialized through a Moshi-generated
 * adapter.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class RemoveMembersRequest(
    val remove_members: List<String>,
)
