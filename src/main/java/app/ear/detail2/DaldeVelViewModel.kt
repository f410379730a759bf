/*
 * Holds the observable state of a device detail screen and keeps it in step with connection events
 * and device messages. The init block seeds the connection, support and wearing flags from
 * ClockSource and fills in the firmware text. After that, onConnected, onDisconnected and
 * onStateChanged rewrite those flags. Each change to connectedLiveData is followed by
 * refreshConnectedState, which copies it into a LiveData. onDataReceived parses two message types
 * into the low-mode and extra-feature flags and keeps the parsed feature status, which
 * setInEarMode later edits and resends.
 */
package app.ear.detail2

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.data.AppPreferences
import app.databinding.ClockSource
import app.router3.RouterHub
import app.util.getString
import com.taltato.base.protocol.entity.DeviceExtraFeatureStatus
import com.taltato.ear.one.R
import com.taltato.protocol.model.Message
import tws.viewmodel.TwsViewModel

class DaldeVelViewModel(application: Application) : TwsViewModel(application) {

    companion object {
        @JvmStatic
        fun setUpdateNeeded(viewModel: DaldeVelViewModel, needed: Boolean) {
            viewModel.updateNeededLiveData.set(needed)
        }
    }

    var flagLiveData = MutableLiveData(false)
    val loadingLiveData = ObservableField(false)
    val firmwareVersionText = ObservableField("")
    val deviceNameText = ObservableField(ClockSource.currentDevice?.name)
    val productNameText = ObservableField(AppPreferences.selectDeviceMac.uppercase())
    var lowModeLiveData = ObservableField(false)
    var extraFeatureLiveData = ObservableField(false)
    val connectedLiveData = ObservableField(true)
    val supportedLiveData = ObservableField(false)
    val wearingLiveData = ObservableField(false)
    /**
     * Changes only when refreshConnectedState runs.
     */
    var connectedStateLiveData = MutableLiveData(false)
    var updateNeededLiveData = ObservableField(false)
    var extraFeatureStatus: DeviceExtraFeatureStatus? = null
    val supportLiveData = ObservableField(RouterHub.globalRouter.hasSupport())

    override fun onDisconnected() {
        connectedLiveData.set(false)
        refreshConnectedState()
        supportedLiveData.set(false)
        wearingLiveData.set(false)
    }

    override fun onStateChanged(error: Int) {
        try {
            // A null device gives null, and null == false is false, so only an explicit
            // isConnected of false clears the flags; any exception is printed and swallowed.
            if (repository.getConnectedDevice()?.isConnected == false) {
                connectedLiveData.set(false)
                refreshConnectedState()
                supportedLiveData.set(false)
                wearingLiveData.set(false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onConnected() {
        connectedLiveData.set(true)
        refreshConnectedState()
        supportedLiveData.set(ClockSource.isVersionAtLeast(ClockSource.firmwareVersion, 75))
        wearingLiveData.set(ClockSource.isWearing)
        repository.sendNotifyEnabled()
    }

    fun refreshConnectedState() {
        connectedStateLiveData.value = connectedLiveData.get()
    }


    override fun onDataReceived(type: Int, data: Message) {
        when (type) {
            49217 -> {
                try {
                    val status = data.payloadAs(Int::class.java)
                    // Only a payload of exactly 2 turns low mode off; null or any other value,
                    // such as 1, turns it on.
                    lowModeLiveData.set(status == null || status != 2)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            49166 -> {
                try {
                    extraFeatureStatus =
                        data.payloadAs(DeviceExtraFeatureStatus::class.java)
                    // True only when a status was parsed and getEnable(1) returns true; a null
                    // payload leaves the flag false.
                    extraFeatureLiveData.set(
                        extraFeatureStatus != null && extraFeatureStatus?.getEnable(
                            1
                        ) == true
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun isSupportedByDevice(): Boolean {
        return true
    }

    fun updateFirmwareVersion() {
        firmwareVersionText.set(
            String.format(
                getString(R.string.firmware_version), ClockSource.firmwareVersion
            )
        )
    }

    init {
        connectedLiveData.set(ClockSource.currentDevice?.isConnected ?: false)
        val isConnected = connectedLiveData.get() == true
        supportedLiveData.set(isConnected && ClockSource.isVersionAtLeast(ClockSource.firmwareVersion, 75))
        // Wearing counts only while the current device is connected, whereas onConnected copies
        // isWearing as it stands.
        val isWearing = ClockSource.isWearing && ClockSource.currentDevice?.isConnected == true
        wearingLiveData.set(isWearing)
        updateFirmwareVersion()
        updateNeededLiveData.set(false)
        // Runs after the connection flag above is set, so the LiveData starts with the same
        // connection state.
        refreshConnectedState()
    }

}
