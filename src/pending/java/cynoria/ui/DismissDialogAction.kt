package cynoria.ui

import com.taltato.ear.two.dual.os.OSCynoRiaActivity

class DismissDialogAction(
    private val activity: OSCynoRiaActivity
) : () -> Any? {
    /**
     * Returns null when no dialog exists, otherwise the dismiss result.
     */
    override fun invoke(): Any? = activity.dialog?.dismiss()
}
