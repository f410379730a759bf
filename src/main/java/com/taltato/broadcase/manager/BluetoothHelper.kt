/*
 * Wraps the Bluetooth adapter for pairing and connection tracking. On construction it requests the
 * A2DP and headset profile proxies and registers itself for adapter, discovery, bond and
 * profile-connection broadcasts; onReceive routes each broadcast to the matching listener
 * callbacks. The suspending bondDevice uses broadcasts for its result: it sets bondingDevice and
 * bondListener, and the bond-state handler, handleProfileStateChange or repairDevice later resolve
 * it. The proxies arrive asynchronously through onServiceConnected, so connection checks made
 * before then use a fallback.
 */
package com.taltato.broadcase.manager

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
import bluetooth.BluetoothDeviceUtils
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import log.LogUtil
import app.util.LogHelper
import app.text.DisplayUtils

class BluetoothHelper(context: Context) : BroadcastReceiver(), BluetoothProfile.ServiceListener {
    /**
     * The application context is used both for the receiver registration in init and for the
     * profile proxies, so neither is tied to the caller's context.
     */
    val context: Context = context.applicationContext
    
    val bluetoothManager: BluetoothManager? = this.context.getSystemService(BluetoothManager::class.java)
    /**
     * Null when there is no Bluetooth service or adapter; every adapter call below uses a safe
     * call, so the helper then does nothing instead of throwing.
     */
    val bluetoothAdapter: BluetoothAdapter? = bluetoothManager?.adapter
    val locationManager: LocationManager? = this.context.getSystemService(LocationManager::class.java)
    
    // Profile proxies
    var a2dp: BluetoothA2dp? = null
    var headset: BluetoothHeadset? = null
    
    // Listeners
    var listeners = ArrayList<BluetoothEventListener>()
    var discoveryListener: DiscoveryListener? = null
    /**
     * Non-null only while bondDevice is waiting; its onBondResult clears itself, so later calls
     * through bondListener?. do nothing.
     */
    var bondListener: BondListener? = null
    
    // Bonding state
    var bondingDevice: BluetoothDevice? = null
    
    interface BluetoothEventListener {
        fun onBluetoothOn()
        fun onBluetoothOff()
        fun onDeviceDisconnected(device: BluetoothDevice)
        fun onConnectionStateChanged(device: BluetoothDevice, state: Int, prevState: Int)
        fun onRepairRequested(device: BluetoothDevice)
    }
    
    interface DiscoveryListener {
        fun onDeviceFound(device: BluetoothDevice)
        fun onDiscoveryStarted()
        fun onDiscoveryFinished()
    }
    
    interface BondListener {
        fun onBondResult(success: Boolean)
        fun onPairing()
    }
    
    /**
     * getProfileProxy returns immediately; the proxies are delivered later to onServiceConnected.
     * If receiver registration throws, the error is swallowed and no broadcast callbacks ever
     * fire.
     */
    init {
        // Get profile proxies
        try {
            bluetoothAdapter?.getProfileProxy(this.context, this, BluetoothProfile.HEADSET)
            bluetoothAdapter?.getProfileProxy(this.context, this, BluetoothProfile.A2DP)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        
        // Register receiver
        try {
            this.context.registerReceiver(this, IntentFilter().apply {
                addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
                addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED)
                addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
                addAction(BluetoothDevice.ACTION_FOUND)
                addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
                addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED)
                addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)
            })
        } catch (e: Exception) {
            // Ignore
        }
    }
    
    /**
     * False both when Bluetooth is off and when there is no adapter.
     */
    fun isAdapterEnabled(): Boolean = bluetoothAdapter?.isEnabled == true
    
    /**
     * On API 31 and later, all three runtime Bluetooth permissions must be granted. On older
     * versions, both location permissions must be granted, because scanning needs them there.
     */
    fun hasBluetoothPermissions(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && 
                    DisplayUtils.hasPermissions(context, 
                        "android.permission.BLUETOOTH_SCAN",
                        "android.permission.BLUETOOTH_ADVERTISE",
                        "android.permission.BLUETOOTH_CONNECT")
        } else {
            DisplayUtils.hasPermissions(context,
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION")
        }
    }
    
    /**
     * Returns false without permissions. If neither proxy is bound yet, it falls back to the
     * utility's connection check. Otherwise it returns true when either A2DP or headset reports
     * STATE_CONNECTED for the device.
     */
    @SuppressLint("MissingPermission")
    fun isDeviceConnected(device: BluetoothDevice): Boolean {
        if (!hasBluetoothPermissions()) return false
        if (a2dp == null && headset == null) return BluetoothDeviceUtils.isBLEDviceConnectedState(device)
        return (a2dp?.getConnectionState(device) == BluetoothProfile.STATE_CONNECTED) || 
               (headset?.getConnectionState(device) == BluetoothProfile.STATE_CONNECTED)
    }
    
    /**
     * Tries a headset connection by calling the proxy's non-public connect method through
     * reflection. It returns false if the utility already reports the device connected, if the
     * headset proxy is not bound, or if the reflective call fails. It returns true only when the
     * call returns Boolean true.
     */
    fun connectDevice(device: BluetoothDevice): Boolean {
        var result = false
        if (BluetoothDeviceUtils.isBLEDviceConnectedState(device)) {
            LogUtil.writeEntry(device.address, "BluetoothHelper", "getConnectedState false")
        } else {
            val bluetoothHeadset = headset
            if (bluetoothHeadset == null) {
                LogUtil.writeEntry(device.address, "BluetoothHelper", "bluetoothHeadset == null")
            } else {
                try {
                    // getDeclaredMethod only looks at the proxy's runtime class; a
                    // NoSuchMethodException or any invocation error is caught below and yields
                    // false.
                    var method = bluetoothHeadset.javaClass.getDeclaredMethod("connect", BluetoothDevice::class.java)
                    method.isAccessible = true
                    result = method.invoke(bluetoothHeadset, device) == true
                } catch (e: Exception) {
                    e.printStackTrace()
                    LogUtil.writeEntry(device.address, "BluetoothHelper", "Exception ${e.message}")
                    result = false
                }
            }
        }
        
        LogHelper.log(Log.DEBUG, "connect class state:$result,device:$device")
        return result
    }
    
    /**
     * Suspends until the bond attempt resolves, and returns false on missing permissions, on
     * failure, or after 15000 ms, because withTimeoutOrNull then yields null. The cancellation
     * handler only logs, so bondingDevice and bondListener keep their values after a timeout until
     * something calls onBondResult.
     */
    @SuppressLint("MissingPermission")
    suspend fun bondDevice(device: BluetoothDevice): Boolean {
        if (!hasBluetoothPermissions()) {
            LogHelper.log(Log.ERROR, "Pairing failed, missing bluetooth permissions")
            return false
        }
        
        LogHelper.log(Log.DEBUG, "bondDevice $device bondState:${device.bondState}")
        
        return withTimeoutOrNull(15000L) {
            suspendCancellableCoroutine<Boolean> { continuation ->
                bondingDevice = device
                
                // State is cleared before resume so that later events find no listener; calling
                // resume a second time on the same continuation would throw IllegalStateException.
                bondListener = object : BondListener {
                    override fun onBondResult(success: Boolean) {
                        bondingDevice = null
                        bondListener = null
                        continuation.resume(success)
                    }

                    override fun onPairing() {
                        LogHelper.log(Log.DEBUG, "Pairing...")
                    }
                }
                
                continuation.invokeOnCancellation {
                    LogHelper.log(Log.ERROR, "Pairing failed")
                }
                
                // An already bonded device that A2DP lists as connected completes at once with
                // true through repairDevice. If it is not connected, connectDevice is tried, its
                // result is ignored, and the call waits for a profile STATE_CONNECTED broadcast
                // for this device or for the timeout.
                if (device.bondState == BluetoothDevice.BOND_BONDED) {
                    LogHelper.log(Log.DEBUG, "device is paired $device")
                    val isConnected = hasBluetoothPermissions() && 
                            a2dp?.connectedDevices?.any { it.address == device.address } == true
                    
                    if (isConnected) {
                        LogHelper.log(Log.DEBUG, "device[$device]Re-pair (connected)")
                        repairDevice(device)
                    } else {
                        // Connect device
                        connectDevice(device)
                    }
                } else {
                    // Start pairing
                    try {
                        // A false return means bonding never started, so the call completes with
                        // false at once; when it returns true, the outcome arrives later as
                        // ACTION_BOND_STATE_CHANGED.
                        if (!device.createBond()) {
                            LogHelper.log(Log.ERROR, "Pairing failed, createBond could not start")
                            bondListener?.onBondResult(false)
                        }
                    } catch (e: Exception) {
                        LogHelper.log(Log.ERROR, "Pairing failed, createBond error ${e.message}")
                        bondListener?.onBondResult(false)
                    }
                }
            }
        } ?: false
    }
    
    /**
     * Handles A2DP and headset connection broadcasts. A missing state extra defaults to 0, which
     * equals STATE_DISCONNECTED.
     */
    fun handleProfileStateChange(intent: Intent) {
        val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE) ?: return
        val state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, 0)
        val prevState = intent.getIntExtra(BluetoothProfile.EXTRA_PREVIOUS_STATE, 0)
        
        var shouldIgnore = false
        // Example: the headset profile goes DISCONNECTING to DISCONNECTED while A2DP still reports
        // STATE_CONNECTED. isDeviceConnected is then true, so listeners are not told about this
        // profile's drop.
        if (prevState == BluetoothProfile.STATE_DISCONNECTING && 
            state == BluetoothProfile.STATE_DISCONNECTED && 
            isDeviceConnected(device)) {
            LogHelper.log(Log.WARN, "ACTION_CONNECTION_STATE_CHANGED :Try to Disconnected Spp ,But Classic is Connected! So ignore it !!!")
            shouldIgnore = true
        }
        
        if (!shouldIgnore) {
            listeners.toList().forEach { listener ->
                try {
                    listener.onConnectionStateChanged(device, state, prevState)
                    // onDeviceDisconnected depends on the utility's own check, not on the state
                    // extra, so it can also fire for non-disconnected states.
                    if (!BluetoothDeviceUtils.isConnected(device)) {
                        listener.onDeviceDisconnected(device)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        
        // The device being bonded connected without a pairing request
        if (device == bondingDevice && state == BluetoothProfile.STATE_CONNECTED) {
            LogHelper.log(Log.DEBUG, "Device [$device] re-pairing (does not pop up pairing request box)")
            repairDevice(device)
        }
    }
    
    /**
     * Completes any pending bondDevice with true first; if no bond is pending, this step does
     * nothing. It then notifies every listener.
     */
    fun repairDevice(device: BluetoothDevice) {
        bondListener?.onBondResult(true)
        
        listeners.toList().forEach { listener ->
            try {
                listener.onRepairRequested(device)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    
    override fun onReceive(context: Context?, intent: Intent?) {
        val action = intent?.action ?: return
        
        when (action) {
            BluetoothAdapter.ACTION_STATE_CHANGED -> {
                // A missing state extra defaults to STATE_OFF and therefore fires onBluetoothOff;
                // the TURNING_ON and TURNING_OFF states are only logged.
                val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF)
                val preState = intent.getIntExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, BluetoothAdapter.STATE_OFF)
                LogHelper.log(Log.DEBUG, "ACTION_STATE_CHANGED state:$state preState:$preState")
                
                when (state) {
                    BluetoothAdapter.STATE_ON -> {
                        LogHelper.log(Log.DEBUG, "onBluetoothOn")
                        listeners.toList().forEach { listener ->
                            try {
                                listener.onBluetoothOn()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    BluetoothAdapter.STATE_OFF -> {
                        LogHelper.log(Log.DEBUG, "onBluetoothOff")
                        listeners.toList().forEach { listener ->
                            try {
                                listener.onBluetoothOff()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
            
            BluetoothAdapter.ACTION_DISCOVERY_STARTED -> {
                LogHelper.log(Log.DEBUG, "start search")
                discoveryListener?.onDiscoveryStarted()
            }
            
            BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> {
                LogHelper.log(Log.DEBUG, "search ended")
                discoveryListener?.onDiscoveryFinished()
            }
            
            // Found devices go only to the single discoveryListener, not to the listeners list.
            BluetoothDevice.ACTION_FOUND -> {
                val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                if (device != null) {
                    discoveryListener?.onDeviceFound(device)
                }
            }
            
            BluetoothDevice.ACTION_BOND_STATE_CHANGED -> {
                val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                // BluetoothDevice equality compares addresses, so a different instance of the same
                // device still matches bondingDevice.
                if (device != null && device == bondingDevice) {
                    val state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE)
                    val prevState = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.BOND_NONE)
                    
                    when (state) {
                        // Only the NONE to BONDING transition reports progress, and onPairing just
                        // logs; it does not resolve the bond.
                        BluetoothDevice.BOND_BONDING -> {
                            if (prevState == BluetoothDevice.BOND_NONE) {
                                bondListener?.onPairing()
                            }
                        }
                        // BONDING to BONDED counts as success and resumes bondDevice with true;
                        // BONDED reached from any other state is ignored.
                        BluetoothDevice.BOND_BONDED -> {
                            if (prevState == BluetoothDevice.BOND_BONDING) {
                                LogHelper.log(Log.DEBUG, "device[$device]Re-pair")
                                repairDevice(device)
                            }
                        }
                        // BONDING to NONE means pairing was rejected or failed, so bondDevice
                        // resumes with false.
                        BluetoothDevice.BOND_NONE -> {
                            if (prevState == BluetoothDevice.BOND_BONDING) {
                                bondListener?.onBondResult(false)
                            }
                        }
                    }
                }
            }
            
            BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED,
            BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED -> {
                handleProfileStateChange(intent)
            }
        }
    }
    
    /**
     * The proxy is matched by its type, not by the profile number; proxies of other types are
     * ignored.
     */
    override fun onServiceConnected(profile: Int, proxy: BluetoothProfile) {
        LogHelper.log(Log.DEBUG, "onServiceConnected $profile $proxy")
        when {
            proxy is BluetoothA2dp -> a2dp = proxy
            proxy is BluetoothHeadset -> headset = proxy
        }
    }
    
    /**
     * Here the proxy is cleared by profile number, since no proxy object is passed.
     */
    override fun onServiceDisconnected(profile: Int) {
        LogHelper.log(Log.DEBUG, "onServiceDisconnected $profile")
        when (profile) {
            BluetoothProfile.A2DP -> a2dp = null
            BluetoothProfile.HEADSET -> headset = null
        }
    }
}
