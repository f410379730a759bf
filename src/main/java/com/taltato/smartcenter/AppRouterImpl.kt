/*
 * Supplies app-specific answers to the shared AppRouter: device identity triples, theme, old model
 * ids, product names, icon and a Bluetooth input stream. Building an instance also sets up
 * logging, with a single FileLogWriter under the cache directory feeding a new SmartVoiceManager
 * alongside a ViewModelScopeKt sink.
 */
package com.taltato.smartcenter

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import com.taltato.base.util.AppGlobals
import app.data.AppPreferences
import app.device3.DeviceCache
import app.router3.RouterHub
import tws.device.TwsDevice
import app.AppRouter
import app.text.capitalize
import app.util.FileLogWriter
import app.util.LogSink
import app.util.SmartVoiceManager
import app.util.ViewModelScopeKt
import app.util.VoiceEngine
import java.io.IOException
import java.io.InputStream
import java.util.UUID

class AppRouterImpl : AppRouter {
    init {
        val context = AppGlobals.get()
        val logPath = context?.cacheDir?.absolutePath
        // Lazily creates the shared file log writer
        val logWriter = synchronized(FileLogWriter::class.java) {
            if (FileLogWriter.instance == null) {
                FileLogWriter.instance = FileLogWriter(logPath)
            }
            FileLogWriter.instance
        }
        // This runs on every construction, so a second AppRouterImpl replaces the manager but
        // reuses the same log writer.
        SmartVoiceManager.instance = SmartVoiceManager(
            ProtocolConfig(), arrayOf<LogSink>(ViewModelScopeKt(), logWriter)
        )
    }

    override fun initRouter() {
    }

    override fun clear() {
    }

    override fun getIotDevice(twsDevice: TwsDevice): Triple<String, String, Pair<String, String>> {
        // EarDevice was another name of TwsDevice, so this cast always holds.
        val device = twsDevice as TwsDevice
        val serial = device.serialNumber
        // A missing or empty serial yields an all-empty triple, the same shape returned when no
        // cached earphone matches the current model.
        if (serial.isNullOrEmpty()) {
            return Triple("", "", Pair("", ""))
        }
        val macAddress = device.address
        val earphone = DeviceCache.findDeviceByModelId(AppPreferences.currentModel)
        return if (earphone != null) {
            // The cached serial wins unless it is empty, and a null address becomes an empty
            // string.
            Triple(
                earphone.serialNumber.ifEmpty { serial }, macAddress ?:"",
                Pair(earphone.productId, earphone.color.color)
            )
        } else {
            Triple("", "", Pair("", ""))
        }
    }

    override fun getTheme(): Int {
        return AppPreferences.selectTheme
    }

    override fun getOldDeviceModelId(flag: Int): String {
        // Flag 1 reads the "0101" entry and any other flag reads the "0102" entry; a missing entry
        // gives an empty string.
        return if (flag == 1) {
            RouterHub.fenbeLioRouter.broadcastModelIdMap["0101"] ?: ""
        } else {
            RouterHub.fenbeLioRouter.broadcastModelIdMap["0102"] ?: ""
        }
    }

    override fun getAppIconResId(): Int {
        return R.drawable.app_center_icon
    }

    @Throws(IOException::class)
    override fun createInputStream(bluetoothDevice: BluetoothDevice, socket: BluetoothSocket, uuid: UUID): InputStream {
        // The device and uuid go unused, and the stream comes straight from the given socket.
        return socket.inputStream
    }

    override fun getProductName(modelId: String, formatHump: Boolean): String {
        val name = getDeviceNameByModelId(modelId, formatHump)
        return name
    }

    private fun getDeviceNameByModelId(model: String, formatHump: Boolean): String {
        var name = DeviceCache.findProductByModelId(model)?.deviceName ?: ""
        // The capitalize step runs only when formatHump is false, and an unknown model returns an
        // empty string either way.
        if (!formatHump && name.isNotEmpty()) {
            name = name.capitalize()
        }
        return name
    }

    internal class ProtocolConfig : VoiceEngine() {
        override fun getCode(): String {
            return "21211"
        }

        override fun prepare() {
        }
    }
}
