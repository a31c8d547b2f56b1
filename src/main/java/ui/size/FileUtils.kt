/*
 * File helpers rooted in the app's storage folder.
 */
package ui.size

import android.content.Context
import java.io.File

object FileUtils {
    /** The app's folder on shared storage. */
    fun getDir(context: Context): String = (context.getExternalFilesDir(null) ?: context.filesDir).absolutePath

    /**
     * A missing file reads as an empty string instead of throwing.
     */
    fun read(file: File): String = if (file.exists()) file.readText() else ""

    fun write(file: File, text: String) = file.writeText(text)
}
