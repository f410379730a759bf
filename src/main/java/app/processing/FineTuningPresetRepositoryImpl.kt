/*
 * Merges two observed streams (up/down preset values from the personalization repository and the
 * current session's preset-parameter changes) into one event flow. A reducer folds that flow into
 * FineTuningSettings, and each resulting state is logged. selectPreset maps a selection to the
 * matching up/down payload and applies it to the session's preset parameter. fetchPresets either
 * fetches or runs the older apply path, depending on the session's preset source class, then
 * reports availability. The flows and the reducer read the session and up/down values as they
 * stand when each event is handled, not when the flow was built.
 */
package app.processing

import app.personalization.UpDownPresetSource
import app.preset.toPersonalizationPreset
import app.repository.PersonalizationRepository
import app.repository.SessionRepository
import app.util3.LogMsgFactory
import io.mimi.sdk.core.model.personalization.updown.UpDownPreset
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan

internal class FineTuningPresetRepositoryImpl(
    private val personalizationController: PersonalizationRepository,
    private val processingController: SessionRepository
) : FineTuningPresetRepository {

    private val log: LogMsgFactory by LogMsgFactory

    /**
     * UpDownPresetChanged carries the whole new up/down value, while PresetParameterChanged
     * carries only the payload string of the session's new preset.
     */
    private sealed class PresetEvent {
        data class UpDownPresetChanged(val upDownPreset: UpDownPreset?) : PresetEvent()
        data class PresetParameterChanged(val payload: String?) : PresetEvent()
    }

    // Emits whenever the up/down presets or the active session's preset change.
    private val presetEvents: Flow<PresetEvent> =
        merge(
            upDownPresetFlow(),
            presetPayloadFlow()
        )

    /**
     * trySendBlocking blocks the observer callback until the channel takes the event, so bursts
     * are not dropped.
     */
    private fun upDownPresetFlow(): Flow<PresetEvent> = channelFlow {
        personalizationController.upDownPresets.observe { upDownPreset ->
            trySendBlocking(PresetEvent.UpDownPresetChanged(upDownPreset.value))
        }
    }

    private fun presetPayloadFlow(): Flow<PresetEvent> = channelFlow {
        // The session is looked up once, when collection starts. If there is no session or no
        // preset parameter, this flow completes without emitting.
        processingController.observeStatus().currentValue()?.presetParameter?.state?.collect { preset ->
            trySendBlocking(PresetEvent.PresetParameterChanged(preset.value?.payload))
        }
    }

    // Folds each preset event into the current fine-tuning settings.
    private val reducer: (PresetEvent, FineTuningSettings) -> FineTuningSettings = { event, state ->
        when (event) {
            is PresetEvent.UpDownPresetChanged -> {
                // The up/down event has no payload, so the selected type is matched against
                // whatever preset the current session holds right now.
                val session = processingController.observeStatus().currentValue()
                val preset = session?.presetParameter?.currentValue()
                val payload = preset?.payload
                val selectedPresetType = event.upDownPreset.toPresetType(payload)
                // Availability is recomputed only on up/down events.
                val availability = event.upDownPreset.toAvailability()
                FineTuningSettings(selectedPresetType, availability)
            }
            is PresetEvent.PresetParameterChanged -> {
                // A payload change keeps the previous availability and matches against the current
                // up/down value.
                val upDownPreset = personalizationController.upDownPresets.currentValue().value
                val selectedPresetType = upDownPreset.toPresetType(event.payload)
                FineTuningSettings(selectedPresetType, state.availability)
            }
        }
    }

    /**
     * scan emits DEFAULT first, then one state per event. Each collector starts its own scan and
     * upstream subscriptions, because these flows are cold.
     */
    private val _fineTuningSettings: Flow<FineTuningSettings> =
        presetEvents.scan(FineTuningSettings.DEFAULT) { state, event -> reducer(event, state) }
            .onEach { state ->
                log.info("FineTuningSettings changed: $state", null)
            }

    val settingsFlow: Flow<FineTuningSettings> = _fineTuningSettings

    override suspend fun selectPreset(selection: PresetSelection) {
        log.info("Executing request to selectPreset: $selection", null)
        val payload = when (selection) {
            // A missing up/down value or missing slot yields a null payload, and null is then
            // passed to apply when a session exists.
            PresetSelection.RICHER -> personalizationController.upDownPresets.currentValue().value?.presets?.up?.payload
            PresetSelection.RECOMMENDED -> personalizationController.upDownPresets.currentValue().value?.presets?.default?.payload
            PresetSelection.SOFTER -> personalizationController.upDownPresets.currentValue().value?.presets?.down?.payload
        }
        val preset = payload?.toPersonalizationPreset()
        processingController.observeStatus().currentValue()?.presetParameter?.apply(preset)
    }

    override suspend fun fetchPresets(): PresetAvailability {
        log.info("Executing request to fetchPresets", null)
        // Without a current session, nothing is fetched and availability comes from the existing
        // up/down value.
        processingController.observeStatus().currentValue()?.let { session ->
            if (session.presetSourceClass == UpDownPresetSource::class.java) {
                log.info("fetchPresets - using UpDownMimiPresetParameterDataSource", null)
                // The !! throws if this session has no preset parameter.
                session.presetParameter!!.fetch()
            } else {
                log.info("fetchPresets - using legacy technique", null)
                personalizationController.applyPreset(session.sessionStore.fitting)
            }
        }

        // Read after the fetch or apply call returns, so it reflects whatever those calls stored.
        val result =
            personalizationController.upDownPresets.currentValue().value.toAvailability()
        log.info("fetchPresets - returning back availability: $result", null)
        return result
    }

    /**
     * A null value gives all three false, the same as DEFAULT's availability.
     */
    private fun UpDownPreset?.toAvailability() =
        PresetAvailability(
            softer = this?.presets?.down != null,
            recommended = this?.presets?.default != null,
            richer = this?.presets?.up != null
        )

    /**
     * Default is checked first, so a payload shared by default and up, say both "p", gives
     * RECOMMENDED. A null value, a null payload or no match gives null.
     */
    private fun UpDownPreset?.toPresetType(payload: String?): PresetSelection? =
        if (this == null || payload == null) null
        else if (presets.default?.payload == payload) PresetSelection.RECOMMENDED
        else if (presets.up?.payload == payload) PresetSelection.RICHER
        else if (presets.down?.payload == payload) PresetSelection.SOFTER
        else null
}
