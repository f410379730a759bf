/*
 * A no-argument callback that tears down the activity's warning dialog.
 */
package melvovan

import com.taltato.dalnerel.find.MelvoVanActivity

internal class DismissWarningDialogLambda(
    private val activity: MelvoVanActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.warningDialog.tearDown()
    }
}
