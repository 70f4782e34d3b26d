package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class GuestUserRequest(
    val user: GuestUser,
) {
    @JsonClass(generateAdapter = true)
    public data class GuestUser(val id: String, val name: String)

    public companion object {
        /**
         * Creates an instance of the [GuestUserRequest].
         *
         * @param id The ID of the user.
         * @param name The name of the user.
         *
         * @return [GuestUserRequest] instance.
         */
        public fun create(id: String, name: String): GuestUserRequest {
            // Nests id and name under a user key, so the JSON is {"user":{"id":...,"name":...}}.
            return GuestUserRequest(
                user = GuestUser(id = id, name = name)
            )
        }
    }
}
