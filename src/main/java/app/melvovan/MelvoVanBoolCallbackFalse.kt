/*
 * Routes a nullable state code to static handlers on OsMelvoVanActivity. Codes 0, 1 and 2 pass
 * false to the stop, start and side handlers, 3 shows the failure, and any other code or null does
 * nothing.
 */
package app.melvovan

import com.taltato.dalnerel.find.os.OsMelvoVanActivity

class MelvoVanBoolCallbackFalse(val activity: OsMelvoVanActivity) : (Int?) -> Unit {
    override fun invoke(state: Int?) {
        when (state) {
            0 -> OsMelvoVanActivity.stopRinging(activity, false)
            2 -> OsMelvoVanActivity.showRingSide(activity, false)
            1 -> OsMelvoVanActivity.startRinging(activity, false)
            3 -> OsMelvoVanActivity.showRingFailed(activity)
            else -> {}
        }
    }
}
