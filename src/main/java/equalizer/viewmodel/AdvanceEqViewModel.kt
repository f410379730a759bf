/*
 * Drives an advanced equalizer screen: it keeps a list of stored equalizer profiles for the
 * selected device, mirrors the entity the device reports, draws the combined frequency response of
 * the edited bands and writes changes both to the database and to the device. Entities arrive from
 * a device message stream set up in init and go through applyEntity, which either matches them to
 * a stored profile by their serialized values or publishes them on entityLive. Edits flow from
 * updateChange through trimProfileHistory and selectProfile, which persists through
 * saveCurrentProfileData and sends through sendProfileDataToDevice on a background coroutine. The
 * JSON from serializeEq is shared state: it is both the stored value and the subtitle used to
 * match profiles. updateFrequencyResponse recomputes button states and chart data from bandList
 * and the current selection.
 */
package equalizer.viewmodel

import android.app.Application
import android.util.Log
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.data.AppPreferences
import app.data.DatabaseRegistry
import app.device3.BaseViewModel
import app.device3.DeviceCache
import app.equalizer.BandParams
import app.equalizer.BiquadCoefficients
import app.equalizer.Complex
import app.equalizer.EqualizerState
import app.util.LogHelper
import app.util.getString
import band.BandViewModel
import com.google.gson.GsonBuilder
import com.taltato.core.entity.EQEntity
import com.taltato.core.entity.EQValueEntity
import com.taltato.database.entity.DeviceItem
import com.taltato.database.entity.ProfileData
import com.taltato.database.entity.ProfileId
import com.taltato.database.entity.ProfileItem
import com.taltato.database.manager.SmartVoiceDatabase
import com.taltato.ear.base.R
import com.taltato.log.util.AppGlobals
import dsp.FilterMath
import eq.packet.EqPacketBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AdvanceEqViewModel(application: Application) : BaseViewModel(application) {
    // ===== Domain fields =====
    var originalEntity: EQEntity
    /**
     * Bands whose mode, gain, frequency and Q are read by updateFrequencyResponse to draw the
     * curve and by updateChange to rebuild the selected profile's entity.
     */
    val bandList = ObservableArrayList<BandViewModel>()

    // ===== Band selection =====
    var selectedBand: BandViewModel? = null
    var isSelectingBand: Boolean = false
    /**
     * Set by showSelectBandTip and cleared two seconds later; while it is true, further calls do
     * nothing.
     */
    val bandTipShown = ObservableBoolean(false)

    // ===== Device / sync state =====
    var device: DeviceItem? = null
    /**
     * Index-0 entity from the device that arrived before hasPendingSend was set; the posted block
     * in init applies and clears it.
     */
    var pendingEntity: EQEntity? = null
    /**
     * Once true, index-0 entities from the device are applied at once instead of being parked in
     * pendingEntity.
     */
    var hasPendingSend = false
    /**
     * Device message stream mapped to entities; null when there is no current device, and its
     * value is null for messages without a payload or that fail to parse.
     */
    var profileSource: MediatorLiveData<EQEntity?>? = null

    // ===== Events / Live exposure =====
    // Live events
    val entityLive = MutableLiveData<EQEntity>()
    /**
     * Set whenever the selection should be shown; selectProfile skips it when showLive is false.
     */
    val profileLive = MutableLiveData<EqualizerStateViewModel>()
    val dirtyLive = MutableLiveData<Boolean>()

    // ===== Profiles =====
    val profileList = ObservableArrayList<EqualizerStateViewModel>()
    /**
     * Receives the curve built by updateFrequencyResponse.
     */
    val chartDataLive = MutableLiveData<EqualizerState>()
    /**
     * addProfile sets this to 0 after each insert.
     */
    val selectedIndexLive = MutableLiveData<Int>()
    /**
     * The profile being edited; saving, resending and updateFrequencyResponse all read from it.
     */
    val profileSelection = ObservableField<EqualizerStateViewModel>()

    // ===== Visual UI states =====
    val bandTipAlpha = ObservableFloat(0.2f)   // 1.0 while the selected profile has history entries
    val chartAlpha = ObservableFloat(0.2f)     // 1.0 while the selected profile's presets are not empty

    // ===== Click buttons available/unavailable status =====
    val hasChangesField = ObservableField<Boolean>(false)
    /**
     * canSaveField and canResetField both follow whether a band is selected.
     */
    val canSaveField = ObservableField<Boolean>(false)
    val canResetField = ObservableField<Boolean>(false)

    /**
     * Order matters: device and originalEntity are set before the stream is built and observed,
     * because the observer may apply originalEntity.
     */
    init {
        // Initialize default profiles: from here on entities from the device are applied directly
        viewModelScope.launch(Dispatchers.IO) {
            // This block is dispatched to the main thread separately, so index-0 entities seen
            // before it runs are parked in pendingEntity and applied here with the current gain.
            withContext(Dispatchers.Main) {
                hasPendingSend = true
                pendingEntity?.let {
                    it.totalGain = getCurrentGain()
                    applyEntity(it)
                    pendingEntity = null
                }
            }
        }

        // Initialize Original Profile
        val dao = SmartVoiceDatabase.getInstance(AppGlobals.get()!!).deviceDao()
        // First stored device whose address equals the selected address, or null if none is
        // stored.
        device = dao.findByAddress(AppPreferences.selectDeviceMac).firstOrNull()
        // Baseline entity with index 0 and the model's default gain; updateFrequencyResponse
        // compares the selection with it.
        originalEntity = EQEntity(0, getCurrentGain())

        // Get profile data sources
        profileSource = currentDevice()?.let { current ->
            val ch = EqPacketBuilder.buildEntityPacketFromFlags(current, 3)
            // Each device message is turned into an EQEntity through its ByteArray constructor.
            ch.getMessageLiveData().map { message ->
                val payload = message?.payload ?: return@map null
                try {
                    // Any constructor failure is logged and mapped to null, which the observer
                    // ignores.
                    EQEntity::class.java.getConstructor(ByteArray::class.java).newInstance(payload)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
        } as MediatorLiveData<EQEntity?>?

        // Monitor profile data changes
        profileSource?.observe(this) { entity ->
            entity?.let {
                // An initializer entity resets storage: every stored profile of the selected
                // device is deleted, the list is rebuilt with one default custom profile, and that
                // default is sent to the device.
                if (it.isInitializer) {
                    DatabaseRegistry.instance.widgetDao.run {
                        getByUser(AppPreferences.selectDeviceMac)?.forEach { delete(ProfileId(it?.id)) }
                    }
                    profileList.clear()
                    val default = EQEntity(0, getCurrentGain())
                    sendProfileDataToDevice(default)
                    addProfile(
                        eqEntity = default,
                        profileName = getString(R.string.eq_advanced_custom, "")
                    )
                    profileLive.value = profileSelection.get()
                } else if (it.index == 0) {
                    // An index-0 entity is applied with the current gain, or parked in
                    // pendingEntity until the init block sets hasPendingSend.
                    if (hasPendingSend) {
                        it.totalGain = getCurrentGain()
                        applyEntity(it)
                    } else {
                        pendingEntity = it
                    }
                } else {
                    // Any other index falls back to the baseline originalEntity, applied on the
                    // main thread.
                    viewModelScope.launch(Dispatchers.IO) {
                        withContext(Dispatchers.Main) { applyEntity(originalEntity) }
                    }
                }
            }
        }
    }

    /**
     * Default scale of the product matching the current model; 0 when no product is cached for it.
     */
    fun getCurrentGain(): Float {
        val model = AppPreferences.currentModel
        return DeviceCache.findProductByModelId(model)?.getDefaultScale() ?: 0f
    }

    /**
     * Matching is by serialized band list: an entity whose bands equal a stored profile's subtitle
     * selects that profile with preset index -1, while an unmatched entity leaves the selection as
     * it is and is only published on entityLive.
     */
    fun applyEntity(entity: EQEntity) {
        if (profileList.isEmpty()) {
            // No profile yet: add one for the entity
            addProfile(
                eqEntity = entity,
                profileName = getString(R.string.eq_advanced_custom, "")
            )
            profileLive.value = profileSelection.get()
        } else {
            val target = selectProfileByName(serializeEq(entity))
            if (target != null) {
                // A profile with the same values exists: select it
                target.selectedPreset = Pair(-1, entity)
                profileSelection.set(target)
                profileLive.value = profileSelection.get()
            } else {
                // When the current selection is empty, select the first profile
                if (profileLive.value == null) {
                    // Only fills an empty profileLive; an existing selection is kept even though
                    // the entity differs from it.
                    profileList.firstOrNull()?.let {
                        profileLive.value = it
                        profileSelection.set(it)
                    }
                }
                entityLive.value = entity
            }
        }
    }

    /**
     * Add new profile and select it; at 20 profiles only [onLimitReached] is called
     */
    fun addProfileAndSelect(
        profileName: String,
        eqEntity: EQEntity,
        needFlush: Boolean,
        onLimitReached: () -> Unit,
        onAdded: () -> Unit
    ) {
        // The limit is checked before inserting, so the list can reach exactly 20.
        if (profileList.size >= 20) {
            onLimitReached()
            return
        }
        val profile = addProfile(
            eqEntity = eqEntity,
            profileName = profileName
        )
        // selectProfile saves the new profile again and, when needFlush is true, sends it to the
        // device.
        selectProfile(profile.first, needFlush = needFlush)
        onAdded()
    }

    /**
     * Add a new profile
     */
    fun addProfile(eqEntity: EQEntity, profileName: String): Pair<EqualizerStateViewModel, String> {
        // The JSON is stored in the database and kept as the subtitle, which later matching
        // compares against.
        val jsonValue = serializeEq(eqEntity)
        // The returned row id becomes selectedId, which saveCurrentProfileData uses to update this
        // row.
        val pid = DatabaseRegistry.instance.widgetDao.insert(
            ProfileItem(profileName, AppPreferences.selectDeviceMac, jsonValue)
        )
        val newProfile = EqualizerStateViewModel().apply {
            titleText.set(profileName)
            selectedId = pid
            subtitleText.set(jsonValue)
            selectedPreset = Pair(-1, eqEntity)
        }
        profileList.add(newProfile)
        val profile = Pair(newProfile, jsonValue)
        profileSelection.set(newProfile)
        // Highlights the first profile with equal values; if an earlier profile already holds the
        // same JSON, that one is highlighted while the new profile stays the selection.
        selectProfileByName(jsonValue)
        selectedIndexLive.value = 0
        return profile
    }

    /**
     * Highlight the first profile whose stored values equal [jsonValue] and return it
     */
    fun selectProfileByName(jsonValue: String): EqualizerStateViewModel? {
        var target: EqualizerStateViewModel? = null
        var selected = false
        profileList.forEach {
            // Profiles with a null or empty subtitle never match, and after the first match every
            // later profile is unhighlighted, so at most one is highlighted; null is returned when
            // none match.
            if (!it.subtitleText.get().isNullOrEmpty() && it.subtitleText.get() == jsonValue && !selected) {
                it.setHighlighted(true)
                target = it
                selected = true
            } else {
                it.setHighlighted(false)
            }
        }
        return target
    }

    /**
     * Update the button states and recalculate the frequency response curve,
     * then push it to chartDataLive
     */
    fun updateFrequencyResponse() {
        // Save and reset are enabled only while a band is selected.
        val hasChanges = selectedBand != null
        canSaveField.set(hasChanges)
        canResetField.set(hasChanges)

        val alpha = if (profileSelection.get()?.customPresets.isNullOrEmpty()) 0.2f else 1.0f
        bandTipAlpha.set(alpha)

        val alpha2 = if (profileSelection.get()?.presets.isNullOrEmpty()) 0.2f else 1.0f
        chartAlpha.set(alpha2)

        // hasChanges is true whenever the selected entity differs from the baseline under !=,
        // including when nothing is selected.
        val originF = originalEntity
        val currF = profileSelection.get()?.selectedPreset?.second
        hasChangesField.set(originF != currF)

        // With no bands only the button and alpha states change, and chartDataLive keeps its
        // previous value.
        if (bandList.isEmpty()) return
        // Gains are truncated to whole decibels here: 2.7 becomes 2.
        val bandParams: MutableList<BandParams> = ArrayList()
        for (b in bandList) {
            bandParams.add(
                BandParams().apply {
                    q = b.q.toDouble()
                    frequency = b.frequency.toInt()
                    gain = b.gain.get()?.toInt() ?: 0
                }
            )
        }

        if (bandParams.isEmpty()) return

        // Sample points: the band frequencies plus log-spaced points starting at 20 Hz
        val step = Math.pow(10.0, (Math.log10(20000.0) - Math.log10(20.0)) / 300)
        val bandCount = bandParams.size
        // The first bandCount slots hold the band frequencies and the other 300 hold log-spaced
        // points.
        val pointCount = bandCount + 300
        val freqs = DoubleArray(pointCount)
        val bands = DoubleArray(pointCount)
        // Keyed by the log10 frequency as a Float; two bands on the same frequency share one key
        // and the later band's gain wins.
        val gainAtBand = HashMap<Float, Float>()
        bandParams.forEachIndexed { index, p ->
            freqs[index] = p.frequency.toDouble()
            bands[index] = Math.log10(freqs[index])
            gainAtBand[bands[index].toFloat()] = p.gain.toFloat()
        }
        for (i in bandCount until pointCount) {
            // step is 10^(3/300), about 1.0233, so point k lies at 20·1.0233^k Hz: k=0 gives 20
            // Hz, k=100 gives 200 Hz and the last, k=299, about 19.5 kHz.
            freqs[i] = Math.pow(step, (i - bandCount).toDouble()) * 20
            bands[i] = Math.log10(freqs[i])
        }
        // Sorting both arrays separately keeps them aligned because log10 is increasing, so
        // bands[i] stays log10(freqs[i]) with band frequencies placed among the sample points.
        freqs.sort()
        bands.sort()

        // Peaking filter coefficients for every band
        val coefficients = ArrayList<BiquadCoefficients>(bandParams.size)
        for (p in bandParams) {
            // Angular frequency 2πf divided by 44100, the sample rate this curve assumes.
            val omega = p.frequency * 6.283185307179586 / 44100
            // amplitude is 10^(gain/40): a 6 dB band gives about 1.413.
            val amplitude = Math.pow(10.0, p.gain / 40.0)
            Math.sqrt(amplitude)
            val sin = Math.sin(omega)
            val cos = Math.cos(omega)
            // Worked case: 1000 Hz, Q 1, 6 dB gives omega ≈ 0.1425, sin ≈ 0.1420, filterAlpha ≈
            // 0.0710, gainedAlpha ≈ 0.1003 and reducedAlpha ≈ 0.0502.
            val filterAlpha = sin / (p.q * 2.0)
            val gainedAlpha = filterAlpha * amplitude
            val cos2 = cos * -2.0
            val reducedAlpha = filterAlpha / amplitude
            // The first three values use alpha times amplitude and the last three alpha divided by
            // amplitude, sharing -2cos; at 0 dB amplitude is 1 and both triples are equal.
            coefficients.add(
                BiquadCoefficients(
                    gainedAlpha + 1.0, cos2, 1.0 - gainedAlpha,
                    reducedAlpha + 1.0, cos2, 1.0 - reducedAlpha
                )
            )
        }

        // Total gain in dB at every sample point
        val gains: DoubleArray
        // The single-band branch computes the same 20·log10 of the response magnitude as the
        // general loop, without the product.
        if (coefficients.size == 1) {
            val single = coefficients[0]
            gains = DoubleArray(pointCount)
            for (i in 0 until pointCount) {
                gains[i] = Math.log10(
                    Math.abs(FilterMath.magnitude(FilterMath.response(single, freqs[i] * 6.283185307179586 / 44100)))
                ) * 20.0
            }
        } else {
            gains = DoubleArray(pointCount)
            for (i in 0 until pointCount) {
                val omega = freqs[i] * 6.283185307179586 / 44100
                // The band responses are multiplied as complex values at each point, giving the
                // response of all bands in series.
                var product: Complex? = FilterMath.response(coefficients[0], omega)
                for (k in 1 until coefficients.size) {
                    product = product?.times(FilterMath.response(coefficients[k], omega))
                }
                gains[i] = Math.log10(Math.abs(FilterMath.magnitude(product))) * 20.0
            }
        }

        val pts = ArrayList<Pair<Float, Float>>()
        val rightPoints = ArrayList<Pair<Float, Float>>()

        var maxY = 0f
        // Each sample point becomes a (log10 frequency, dB) pair on the curve.
        for (i in bands.indices) {
            val x = bands[i].toFloat()
            val y = gains[i].toFloat()
            val point = Pair(x, y)

            if (maxY < y) maxY = y
            pts.add(point)

            // Exact Float equality with the keys picks out band points, paired with their set gain
            // rather than the computed one; a band placed on a sample frequency such as 20 Hz
            // appears twice.
            if (gainAtBand.containsKey(x)) {
                rightPoints.add(Pair(x, gainAtBand.getValue(x)))
            }
        }

        // The log-frequency axis goes into magnitudes and the dB curve into phases, under a single
        // "Overall" label.
        val state = EqualizerState().apply {
            magnitudes.add(bands)
            phases.add(gains)
            leftPoints = pts
            this.rightPoints = rightPoints
            labels.add("Overall")
        }

        chartDataLive.value = state
    }

    /**
     * Send the selected profile, or else the first one, to the device
     */
    fun resendCurrentProfile() {
        // Falls back to the first profile; nothing is sent when the chosen profile has no preset
        // entity.
        val chosen = profileSelection.get()
            ?: profileList.getOrNull(0)
        val eqEntity = chosen?.selectedPreset?.second ?: return
        sendProfileDataToDevice(eqEntity)
    }

    /**
     * Send the entity to the device and update the cached data on success
     */
    fun sendProfileDataToDevice(entity: EQEntity) {
        LogHelper.log(Log.DEBUG, "viewmodel gainViewModels sendProfileDataToDevice:$entity")
        // totalGain is written into the caller's entity, so the caller sees the current gain as
        // well.
        entity.totalGain = getCurrentGain()
        viewModelScope.launch(Dispatchers.IO) {
            // Without a current device nothing is sent.
            val current = currentDevice() ?: return@launch
            val packet = EqPacketBuilder.buildEntityPacket(current, 0, entity)
            // Waits for the device reply; the cached message is touched only when the response is
            // OK.
            val reply = packet.sendForReply(false, null)
            if (reply?.isRspOk() == true) {
                val liveData = packet.getMessageLiveData()
                val data = entity.obtainDataPacket()
                val origin = liveData.value
                // Compares the cached payload with the entity's own data packet and replaces it
                // only when they differ.
                if (!origin?.payload.contentEquals(data)) {
                    // The cached message is updated in place, so later reads see the new payload.
                    origin?.payload = data
                }
            }
        }
    }

    fun showSelectBandTip() {
        if (!bandTipShown.get()) {
            bandTipShown.set(true)
            viewModelScope.launch {
                // viewModelScope runs on the main dispatcher, so the tip hides after 2000 ms.
                delay(2000)
                withContext(Dispatchers.Main) { bandTipShown.set(false) }
            }
        }
    }

    /**
     * Append the selected state to the history of the selected profile, dropping the oldest entry at 20
     */
    fun trimProfileHistory() {
        val current = profileSelection.get() ?: return
        // The oldest entry is dropped at 20 or more even when nothing is appended afterwards, so
        // the history can shrink by one.
        if (current.customPresets.size >= 20) {
            current.customPresets.removeFirst()
        }
        val last = current.customPresets.lastOrNull()
        val selected = current.selectedPreset
        // Consecutive duplicates are skipped: the state is appended only when its entity differs
        // from the last entry's entity.
        if (selected != null && last?.second != selected.second) {
            current.customPresets.add(selected)
        }
    }

    fun updateChange() {
        LogHelper.log(Log.DEBUG, "viewmodel gainViewModels updateChange")
        val current = profileSelection.get() ?: return
        // Clearing presets makes chartAlpha drop to 0.2 on the next updateFrequencyResponse.
        current.presets.clear()
        // Runs before selectedPreset is overwritten below, so the history receives the state from
        // before this edit.
        trimProfileHistory()

        // Rebuild the data items of the current profile from the bands
        val selectedEntity = EQEntity(0, getCurrentGain())
        var selectedIndex: Int = -1
        val items = ArrayList<EQValueEntity>(bandList.size)
        for (index in 0 until bandList.size) {
            val vm = bandList[index]
            // selectedIndex ends as the last band whose selected flag is true, or -1 if none is.
            if (vm.selected.get() == true) selectedIndex = index
            val mode = vm.mode
            // A band with no gain is stored as 0.
            val gain = (vm.gain.get() ?: 0f).toFloat()
            val freq = vm.frequency
            val q = vm.q
            val minF = vm.minFrequency
            val maxF = vm.maxFrequency
            items.add(EQValueEntity(mode, gain, freq, q, minF, maxF))
        }
        selectedEntity.eqList = items
        current.selectedPreset = Pair(selectedIndex, selectedEntity)
        // Updating the subtitle keeps later selectProfileByName matching in line with the edited
        // values.
        current.subtitleText.set(serializeEq(selectedEntity))

        // Select this profile again, save it and send it to the device
        LogHelper.log(Log.DEBUG, "viewmodel gainViewModels updateChange currentCacheData :${current.selectedPreset?.second}")
        // showLive false leaves profileLive unchanged; needFlush keeps its default, so the edit is
        // saved and sent.
        selectProfile(current, showLive = false)
    }

    /**
     * Select current profile and save (and optionally send to device)
     */
    fun selectProfile(profileViewModel: EqualizerStateViewModel, showLive: Boolean = true, needFlush: Boolean = true) {
        // A profile with no selected preset is ignored entirely: no highlight, save or send.
        val selectedIndex = profileViewModel.selectedPreset ?: return
        profileList.forEach { it.setHighlighted(false) }
        profileViewModel.setHighlighted(true)
        profileSelection.set(profileViewModel)

        if (showLive) profileLive.value = profileViewModel

        // Saving reads profileSelection, which was just set to this profile, and runs before the
        // send.
        saveCurrentProfileData()
        if (needFlush) selectedIndex.second?.let { sendProfileDataToDevice(it) }
    }

    /**
     * Save current selected profile to DB
     */
    fun saveCurrentProfileData() {
        val worker = profileSelection.get()?.selectedPreset?.second ?: return
        val json = serializeEq(worker)
        val pid = profileSelection.get()?.selectedId
        // The row is found by the selection's selectedId and its stored JSON replaced.
        DatabaseRegistry.instance.widgetDao.update(ProfileData(pid, json))
    }

    fun serializeEq(entity: EQEntity): String {
        // Only @Expose fields of the band list are written, so equal band values give equal
        // strings, which profile matching relies on.
        return GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(entity.eqList)
    }

    /**
     * Nothing is sent when there is no current device.
     */
    override fun onCleared() {
        // Disconnect EQ channel
        currentDevice()?.let { current ->
            val ch = EqPacketBuilder.buildEntityPacketFromFlags(current, 2)
            ch.send(true, null)
        }
        super.onCleared()
    }
}
