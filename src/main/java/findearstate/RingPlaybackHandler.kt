package findearstate

import com.taltato.ear.stick.find.os.OsMelvoVanActivity

/**
 * Once the earbuds are reachable again (true), both play views go back to idle. Null counts as
 * false.
 */
class RingPlaybackHandler(val activity: OsMelvoVanActivity) : (Boolean?) -> Unit {
    override fun invoke(value: Boolean?) {
        if (value == true) {
            activity.resetRingViews()
        }
    }
}
