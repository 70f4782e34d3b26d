package io.getstream.chat.android.client.api2.model.requests

/**
 * Requests that can be used to flag objects in the system.
 */
internal sealed class FlagRequest {
    /**
     * reason is optional, but custom is always present, possibly as an empty map.
     */
    abstract val reason: String?
    abstract val custom: Map<String, String>
}
