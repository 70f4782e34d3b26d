/*
 * One of two parallel event contracts; the ban and unban events implement both.
 */
package io.getstream.chat.android.network.models

/** An event as the client handles it; [getWSClientEventType] is its JSON "type". */
public interface WSClientEvent {
    public fun getWSClientEventType(): String
}
