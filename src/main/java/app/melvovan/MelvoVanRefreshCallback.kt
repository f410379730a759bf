/*
 * Resets the activity's ring UI only when invoked with exactly true; false and null are ignored.
 */
package app.melvovan

import com.taltato.dalnerel.find.os.OsMelvoVanActivity

class MelvoVanRefreshCallback(val activity: OsMelvoVanActivity) : (Boolean?) -> Unit {
    override fun invoke(value: Boolean?) {
        if (value == true) {
            activity.resetRingUi()
        }
    }
}
