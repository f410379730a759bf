/*
 * When invoked, it tears down the activity's warning dialog.
 */
package ear.find

import com.taltato.ear.one.find.MelvoVanActivity

class WarningDismissAction(private val activity: MelvoVanActivity) : () -> Unit {
    override fun invoke() {
        activity.warningDialog.tearDown()
    }
}
