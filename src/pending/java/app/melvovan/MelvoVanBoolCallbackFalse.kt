package app.melvovan

import com.taltato.dalnerel.find.os.OsMelvoVanActivity

class MelvoVanBoolCallbackFalse(val activity: OsMelvoVanActivity) : (Int?) -> Unit {
    override fun invoke(state: Int?) {
        // Null and any state outside 0..3 do nothing; states 0–2 pass false.
        when (state) {
            0 -> activity.stopRinging(false)
            2 -> activity.showRingSide(false)
            1 -> activity.startRinging(false)
            3 -> activity.showRingFailed()
            else -> {}
        }
    }
}
