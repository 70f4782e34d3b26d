/*
 * Property reference to Message.id, read through the getId getter that returns a String.
 */
package io.getstream.chat.android.client.internal.state.plugin.state.channel.internal

import io.getstream.chat.android.models.Message
import kotlin.jvm.internal.PropertyReference1Impl

private object UpsertMessageIdReference5 : PropertyReference1Impl(
    Message::class.java,
    "id",
    "getId()Ljava/lang/String;",
    0,
) {
    /**
     * Casts the receiver to Message, so any other type fails.
     */
    override fun get(receiver: Any?): Any? = (receiver as Message).id
}
