/*
 * Property reference to hasLoadedAllNextMessages on MessagesPaginationState, named with its JVM
 * getter signature.
 */
package io.getstream.chat.android.client.internal.state.plugin.state.channel.internal

import kotlin.jvm.internal.PropertyReference1Impl

private object HasLoadedAllNextMessagesReference : PropertyReference1Impl(
    MessagesPaginationState::class.java,
    "hasLoadedAllNextMessages",
    "getHasLoadedAllNextMessages()Z",
    0,
) {
    /**
     * A receiver of any other type fails the cast.
     */
    override fun get(receiver: Any?): Any? = (receiver as MessagesPaginationState).hasLoadedAllNextMessages
}
