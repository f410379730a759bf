package app.valviria

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.c0_2
import app.data.AppPreferences
import app.device3.DeviceCache
import app.viewmodel.MelvoVanViewModel
import com.taltato.ear.stick.R
import device.pairing.EarProductDevice

class MelvoVanStateViewModel(
    application: Application
) : MelvoVanViewModel(application) {

    val leftEarState = c0_2(0)
    val rightEarState = c0_2(0)
    val leftEarImage = ObservableField(R.drawable.ear_stick_left)
    val rightEarImage = ObservableField(R.drawable.ear_stick_right)
    val findingEar = c0_2(false)

    override fun resetFind() {
        findingEar.l(false)
        leftEarState.l(3)
        rightEarState.l(3)
    }

    // id 2 is the left ear, id 3 the right ear
    override fun setPendingState(id: Int) {
        when (id) {
            2 -> leftEarState.l(1)
            3 -> rightEarState.l(1)
        }
    }

    override fun setIdleState(id: Int) {
        when (id) {
            2 -> leftEarState.l(0)
            3 -> rightEarState.l(0)
        }
    }

    override fun setConnectedState(id: Int) {
        when (id) {
            2 -> leftEarState.l(2)
            3 -> rightEarState.l(2)
        }
    }

    fun loadDevice(modelId: String) {
        val model = DeviceCache.findDeviceByModelId(
            AppPreferences.instance.getCurrentModel2()
        )
        if (model != null) {
            leftEarImage.set(model.leftImage)
            rightEarImage.set(model.rightImage)
        }
        productDevice = EarProductDevice(modelId)
        getDeviceManager().connectedDevice?.addListener(this)
    }

    override fun onCleared() {
        super.onCleared()
        val deviceManager = getDeviceManager().connectedDevice
        if (deviceManager != null) {
            deviceManager.sendCommand(0xF002, byteArrayOf())
            deviceManager.sendCommand(0xF002, byteArrayOf())
            deviceManager.removeListener(this)
        }
    }

    override fun startFind() {
        findingEar.l(true)
        if (leftEarState.d() == 1) {
            requestState(2)
        }
        if (rightEarState.d() == 1) {
            requestState(3)
        }
    }
}
