/*
 * Checks that AIClientIdentity.installId keeps one id per install in a file under
 * noBackupFilesDir: the first call writes an id starting with "android-", later calls return that
 * same text, and a file holding only whitespace gets a fresh id written over it.
 */
package io.getstream.chat.android.ai.compose.parts

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AIClientIdentityTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun `first call writes an id that later calls return, a blank file gets a new one`() {
        val file = File(context.noBackupFilesDir, "io.getstream.ai.client-id")
        val first = AIClientIdentity.installId(context)
        assertTrue(first.startsWith("android-"))
        assertEquals(first, file.readText())
        assertEquals(first, AIClientIdentity.installId(context))

        // Two spaces count as blank, so the next call replaces them rather than returning them.
        file.writeText("  ")
        val renewed = AIClientIdentity.installId(context)
        assertNotEquals(first, renewed)
        assertEquals(renewed, file.readText())
    }
}
