/*
 * Implements DeviceRouter by starting the scan, drawer, permission and system-switch screens from
 * a calling ComponentActivity. Each method decides whether the caller finishes. Device queries are
 * delegated to DeviceManager, DeviceCache, OtaHelper and the record DAO. checkSqlDevice also
 * deletes stored records whose address is no longer among the bonded Bluetooth devices. The class
 * keeps no state of its own, and clear and initRouter do nothing.
 */
package com.taltato.control.router

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import bluetooth.broadcast.BluetoothBroadcast
import app.device3.DeviceCache
import com.taltato.control.device.DrawerActivity
import com.taltato.control.permission.PermissionGotoSettingActivity
import com.taltato.control.permission.SystemSwitchActivity
import com.taltato.control.scan.ScanActivity
import com.taltato.database.entity.DeviceItem
import app.data.DatabaseRegistry
import control.device.DeviceManager
import java.util.concurrent.Future
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tws.device.TwsDevice
import app.navigation2.DeviceRouter
import app.ota.helper.OtaHelper
import app.text.ActivityNavigator

class DeviceRouterImpl: DeviceRouter {

    override fun clear() {
    }

    override fun initRouter() {
    }

    override fun hasNewPairDevice(): Boolean = DeviceManager.hasUnimportedDevice()

    override fun permissionToScanActivity(
        context: ComponentActivity,
        view: View?
    ) {
        // Without a view the scan screen opens plainly. With a view, that view is shared into
        // ScanActivity under the transition name "red_circle", and an empty Bundle is attached as
        // extras.
        if(view == null) {
            ActivityNavigator.start(context, ScanActivity::class.java, null)
        } else {
            val map = Bundle()
            val tag = Array(1) { Pair<View, String>(view, "red_circle") }
            val intent = Intent(context, ScanActivity::class.java)
            intent.putExtras(map)
            context.startActivity(
                intent,
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    context,
                    *tag
                ).toBundle()
            )
        }

        // close the calling screen after a short delay, on the main thread
        CoroutineScope(Dispatchers.Default).launch {
            // The caller stays open for CLOSE_ACTIVITY (1500 ms) after ScanActivity starts; this
            // scope is not tied to the caller's lifecycle, so the finish runs regardless.
            delay(CLOSE_ACTIVITY)
            withContext(Dispatchers.Main) {
                context.finish()
            }
        }
    }

    override fun checkSqlDevice(): Boolean {
        val deviceItems = DatabaseRegistry.recordDao.getAll()
        val bluetoothList = BluetoothBroadcast.instance.getBondedDevices()

        // If the bonded list is null, distinctMacs is null and every record is treated as kept, so
        // nothing is deleted.
        val macs = bluetoothList?.map { it.address }
        val distinctMacs = macs?.distinct()

        val nonDupDeviceList = mutableListOf<DeviceItem>()
        for (item in deviceItems) {
            // A record is marked for deletion only when its address equals none of the bonded
            // addresses, compared as exact strings.
            val isNonDup = distinctMacs?.none { item.address == it } ?: false
            if (isNonDup) {
                nonDupDeviceList.add(item)
            }
        }

        for (item in nonDupDeviceList) {
            DatabaseRegistry.recordDao.delete(item)
        }

        // Returns true when at least one record survived. For example, 3 records with 1 unbonded
        // gives 3 > 1, which is true; 2 records that are both unbonded gives 2 > 2, which is
        // false; no records gives false.
        return deviceItems.count() > nonDupDeviceList.count()
    }

    override fun startDrawerActivity(context: ComponentActivity, extras: Bundle?) {
        val deviceActivity = Intent(context, DrawerActivity::class.java)
        deviceActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        extras?.let { deviceActivity.putExtras(it) }
        context.startActivity(deviceActivity)
        context.finish()
        // Called after finish so the switch to DrawerActivity plays no transition animation.
        context.overridePendingTransition(0, 0)
    }

    override fun startDrawerActivity(context: ComponentActivity, isPair: Boolean, bundle: Bundle?) {
        // In the pair case the bundle is ignored, only isPair=true is sent, and the caller is not
        // finished.
        if(isPair) {
            val intent = Intent(context, DrawerActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("isPair", true)
            context.startActivity(intent)
            context.overridePendingTransition(0, 0)
        } else {
            // Otherwise this behaves like the two-argument overload: optional extras, NEW_TASK,
            // finish, no animation.
            val deviceActivity = Intent(context, DrawerActivity::class.java)
            bundle?.let {
                deviceActivity.putExtras(bundle)
            }
            deviceActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(deviceActivity)
            context.finish()
            context.overridePendingTransition(0, 0)
        }
    }

    override fun startScanActivity(context: ComponentActivity) {
        val intent = Intent(context, ScanActivity::class.java)
        context.startActivity(intent)
    }

    override fun startSettingsActivity(context: ComponentActivity) {
        val settingsActivity = Intent(context, PermissionGotoSettingActivity::class.java)
        context.startActivity(settingsActivity)
    }

    override fun systemSwitchActivity(context: ComponentActivity, isBluetooth: Boolean) {
        val map = Bundle()
        // SystemSwitchActivity reads this key in onInitData to pick its accessibility label.
        map.putBoolean("isBluetooth", isBluetooth)
        val closeActivity = Intent(context, SystemSwitchActivity::class.java).putExtras(map)
        context.startActivity(closeActivity)
    }

    override fun isOTAWorking(): Boolean {
        // With no pending task or no id, the future is null, which counts as not working.
        val future: Future<*>? = OtaHelper.pendingTask?.id?.let {
            OtaHelper.getManager().getWorkInfoById(it)
        }
        // OTA counts as working only while the lookup future exists and has neither completed nor
        // been cancelled.
        return future != null && !future.isDone && !future.isCancelled
    }


    override fun getPairItem() = DeviceManager.deviceSession

    override val twsDevice get() = DeviceManager.findTwsDevice()

    override fun getTwsDevice(macAddress: String, modelID: String): TwsDevice? {
        // The device is created in the cache before the lookup by address; null comes back if no
        // device is found for that address or it has no twsDevice.
        DeviceCache.createDevice(macAddress, modelID)
        val dev = DeviceCache.getDeviceByMac(macAddress)
        return dev?.twsDevice
    }

    companion object {
        /**
         * Delay in milliseconds before permissionToScanActivity finishes its caller.
         */
        const val CLOSE_ACTIVITY = 1_500L
    }
}
