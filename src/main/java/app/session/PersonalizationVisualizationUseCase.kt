package app.session

import app.observable.AsyncState
import app.observable.MimiObservable
import io.mimi.sdk.core.model.personalization.PersonalizationVisualization

/**
 * Hands out the observable of the personalization visualization.
 */
internal interface PersonalizationVisualizationUseCase {
    fun getVisualizations(): MimiObservable<AsyncState<PersonalizationVisualization?>>
}
