package app.scenario

import anc.AncSettingsRepository
import app.observable.AsyncState
import app.observable.FlowCollector
import io.mimi.sdk.core.model.MimiUser

class ClearUpDownPresetsOnLogoutStep(
    override val name: String?,
    private val scenario: ClearUpDownPresetsOnLogoutScenario,
) : FlowCollector<AsyncState<MimiUser?>> {

    override suspend fun emit(value: AsyncState<MimiUser?>) {
        // Uses the same logged-out and idle gate as the visualization step.
        if (value.value != null || !AncSettingsRepository.isIdle(value)) return
        // Sets the value to null and leaves AsyncState's default loading state.
        scenario.upDownPresetRepository.getUpDownPresets().update(scenario.name) { currentState ->
            currentState { AsyncState(null) }
        }
    }
}
