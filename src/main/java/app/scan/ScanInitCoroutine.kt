/*
 * Waits 500 ms, then on the main thread rebuilds the scan screen from devices already in the found
 * list and starts the wave animation. When the list is not empty, it hides the device image, shows
 * the ring and shifts the wave by the vertical gap between the two images.
 */
package app.scan

import android.view.View
import app.control.binding.ScanActivityBinding
import com.taltato.control.R
import com.taltato.control.scan.ScanActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun scanInitCoroutine(activity: ScanActivity) {
    delay(500)
    withContext(Dispatchers.Main) {
        if (activity.scanViewModel.foundDevices.isNotEmpty()) {
            (activity.binding as ScanActivityBinding).problemText.text = activity.getString(R.string.scan_has_device)
            // Both positions are read before the device image is hidden. For example, a device
            // image at 800 and a ring at 300 move the wave by 500.
            val endY = (activity.binding as ScanActivityBinding).deviceImage.y.toInt()
            val startY = (activity.binding as ScanActivityBinding).ringImage.y
            (activity.binding as ScanActivityBinding).deviceImage.visibility = View.GONE
            (activity.binding as ScanActivityBinding).ringImage.visibility = View.VISIBLE
            (activity.binding as ScanActivityBinding).waveView.setMovePosition(endY - startY)
        }
        // An empty list adds nothing, but the wave animation still starts.
        activity.scanViewModel.foundDevices.forEach { deviceItem ->
            (activity.binding as ScanActivityBinding).scanView.addItem(deviceItem)
        }
        activity.startWaveAnimation()
    }
}
