package files

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileOutputStream

/**
 * Files a picked or captured picture is written to, in the app's cache folder.
 */
object EqProfile {

    /**
     * Each call gives a new file named after name: a picture read from one such file can be written
     * to another, and every picked picture keeps its own.
     */
    fun create(context: Context, name: String): EqProfileInfo {
        val file = File.createTempFile(name, null, context.cacheDir)
        return EqProfileInfo(file, Uri.fromFile(file))
    }

    /**
     * Copies the content behind uri into the file at path; nothing is written when the uri can't
     * be opened.
     */
    fun importFile(context: Context, uri: Uri, path: String) {
        context.contentResolver.openInputStream(uri)?.use { input ->
            FileOutputStream(path).use { output -> input.copyTo(output) }
        }
    }

    class EqProfileInfo(var file: File, var uri: Uri)
}
