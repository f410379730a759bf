/*
 * Keeps the left-hand device list in step with stored device records and Bluetooth bonding, and
 * decides which device is selected. setNeedCheckSystemDevice starts the work on an IO coroutine,
 * which may import system devices first. It then runs chooseDevice under a mutex and raises
 * LiveData flags for the two panels. chooseDevice rebuilds deviceItems on the Main dispatcher,
 * reads Bluetooth state in between, and writes the outcome to AppPreferences and DeviceCache.
 * checkTwsDevice, reached from connection callbacks, may start a background usage fetch followed
 * by a delayed upload check.
 */
package device.left

import android.app.Application
import android.os.Looper
import android.util.Log
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.bigdata.BigDataUploader
import app.bigdata.autoFetchDelay
import app.data.AppPreferences
import app.data.DatabaseRegistry
import app.device2.DeviceItemModel
import app.device3.BaseViewModel
import app.device3.DeviceCache
import app.util.LogHelper
import bluetooth.broadcast.BluetoothBroadcast
import control.device.DeviceManager
import com.taltato.control.R
import com.taltato.database.entity.DeviceItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import tws.device.TwsDevice

/**
 * 左侧设备列表ViewModel
 */
class LeftViewModel(application: Application) : BaseViewModel(application) {
    
    /**
     * Passed to each new DeviceItemModel as checkedValue, as sortOrder is as uncheckedValue; a
     * change shows only in models built by the next chooseDevice.
     */
    var displayMode = 0
    
    var sortOrder = 0
    
    // 设备列表
    val deviceItems = ArrayList<DeviceItemModel>()
    
    var currentJob: Job? = null
    
    // 加载状态
    val isLoading = ObservableField(false)
    
    // 选择状态
    val isSelecting = ObservableField(false)
    
    // 标题
    val titleText = ObservableField(getString(R.string.user_login))
    
    // 设备名称
    val deviceName = ObservableField("")
    
    // 设备地址
    val deviceAddress = ObservableField("")
    
    // Toast消息
    val toastMessage = MutableLiveData<String>()

    /**
     * Posted true by chooseDevice when the selected address ends up different from the one it
     * started with.
     */
    val connectedState = MutableLiveData<Boolean>(false)
    
    // Dialog显示状态
    val showDialog = MutableLiveData<Boolean>(false)
    
    // 首次查询标志
    private var firstCheck = true

    /**
     * Serialises whole chooseDevice runs, so two refreshes never interleave their clearing and
     * refilling of deviceItems or their preference writes.
     */
    private val chooseMutex = Mutex()

    val busyFlag = MutableLiveData<Boolean>(false) // 是否在忙
    val leftSelected = MutableLiveData<Boolean>(false) // 左侧列表是否选择
    val rightSelected = MutableLiveData<Boolean>(false) // 右侧首页是否选择
    @JvmField
    var needCheckSystemDevice = true

    init {
        // The idle handler is added to the message queue of the thread constructing this ViewModel
        // and is given this instance.
        Looper.myQueue().addIdleHandler(ConnectBaseBinding(this))
    }
    
    /**
     * 根据数据库记录和蓝牙状态重建设备列表，并确定当前选中的设备
     * 未选择设备（AppPreferences.selectDeviceMac 为空）时直接返回
     */
    private suspend fun chooseDevice() {
        chooseMutex.withLock {
        if (AppPreferences.selectDeviceMac.isEmpty()) {
            return
        }
        // Saved before any change so the end of the method can tell whether the selection moved.
        val tempSelectMac = AppPreferences.selectDeviceMac
        // The list is shown empty on Main before records load; later additions stay hidden until
        // the second refresh. It is emptied there, as the drawer's list may be laying it out.
        withContext(Dispatchers.Main) {
            deviceItems.clear()
            this@LeftViewModel.setTwsCallbackListener()
        }

        //获取数据库数据
        val records = DatabaseRegistry.recordDao.getAll()
        //获取蓝牙绑定的设备
        var bondedDevicesAddressList: List<String>? = null
        // Without Bluetooth on and permitted, bonding cannot be checked, so the else branch lists
        // every record unfiltered.
        if (BluetoothBroadcast.instance.isBluetoothEnabled &&
            BluetoothBroadcast.instance.hasBluetoothPermission()
        ) {
            val bondedDevices = BluetoothBroadcast.instance.getBondedDevices()
            // If getBondedDevices gives null, the list stays null, the check below never matches,
            // no record counts as unbonded and all are listed.
            bondedDevicesAddressList = bondedDevices?.map { it.address }?.distinct()

            //筛选出在数据库中但未绑定的设备
            val unbondedDevices = ArrayList<DeviceItem>()
            records.forEach { record ->
                if (bondedDevicesAddressList?.none { it == record.address } == true) {
                    unbondedDevices.add(record)
                }
            }
            
            //保留不在未绑定列表中的设备
            val matchedDevices = ArrayList<DeviceItem>()
            records.forEach { device ->
                if (!unbondedDevices.contains(device)) {
                    matchedDevices.add(device)
                }
            }

            withContext(Dispatchers.Main) {
            matchedDevices.forEach { record ->
                val deviceItemModel = DeviceItemModel(
                    device = record,
                    checkedValue = displayMode,
                    uncheckedValue = sortOrder
                )
                deviceItems.add(deviceItemModel)
            }
            }
            // When no record survives the filter, this return leaves the lock early and skips the
            // second listener call, the preference fallback, the dialog and
            // DeviceCache.createDevice.
            if (deviceItems.isEmpty()) {
                return
            }
            // 获取已连接的设备
            val connectedDevices = BluetoothBroadcast.instance.getConnectedDevices()
            val connectedAddresses = connectedDevices?.map { it.address }

            val connectedDeviceItems = ArrayList<DeviceItem>()
            records.forEach { record ->
                if (connectedAddresses?.contains(record.address) == true) {
                    connectedDeviceItems.add(record)
                }
            }

            // Example: records A, B, C, bonded A and B, selection C. C fails the bond check, so
            // the selection becomes the last connected record, or, with none connected, the last
            // row, B.
            if (bondedDevicesAddressList?.contains(AppPreferences.selectDeviceMac) == true && records.any { it.address == AppPreferences.selectDeviceMac }) {
                //已选择的设备已绑定且在数据库中，保持不变
            } else {
                //优先选择已连接的设备，否则选择列表中的设备
                val twsIndx: String = if (connectedDeviceItems.isNotEmpty()) {
                    connectedDeviceItems.lastOrNull()?.address ?: ""
                } else {
                    deviceItems.lastOrNull()?.address ?: ""
                }
                AppPreferences.selectDeviceMac = twsIndx
            }
	        
        } else {
            //蓝牙未开启或未授权，直接显示数据库设备
            withContext(Dispatchers.Main) {
            records.forEach { record ->
                val deviceItemModel = DeviceItemModel(
                    device = record,
                    checkedValue = displayMode,
                    uncheckedValue = sortOrder
                )
                deviceItems.add(deviceItemModel)
            }
            }
        }
	    
        withContext(Dispatchers.Main) {
            this@LeftViewModel.setTwsCallbackListener()
        }

        //优先使用列表中已选中的设备，否则使用列表第一个设备
        val selectedDevice = deviceItems.find { it.address == AppPreferences.selectDeviceMac }
        if (selectedDevice != null) {
            AppPreferences.selectDeviceMac = selectedDevice.address
            AppPreferences.currentModel = selectedDevice.modelIdUpperCase
        } else if (deviceItems.isNotEmpty()) {
            AppPreferences.selectDeviceMac = deviceItems.firstOrNull()?.address ?: ""
            AppPreferences.currentModel = deviceItems.firstOrNull()?.modelIdUpperCase ?: ""
        }

        //选中设备变更时显示提示
        if (tempSelectMac != AppPreferences.selectDeviceMac) {
            showDialog.postValue(true)
            // Home shows the device chosen now, as a tap on its row does.
            connectedState.postValue(true)
        }

        // Runs even when the list is empty, with whatever address and model the preferences
        // already hold.
        DeviceCache.createDevice(AppPreferences.selectDeviceMac, AppPreferences.currentModel)
        }
    }

    /**
     * 首次检查时清除取日志标记，设备未在取日志时在后台取使用记录
     */
    fun checkTwsDevice(twsDevice: TwsDevice) {

        // Nothing is fetched or scheduled while BigDataUploader is disabled.
        if (BigDataUploader.isEnabled()) {
            // Only the first call per ViewModel clears the fetching flag, so the background fetch
            // below is launched at least once.
            if (firstCheck) {
                firstCheck = false
                if (twsDevice.isFetching) {
                    twsDevice.isFetching = false
                }
            }
            if (!twsDevice.isFetching) {
                // A fresh scope on Default, not tied to this ViewModel, so the fetch and the
                // upload check three minutes later still run after onCleared.
                CoroutineScope(Dispatchers.Default).launch {
                    autoFetchDelay(twsDevice)
                    this@LeftViewModel.scheduledDisableTask()
                }
            }
        }

    }

    fun setNeedCheckSystemDevice(value: Boolean) {
        needCheckSystemDevice = value
        LogHelper.log(Log.DEBUG, "isEarDevice needCheckSystemDevice :$needCheckSystemDevice")
        // GlobalScope keeps this running after the ViewModel is cleared; results reach the UI only
        // through the posted LiveData values.
        GlobalScope.launch(Dispatchers.IO) {
            this@LeftViewModel.leftListDeviceSelect(value)
        }
    }

    /**
     * With unimported devices, busyFlag wraps the import and refresh and both panels are marked
     * selected. An ear device with nothing to import marks only the right panel. Otherwise the
     * right panel is marked and the dialog is shown.
     */
    private suspend fun leftListDeviceSelect(isEarDevice: Boolean) {
        if (isEarDevice) {
            val devices = DeviceManager
            val hasUnimported = devices.hasUnimportedDevice()

            if (hasUnimported) {
                // 有未导入的设备，先导入
                busyFlag.postValue(true)
                devices.importSystemDevice()

                this@LeftViewModel.chooseDevice()
                withContext(Dispatchers.Main) {
                    busyFlag.postValue(false)
                    this@LeftViewModel.leftSelected.postValue(true)
                    this@LeftViewModel.rightSelected.postValue(true)

                }
            }
            else {
                this@LeftViewModel.chooseDevice()
                withContext(Dispatchers.Main) {
                    this@LeftViewModel.rightSelected.postValue(true)
                }
            }
        }
        else {
            this@LeftViewModel.chooseDevice()
            withContext(Dispatchers.Main) {
                this@LeftViewModel.rightSelected.postValue(true)
                this@LeftViewModel.showDialog.postValue(true)
            }
        }

    }

    /**
     * 延迟 3 分钟后调用 uploadIfNeeded(false)
     */
    internal suspend fun scheduledDisableTask() {
        // 3 * 60 * 1000 = 180000 ms; the delay suspends, so cancelling the calling coroutine also
        // skips the upload.
        delay(3 * 60 * 1000L)
        BigDataUploader.uploadIfNeeded(false)
    }

    override fun onCleared() {
        super.onCleared()
        // Stops a late checkTwsDevice call from clearing a device's fetching flag.
        firstCheck = false
    }
}
