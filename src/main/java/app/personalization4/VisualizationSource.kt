/*
 * Exposes one observable stream of the current visualization, with its loading state, to
 * observers.
 */
package app.personalization4

import app.observable.AsyncState
import app.observable.MimiObservable
import io.mimi.sdk.core.model.personalization.PersonalizationVisualization

interface VisualizationSource {
    val visualizations: MimiObservable<AsyncState<PersonalizationVisualization?>>
}
