package cynoria.ui

import com.taltato.ear.two.dual.os.OSCynoRiaActivity

class DismissDialogAction(
    private val activity: OSCynoRiaActivity
) : () -> Unit {
    /**
     * Closes the confirm dialog, if one was shown.
     */
    override fun invoke() {
        activity.viewModelDialog?.dismiss()
    }
}
