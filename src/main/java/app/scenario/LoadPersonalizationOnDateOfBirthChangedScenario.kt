/*
 * Refreshes personalization when a settled user's year of birth differs from the previously stored
 * user's, with DateOfBirthState carrying that user between emissions.
 */
package app.scenario

import app.observable.AsyncState
import app.observable.FlowCollector
import app.observable.LoadingState
import io.mimi.sdk.core.model.MimiUser

internal class LoadPersonalizationOnDateOfBirthChangedScenario(
    private val label: String?,
    private val state: DateOfBirthState
) : FlowCollector<AsyncState<MimiUser?>> {
    override suspend fun emit(value: AsyncState<MimiUser?>) {
        // For example, a stored 1980 and an Idle emission with 1985 give true, while a null stored
        // user, a null new value or a non-Idle state gives false.
        val dateOfBirthChanged = state.run {
            user != null &&
                    value.value != null &&
                    value.loadingState == LoadingState.Idle &&
                    user?.yearOfBirth != value.value!!.yearOfBirth
        }
        if (dateOfBirthChanged)
            state.loadPersonalizationVisualizationUseCase.refreshVisualization(state.tag)

        // Replaced on every emission, including loading and null ones.
        state.user = value.value
    }

    override fun toString(): String {
        return label ?: super.toString()
    }
}
