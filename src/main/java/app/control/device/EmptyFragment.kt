/*
 * Hosts an empty tab whose companion picks the next step before a device scan. Nothing happens
 * while BluetoothBroadcast isn't ready. Otherwise it asks the user to turn Bluetooth on, prompts
 * about location on devices before Android 12 when location is off, or opens ScanActivity. The
 * action classes in this package feed their results back into requestBluetoothOrScan, so the check
 * repeats until the scan page opens or the user stops.
 */
package app.control.device

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Build
import bluetooth.broadcast.BluetoothBroadcast
import app.control.binding.AbstractTabBinding
import app.ui2.BaseFragment
import app.ui2.ViewConfig
import com.taltato.base.view.BaseActivity
import com.taltato.control.R
import com.taltato.control.scan.ScanActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 空Fragment
 */
class EmptyFragment : BaseFragment<AbstractTabBinding>() {


    companion object {
        private const val REQUEST_CODE: Int = 0

        /**
         * The fragment must be attached, because requireActivity and requireContext throw
         * otherwise.
         */
        fun requestBluetoothOrScan(fragment: EmptyFragment) {
            if (BluetoothBroadcast.instance.isReady) {
                // 蓝牙未开启，请求开启
                if (!BluetoothBroadcast.instance.isBluetoothEnabled) {
                    val activity = fragment.requireActivity() as BaseActivity<*>
                    // If launching the enable request fails, the error is only printed, and the
                    // user stays on this screen.
                    try {
                        activity.permissionRegistry.launch(
                            Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
                            BluetoothResultAction(fragment)
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // 判断定位服务是否已打开
                    if (!BluetoothBroadcast.instance.isLocationEnabled  && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                        // A fresh scope that is not tied to the fragment's lifecycle runs the
                        // prompt, and grantedPermissionCoroutine switches to Main itself.
                        CoroutineScope(Dispatchers.Default).launch {
                            grantedPermissionCoroutine(fragment)
                        }
                    } else {
                        //跳转到扫描页面
                        fragment.startActivity(Intent(fragment.requireContext(), ScanActivity::class.java))
                    }
                }
            }
        }

    }



    override fun configureContent(config: ViewConfig) {
        config.layoutRes = R.layout.control_empty_fragment
        config.addBinding(4, this)
    }




}
