/*
 * Reacts to each device item from the scan by skipping null items and addresses already in the
 * activity's found list, logging a discovery event, appending the item and adding it to the scan
 * view. The whole check-and-add runs while holding the activity's monitor, so two callers cannot
 * both add the same address.
 */
package app.scan

import app.bigdata.EventLogger
import app.control.binding.ScanActivityBinding
import app.bluetooth2.DeviceItemViewModel
import app.device3.DeviceCache
import com.taltato.control.scan.ScanActivity
import com.taltato.event.log.database.entity.EventParams

class DeviceFoundHandler(private val activity: ScanActivity) : (DeviceItemViewModel?) -> Unit {
    override fun invoke(item: DeviceItemViewModel?) {
        if (item == null) return
        synchronized(activity) {
            val devices = activity.scanViewModel.foundDevices
            // Ignore devices that are already listed
            if (devices.any { it.address == item.address })  return
            // A model id that is not in the cache gives a null product id, and the event is still
            // logged with it.
            val productId = DeviceCache.findProductByModelId(item.modelId)?.productId
            val eventParams = EventParams("setup_discover", productId, "string")
            EventLogger.instance.logEvent(eventParams, "App_Setup")

            // The offset is refreshed only when this is the first device, and it is posted to the
            // device image so it runs later on that view's message queue.
            val shouldRestartAnim = devices.isEmpty()
            devices.add(item)
            if (shouldRestartAnim) {
                (activity.binding as ScanActivityBinding).deviceImage.post {
                    activity.refreshScanOffsetToTranslation()
                }
            }
            (activity.binding as ScanActivityBinding).scanView.addItem(item)
        }
    }
}
