/*
 * Action that calls startFind with 2 on the activity's view model.
 */
package app.melvovan

import com.taltato.dalnerel.find.os.OsMelvoVanActivity

class MelvoVanModeTwoAction(val activity: OsMelvoVanActivity) : () -> Unit {
    override fun invoke() {
        activity.melvoVanViewModel.startFind(2)
    }
}
