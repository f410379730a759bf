package ear.find.ui

import com.taltato.ear.one.find.os.OsMelvoVanActivity

internal class MelvoVanStopRingAction(private val activity: OsMelvoVanActivity) : () -> Unit {
    override fun invoke() {
        // Side 5 is the single earbud; the where-am-I command starts it ringing.
        activity.melvoVanViewModel.startFind(5)
    }
}
