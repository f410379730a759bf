package ear.find.ui

import com.taltato.ear.one.find.os.OsMelvoVanActivity

internal class MelvoVanStopRingAction(private val activity: OsMelvoVanActivity) : () -> Unit {
    override fun invoke() {
        // Stopping is expressed as a change to state 5, not as a direct device call.
        activity.melvoVanViewModel.setState(5)
    }
}
