package dual

import android.util.Log
import app.util.LogHelper
import app.text.readUnsignedByte

suspend fun CynoRiaViewModel.getSupportedFeature() {
    val message = controller.getConnectedDevice()?.request(0xC00D)
    supportSupported =
        if (message != null) {
            ((message.payload?.let {
                it.readUnsignedByte(1)
            } ?: 0) and 0x40) > 0
        } else false

    LogHelper.log(Log.DEBUG, "Support List getSupportedFeature support:$supportSupported, ")

    // Runs whatever the reply was; the switch shows the state the earbuds report.
    connected.set(controller.requestDualEnable()?.payloadAs(Boolean::class.java) == true)
}
