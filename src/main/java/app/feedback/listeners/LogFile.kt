/*
 * Tracks one log file in the app's external files directory, along with its expected size, its
 * last reported percentage and its last update time. Callers set fileSize, call markUpdated as
 * data arrives, and poll updateProgress, isComplete and isTimedOut.
 */
package app.feedback.listeners

import android.content.Context
import java.io.File

class LogFile(context: Context, fileName: String) {

    var fileSize = 0L
    var fileProgress = 0
    var lastUpdateTime = 0L
    var completed = false

    /**
     * Set once the watchdog has been started for this file.
     */
    var downloadLock = false

    /**
     * If getExternalFilesDir returns null, the parent is null and the File resolves to just
     * fileName.
     */
    var logFile =  File(context.getExternalFilesDir(null)?.absolutePath, fileName)

    fun markUpdated() {
        lastUpdateTime = System.currentTimeMillis()
    }

    fun updateProgress(): Boolean {
        if (fileSize > 0) {
            // Integer percentage of fileSize now on disk: 512 of 2048 bytes gives 25. The method
            // returns true only when this differs from the previous value.
            val progress = (logFile.length() * 100 / fileSize).toInt()
            var modify = fileProgress != progress
            fileProgress = progress
            return modify
        } else {
            return false
        }
    }

    fun isComplete(): Boolean {
        // While fileSize is still 0, any non-empty file counts as complete.
        return logFile.length() > 0 && logFile.length() >= fileSize
    }

    fun isTimedOut(timeout: Long): Boolean {
        // Never times out before markUpdated is first called. After that, with timeout 3000 and
        // last update at 1000, it returns true at 4001 but not at 4000.
        if (lastUpdateTime == 0L) {
            return false
        } else {
            return (System.currentTimeMillis() - lastUpdateTime - timeout) > 0
        }
    }

    override fun toString(): String {
        return "fileProgress:" + fileProgress + " fileSize:" + fileSize + " logFile" + logFile.absolutePath
    }
}
