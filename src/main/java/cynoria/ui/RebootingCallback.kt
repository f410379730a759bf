/*
 * Passing true shows the loading overlay with the rebooting text, and passing false hides it.
 */
package cynoria.ui

import com.taltato.ear.two.R
import com.taltato.ear.two.dual.os.OSCynoRiaActivity

class RebootingCallback(
    private val activity: OSCynoRiaActivity
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) =
        if (it) {
            with(activity) {
                showLoading(getString(R.string.dual_connection_rebooting))
            }
        } else activity.hideLoading()
}
