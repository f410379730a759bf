/*
 * Turns a flow of asynchronous personalization states into view states. Each upstream emission
 * becomes Available with its levels when it carries a non-empty level list, and Empty otherwise.
 * The flow is cold, so each collector starts its own upstream collection and nothing runs until
 * collect is called.
 */
package profile.personalized

import io.mimi.sdk.core.model.personalization.PersonalizationVisualization
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.observable.AsyncState
import profile.personalized.PersonalizedProfileViewModel.ViewState

class PersonalizationLevelsFlow(
    private val upstream: Flow<AsyncState<PersonalizationVisualization?>>,
    private val viewModel: PersonalizedProfileViewModel
) : Flow<ViewState> {
    override suspend fun collect(collector: FlowCollector<ViewState>) {
        upstream.collect(object : FlowCollector<AsyncState<PersonalizationVisualization?>> {
            override suspend fun emit(state: AsyncState<PersonalizationVisualization?>) {
                collector.emit(
                    ( if ((!state.value?.levels.isNullOrEmpty())) {
                        ViewState.Available(requireNotNull(state.value).levels)
                    } else {
                        ViewState.Empty
                    } )
                )
            }
        })
    }
}
