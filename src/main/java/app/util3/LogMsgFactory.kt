package app.util3

import android.os.Build
import android.util.Log
import java.io.PrintWriter
import java.io.StringWriter
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class LogMsgFactory(private val tag: String) {
  /** Convenience constructor that uses the class name as the tag. */
  constructor(ref: KClass<*>) : this("${ref.java.simpleName}::class")

  fun debug(msg: Any?, throwable: Throwable? = null): LogMsg =
    msg.newLogMessage(tag, Log.DEBUG, throwable)

  fun error(msg: Any?, throwable: Throwable? = null): LogMsg =
    msg.newLogMessage(tag, Log.ERROR, throwable)

  fun info(msg: Any?, throwable: Throwable? = null): LogMsg =
    msg.newLogMessage(tag, Log.INFO, throwable)

  fun warn(msg: Any?, throwable: Throwable? = null): LogMsg =
    msg.newLogMessage(tag, Log.WARN, throwable)

  companion object {
    private val device: String = Build.DEVICE

    /**
     * Property delegate for convenience. This allows the class that includes a `by LogMsgFactory`
     * property to self-tag its log messages based on its class name.
     */
    operator fun getValue(thisRef: Any, property: KProperty<*>): LogMsgFactory = LogMsgFactory(thisRef::class)

    // Only builds a LogMsg and never writes to android.util.Log; the caller decides what to do
    // with it.
    fun Any?.newLogMessage(tag: String, priority: Int, throwable: Throwable?): LogMsg {
      val message =
        StringBuilder()
          .apply {
            append(this@newLogMessage)
            if (throwable != null) {
              val stackTrace =
                try {
                  // If the Android call throws, the trace is built with printStackTrace instead.
                  Log.getStackTraceString(throwable)
                } catch (e: Exception) {
                  // Fall back to printing the stack trace directly.
                  val writer = StringWriter()
                  throwable.printStackTrace(PrintWriter(writer))
                  writer.toString()
                }
              // The layout is message, newline, throwable text, newline, stack trace.
              append('\n')
              append(throwable)
              append('\n')
              // The platform call returns a platform type, so null is guarded with a placeholder.
              append(stackTrace ?: "No stacktrace available")
            }
          }
          .toString()
      return LogMsg(priority, tag, message)
    }
  }
}
