/*
 * Property reference to isLoadingPreviousMessages on MessagesPaginationState, whose JVM getter
 * keeps the is name without a get prefix.
 */
package io.getstream.chat.android.client.internal.state.plugin.state.channel.internal

import kotlin.jvm.internal.PropertyReference1Impl

private object IsLoadingPreviousMessagesReference : PropertyReference1Impl(
    MessagesPaginationState::class.java,
    "isLoadingPreviousMessages",
    "isLoadingPreviousMessages()Z",
    0,
) {
    /**
     * A receiver of any other type fails the cast.
     */
    override fun get(receiver: Any?): Any? = (receiver as MessagesPaginationState).isLoadingPreviousMessages
}
