/*
 * Mirrors the client event contract; the ban and unban events implement it alongside that one.
 */
package io.getstream.chat.android.network.models

/** An event that arrives over the web socket; [getWSEventType] is its JSON "type". */
public interface WSEvent {
    public fun getWSEventType(): String
}
