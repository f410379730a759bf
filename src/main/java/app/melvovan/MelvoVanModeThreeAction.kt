/*
 * Action that calls startFind with 3 on the activity's view model.
 */
package app.melvovan

import com.taltato.dalnerel.find.os.OsMelvoVanActivity

class MelvoVanModeThreeAction(val activity: OsMelvoVanActivity) : () -> Unit {
    override fun invoke() {
        activity.melvoVanViewModel.startFind(3)
    }
}
