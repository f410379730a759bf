/*
 * Keeps a list of LogFile targets, with fetchIndex selecting the current one. fetchLog deletes any
 * existing file at the current target's path and logs the index and file name either way.
 */
package app.feedback.listeners

import android.content.Context
import android.util.Log
import app.util.LogHelper

class LogFetcher(context: Context) {

    var fetchIndex = 0
    var retryDelayMs: Long = 3000

    /**
     * Packet length the device agreed to in parameter negotiation.
     */
    var properSpliceLen = 0

    var logFileList: ArrayList<LogFile> = arrayListOf()

    /**
     * Throws IndexOutOfBoundsException when fetchIndex is not a valid index, which includes every
     * index when the list is empty.
     */
    fun currentLogFile(): LogFile {
        return logFileList[fetchIndex]
    }

    fun fetchLog() {
        val logFile = currentLogFile().logFile

        if (logFile.exists()) {
            LogHelper.log(Log.INFO, "FetchLogService $fetchIndex  ${logFile.name} nextFile exists delete ${logFile.length()}")
            logFile.delete()
        } else {
            LogHelper.log(Log.INFO, "FetchLogService $fetchIndex  ${logFile.name} ")
        }
    }
}
