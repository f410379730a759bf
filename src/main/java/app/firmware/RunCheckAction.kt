/*
 * Callback that opens the app's settings through the firmware activity when invoked.
 */
package app.firmware

import androidx.databinding.ViewDataBinding
import com.taltato.telrolio.ota.BaseFirmwareActivity

class RunCheckAction(private val activity: BaseFirmwareActivity<*>) : () -> Unit {
    override fun invoke() {
        activity.openAppSettings()
    }
}
