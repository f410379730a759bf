/*
 * Router component for this device family: on init it caches a product state, and its lookups go
 * through DeviceCache by model id.
 */
package router

import android.bluetooth.BluetoothDevice
import androidx.fragment.app.Fragment
import app.router.ConnectionStateListener
import fenbelio.FenbeLioService
import app.device3.DeviceCache
import app.fenbelio.NothingEarState
import com.taltato.modularization.router.annotation.RouterComponent
import kotlinx.coroutines.CoroutineScope
import tws.viewmodel.DeviceConnectJob

@RouterComponent(path = "com.taltato.base.router.device.fenbelio.FenbeLioRouter")
class FenbeLioRouterImpl : FenbeLioService {
    override fun initRouter() {
        DeviceCache.cacheProduct(NothingEarState())
    }

    override fun getUnknownDevice(
        device: BluetoothDevice,
        coroutineScope: CoroutineScope,
        action: (String) -> Unit
    ): ConnectionStateListener {
        // Wraps the device and scope in a connect job, passing the action callback as its reason.
        return DeviceConnectJob(currentDevice = device, coroutineScope = coroutineScope, reason = action)
    }

    override fun clear() {
    }

    override fun getHomeFragment(): Fragment {
        return Fragment()
    }

    override fun getBuriedBasicNumber(modelId: String): Int {
        // Yields 0 when no device or colour is found.
        return DeviceCache.findDeviceByModelId(modelId)?.color?.buriedNumber ?: 0
    }

    override fun getBroadcastModelIdMap(): HashMap<String, String> {
        // Builds the model map from the product cached under one fixed id, or returns an empty map
        // if there is none.
        return DeviceCache.findProductByModelId("624011")?.buildModelMap() ?: hashMapOf()
    }

}
