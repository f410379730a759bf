/*
 * Tracks whether any headphone output is connected (wired jack, USB audio device or Bluetooth
 * headset). It reports changes in that combined state to a FocusChangeCallback and reports
 * Bluetooth connections to an InterruptionCallback. start reads all three sources, passes them
 * through updateConnectionState with initialSync set, then registers a broadcast receiver whose
 * branches update the sources one at a time. Bluetooth connect events do not update state here;
 * they request a HEADSET profile proxy through a BluetoothHeadsetListener. This class never
 * assigns headsetProfile or profileJob itself; closeHeadsetProfile releases whatever is set. stop
 * needs the same receiver registration and does nothing if start was never called.
 */
package io.mimi.sdk.testflow.util

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbManager
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.Manifest
import app.audio.BluetoothHeadsetListener
import app.audio.FocusChangeCallback
import app.audio.InterruptionCallback
import app.text.DisplayUtils
import io.mimi.sdk.core.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

class HeadsetConnectivityObserver : CoroutineScope {
    companion object {
        /**
         * The filter is shared by all instances. Each action listed here needs a branch in
         * connectivityReceiver, or it reaches the else branch and is ignored.
         */
        private val connectionIntentFilter: IntentFilter = IntentFilter().apply {
            arrayOf(
                AudioManager.ACTION_AUDIO_BECOMING_NOISY,
                Intent.ACTION_HEADSET_PLUG,
                UsbManager.ACTION_USB_DEVICE_ATTACHED,
                UsbManager.ACTION_USB_DEVICE_DETACHED,
                BluetoothDevice.ACTION_ACL_CONNECTED,
                BluetoothDevice.ACTION_ACL_DISCONNECTED,
                BluetoothAdapter.ACTION_STATE_CHANGED,
            )
                .forEach(::addAction)
        }

        /**
         * Companion flags shared by every instance. debugConnected makes isConnected true whatever
         * devices are present, and debugInterrupt fires the interruption on the initial sync.
         */
        var debugConnected = false
        var debugInterrupt = false

        fun hasUsbHeadset(context: Context): Boolean {
            val usbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager
            // A device counts when any of its interfaces reports USB_CLASS_AUDIO. For example, a
            // device with HID and AUDIO interfaces is counted.
            val audioDevices = usbManager.deviceList.values
                .filter { usbDevice ->
                    (0 until usbDevice.interfaceCount)
                        .map { usbDevice.getInterface(it).interfaceClass }
                        .contains(UsbConstants.USB_CLASS_AUDIO)
                }
            return audioDevices.isNotEmpty()
        }

        fun hasWiredHeadset(context: Context): Boolean {
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            return when {
                // getDevices exists only from API 23, so older versions fall back to the
                // deprecated isWiredHeadsetOn flag.
                SDK_INT < Build.VERSION_CODES.M -> @Suppress("DEPRECATION") audioManager.isWiredHeadsetOn
                else -> audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
                    .map { info -> info.type }
                    .let { types -> types.contains(AudioDeviceInfo.TYPE_WIRED_HEADSET) || types.contains(AudioDeviceInfo.TYPE_WIRED_HEADPHONES) }
            }
        }
    }

    internal val log by Log
    private var listener: FocusChangeCallback? = null
    private var interruptionCallback: InterruptionCallback? = null
    private var wiredConnected: Boolean = false
    private var usbConnected: Boolean = false
    private var wirelessConnected: Boolean = false

    var headsetProfile: BluetoothProfile? = null
    var profileJob: Job? = null
    /**
     * Coroutines launched from this scope run on the main thread.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main
    /**
     * getDefaultAdapter returns null on devices without Bluetooth, so every use goes through a
     * safe call.
     */
    private val bluetoothAdapter: BluetoothAdapter? by lazy { BluetoothAdapter.getDefaultAdapter() }

    fun isConnected(): Boolean {
        return wiredConnected || usbConnected || wirelessConnected || debugConnected
    }

    /**
     * A null argument leaves that source unchanged, which lets a broadcast update one source
     * alone. The listener hears only when the combined state flips or on initial sync. For
     * example, wired=true while usb is already true produces no callback.
     */
    fun updateConnectionState(wired: Boolean?, usb: Boolean?, wireless: Boolean?, initialSync: Boolean) {
        log.info("onPluggedChanged(wired: $wired, usb: $usb, wireless: $wireless)", null)
        val prevConnected = isConnected()
        val prevWirelessConnected = wirelessConnected
        if (wired != null) {
            wiredConnected = wired
        }
        if (usb != null) {
            usbConnected = usb
        }
        if (wireless != null) {
            wirelessConnected = wireless
        }
        val connected = isConnected()
        log.info("prevConnected: $prevConnected / currentConnected: $connected", null)
        when {
            prevConnected != connected || initialSync -> listener?.onFocusChanged(connected)
        }
        when {
            // The interruption fires only on a Bluetooth false→true edge, or on the initial sync
            // in debug mode.
            wirelessConnected && !prevWirelessConnected || initialSync && debugInterrupt ->
                interruptionCallback?.onInterruption()
        }
    }

    fun start(context: Context, listener: FocusChangeCallback, interruptionCallback: InterruptionCallback?) {
        this.listener = listener
        this.interruptionCallback = interruptionCallback
        val wired = hasWiredHeadset(context)
        val usb = hasUsbHeadset(context)
        // From API 31, reading Bluetooth profile state needs BLUETOOTH_CONNECT; without that
        // permission, wireless is taken as false and the adapter is not queried.
        val wireless = if (SDK_INT >= Build.VERSION_CODES.S) {
            when (DisplayUtils.hasPermissions(context, Manifest.permission.BLUETOOTH_CONNECT)) {
                true -> BluetoothAdapter.getDefaultAdapter()?.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED
                else -> false
            }
        } else {
            BluetoothAdapter.getDefaultAdapter()?.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED
        }
        // initialSync forces a listener callback even though the previous state was all false, so
        // the listener always sees the starting state.
        updateConnectionState(wired, usb, wireless, true)
        // The receiver is registered only after the initial sync, so broadcasts are handled after
        // the listener has the starting state.
        context.registerReceiver(connectivityReceiver, connectionIntentFilter)
    }

    private val connectivityReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when {
                context == null || intent == null -> log.warn("onReceive: Unexpected broadcast received: context: $context, intent: $intent", null)
                else -> {
                    log.info("onReceive(intent.action: ${intent.action})", null)
                    when (intent.action) {
                        // Becoming noisy marks all three sources disconnected at once, whatever
                        // device caused it.
                        AudioManager.ACTION_AUDIO_BECOMING_NOISY -> updateConnectionState(false, false, false, false)
                        Intent.ACTION_HEADSET_PLUG -> {
                            // Any value other than 1 or 0, including the -1 default when the extra
                            // is absent, changes nothing.
                            when (intent.getIntExtra("state", -1)) {
                                1 -> updateConnectionState(true, null, null, false)
                                0 -> updateConnectionState(false, null, null, false)
                            }
                        }
                        UsbManager.ACTION_USB_DEVICE_ATTACHED, UsbManager.ACTION_USB_DEVICE_DETACHED -> {
                            // USB is rescanned instead of read from the intent. Detaching a
                            // non-audio device while an audio device stays attached therefore
                            // keeps usb true.
                            updateConnectionState(null, hasUsbHeadset(context), null, false)
                        }
                        BluetoothAdapter.ACTION_STATE_CHANGED, BluetoothDevice.ACTION_ACL_CONNECTED -> {
                            // Any earlier proxy is closed first. This branch does not call
                            // updateConnectionState; it only requests a new HEADSET proxy with a
                            // listener that receives this observer and the context.
                            closeHeadsetProfile()
                            bluetoothAdapter?.getProfileProxy(context, BluetoothHeadsetListener(this@HeadsetConnectivityObserver, context), BluetoothProfile.HEADSET)
                        }
                        BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
                            // A dropped ACL link does not by itself mean the headset profile is
                            // down, so the profile state is read again before wireless is updated.
                            val headsetStillConnected = bluetoothAdapter?.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED
                            if (!headsetStillConnected) {
                                closeHeadsetProfile()
                            }
                            updateConnectionState(null, null, headsetStillConnected, false)
                        }
                        else -> return
                    }
                }
            }
        }
    }

    @Suppress("KotlinConstantConditions")
    fun stop(context: Context) {
        // listener is non-null only between start and stop. A second stop, or a stop without
        // start, therefore returns before unregisterReceiver, which would throw
        // IllegalArgumentException for a receiver that is not registered.
        when (listener) {
            null -> return
            else -> Unit
        }
        context.unregisterReceiver(connectivityReceiver)
        closeHeadsetProfile()
        // The flags are reset without notifying the listener; a later start reports fresh state
        // through its initial sync.
        wiredConnected = false
        usbConnected = false
        wirelessConnected = false
        listener = null
        interruptionCallback = null
    }

    internal fun closeHeadsetProfile() {
        // Any pending job is cancelled before the profile proxy is closed.
        profileJob?.cancel()
        headsetProfile?.let {
            bluetoothAdapter?.closeProfileProxy(BluetoothProfile.HEADSET, it)
        }
    }
}
