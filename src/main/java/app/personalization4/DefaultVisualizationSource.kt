package app.personalization4

import app.observable.AsyncState
import app.observable.LoadingState
import app.observable.MimiObservable
import io.mimi.sdk.core.model.personalization.PersonalizationVisualization

class DefaultVisualizationSource(
    initialVisualization: PersonalizationVisualization? = null
) : VisualizationSource {

    /**
     * Starts Idle with null data, so observers see an empty state until a new value is published.
     */
    override val visualizations = MimiObservable<AsyncState<PersonalizationVisualization?>>(
        initialValue = AsyncState(value = null, loadingState = LoadingState.Idle),
        tag = "visualization"
    )
}
