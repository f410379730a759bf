/*
 * Same routing of codes 0 to 3 as the false variant, except the stop, start and side handlers
 * receive true. Null or unknown codes are ignored.
 */
package app.melvovan

import com.taltato.dalnerel.find.os.OsMelvoVanActivity

class MelvoVanBoolCallbackTrue(val activity: OsMelvoVanActivity) : (Int?) -> Unit {
    override fun invoke(state: Int?) {
        when (state) {
            0 -> OsMelvoVanActivity.stopRinging(activity, true)
            2 -> OsMelvoVanActivity.showRingSide(activity, true)
            1 -> OsMelvoVanActivity.startRinging(activity, true)
            3 -> OsMelvoVanActivity.showRingFailed(activity)
            else -> {}
        }
    }
}
