/*
 * Empties the up/down presets once the session holds no user and AsyncStateChecks.isAtRest accepts
 * the state.
 */
package app.scenario

import asyncstate.AsyncStateChecks
import app.observable.AsyncState
import app.observable.FlowCollector
import io.mimi.sdk.core.model.MimiUser

internal class ClearUpDownPresetsOnLogoutStep(
    val name: String?,
    private val scenario: ClearUpDownPresetsOnLogoutScenario,
) : FlowCollector<AsyncState<MimiUser?>> {

    override suspend fun emit(value: AsyncState<MimiUser?>) {
        // Rest is judged by AsyncStateChecks.isAtRest, not by a direct Idle comparison. The reset
        // state is built with AsyncState(null) alone.
        if (value.value != null || !AsyncStateChecks.isAtRest(value)) return
        scenario.upDownPresetRepository.upDownPresets.update(scenario.name) { currentState ->
            currentState { AsyncState(null) }
        }
    }
}
