/*
 * Builds the processing screen's state by merging events from the active session, the enabled,
 * intensity and preset parameters and the fine-tuning settings into one stream. That stream is
 * folded through ProcessingReducer, starting from UiState.unavailable. Write actions go through
 * the use-case fields. Preset selection is launched here, while the enabled and intensity setters
 * are extension functions in sibling files that call the public use cases.
 */
package app.processing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.events.FlowEventDispatcher
import app.analytics.events.ProfileEventDispatcher
import app.analytics.events.SessionEventDispatcher
import app.auth.AnalyticsReporter
import app.config.MimiSdkHolder
import app.config.launchHandled
import app.processing2.ProcessingSession
import app.profile.usecase.FetchUpDownPresetsUseCase
import app.profile.usecase.FetchUpDownPresetsUseCaseImpl
import app.profile.usecase.GetActiveProcessingSessionImplUseCase
import app.profile.usecase.SelectPresetTypeUseCase
import app.profile.usecase.SelectPresetTypeUseCaseImpl
import app.profile.usecase.SetProcessingEnabledUseCase
import app.profile.usecase.SetProcessingEnabledUseCaseImpl
import app.profile.usecase.SetProcessingIntensityUseCase
import app.profile.usecase.SetProcessingIntensityUseCaseImpl
import app.profile.usecase.FineTuningEventFlow
import app.profile.usecase.IntensityParameterEventFlow
import app.profile.usecase.IntensityParameterFlow
import app.profile.usecase.IsEnabledParameterEventFlow
import app.profile.usecase.IsEnabledParameterFlow
import app.profile.usecase.PresetParameterEventFlow
import app.profile.usecase.PresetParameterFlow
import app.util3.LogMsgFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.scan
import profile.flow.asUiStateFlow

internal class ProcessingViewModel : ViewModel() {
    /**
     * Logger handed to asUiStateFlow below.
     */
    private val log by LogMsgFactory

    /**
     * Public so the setProcessingEnabled and setProcessingIntensity extensions can reach them;
     * presetSelector stays private and is reached only through selectUpDownPreset.
     */
    val processingEnabler: SetProcessingEnabledUseCase
    val intensityUpdater: SetProcessingIntensityUseCase
    private val presetSelector: SelectPresetTypeUseCase
    internal val sessionStore: FetchUpDownPresetsUseCase
    private val combinedSources: Flow<SettingsEvent>
    private val uiReducer: ProcessingReducer

    val uiState: StateFlow<UiState>

    init {
        val sdk = MimiSdkHolder.instance
        val loggingStore = sdk.loggingStore
        val systemLocaleStore = sdk.localeStore

        // One repository instance is shared by the preset use cases and the fine-tuning event
        // flow, so they all work on the same settings.
        val repository = FineTuningPresetRepositoryImpl(systemLocaleStore, loggingStore)
        val getActiveSession = GetActiveProcessingSessionImplUseCase(loggingStore)

        // Each status snapshot is read once at construction and may be null; a null value leaves
        // the matching parameter stream empty for this view model's lifetime rather than waiting
        // for a later session.
        val session = loggingStore.observeStatus().currentValue()
        val intensitySession = loggingStore.observeStatus().currentValue()
        val presetSession = loggingStore.observeStatus().currentValue()

        val setEnabledUseCase = SetProcessingEnabledUseCaseImpl(loggingStore, ProfileEventDispatcher())
        val setIntensityUseCase = SetProcessingIntensityUseCaseImpl(loggingStore, SessionEventDispatcher())
        val selectPresetUseCase = SelectPresetTypeUseCaseImpl(repository, AnalyticsReporter())
        val fetchUpDownUseCase = FetchUpDownPresetsUseCaseImpl(repository, FlowEventDispatcher())

        processingEnabler = setEnabledUseCase
        intensityUpdater = setIntensityUseCase
        presetSelector = selectPresetUseCase
        sessionStore = fetchUpDownUseCase

        // merge interleaves events in arrival order with no ordering between sources; the
        // active-session and fine-tuning flows are included whether or not a status snapshot
        // exists.
        combinedSources = merge(
            getActiveSession(),
            session?.let { s ->
                IsEnabledParameterEventFlow(IsEnabledParameterFlow(s.enabledAlias.asParameterFlow()))
            } ?: emptyFlow(),
            intensitySession?.let { s ->
                IntensityParameterEventFlow(IntensityParameterFlow(s.intensityParameter.asParameterFlow()))
            } ?: emptyFlow(),
            presetSession?.let { s ->
                PresetParameterEventFlow(PresetParameterFlow(s.presetParameter.asParameterFlow()))
            } ?: emptyFlow(),
            FineTuningEventFlow(repository.settingsFlow)
        )

        // Each incoming event is folded into the current state by the reducer.
        uiState = combinedSources
            .scan<SettingsEvent, UiState>(UiState.unavailable) { state, event -> uiReducer(event, state) }
            .asUiStateFlow(viewModelScope, UiState.unavailable, log)
        // The scan lambda reads uiReducer each time an event arrives, not when uiState is built,
        // and the reducer is given this view model.
        uiReducer = ProcessingReducer(this)
    }

    /**
     * Runs in viewModelScope, so the selection is cancelled if the view model is cleared first.
     */
    fun selectUpDownPreset(presetType: PresetSelection) {
        viewModelScope.launchHandled { presetSelector(presetType) }
    }

}
