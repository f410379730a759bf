/*
 * Keeps equalizer state for the current device: a list of preset modes and three named bands, both
 * kept in step with device messages. During init it observes the eq-mode controller's messages to
 * mark the selected mode, and the sync controller's messages to copy incoming gains into eqBands,
 * which are then published through eqBandsLive. setEQMode and setCustomEQ are suspend functions
 * that send to the device. On an OK reply they write the new payload into the cached message and
 * post it, so the init observers see the change.
 */
package equalizer.viewmodel

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import app.device3.BaseViewModel
import app.bigdata.EventLogger
import com.taltato.base.util.AppGlobals
import com.taltato.ear.base.R
import com.taltato.telrolio.equalizer.entity.CustomEQ
import com.taltato.event.log.database.entity.EventParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import model.EqBand
import kotlinx.coroutines.Job
import settings.AncSettingsRepository
import app.text.intToShortBytes
import app.text.readFloat
import app.text.readLong
import app.text.readUnsignedInt
import app.text.getLocalizedResources

class SimpleEqualizerViewModel(application: Application) : BaseViewModel(application) {


    var scope: Job? = null

    val modes = arrayListOf<EqModeItem>()

    /**
     * Holds the icon resource id of the selected mode, not its mode number. It stays -1 until a
     * device message matches a mode.
     */
    val selectedMode = ObservableField(-1)

    /**
     * Bands are matched to device values by filterType (mid 1, treble 2, bass 0), so their list
     * order does not need to follow filterType order.
     */
    val eqBands = arrayListOf(

        EqBand(
            application.getLocalizedResources().getString(R.string.sound_mid), 1

    ),
        EqBand(
        application.getLocalizedResources().getString(R.string.sound_treble), 2

    ),
        EqBand(
        application.getLocalizedResources().getString(R.string.sound_bass), 0
    )

    )

    val eqBandsLive = MutableLiveData<List<EqBand>>()

    init {
        val resources = AppGlobals.get()!!.getLocalizedResources()
        modes += EqModeItem(ObservableField(resources.getString(R.string.sound_balanced)), 0, R.drawable.equalizer_balanced)
        modes += EqModeItem(ObservableField(resources.getString(R.string.sound_more_bass)), 3, R.drawable.equalizer_bass)
        modes += EqModeItem(ObservableField(resources.getString(R.string.sound_more_treble)), 2, R.drawable.equalizer_treble)
        modes += EqModeItem(ObservableField(resources.getString(R.string.sound_more_voice)), 1, R.drawable.equalizer_voice)
        // The custom entry (mode 5, icon 0) is added only when the product's showGuide is true. If
        // it is selected, selectedMode becomes 0.
        if (product()?.showGuide == true) {
            modes += EqModeItem(ObservableField(resources.getString(R.string.sound_eq_custom)), 5, 0)
        }

        // The controller is built with mode 0 only to reach its message LiveData.
        // distinctUntilChanged skips repeated payload values.
        currentDevice()?.let { device ->
            AncSettingsRepository.eqModeController(device, 0).getMessageLiveData()
                    .map { it?.payloadAs(Int::class.java) }
                    .distinctUntilChanged()
                    .observe(this, Observer {
                        // Only the mode whose number equals the decoded payload is marked
                        // selected. A null payload clears every flag and leaves selectedMode
                        // unchanged.
                        modes.forEach { mode ->
                            if (it != null && it == mode.mode) {
                                mode.selected.set(true)
                                selectedMode.set(mode.iconRes)
                            } else {
                                mode.selected.set(false)
                            }
                        }
                    })
        }
        currentDevice()?.let { device ->
            val sync = AncSettingsRepository.getSyncController(device)
            sync.getMessageLiveData()
                    .map { message ->
                        val payload = message?.payload ?: return@map null
                        // Decodes the payload by target type; CustomEQ is built from the raw bytes
                        try {
                            val type: Class<*> = CustomEQ::class.java
                            // Because type is always CustomEQ::class.java, only the else branch
                            // runs. It builds a CustomEQ through its ByteArray constructor, and
                            // any exception yields null.
                            when (type) {
                                Int::class.java -> payload.readUnsignedInt(0, 3) as CustomEQ
                                Long::class.java -> payload.readLong(0, 3) as CustomEQ
                                String::class.java -> String(payload) as CustomEQ
                                Boolean::class.java -> (payload.readUnsignedInt(0, 3) == 1) as CustomEQ
                                Float::class.java -> payload.readFloat() as CustomEQ
                                else -> try {
                                    CustomEQ::class.java.getConstructor(ByteArray::class.java).newInstance(payload)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    null
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
                    .observe(this, Observer {
                        // Each received value sets the gain of the band with the same filterType.
                        // Values with no matching band are ignored, and bands absent from the
                        // message keep their old gain.
                        it?.values?.forEach { eq ->
                            eqBands.forEach {
                                if (it.filterType == eq.filterType) {
                                    it.gain = eq.gain
                                }
                            }
                        }
                        // The same list instance is posted each time, including when the message
                        // decodes to null.
                        eqBandsLive.value = eqBands
                    })
        }

    }

    fun getEqConfig(): EqConfig = EqConfig()

    /**
     * Returns without sending when there is no current device. A null data array is passed to
     * sendForReply unchanged.
     */
    suspend fun setCustomEQ(data: ByteArray?) {
        val device = currentDevice() ?: return
        val sync = AncSettingsRepository.getSyncController(device)
        val result = sync.sendForReply(false, data)
        if (result != null && result.isRspOk()) {
            // Keep the cached message in step with the data that was sent
            val cached = sync.getMessageLiveData().value
            // contentEquals treats two null arrays as equal, so nothing more is sent when the
            // cache already holds the same bytes, or when both are null.
            if (!(cached?.payload).contentEquals(data)) {
                sync.device.sendCommand(sync.leftSyncId, data)
                if (cached != null) {
                    cached.payload = data
                    // The cached message is changed in place and re-posted, so the sync observer
                    // in init reapplies the gains. Without a cached message, the command is still
                    // sent but nothing is posted.
                    sync.device.liveDataFor(sync.leftSyncId).postValue(cached)
                }
            }
        }
    }


    suspend fun setEQMode(item: EqModeItem) {
        // Waits 300 ms before logging the event and contacting the device.
        delay(300)
        EventLogger.logEvent(EventParams("change_EQ", item.mode.toString(), "int"), sourceType = false)
        val device = currentDevice()
        val success = device?.let { d ->
            val sync = AncSettingsRepository.eqModeController(d, item.mode)
            val result = sync.sendForReply(false, null)
            if (result != null && result.isRspOk()) {
                // Keep the cached message in step with the selected mode
                val liveData = sync.getMessageLiveData()
                // The mode number becomes the short-byte payload that the mode observer in init
                // decodes back to an Int.
                val bytes = item.mode.intToShortBytes()
                val cached = liveData.value
                if (!(cached?.payload).contentEquals(bytes)) {
                    sync.device.sendCommand(sync.leftSyncId, bytes)
                    if (cached != null) {
                        cached.payload = bytes
                        sync.device.liveDataFor(sync.leftSyncId).postValue(cached)
                    }
                }
                true
            } else {
                false
            }
        }?:false
            // Selection flags and selectedMode change on the main dispatcher only after an OK
            // reply. A missing device or a failed reply leaves them as they were.
            withContext(Dispatchers.Main) {
                if (success) {
                    modes.forEach { mode ->
                        mode.selected.set(item.mode == mode.mode)
                    }
                    selectedMode.set(item.iconRes)
                }
            }
    }
}
