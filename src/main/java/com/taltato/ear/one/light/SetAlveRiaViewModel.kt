/*
 * Holds the case LED state for one device and converts it into the two list models the activity
 * shows. On creation it registers as a listener on the current device and sends command 49175 to
 * ask for the LED configuration. A reply tagged 49175 or 57355 becomes deviceLed, the two item
 * lists are rebuilt, and true is posted to connectionState. applyLedColor changes one LED in
 * deviceLed, sends the whole packet, and restores the old value if sending fails. onCleared
 * removes the listener from the device chosen by the router.
 */
package com.taltato.ear.one.light

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver
import com.taltato.ear.one.R
import com.taltato.ear.one.core.protocol.entity.DeviceBoxLed
import com.taltato.ear.one.core.protocol.entity.ItemAlveRia
import com.taltato.ear.one.core.protocol.entity.LightOption
import tws.device.TwsDevice
import com.taltato.protocol.model.Message
import app.data.AppPreferences
import app.router3.RouterHub
import app.databinding.ClockSource
import util.applicationOf

class SetAlveRiaViewModel(application: Application) : AndroidViewModel(application),
    LifecycleObserver, TwsDevice.TwsDeviceListener {

    /**
     * Stays null until a LED message arrives. A message whose payload cannot be read resets it to
     * null.
     */
    var deviceLed: DeviceBoxLed? = null

    /**
     * This class only ever posts true to it, once per successful LED message.
     */
    val connectionState = MutableLiveData<Boolean>()
    val primaryLightItems = ObservableArrayList<ItemAlveRia>()
    val secondaryLightItems = ObservableArrayList<ItemAlveRia>()
    val lightName = ObservableField("")
    val lightMessage = ObservableField("")
    var defaultOption = 3

    /**
     * These are the four color choices shown in the dialog. Each choice takes a packed color
     * value, the application, a color resource and a name resource. The appliers use the first
     * option whose isSelected is true.
     */
    val lightOptions = arrayListOf(
        LightOption(
            -11795968,
            applicationOf(this),
            R.color.nt_E82526,
            R.string.egg_color_red
        ),
        LightOption(
            -10483200,
            applicationOf(this),
            R.color.nt_F47F2A,
            R.string.egg_color_orange
        ),
        LightOption(
            -16179200,
            applicationOf(this),
            R.color.nt_1DC661,
            R.string.egg_color_green
        ),
        LightOption(
            -16773056,
            applicationOf(this),
            R.color.nt_4487EC,
            R.string.egg_color_blue
        )
    )

    init {
        // When there is no current device, neither the listener nor the request is set up, so both
        // lists stay empty.
        ClockSource.currentDevice?.addListener(this)
        // 请求当前灯光配置
        ClockSource.currentDevice?.sendCommand(49175)
    }

    override fun onCleared() {
        super.onCleared()
        // Removal is skipped when no device MAC is stored or the router holds no device.
        val twsDevice = if (AppPreferences.selectDeviceMac.isNotEmpty() && RouterHub.deviceRouter.twsDevice != null) {
            RouterHub.deviceRouter.twsDevice as TwsDevice
        } else {
            null
        }
        twsDevice?.removeListener(this)
    }

    /**
     * 修改指定灯位的颜色并下发给设备，下发失败时恢复原颜色。
     * 返回 1 表示成功，0 表示失败，-1 表示尚无灯光数据。
     */
    suspend fun applyLedColor(ledId: Int, color: Int): Int {
        // With no LED data yet, nothing is changed or sent.
        val data = deviceLed ?: return -1
        // The old color is kept so the change can be rolled back.
        val origin = data.getLed(ledId)
        // The new color is written first so the packet built below carries it.
        data.setLed(ledId, color)

        val twsDevice = if (AppPreferences.selectDeviceMac.isNotEmpty() && RouterHub.deviceRouter.twsDevice != null) {
            RouterHub.deviceRouter.twsDevice as TwsDevice
        } else {
            null
        }
        var sendResult = false
        if (twsDevice != null) {
            val packet = data.obtainDataPacket()
            // Only the boolean from sendAndWait decides the outcome.
            sendResult = twsDevice.sendAndWait(0xf00D, packet)
        }
        // Example: the old color is A, the new color is B, and the send fails. The LED is set back
        // to A and 0 is returned. With no device, sendResult stays false, so the change is also
        // reverted. When origin is null, a failed send keeps B.
        if (!sendResult && origin != null) {
            data.setLed(ledId, origin)
        } else {
            deviceLed = data
        }
        return if (sendResult) 1 else 0
    }

    override fun onDeviceMessage(what: Int, data: Message, device: TwsDevice) {
        when (what) {
            // 携带 DeviceBoxLed 的消息
            49175,
            57355 -> {
                // deviceLed is overwritten even when parsing yields null, but the lists are then
                // left unchanged.
                val led = data.payloadAs(DeviceBoxLed::class.java)
                deviceLed = led
                if (led != null) {
                    primaryLightItems.clear()
                    secondaryLightItems.clear()
                    // LEDs requested with 3, 2, 1 fill the primary list, and those with 4, 5 fill
                    // the secondary list. Each list is cleared first so stale rows never remain.
                    val primary = led.getLedList(3, 2, 1)
                    if (primary.isNotEmpty()) {
                        primaryLightItems.addAll(primary.map {
                            ItemAlveRia(applicationOf(this), it.type, it.color)
                        })
                    }
                    val secondary = led.getLedList(4, 5)
                    if (secondary.isNotEmpty()) {
                        secondaryLightItems.addAll(secondary.map {
                            ItemAlveRia(applicationOf(this), it.type, it.color)
                        })
                    }
                    // postValue can be called from any thread and delivers the value to observers
                    // on the main thread.
                    connectionState.postValue(true)
                }
            }
        }
    }

    override fun onSelectionChanged(value: Int) {
    }

    /**
     * The remaining listener callbacks do nothing, and shouldReconnect always answers false.
     */
    override fun onDeviceDetached(device: TwsDevice) {}
    override fun onDeviceAttached(device: TwsDevice) {}
    override fun shouldReconnect(): Boolean = false
    override fun onConnected() {}
    override fun onSyncStarted() {}
    override fun onSyncFinished() {}
    override fun onDeviceDisconnected(device: TwsDevice) {}
    override fun onDeviceConnecting(device: TwsDevice) {}
    override fun onDataReceived(what: Int, data: Message) {}
    override fun onDisconnected() {
    }
}
