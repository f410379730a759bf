package app.personalization4

import app.observable.AsyncState
import app.observable.LoadingState
import app.observable.MimiObservable
import io.mimi.sdk.core.model.personalization.PersonalizationVisualization

class DefaultVisualizationSource(
    initialVisualization: PersonalizationVisualization? = null
) : VisualizationSource {

    /**
     * Starts Idle with the initial visualization, so observers see it (or an empty state if null) until a new value is published.
     */
    override val visualizations = MimiObservable<AsyncState<PersonalizationVisualization?>>(
        initialValue = AsyncState(value = initialVisualization, loadingState = LoadingState.Idle),
        tag = "visualization"
    )
}
