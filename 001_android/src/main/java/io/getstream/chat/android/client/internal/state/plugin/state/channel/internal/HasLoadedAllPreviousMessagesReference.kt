/*
 * Property reference to hasLoadedAllPreviousMessages on MessagesPaginationState, named with its
 * JVM getter signature.
 */
package io.getstream.chat.android.client.internal.state.plugin.state.channel.internal

import kotlin.jvm.internal.PropertyReference1Impl

private object HasLoadedAllPreviousMessagesReference : PropertyReference1Impl(
    MessagesPaginationState::class.java,
    "hasLoadedAllPreviousMessages",
    "getHasLoadedAllPreviousMessages()Z",
    0,
) {
    /**
     * A receiver of any other type fails the cast here.
     */
    override fun get(receiver: Any?): Any? = (receiver as MessagesPaginationState).hasLoadedAllPreviousMessages
}
