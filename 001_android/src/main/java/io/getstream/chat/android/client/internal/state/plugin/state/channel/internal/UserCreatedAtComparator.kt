/*
 * Orders users by createdAt, ascending, with a null createdAt first.
 */
package io.getstream.chat.android.client.internal.state.plugin.state.channel.internal

import io.getstream.chat.android.models.User

class UserCreatedAtComparator : Comparator<User> {
    override fun compare(a: User, b: User): Int = compareValues(a.createdAt, b.createdAt)
}
