/*
 * Drives a basic equalizer screen for a connected TWS device: it keeps a list of preset modes and
 * three adjustable bands, sends mode changes and custom gains, and listens for device reports.
 * initOnce must run after protocol is set: it registers this listener, requests report 49220 and
 * fills modes. In onDataReceived, report 49183 marks the selected mode and report 49220 loads
 * custom gains into bands, which are then published through bandsLiveData. sendCustomEq packs the
 * bands and, once the device replies OK, also forwards the packet to the sync controller's left id
 * when it differs from the cached payload.
 */
package equalizer.viewmodel

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.bigdata.EventLogger
import app.data.AppPreferences
import app.spp.BaseSppProtocol
import app.text.intToShortBytes
import app.text.getLocalizedResources
import com.taltato.base.util.AppGlobals
import com.taltato.ear.base.R
import com.taltato.telrolio.equalizer.entity.CustomEQ
import com.taltato.event.log.database.entity.EventParams
import com.taltato.protocol.model.Message
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.EqBand
import settings.AncSettingsRepository
import tws.device.TwsDevice

open class BaseEqualizerViewModel(application: Application) :
    AndroidViewModel(application), TwsDevice.TwsDeviceListener {

    /**
     * Chooses the icon set in loadModes and is passed as the source type on each logged event, so
     * it should be set before initOnce.
     */
    var useOsIcons: Boolean = false
    /**
     * Must be assigned before initOnce, sendCustomEq or setEqMode; onCleared reads it only after
     * initOnce has run.
     */
    lateinit var protocol: BaseSppProtocol
    var modes = ArrayList<EqModeItem>()
    /**
     * The last custom EQ decoded from report 49220; sendCustomEq sends nothing while it is null.
     */
    var customEq: CustomEQ? = null
    /**
     * filterType links each band to report 49220 values and picks its frequency and Q: mid is 1,
     * treble 2, bass 0.
     */
    var bands = arrayListOf<EqBand>(
        EqBand(application.getLocalizedResources().getString(R.string.sound_mid), 1),
        EqBand(application.getLocalizedResources().getString(R.string.sound_treble), 2),
        EqBand(application.getLocalizedResources().getString(R.string.sound_bass), 0)
    )
    /**
     * Holds the selected mode's icon resource rather than its mode number, and stays -1 until a
     * selection arrives.
     */
    var selectedMode = ObservableField(-1)
    /**
     * Guards initOnce and tells onCleared whether the listener was added.
     */
    private var needsInit = true

    var bandsLiveData = MutableLiveData<List<EqBand>>()

    /**
     * Appends five entries without clearing modes first. The custom entry has mode 5 and icon 0.
     */
    open fun loadModes() {
        val application = AppGlobals.get()!!
        val resources = application.getLocalizedResources()
        modes.add(
            EqModeItem(
                ObservableField(resources.getString(R.string.sound_balanced)),
                0,
                if (useOsIcons) com.taltato.util.R.drawable.os_balanced else com.taltato.ear.base.R.drawable.equalizer_balanced
            )
        )
        modes.add(
            EqModeItem(
                ObservableField(resources.getString(R.string.sound_more_bass)),
                3,
                if (useOsIcons) com.taltato.util.R.drawable.os_bass else com.taltato.ear.base.R.drawable.equalizer_bass
            )
        )
        modes.add(
            EqModeItem(
                ObservableField(resources.getString(R.string.sound_more_treble)),
                2,
                if (useOsIcons) com.taltato.util.R.drawable.os_treble else com.taltato.ear.base.R.drawable.equalizer_treble
            )
        )
        modes.add(
            EqModeItem(
                ObservableField(resources.getString(R.string.sound_more_voice)),
                1,
                if (useOsIcons) com.taltato.util.R.drawable.os_voice else com.taltato.ear.base.R.drawable.equalizer_voice
            )
        )
        modes.add(
            EqModeItem(
                ObservableField(resources.getString(R.string.sound_eq_custom)),
                5,
                0
            )
        )
    }

    open fun initOnce() {
        if (needsInit) {
            needsInit = false
            // The listener is added before the request, so the 49220 reply reaches onDataReceived.
            protocol.getConnectedDevice()?.addListener(this)
            // The custom bands come in the earbuds' report 49220, which sendCustomEq needs first.
            protocol.getConnectedDevice()?.requestReport(intArrayOf(49220))
            loadModes()
        }
    }

    /**
     * Fixed centre frequency by filterType: 2 gives 6900, 1 gives 980, and any other value,
     * including 0, gives 140.
     */
    open fun getBandFrequency(band: EqBand): Float {
        return when (band.filterType) {
            2 -> {
                6900f
            }

            1 -> {
                980f
            }

            else -> {
                140f
            }
        }
    }

    /**
     * Fixed Q by filterType: 2 gives 1, 1 gives 0.7, and any other value gives 0.8.
     */
    open fun getBandQ(band: EqBand): Float {
        return when (band.filterType) {
            2 -> {
                1f
            }

            1 -> {
                0.7f
            }

            else -> {
                0.8f
            }
        }
    }

    /**
     * Only the band at position selectGainIndex is logged; an index outside 0..2 logs nothing. The
     * packet receives the negated largest positive gain: gains 3, -2, 5 give -5, and if all gains
     * are 0 or below it receives 0.
     */
    fun sendCustomEq(selectGainIndex: Int) {
        val values = ArrayList<CustomEQ.EQ>()
        var maxGain = 0f
        var index = 0
        bands.forEach {
            val gain = it.gain
            val eq = CustomEQ.EQ(it.filterType, gain, getBandFrequency(it), getBandQ(it))
            if (gain > maxGain) {
                maxGain = gain
            }
            values.add(eq)
            if (selectGainIndex == index) {
                EventLogger
                    .logEvent(
                        EventParams("change_Custom_EQ", eq.buriedInfo(),"string"),
                        sourceType = useOsIcons
                    )
            }
            index++
        }
        // Nothing is sent until report 49220 has set customEq.
        customEq?.let {
            try {
                viewModelScope.launch(Dispatchers.IO) {
                    val eq = CustomEQ.obtainDataPacket(-maxGain, values)
                    val connectedDevice = protocol.getConnectedDevice() ?: return@launch
                    val controller = AncSettingsRepository.getSyncController(connectedDevice)
                    val result =
                        controller.sendForReply(false, eq)
                    // A null result counts as failure, so the forward below only follows an OK
                    // reply.
                    if (result?.isRspOk() == true) {
                        val oldMsg = controller.getMessageLiveData().value
                        val oldPayload = oldMsg?.payload
                        // A null cached payload counts as different. Replacing the cached payload
                        // makes a repeat of the same packet skip the forward.
                        if (!oldPayload.contentEquals(eq)) {
                            controller.device.sendCommand(controller.leftSyncId, eq)
                            if (oldMsg != null) {
                                oldMsg.payload = eq
                            }
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns early when the tapped mode is already selected. Otherwise setEQMode runs on IO. Only
     * when it returns true does Main send command 49183 with the mode as short bytes, update every
     * selected flag and store the mode's icon in selectedMode.
     */
    fun setEqMode(mode: EqModeItem, callback: ((Int) -> Unit)?) {
        val selected = modes.firstOrNull {
            it.selected.get() == true && it.mode == mode.mode
        }
        if (selected != null) {
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            EventLogger.logEventParams(
                EventParams("change_EQ", mode.mode.toString(), "int"),
                sourceType = useOsIcons
            )
            val result = protocol.setEQMode(mode.mode)
            withContext(Dispatchers.Main) {
                if (result) {
                    protocol.getConnectedDevice()?.sendCommand(49183, mode.mode.intToShortBytes())
                    modes.forEach {
                        it.selected.set(mode.mode == it.mode)
                    }
                    selectedMode.set(mode.iconRes)
                    if (callback != null) {
                        // With a callback, pending 49183 commands are cleared before the mode
                        // number is passed on.
                        protocol.getConnectedDevice()?.clearCommand(49183)
                        callback(mode.mode)
                    }
                }
            }
        }
    }

    /**
     * The listener is removed only when initOnce has registered it.
     */
    override fun onCleared() {
        super.onCleared()
        if (!needsInit) {
            protocol.getConnectedDevice()?.removeListener(this)
        }
    }

    override fun onConnected() {
    }

    override fun onDisconnected() {
    }

    override fun onDeviceSwitched(device: TwsDevice?) {
    }

    override fun onDataReceived(command: Int, message: Message) {
        when (command) {
            49183 -> {
                // A null or unmatched mode deselects every entry and leaves selectedMode
                // unchanged.
                val payload = message.payloadAs(Int::class.java)
                modes.forEach {
                    if (payload == null || payload != it.mode) {
                        it.selected.set(false)
                    } else {
                        it.selected.set(true)
                        selectedMode.set(it.iconRes)
                    }
                }
            }
            49220 -> {
                // Gains are copied by matching filterType, and bands with no match keep their
                // current gain. A null payload leaves bands unchanged but they are still
                // republished.
                customEq = message.payloadAs(CustomEQ::class.java)
                customEq?.values?.forEach {
                    bands.forEach { band ->
                        if (band.filterType == it.filterType) {
                            band.gain = it.gain
                        }
                    }
                }
                // LiveData's value setter must be called on the main thread.
                bandsLiveData.value = bands
            }
        }
    }

    override fun onStateChanged(newState: Int) {
    }

    override fun onPaused() {
    }

    override fun onReady() {
    }

    override fun onDeviceMessage(event: Int, args: Message, device: TwsDevice) {
        super.onDeviceMessage(event, args, device)
    }

    override fun onDeviceAdded(twsDevice: TwsDevice) {
    }

    override fun onDeviceRemoved(twsDevice: TwsDevice) {
    }

    override fun shouldReconnect(): Boolean {
        return false
    }

    override fun onDeviceUpdated(twsDevice: TwsDevice) {
    }
}
