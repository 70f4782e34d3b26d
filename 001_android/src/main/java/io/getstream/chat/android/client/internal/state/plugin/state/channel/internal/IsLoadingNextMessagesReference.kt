/*
 * Property reference to isLoadingNextMessages on MessagesPaginationState, whose JVM getter keeps
 * the is name without a get prefix.
 */
package io.getstream.chat.android.client.internal.state.plugin.state.channel.internal

import kotlin.jvm.internal.PropertyReference1Impl

private object IsLoadingNextMessagesReference : PropertyReference1Impl(
    MessagesPaginationState::class.java,
    "isLoadingNextMessages",
    "isLoadingNextMessages()Z",
    0,
) {
    /**
     * Any other receiver type fails the cast.
     */
    override fun get(receiver: Any?): Any? = (receiver as MessagesPaginationState).isLoadingNextMessages
}
