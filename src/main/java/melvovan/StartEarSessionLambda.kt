/*
 * A no-argument callback that starts finding side 2 through the activity's view model.
 */
package melvovan

import com.taltato.dalnerel.find.MelvoVanActivity

internal class StartEarSessionLambda(
    private val activity: MelvoVanActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.melvoVanViewModel.startFind(2)
    }
}
