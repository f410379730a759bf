/*
 * Holds shared date-time and month formatters, a line queue and a per-file cache of line lists;
 * clearAndLog empties a file's cached list before passing the message to writeEntry.
 */
package log

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

object LogUtil {
    private var dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.getDefault())
    private var monthFormat = SimpleDateFormat("yyyy-MM", Locale.getDefault())

    private val logQueue: ArrayList<String> = ArrayList<String>()
    private val logCache = ConcurrentHashMap<String, ArrayList<String>>()

    fun logEntry(mac: String?, value: String) {
        val timestamp = dateTimeFormat.format(System.currentTimeMillis())
    }

    fun clearAndLog(fileName: String, mac: String, message: String) {
        // The safe call skips clearing when no list is cached for fileName yet, so writeEntry
        // still runs.
        logCache[fileName]?.clear()
        writeEntry(fileName, mac, message)
    }

    fun writeEntry(fileName: String?, mac: String?, value: String) {
        val timestamp = dateTimeFormat.format(System.currentTimeMillis())
    }
}
