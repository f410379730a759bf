/*
 * Asks the activity's view model to start finding the right ear, id 3, when invoked.
 */
package app.valviria

import com.taltato.ear.stick.find.MelvoVanActivity

class MelvoVanRightAction(
    private val activity: MelvoVanActivity
) : Function0<Unit> {

    override fun invoke() {
        activity.melvoVanViewModel.startFind(3)
    }
}
