package app.widget

import android.content.Context
import app.data.AppPreferences
import app.data.DatabaseRegistry
import app.bluetooth.BluetoothDeviceManager
import androidx.lifecycle.Observer
import com.taltato.protocol.model.Message
import com.taltato.telrolio.anc.entity.DeviceNoiseReduction
import com.taltato.telrolio.ota.entity.DeviceBattery
import command.DeviceCommands
import com.taltato.database.entity.WidgetItem
import com.taltato.smart.widgets.entity.WidgetUIModel
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tws.device.TwsDevice

/**
 * Keeps the ear widgets' state: the ids placed on the home screen, one model per bound widget, the
 * devices the widgets are bound to and one connect job per device. Widget clicks and widget
 * changes end in a listener call, and the listener renders.
 */
class DeviceEventHub(val isFromInit: Boolean, val listener: WidgetUpdateListener) {
    val widgetIds: MutableList<Int> = CopyOnWriteArrayList()
    val widgetModels: MutableMap<Int, WidgetUIModel> = ConcurrentHashMap()
    val devices: MutableMap<String, TwsDevice> = ConcurrentHashMap()
    val jobs: MutableMap<String, Job> = ConcurrentHashMap()
    private val reports: MutableMap<String, () -> Unit> = ConcurrentHashMap()

    fun isWidgetActive(widgetId: Int): Boolean {
        return widgetIds.contains(widgetId)
    }

    fun isWidgetAvailable(widgetId: Int): Boolean {
        return isWidgetActive(widgetId)
    }

    /**
     * A new model starts disconnected, with no battery and no noise mode read yet.
     */
    fun toWidgetUIModel(item: WidgetItem): WidgetUIModel {
        return WidgetUIModel(
            item.appWidgetId, item.widgetTheme, item.address, item.ModelID,
            0, 0, 0,
            WidgetUIModel.NOT_NEED_COPY, WidgetUIModel.DISCONNECT,
            false, false, false
        )
    }

    /**
     * The ids the home screen reports become active and are refreshed from the stored widgets.
     */
    fun updateWidgets(context: Context?, ids: IntArray) {
        ids.forEach {
            if (!widgetIds.contains(it)) widgetIds.add(it)
        }
        CoroutineScope(Dispatchers.IO).launch {
            ids.forEach { refreshWidgets(this@DeviceEventHub, context, it) }
        }
    }

    fun refreshWidget(item: WidgetItem) {
        widgetModels[item.appWidgetId] = toWidgetUIModel(item)
        handOnReports(item.address)
    }

    /**
     * Hands the battery and noise mode the linked device reports (the last one at once, as the home
     * card reads them) on to the listener, which renders them on the device's widgets.
     */
    private fun handOnReports(address: String) = CoroutineScope(Dispatchers.Main).launch {
        val device = BluetoothDeviceManager.defaultInstance.getDevice(address) ?: return@launch
        val battery = DeviceCommands.batteryCommand(device).let { it.device.liveDataFor(it.commandId) }
        val noise = DeviceCommands.noiseReductionCommand(device, 0).let { it.device.liveDataFor(it.commandId) }
        val onBattery = Observer<Message> {
            if (device.isConnected) it.parsePayload<DeviceBattery>()?.let { b -> listener.onBatteryChanged(address, b) }
        }
        val onNoise = Observer<Message> {
            if (device.isConnected) it.parsePayload<DeviceNoiseReduction>()?.noiseReductionMode?.let { n -> listener.onNoiseChanged(address, n) }
        }
        // The model's protocol reads the app's chosen earbuds on each link; other earbuds are asked here.
        val onLink = Observer<Int> {
            if (it == 2 && address != AppPreferences.selectDeviceMac) device.requestReport(intArrayOf(
                DeviceCommands.batteryCommand(device).commandId, DeviceCommands.noiseReductionCommand(device, 0).commandId))
        }
        reports.put(address) { battery.removeObserver(onBattery); noise.removeObserver(onNoise); device.connectionState.removeObserver(onLink) }?.invoke()
        battery.observeForever(onBattery)
        noise.observeForever(onNoise)
        device.connectionState.observeForever(onLink)
    }

    /**
     * Binds the widget to the address; null unbinds it, so it falls back to the device choice.
     */
    fun updateWidget(context: Context?, appWidgetId: Int, address: String?) {
        if (address == null) {
            DatabaseRegistry.settingDao.deleteById(appWidgetId)
            widgetModels.remove(appWidgetId)
            return
        }
        val item = DatabaseRegistry.settingDao.getAll()?.firstOrNull { it?.appWidgetId == appWidgetId } ?: return
        item.address = address
        DatabaseRegistry.settingDao.update(item)
        refreshWidget(item)
    }

    /**
     * With an address every widget bound to that device is unbound; without one the widget itself
     * is gone from the home screen.
     */
    fun removeWidget(context: Context?, widgetId: Int, address: String?) {
        if (address != null) {
            context ?: return
            CoroutineScope(Dispatchers.IO).launch {
                val widgets = DatabaseRegistry.settingDao.getAll()?.filterNotNull()?.filter { it.address == address }
                UpdateWidgetsCoroutine(widgets ?: emptyList(), this@DeviceEventHub, context).run()
            }
            return
        }
        widgetIds.remove(widgetId)
        widgetModels.remove(widgetId)
        CoroutineScope(Dispatchers.IO).launch {
            DatabaseRegistry.settingDao.deleteById(widgetId)
        }
    }

    fun saveWidget(item: WidgetItem) {
        DatabaseRegistry.settingDao.insert(item)
        if (!widgetIds.contains(item.appWidgetId)) widgetIds.add(item.appWidgetId)
        refreshWidget(item)
        listener.onWidgetAdded(item.appWidgetId, item.address)
    }

    fun onDeviceConnect(context: Context?, widgetId: Int, address: String) {
        CoroutineScope(Dispatchers.IO).launch {
            if (devices.isEmpty()) fetchDevices(this@DeviceEventHub, context)
            val model = widgetModels[widgetId] ?: widgetModels.values.firstOrNull { it.deviceAddress == address }
            model?.let { ConnectJobAction(this@DeviceEventHub, it).invoke() }
        }
    }

    suspend fun openApp(context: Context?, widgetId: Int) {
        context ?: return
        GotoAppCoroutine(this, context, widgetId).run()
    }

    fun setNoiseMode(context: Context?, widgetId: Int) {
        val model = widgetModels[widgetId] ?: return
        CoroutineScope(Dispatchers.IO).launch {
            // As a connect click does, the widgets' devices are taken first.
            if (devices.isEmpty()) fetchDevices(this@DeviceEventHub, context)
            NoiseLevelSendJob(this@DeviceEventHub, model).run()
        }
    }

    companion object {
        /**
         * Takes the devices of the stored widgets that the app already holds.
         */
        suspend fun fetchDevices(delegate: DeviceEventHub, context: Context?) {
            DatabaseRegistry.settingDao.getAll()?.filterNotNull()?.forEach {
                BluetoothDeviceManager.defaultInstance.getDevice(it.address)?.let { device ->
                    delegate.devices[it.address] = device
                }
            }
        }

        /**
         * A widget with no stored device is told its address changed, so it shows the device
         * choice.
         */
        suspend fun refreshWidgets(delegate: DeviceEventHub, context: Context?, widgetId: Int) {
            val widgets = DatabaseRegistry.settingDao.getAll()?.filterNotNull()?.filter { it.appWidgetId == widgetId }
            if (widgets.isNullOrEmpty()) {
                delegate.listener.onAddressChanged(widgetId, null)
                return
            }
            RefreshWidgetsCoroutine(widgets, delegate).run()
        }

        /**
         * Connects the widget's device when it is not connected, then opens the app.
         */
        suspend fun connectDevices(delegate: DeviceEventHub, context: Context, widgetId: Int) {
            delegate.widgetModels[widgetId]?.let { model ->
                if (delegate.devices[model.deviceAddress]?.isConnected != true) {
                    ConnectJobAction(delegate, model).invoke()
                }
            }
            GotoHomeCoroutine(context).run()
        }
    }
}
