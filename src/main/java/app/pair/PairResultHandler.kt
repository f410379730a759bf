/*
 * Handles the outcome of a pairing attempt, given the paired BluetoothDevice or null on failure.
 * On failure it logs the model and shows a dialog whose two actions either restore the footer,
 * title and main button or retry pairing through pairViewModel. On success it stores the selected
 * address and model in AppPreferences. It then either finishes the screen when widgetGoto is set
 * or schedules a guide navigation three seconds later. In both success cases it connects the
 * cached device's twsDevice if one exists.
 */
package app.pair

import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.util.Log
import android.view.View
import app.data.AppPreferences
import app.databinding.PairActivityBindingBase
import app.device3.DeviceCache
import com.taltato.telrolio.pair.BasePairActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import log.LogUtil
import java.lang.ref.WeakReference

class PairResultHandler(private val activity: BasePairActivity) : Function1<BluetoothDevice?, Unit> {
    override fun invoke(device: BluetoothDevice?) {
        if (device == null) {
            LogUtil.logEntry("Pair", "${activity.pairItem?.modelId} paired failed")
            activity.bottomAlertDialog.showWithActions(
                activity,
                {
                    val binding = activity.binding as PairActivityBindingBase
                    binding.textFooter.visibility = View.VISIBLE
                    binding.textTitle.visibility = View.VISIBLE
                    binding.buttonMain.visibility = View.VISIBLE
                },
                {
                    // The retry happens only while pairItem is still set, and otherwise this
                    // action does nothing.
                    activity.pairItem?.let {
                        activity.pairViewModel.pair(it)
                    }
                },
            )
        } else {
            AppPreferences.apply {
                // A missing pairItem stores empty strings instead of keeping the previous
                // selection.
                selectDeviceMac = activity.pairItem?.address ?: ""
                currentModel = activity.pairItem?.modelId ?: ""
                DeviceCache.createDevice(selectDeviceMac, currentModel)
                if (widgetGoto) {
                    activity.sharedViewModel?.finishScanActivity()
                    activity.finish()
                    // The flag is cleared after use, so later successful pairings take the other
                    // branch.
                    widgetGoto = false
                } else {
                    // The delayed job runs in its own scope rather than the activity's, so it
                    // holds only a weak reference. It skips navigation if the activity has been
                    // collected, is finishing or is destroyed when the three seconds pass.
                    val activityRef = WeakReference(activity)
                    CoroutineScope(Dispatchers.Default).launch {
                        delay(3000L)
                        withContext(Dispatchers.Main) {
                            val pairActivity = activityRef.get()
                            if (pairActivity == null || pairActivity.isFinishing || pairActivity.isDestroyed) return@withContext
                            val product = DeviceCache.findProductByModelId(pairActivity.pairItem?.modelId)
                            val binding = pairActivity.binding as PairActivityBindingBase
                            product?.pageConfig?.navigateToGuide(pairActivity, binding.animationView, pairActivity.pairItem?.modelId)
                        }
                    }
                    activity.sharedViewModel?.finishScanActivity()
                    activity.sharedViewModel?.let { viewModel ->
                        if (viewModel.activitiesByKey["pairActivity"] != null) {
                            viewModel.activitiesByKey.remove("pairActivity")
                        }
                        // Any earlier entry under this key is replaced, so the map always points
                        // at the newest pair activity.
                        viewModel.activitiesByKey.put("pairActivity", WeakReference(activity))
                        Log.d("ApplicationViewModel", "addPairActivity")
                    }
                    activity.setResult(Activity.RESULT_CANCELED)
                }
                // This runs after both branches, so the device is connected even when the activity
                // has just been finished.
                val twsDevice = DeviceCache.createDevice(selectDeviceMac, currentModel)?.twsDevice
                twsDevice?.let { device ->
                    LogUtil.writeEntry(
                        device.name ?: "",
                        "Device pair",
                        "BasePairActivity modelId:${currentModel}",
                    )
                    device.connect()
                }
            }
        }
    }
}
