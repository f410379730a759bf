/*
 * Holds one log entry: an android.util.Log priority, tag and text.
 */
package app.util3

data class LogMsg(val priority: Int, val tag: String, val message: String)
