package findearstate

import com.taltato.ear.stick.find.os.OsMelvoVanActivity

/**
 * Draws the left earbud's ring state: 0 idle, 1 starting, 2 ringing, 3 failed. Null and other
 * values do nothing.
 */
class LeftEarStateHandler(val activity: OsMelvoVanActivity) : (Int?) -> Unit {
    override fun invoke(state: Int?) {
        when (state) {
            0 -> OsMelvoVanActivity.startRingAnimation(activity, true)
            1 -> OsMelvoVanActivity.stopRingAnimation(activity, true)
            2 -> OsMelvoVanActivity.showRingingStatus(activity, true)
            3 -> OsMelvoVanActivity.showRingFailed(activity)
            else -> {}
        }
    }
}
