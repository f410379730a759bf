/*
 * Asks the activity's view model to start finding with side value 2.
 */
package app.alrerio

import com.taltato.ear.two.find.MelvoVanActivity

class MelvoVanSwitchToModeTwo(
    private val activity: MelvoVanActivity,
) : (() -> Unit) {
    override fun invoke() {
        activity.melvoVanViewModel.startFind(2)
    }
}
