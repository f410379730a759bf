/*
 * List callback that ignores the list and shows the activity's permission dialog: confirm opens
 * app settings, and cancel does nothing.
 */
package app.firmware

import androidx.databinding.ViewDataBinding
import com.taltato.telrolio.ota.BaseFirmwareActivity

class ListLoadedHandler(private val activity: BaseFirmwareActivity<*>) : (List<*>) -> Unit {
    override fun invoke(list: List<*>) {
        activity.showConfirmDialog(activity.permissionDialog, RunCheckAction(activity), EmptyAction)
    }
}
