/*
 * Exposes personalization visualizations by returning the source's visualizations observable. It
 * holds no state of its own, so each call reads the source's property again.
 */
package app.session

import app.observable.AsyncState
import app.observable.MimiObservable
import app.personalization4.VisualizationSource
import io.mimi.sdk.core.model.personalization.PersonalizationVisualization

internal class PersonalizationVisualizationStore(
    private val personalizationRepository: VisualizationSource
) : PersonalizationVisualizationUseCase {
    override fun getVisualizations(): MimiObservable<AsyncState<PersonalizationVisualization?>> {
        return personalizationRepository.visualizations
    }
}
