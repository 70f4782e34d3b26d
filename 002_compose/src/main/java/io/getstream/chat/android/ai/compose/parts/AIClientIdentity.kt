/*
 * Returns an app-wide client id kept in the no-backup files directory, creating and saving one on
 * first call; synchronized so concurrent first calls can't write different ids.
 */
package io.getstream.chat.android.ai.compose.parts

import android.content.Context
import java.io.File
import java.util.UUID
import kotlin.io.readText
import kotlin.io.writeText

internal object AIClientIdentity {
    private const val FILE = "io.getstream.ai.client-id"

    @Synchronized
    fun installId(context: Context): String {
        val file = File(context.applicationContext.noBackupFilesDir, FILE)
        if (file.exists()) {
            // Blank file content counts as absent and is overwritten.
            file.readText().takeIf(String::isNotBlank)?.let { return it }
        }
        val value = "android-${UUID.randomUUID().toString().uppercase()}"
        file.writeText(value)
        return value
    }
}
