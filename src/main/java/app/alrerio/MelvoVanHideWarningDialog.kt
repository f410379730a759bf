/*
 * Closes the activity's warning dialog through its tearDown method when invoked.
 */
package app.alrerio

import com.taltato.ear.two.find.MelvoVanActivity

class MelvoVanHideWarningDialog(
    private val activity: MelvoVanActivity
) : (() -> Unit) {
    override fun invoke() {
        activity.warningDialog.tearDown()
    }
}
