/*
 * Listens for system Bluetooth broadcasts (adapter on/off, classic discovery, bonding, and A2DP or
 * headset connection changes) and passes them to a list of ConnectionListener objects and one
 * optional DiscoveryListener. Construction requests the A2DP and headset profile proxies and
 * registers the receiver on the application context. The proxies arrive later through
 * onServiceConnected and are cleared in onServiceDisconnected. isClassicConnected reads those
 * proxies to decide whether a disconnecting-to-disconnected transition is passed on or suppressed.
 * Listener callbacks run over a copy of the list, and each callback is guarded so one throwing
 * listener does not stop the others.
 */
package com.taltato.nothing_protocol_tool.bluetooth_protocol.scan

import android.annotation.SuppressLint
import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.os.Build
import android.util.Log
import app.util.logTag
import bluetooth.BluetoothDeviceUtils
import app.util4.hasNearbyDevicePermissions

/**
 * 蓝牙广播接收器
 */
class BluetoothBroadcastReceiver(context: Context) : BroadcastReceiver(), BluetoothProfile.ServiceListener {
    /**
     * Proxy requests and receiver registration use the application context rather than the context
     * passed in.
     */
    val appContext: Context = context.applicationContext
    private val locationManager = appContext.getSystemService(LocationManager::class.java)
    /**
     * Callers add and remove listeners directly, and every dispatch iterates a toList copy, so a
     * listener may change this list inside its own callback.
     */
    var connectionListeners = ArrayList<ConnectionListener>()
    /**
     * This is null when there is no BluetoothManager or adapter; then init requests no proxies and
     * both profile fields stay null.
     */
    val bluetoothAdapter =
        appContext.getSystemService(BluetoothManager::class.java)?.adapter
    /**
     * Only onServiceConnected sets this and only onServiceDisconnected clears it; the same holds
     * for headsetProfile.
     */
    var a2dpProfile: BluetoothA2dp? = null
    var headsetProfile: BluetoothHeadset? = null
    /**
     * Only one discovery listener is held, and assigning a new one replaces the previous one;
     * while it is null, discovery broadcasts are only logged.
     */
    var discoveryListener: DiscoveryListener? = null

    init {
        try {
            // getProfileProxy answers asynchronously through onServiceConnected, so both proxies
            // are still null right after construction.
            bluetoothAdapter?.getProfileProxy(appContext, this, BluetoothProfile.HEADSET)
            bluetoothAdapter?.getProfileProxy(appContext, this, BluetoothProfile.A2DP)

        } catch (e: Exception) {
            e.printStackTrace()
        }

        //注册监听
        appContext.let {
            try {
                val filter = IntentFilter().apply {
                    //蓝牙开关广播
                    addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
                    //开始扫描广播
                    addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED)
                    //结束扫描广播
                    addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
                    //周围设备信息
                    addAction(BluetoothDevice.ACTION_FOUND)
                    //配对状态监听
                    addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
                    //连接状态监听
                    addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED)
                    //连接状态监听
                    addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)
                }
                // From here on, onReceive receives the seven actions added to this filter.
                it.registerReceiver(this, filter)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * 判断蓝牙经典设备是否处于连接状态
     */
    fun isClassicConnected(device: BluetoothDevice): Boolean {
        // Without the permission this returns false, so handleConnectionStateChange lets a
        // disconnect through to listeners.
        if (!appContext.hasNearbyDevicePermissions()) {
            // The tag is the simple class name; if that is empty, it is the full name after the
            // last dot, cut at the first "$" (for example, "a.b.Outer$1" becomes "Outer").
            var tag = javaClass.simpleName
            if (tag.isEmpty()) {
                var name = javaClass.name
                val dotIndex = name.lastIndexOf(".")
                if (dotIndex != -1) {
                    name = name.substring(dotIndex + 1)
                }
                tag = name.substringBefore("$")
            }
            Log.e(tag, "connect classic is failed,lack permission")
            return false
        }
        // Until either profile proxy has connected, the check falls back to BluetoothDeviceUtils. Once one
        // has, only the proxies decide, and a proxy that is still null counts as not connected.
        return if (a2dpProfile == null && headsetProfile == null) {
            //尚未获取到 Profile 代理时的备用判断
            return BluetoothDeviceUtils.isConnected(device)
        } else {
            // For example, if A2DP reports STATE_CONNECTED while the headset proxy is null, this
            // gives true; if both proxies report disconnected, it gives false.
            a2dpProfile?.getConnectionState(device) == BluetoothProfile.STATE_CONNECTED
                    || headsetProfile?.getConnectionState(device) == BluetoothProfile.STATE_CONNECTED
        }
    }

    /**
     * 打印蓝牙设备信息
     */
    @SuppressLint("MissingPermission")
    fun logDeviceEvent(event: String, device: BluetoothDevice?, state: Int? = null, preState: Int? = null) {
        // Device name and UUIDs are read only after this check; without the permission, nothing
        // about the device is logged.
        if (!appContext.hasNearbyDevicePermissions()) {
            var tag = javaClass.simpleName
            if (tag.isEmpty()) {
                var name = javaClass.name
                val dotIndex = name.lastIndexOf(".")
                if (dotIndex != -1) {
                    name = name.substring(dotIndex + 1)
                }
                tag = name.substringBefore("$")
            }
            Log.e(tag, "device is not paired and lacks permissions")
            return
        }
        val message = buildString {
            // The message reads, for example, " ACTION_FOUND Buds 00:11:22:33:44:55  type:1
            // state:12  uuids:…"; a null device prints "null" in each field.
            append(" $event ${device?.name} ${device?.address}")
            append("  type:${device?.type} state:${device?.bondState}")
            append("  uuids:${device?.uuids?.joinToString()}")
            // State and preState are appended only when state is given, and ACTION_FOUND passes
            // neither.
            state?.let { append("  state:$it preState:$preState") }
        }
        var tag = javaClass.simpleName
        if (tag.isEmpty()) {
            var name = javaClass.name
            val dotIndex = name.lastIndexOf(".")
            if (dotIndex != -1) {
                name = name.substring(dotIndex + 1)
            }
            tag = name.substringBefore("$")
        }
        Log.i(tag, message)
    }

    /**
     * 蓝牙设备连接状态
     */
    fun handleConnectionStateChange(intent: Intent) {
        // A broadcast without a device ends here with no log and no listener call.
        val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
            ?: return
        // The default of 0 equals STATE_DISCONNECTED, so a missing extra reads as a disconnect.
        val state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, 0)
        val preState = intent.getIntExtra(BluetoothProfile.EXTRA_PREVIOUS_STATE, 0)
        logDeviceEvent(
            event = "ACTION_CONNECTION_STATE_CHANGED",
            device = device,
            state = state,
            preState = preState
        )
        //异常断连检测
        val abnormalDisconnectSpp =
            preState == BluetoothProfile.STATE_DISCONNECTING && state == BluetoothProfile.STATE_DISCONNECTED
        // For example, when preState is STATE_DISCONNECTING (3) and state is STATE_DISCONNECTED
        // (0) on one profile while the other proxy still reports connected, the method returns
        // before any listener is told.
        if (abnormalDisconnectSpp) {
            if (isClassicConnected(device)) {
                Log.w(this.logTag(), "ACTION_CONNECTION_STATE_CHANGED :Try to Disconnected Spp ,But Classic is Connected! So ignore it !!!")
                return
            }
        }
        connectionListeners.toList().forEach {
            try {
                it.onConnectionStateChanged(device, state, preState)
                // This runs after onConnectionStateChanged for each listener; when the permission
                // is missing, the or short-circuits and bondState is never read.
                if (!appContext.hasNearbyDevicePermissions() || device.bondState != BluetoothDevice.BOND_BONDED) {
                    it.onDeviceNotBonded(device)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // 设备与 null 比较，条件恒不成立
        if (device == null && state == BluetoothProfile.STATE_CONNECTED) {
            Log.i(this.logTag(), "device [$device] re-pairing (does not pop up pairing request box)")
            notifyRepairing(device)
        }
    }

    /**
     * 通知设备正在配对
     */
    fun notifyRepairing(device: BluetoothDevice) {
        // Iterating a copy lets listeners unregister during the callback, and each exception is
        // contained to its own listener.
        connectionListeners.toList().forEach {
            try {
                it.onDeviceRepairing(device)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    override fun onReceive(context: Context, intent: Intent?) {
        when (intent?.action) {
            //蓝牙开关状态广播
            BluetoothAdapter.ACTION_STATE_CHANGED -> {
                // A missing EXTRA_STATE reads as STATE_OFF, which triggers onBluetoothOff.
                val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF)
                val preState = intent.getIntExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, BluetoothAdapter.STATE_OFF)
                Log.i(this.logTag(), "bluetooth switch state change state:$state preState:$preState")
                // Only the final STATE_OFF and STATE_ON reach listeners; the turning-on and
                // turning-off states are only logged above.
                when (state) {
                    //蓝牙断开
                    BluetoothAdapter.STATE_OFF -> {
                        Log.i(this.logTag(), "bluetooth switch is close")
                        connectionListeners.toList().forEach {
                            try {
                                it.onBluetoothOff()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    //蓝牙打开
                    BluetoothAdapter.STATE_ON -> {
                        Log.i(this.logTag(), "bluetooth switch is open")
                        connectionListeners.toList().forEach {
                            try {
                                it.onBluetoothOn()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
            //开始搜索广播
            BluetoothAdapter.ACTION_DISCOVERY_STARTED -> {
                var tag = javaClass.simpleName
                if (tag.isEmpty()) {
                    var name = javaClass.name
                    val dotIndex = name.lastIndexOf(".")
                    if (dotIndex != -1) {
                        name = name.substring(dotIndex + 1)
                    }
                    tag = name.substringBefore("$")
                }
                Log.i(tag, "classic bluetooth start search device")
                // Does nothing beyond logging when no discovery listener is set.
                discoveryListener?.onDiscoveryStarted()
            }
            //结束搜索广播
            BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> {
                var tag = javaClass.simpleName
                if (tag.isEmpty()) {
                    var name = javaClass.name
                    val dotIndex = name.lastIndexOf(".")
                    if (dotIndex != -1) {
                        name = name.substring(dotIndex + 1)
                    }
                    tag = name.substringBefore("$")
                }
                Log.i(tag, "classic bluetooth stop search device")
                discoveryListener?.onDiscoveryFinished()
            }
            //搜索到设备广播
            BluetoothDevice.ACTION_FOUND -> {
                // On API 33 and above, the typed getParcelableExtra overload is used; older
                // releases use the untyped one.
                val device = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra(
                        BluetoothDevice.EXTRA_DEVICE,
                        BluetoothDevice::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
                }
                // The event is logged even when the device is null, but only a non-null device is
                // forwarded.
                logDeviceEvent(
                    event = "ACTION_FOUND",
                    device = device,
                )
                device?.let { discoveryListener?.onDeviceFound(it) }
            }
            //蓝牙设备配对状态广播
            BluetoothDevice.ACTION_BOND_STATE_CHANGED -> {
                // If the device extra is missing, the whole bond broadcast is ignored.
                val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                // 设备不为空时处理配对状态变化
                if (device != null) {
                    val state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE)
                    val preState = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.BOND_NONE)
                    logDeviceEvent(
                        event = "ACTION_BOND_STATE_CHANGED",
                        device = device,
                        state = state,
                        preState = preState
                    )
                    // 如果当前为已配对，需要判断之前状态是否为配对中，则决策是否向上层蓝牙设备状态变更流提交通知
                    when {
                        // Only BONDING to BONDED counts as a re-pair; other transitions, such as
                        // NONE to BONDING or BONDED to NONE, are only logged.
                        state == BluetoothDevice.BOND_BONDED && preState == BluetoothDevice.BOND_BONDING -> {
                            var tag = javaClass.simpleName
                            if (tag.isEmpty()) {
                                var name = javaClass.name
                                val dotIndex = name.lastIndexOf(".")
                                if (dotIndex != -1) {
                                    name = name.substring(dotIndex + 1)
                                }
                                tag = name.substringBefore("$")
                            }
                            Log.i(tag, "device[$device]Re-pair")
                            notifyRepairing(device)
                        }
                    }
                }
            }
            //蓝牙设备连接广播
            BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED,
            BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED -> {
                // Both profiles share one handler, so a device that uses A2DP and headset can
                // produce two callbacks for one connection change.
                handleConnectionStateChange(intent)
            }
        }
    }

    /**
     * 蓝牙配置变化监听
     */
    interface ConnectionListener {
        /**
         * 设备连接状态变化监听
         */
        fun onConnectionStateChanged(
            bluetoothDevice: BluetoothDevice?,
            state: Int, preState: Int
        )

        /**
         * 设备正在重新配对
         */
        fun onDeviceRepairing(bluetoothDevice: BluetoothDevice)

        /**
         * 设备未配对（或缺少权限）监听
         */
        fun onDeviceNotBonded(bluetoothDevice: BluetoothDevice)

        /**
         * 蓝牙开关打开监听
         */
        fun onBluetoothOn()

        /**
         * 蓝牙开关关闭监听
         */
        fun onBluetoothOff()
    }

    /**
     * Receives classic discovery start, each found non-null device, and discovery finish, with
     * calls made from onReceive.
     */
    interface DiscoveryListener {
        fun onDiscoveryStarted()
        fun onDeviceFound(device: BluetoothDevice)
        fun onDiscoveryFinished()
    }

    /**
     * The field is chosen by the proxy's type, not by the profile number; a proxy of any other
     * type is only logged.
     */
    override fun onServiceConnected(profile: Int, proxy: BluetoothProfile?) {
        Log.i(this.logTag(), "onServiceConnected $profile $proxy")
        when (proxy) {
            is BluetoothA2dp -> {
                this.a2dpProfile = proxy
            }

            is BluetoothHeadset -> {
                this.headsetProfile = proxy
            }
        }
    }

    override fun onServiceDisconnected(profile: Int) {
        Log.i(this.logTag(), "onServiceDisconnected $profile")
        // Clearing is keyed by profile number; once both fields are null, isClassicConnected uses
        // BluetoothDeviceUtils again.
        when (profile) {
            BluetoothProfile.A2DP -> this.a2dpProfile = null
            BluetoothProfile.HEADSET -> this.headsetProfile = null
        }
    }

}
