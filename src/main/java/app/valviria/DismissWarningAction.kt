/*
 * Closes the activity's warning dialog through tearDown when invoked as a no-argument callback.
 */
package app.valviria

import com.taltato.ear.stick.find.MelvoVanActivity

class DismissWarningAction(
    private val activity: MelvoVanActivity
) : Function0<Unit> {

    override fun invoke() {
        activity.warningDialog.tearDown()
    }
}
