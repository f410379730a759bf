package callbacks

import com.taltato.ear.stick.find.os.OsMelvoVanActivity

/**
 * Confirm action of the volume warning for the left earbud: starts ringing it (side 2).
 */
class LeftEarConfirmCallback(val activity: OsMelvoVanActivity) : () -> Unit {
    override fun invoke() {
        activity.melvoVanViewModel.startFind(2)
    }
}
