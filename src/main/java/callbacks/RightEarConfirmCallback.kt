package callbacks

import com.taltato.ear.stick.find.os.OsMelvoVanActivity

/**
 * Confirm action of the volume warning for the right earbud: starts ringing it (side 3).
 */
class RightEarConfirmCallback(val activity: OsMelvoVanActivity) : () -> Unit {
    override fun invoke() {
        activity.melvoVanViewModel.startFind(3)
    }
}
