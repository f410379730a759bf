package app.device3

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.data.AppPreferences
import tws.device.TwsDevice

/**
 * View model of the device screens: reaches the earbud selected in the app, and is the lifecycle
 * owner of the device data it observes, active until the view model is cleared.
 */
open class BaseViewModel(application: Application) : AndroidViewModel(application), LifecycleOwner {

    private val lifecycleRegistry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    init {
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    /**
     * The selected earbud's entry, or null when none is selected or its model is unknown.
     */
    fun getDeviceInfo(): DeviceInfo? {
        return DeviceCache.getDeviceByMac(AppPreferences.selectDeviceMac)
    }

    fun currentDevice(): TwsDevice? {
        return getDeviceInfo()?.twsDevice
    }

    /**
     * Product of the selected model.
     */
    fun product(): Product? {
        return DeviceCache.findProductByModelId(AppPreferences.currentModel)
    }

    fun getString(resId: Int): String {
        return getApplication<Application>().getString(resId)
    }

    /**
     * Stops a repeated request a screen runs; nothing by default.
     */
    open fun cancelFetchJob() {
    }

    override fun onCleared() {
        super.onCleared()
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }
}
