/*
 * When invoked, it calls startFind(5) on the activity's view model.
 */
package ear.find

import com.taltato.ear.one.find.MelvoVanActivity

class StopFindAction(private val activity: MelvoVanActivity) : () -> Unit {
    override fun invoke() {
        activity.melvoVanViewModel.startFind(5)
    }
}
