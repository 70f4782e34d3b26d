/*
 * Reads four static constants from each push provider's BuildConfig by reflection and compares
 * them with fixed expected values.
 */
package io.getstream.chat.android.pushprovider

import org.junit.Assert.assertEquals
import org.junit.Test

class PushProviderBuildConfigTest {
    private fun constants(provider: String): List<Any?> {
        val type = Class.forName("io.getstream.chat.android.pushprovider.$provider.BuildConfig")
        // get(null) works because these BuildConfig fields are static; a missing field throws
        // NoSuchFieldException.
        return listOf("LIBRARY_PACKAGE_NAME", "STREAM_CHAT_VERSION", "BUILD_TYPE", "DEBUG").map { type.getField(it).get(null) }
    }

    @Test
    fun `each provider's build constants name its package, and huawei's are the newest copy`() {
        assertEquals(listOf("io.getstream.chat.android.pushprovider.firebase", "4.28.1", "release", false), constants("firebase"))
        assertEquals(listOf("io.getstream.chat.android.pushprovider.huawei", "5.17.14", "release", false), constants("huawei"))
    }
}
