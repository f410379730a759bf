/*
 * Maps a mode value to an activity call with true: 0 calls stopRinging, 1 startRinging, 2
 * showRingingLabel and 3 showRingFailed. Null or any other value does nothing.
 */
package app.normeza

import com.taltato.ear.two.find.os.OsMelvoVanActivity

internal class OsMelvoVanModeListener(
    private val activity: OsMelvoVanActivity
) : (Int?) -> Unit {
    override fun invoke(integer: Int?) {
        // The checks run 0, 2, 1, then 3, and each call sits in the else branch of its check.
        if (integer == null || integer != 0) {
            if (integer == null || integer != 2) {
                if (integer == null || integer != 1) {
                    if (integer != null && integer == 3) {
                        OsMelvoVanActivity.showRingFailed(activity)
                    }
                } else {
                    OsMelvoVanActivity.startRinging(activity, true)
                }
            } else {
                OsMelvoVanActivity.showRingingLabel(activity, true)
            }
        } else {
            OsMelvoVanActivity.stopRinging(activity, true)
        }
    }
}
