package bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothDevice
import java.util.UUID

/**
 * Checks on a BluetoothDevice made without the profile proxies: connection state, whether it is
 * an earbud speaking the app's protocol, and the name its product is looked up by.
 */
object BluetoothDeviceUtils {

    private val SERVICE_UUID: UUID = UUID.fromString("AEAC4A03-DFF5-498F-843A-34487CF133EB")

    // Calls the hidden BluetoothDevice.isConnected() through reflection; any failure means false.
    @JvmStatic
    fun isConnected(device: BluetoothDevice?): Boolean {
        if (device == null) return false
        try {
            val method = device.javaClass.getDeclaredMethod("isConnected")
            method.isAccessible = true
            return method.invoke(device) == true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    @JvmStatic
    fun isBLEDviceConnectedState(device: BluetoothDevice?): Boolean = isConnected(device)

    @JvmStatic
    fun checkDevice(device: BluetoothDevice?): Boolean = isConnected(device)

    @JvmStatic
    fun isA2dpConnected(device: BluetoothDevice?): Boolean = isConnected(device)

    /**
     * True for audio/video devices (headphones, headsets); other device classes are not earbuds.
     */
    @SuppressLint("MissingPermission")
    @JvmStatic
    fun isNothingEar(device: BluetoothDevice): Boolean {
        return device.bluetoothClass?.majorDeviceClass == BluetoothClass.Device.Major.AUDIO_VIDEO
    }

    /**
     * True when the device offers the app's RFCOMM service. Uuids are known only once the system
     * has fetched them, so an unknown set counts as unsupported.
     */
    @SuppressLint("MissingPermission")
    @JvmStatic
    fun isSupported(device: BluetoothDevice?): Boolean {
        return device?.uuids?.any { it.uuid == SERVICE_UUID } == true
    }

    @SuppressLint("MissingPermission")
    @JvmStatic
    fun productName(device: BluetoothDevice): String {
        return device.name ?: ""
    }
}
