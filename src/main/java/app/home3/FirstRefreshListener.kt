/*
 * Ignores the list it receives and calls the activity's openAppSettings.
 */
package app.home3

import com.taltato.home.activity.FirstActivity

internal class FirstRefreshListener(
    private val activity: FirstActivity
) : (List<*>) -> Unit {
    override fun invoke(list: List<*>) {
        activity.openAppSettings()
    }
}
