/*
 * Builds the device list for the widget configuration screen. When old records exist, loadDevices
 * first moves them from the smart DAO into the voice and widget DAOs. It then drops stored devices
 * that are no longer bonded, applies aliases, wraps each device in a WidgetSelectItem and sets the
 * two visibility fields. widgetItems is refilled in place and refreshEvent is posted, so the
 * activity redraws its adapter over that same list.
 */
package com.taltato.smart.widgets.config

import android.annotation.SuppressLint
import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver
import bluetooth.broadcast.BluetoothBroadcast
import com.taltato.base.util.NothingOSUtil
import com.taltato.database.old.entity.Device
import com.taltato.smart.widgets.entity.WidgetSelectItem
import app.database.dao.WidgetDao
import app.router3.RouterHub
import ear.widget.WidgetDataSource

class EarWidgetsViewModel(
    application: Application,
) : AndroidViewModel(application), LifecycleObserver {
    /**
     * 0 means not yet set; the activity reads the intent extra only while it is 0.
     */
    @JvmField
    var appWidgetId = 0

    val emptyState = ObservableField(true)
    val contentVisible = ObservableField(false)

    /**
     * Shared by reference with the activity's adapter; this class mutates it only in loadDevices
     * and never replaces it.
     */
    val widgetItems = arrayListOf<WidgetSelectItem>()
    val refreshEvent = MutableLiveData(false)

    /**
     * Set by the activity so that its next onResume skips a duplicate load.
     */
    var skipNextRefresh = false

    @SuppressLint("MissingPermission")
    fun loadDevices() {
        //迁移旧的配对记录
        val smartDevices: List<Device>? = WidgetDataSource.getSmartDao().devices
        // Migration runs only while the old DAO has devices. Those rows are deleted first, so
        // later calls skip this block, and widget rows are migrated only on a call that also found
        // old devices.
        if (!smartDevices.isNullOrEmpty()) {
            WidgetDataSource.getSmartDao().deleteDevices(smartDevices)
            smartDevices.forEach {
                val version: String = it.deviceVersion
                // Only devices with this version prefix are copied to the voice DAO; all others
                // are deleted without a copy.
                if (version.startsWith("0.6700.")) {
                    //需要重新迁移
                    val v1Device =
                        com.taltato.database.entity.DeviceItem(
                            WidgetDataSource.getDeviceAlias(it.address) ?: it.name,
                            it.address,
                            false,
                            version,
                            RouterHub.appRouter.getOldDeviceModelId(it.colorType),
                        )
                    WidgetDataSource.getVoiceDao().insert(v1Device)
                }
            }
            //变更小部件的数据库
            val widgets = WidgetDataSource.getSmartDao().widgets
            // Each old widget row is deleted and rewritten with widgetType 0, keeping its id,
            // address and theme and mapping its color to a model id.
            widgets.forEach {
                WidgetDataSource.getSmartDao().deleteWidget(it.appWidgetId)
                (WidgetDataSource.widgetDao.value as WidgetDao).update(
                    com.taltato.database.entity.WidgetItem(
                        appWidgetId = it.appWidgetId,
                        address = it.address,
                        ModelID = RouterHub.appRouter.getOldDeviceModelId(it.deviceColor),
                        widgetTheme = it.widgetTheme,
                        widgetType = 0,
                    ),
                )
            }
        }

        // Empty when bluetooth is off or permission is missing; otherwise the distinct bonded
        // addresses, or null if getBondedDevices returns null.
        val bondedDevices =
            if (!BluetoothBroadcast.instance.isBluetoothEnabled || !BluetoothBroadcast.instance.hasBluetoothPermission()) {
                arrayListOf<String>()
            } else {
                (BluetoothBroadcast.instance.getBondedDevices()?.map { it?.address })?.distinct()
            }

        //检查数据库已存在的设备是否还有效
        var devices =
            WidgetDataSource
                .getVoiceDao()
                .getAll()
        // Pruning needs bluetooth on and permitted, so stored devices survive while it is off, and
        // a null bonded list keeps every device through the ?: false. Example: stored A and B with
        // only A bonded deletes B from the DAO and from this list.
        if (BluetoothBroadcast.instance.hasBluetoothPermission() && BluetoothBroadcast.instance.isBluetoothEnabled) {
            val needRemoved =
                devices.filter { device ->
                    bondedDevices?.none { it == device.address } ?: false
                }
            needRemoved.forEach {
                WidgetDataSource.getVoiceDao().delete(it)
            }
            devices =
                devices.filter {
                    needRemoved.none { i -> i == it }
                }
        }

        devices.forEach {
            // The alias replaces the stored name in memory only, and only for this load.
            it.name = WidgetDataSource.getDeviceAlias(it.address) ?: it.name
        }

        val items = devices.map {
            WidgetSelectItem(it)
        }

        //如果无法打开app, 且没有任何设备, 则都不显示
        if (!NothingOSUtil.isCantOpenApp || items.isNotEmpty()) {
            emptyState.set(items.isEmpty())
            contentVisible.set(!emptyState.get()!!)
        } else {
            emptyState.set(false)
            contentVisible.set(false)
        }

        //显示第一个
        widgetItems.clear()
        // The first device is preselected; an empty list selects nothing.
        items.firstOrNull()?.setSelected(true)
        widgetItems.addAll(items)
        // postValue delivers on the main thread, where onBoolean redraws the adapter.
        refreshEvent.postValue(true)
    }
}
