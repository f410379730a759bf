/*
 * Logs "denied" at debug level and ignores the list it receives.
 */
package app.home3

import android.util.Log
import app.util.LogHelper

object FirstDeniedLogListener : (List<*>) -> Unit {
    override fun invoke(list: List<*>) {
        LogHelper.log(Log.DEBUG, "denied")
    }
}
