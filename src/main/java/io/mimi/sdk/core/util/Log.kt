package io.mimi.sdk.core.util

import java.io.PrintWriter
import java.io.StringWriter
import kotlin.reflect.KProperty

/**
 * Tagged logger of the hearing SDK, written to android.util.Log. A `by Log` property tags the
 * messages with the simple name of the class holding it. The lambda forms build the message only
 * when called.
 */
class Log(val tag: String) {

    fun v(msg: () -> Any?) = newMessage(tag, android.util.Log.VERBOSE, msg(), null)

    fun d(msg: Any?, throwable: Throwable? = null) = newMessage(tag, android.util.Log.DEBUG, msg, throwable)

    fun d(msg: () -> Any?) = newMessage(tag, android.util.Log.DEBUG, msg(), null)

    fun debug(msg: Any?, throwable: Throwable? = null) = d(msg, throwable)

    fun debug(msg: () -> Any?) = d(msg)

    fun info(msg: Any?, throwable: Throwable? = null) = newMessage(tag, android.util.Log.INFO, msg, throwable)

    fun warn(msg: Any?, throwable: Throwable? = null) = newMessage(tag, android.util.Log.WARN, msg, throwable)

    fun e(msg: Any?, throwable: Throwable? = null) = newMessage(tag, android.util.Log.ERROR, msg, throwable)

    fun e(msg: () -> Any?) = newMessage(tag, android.util.Log.ERROR, msg(), null)

    fun error(msg: Any?, throwable: Throwable? = null) = e(msg, throwable)

    companion object {
        operator fun getValue(thisRef: Any, property: KProperty<*>): Log = Log(thisRef::class.java.simpleName)

        /**
         * Writes msg at priority under tag; a throwable is appended with its stack trace.
         */
        fun newMessage(tag: String, priority: Int, msg: Any?, throwable: Throwable?) {
            val message = if (throwable == null) {
                msg.toString()
            } else {
                val writer = StringWriter()
                throwable.printStackTrace(PrintWriter(writer))
                "$msg\n$writer"
            }
            android.util.Log.println(priority, tag, message)
        }
    }
}
