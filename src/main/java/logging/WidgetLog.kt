package logging

import android.util.Log

/**
 * Log of the card widget client; each tag is written under the "NTWidget-" prefix.
 */
object WidgetLog {
    fun v(tag: String, message: String) {
        Log.v("NTWidget-$tag", message)
    }

    fun w(tag: String, message: String, throwable: Throwable?) {
        Log.w("NTWidget-$tag", message, throwable)
    }
}
