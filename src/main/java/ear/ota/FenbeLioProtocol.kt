/*
 * Bridges a TWS device to a firmware-version lookup by supplying fixed request and response
 * payload ids, a retry map and a characteristic UUID. On connect it subscribes to a set of ids and
 * reads everything from the device. The version comes from a message payload when a message is
 * given. Otherwise it opens a short-lived OTA connection. Any non-empty version found is saved
 * through UserTestResultsDetector.
 */
package ear.ota

import android.bluetooth.BluetoothDevice
import android.util.Log
import app.data.AppPreferences
import app.device.UserTestResultsDetector
import app.util.LogHelper
import com.taltato.telrolio.ota.entity.FirmwareVersion
import com.taltato.protocol.model.Message
import device.protocol.BaseDeviceProtocol
import kotlinx.coroutines.delay
import ota.OtaDevice
import tws.device.TwsDevice
import java.util.UUID

class FenbeLioProtocol : BaseDeviceProtocol() {

    override fun getRequestPayloads(): Pair<Int, ByteArray?> {
        return Pair(49153, null)
    }

    /**
     * Does nothing when no device MAC is selected, so subscription and reads happen only for a
     * chosen device.
     */
    override fun connect() {
        // 判断当前设备是否可用
        if (AppPreferences.selectDeviceMac.isEmpty()) {
            return
        }
        UserTestResultsDetector.twsDevice?.subscribe(intArrayOf(
            49159,
            49183,
            49217,
            49166,
        ), true)
        UserTestResultsDetector.twsDevice?.readAll()
        UserTestResultsDetector.twsDevice?.readAll()
    }

    /**
     * Each key maps to itself, and only three of the four subscribed ids appear here.
     */
    override fun getRetryCounts(): HashMap<Int, Int> {
        val map = HashMap<Int, Int>()
        map[49183] = 49183
        map[49217] = 49217
        map[49166] = 49166
        return map
    }

    override fun getResponsePayloads(): Pair<Int, ByteArray?> {
        return Pair(49218, null)
    }

    /**
     * Never returns null. An empty string means no version was found.
     */
    override suspend fun sendMessage(message: Message, connectDevice: TwsDevice): String? = parseVersion(message, connectDevice)

    /**
     * The message path only saves the version. The fallback path also sets it on the device and
     * notifies every listener, so only the fallback updates the UI.
     */
    suspend fun parseVersion(message: Message?, twsDevice: TwsDevice): String {
        message?.let {
            val firmwareVersion = message.payloadAs(FirmwareVersion::class.java)
            val versionString = firmwareVersion?.version ?: ""
            LogHelper.log(Log.DEBUG, "Device version string:" + firmwareVersion?.version)
            if (versionString.isNotEmpty()) {
                UserTestResultsDetector.saveVersion(versionString)
            }
            return versionString
        } ?: run {
            val versionString = getBesVersion(twsDevice.bluetoothDevice)
            if (versionString.isNotEmpty()) {
                UserTestResultsDetector.saveVersion(versionString)
                twsDevice.firmwareVersion = versionString
                twsDevice.listeners.forEach {
                    it.value.onDeviceUpdated(twsDevice)
                }
            }
            return versionString
        }
    }

    /**
     * The listener is wired to the OtaDevice before connecting. The version is read after a fixed
     * one-second wait, giving an empty string if none has arrived by then. The finally block
     * disconnects even when the wait is cancelled or the read throws.
     */
    suspend fun getBesVersion(semsg: BluetoothDevice): String {
        var version: String
        val listener = FenbeLioOTAProcess()
        val mSelectedDevice = OtaDevice(semsg, listener)
        listener.setOTADevice(mSelectedDevice)
        mSelectedDevice.connect()
        try {
            // Wait for 1 second
            delay(1000)
            version = listener.getCurrentVersion()?.version ?: ""
            return version
        } finally {
            mSelectedDevice.disconnect()
        }
    }

    override fun disconnect() {
    }

    override fun release() {
    }

    override fun getCharacteristicUuid(): UUID {
        return serviceUuid
    }
}
