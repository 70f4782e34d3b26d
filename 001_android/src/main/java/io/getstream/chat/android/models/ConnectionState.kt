package io.getstream.chat.android.models

/**
 * The state of the client's connection.
 */
public sealed class ConnectionState {
    /** The client is not connected. */
    public data object Offline : ConnectionState()
}
