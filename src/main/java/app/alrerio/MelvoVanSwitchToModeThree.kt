/*
 * Asks the activity's view model to start finding with side value 3.
 */
package app.alrerio

import com.taltato.ear.two.find.MelvoVanActivity

class MelvoVanSwitchToModeThree(
    private val activity: MelvoVanActivity,
) : (() -> Unit) {
    override fun invoke() {
        activity.melvoVanViewModel.startFind(3)
    }
}
