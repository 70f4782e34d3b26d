package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonClass

/**
 * A request to accept an invite.
 *
 * @property user Accepting user
 * @property message Accepting message
 * @property accept_invite Invite acceptance
 */
@JsonClass(generateAdapter = true)
internal data class AcceptInviteRequest(
    val user: AcceptInviteUser,
    val message: AcceptInviteMessage,
    val accept_invite: Boolean = true,
) {

    /**
     * Holds the `id` of a user.
     *
     * @property id User ID
     */
    @JsonClass(generateAdapter = true)
    data class AcceptInviteUser(val id: String)

    /**
     * Holds the `message` of an accept invite request.
     *
     * @property text The message of the accept invite request.
     */
    @JsonClass(generateAdapter = true)
    data class AcceptInviteMessage(val text: String?)

    companion object {
        /**
         * Helper function to create an accept invite request
         *
         * @param userId Accepting user ID
         * @param message Accepting message
         *
         * @return The created request.
         */
        fun create(userId: String, message: String?): AcceptInviteRequest {
            // accept_invite keeps its default true, so every request built here accepts the
            // invite. A null message still gives a non-null message object whose text is null.
            return AcceptInviteRequest(
                user = AcceptInviteUser(userId),
                message = AcceptInviteMessage(message)
            )
        }
    }
}
