/*
 * Asks the activity's view model to start a find, passing 2.
 */
package app.normeza

import com.taltato.ear.two.find.os.OsMelvoVanActivity

internal class OsMelvoVanStandbyListener(
    private val activity: OsMelvoVanActivity
) : () -> Unit {
    override fun invoke() {
        activity.melvoVanViewModel.startFind(2)
    }
}
