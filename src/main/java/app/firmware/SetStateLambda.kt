/*
 * Callback that asynchronously posts OTA state 3 to the activity's firmware view model.
 */
package app.firmware

import androidx.databinding.ViewDataBinding
import com.taltato.telrolio.ota.BaseFirmwareActivity

class SetStateLambda(private val activity: BaseFirmwareActivity<*>) : () -> Unit {
    override fun invoke() {
        activity.firmwareViewModel.otaStateLiveData.postValue(3)
    }
}
