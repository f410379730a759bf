/*
 * A no-argument callback that starts finding side 3 through the activity's view model.
 */
package melvovan

import com.taltato.dalnerel.find.MelvoVanActivity

internal class StartEarSessionRightLambda(
    private val activity: MelvoVanActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.melvoVanViewModel.startFind(3)
    }
}
