package app.melvovan

import com.taltato.dalnerel.find.os.OsMelvoVanActivity

class MelvoVanBoolCallbackTrue(val activity: OsMelvoVanActivity) : (Int?) -> Unit {
    override fun invoke(state: Int?) {
        // Null and any state outside 0..3 do nothing; states 0–2 pass true.
        when (state) {
            0 -> activity.stopRinging(true)
            2 -> activity.showRingSide(true)
            1 -> activity.startRinging(true)
            3 -> activity.showRingFailed()
            else -> {}
        }
    }
}
