/*
 * Starts a connect job for the device bound to a widget model, using a new Default-dispatcher
 * scope. It then cancels any earlier job stored under the same device id and stores the new one in
 * its place.
 */
package app.widget

import com.taltato.smart.widgets.entity.WidgetUIModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ConnectJobAction(private val delegate: DeviceEventHub, private val model: WidgetUIModel) : () -> Unit {
    override operator fun invoke() {
        val address = model.deviceAddress
        val device = delegate.devices[address]
        device?.let {
            // A device with a null address is stored under the key "".
            val deviceId = it.address ?: ""
            val job = CoroutineScope(Dispatchers.Default).launch {
                ConnectCurrentJob(it, delegate, deviceId).run(this)
            }
            delegate.jobs.remove(deviceId)?.cancel()
            delegate.jobs[deviceId] = job
        }
    }

}
