/*
 * Refreshes the cached personalization visualization. loadVisualization fetches the API response
 * and maps it to the model, turning a 422 error response into an empty visualization.
 * refreshVisualization runs that load as the producer of an UpdateSpec applied to the
 * visualization source.
 */
package app.session

import app.personalization4.VisualizationSource
import app.util.logTag
import app.util3.LogMsgFactory
import io.mimi.sdk.core.MimiCoreException
import io.mimi.sdk.core.api.personalization.PersonalizationApiClient
import io.mimi.sdk.core.model.personalization.PersonalizationVisualization
import update.ReturnSecond
import update.UpdateSpec
import update.applyToAndIgnoreException

internal class PersonalizationRefresherImpl(
  private val personalizationApiClient: PersonalizationApiClient,
  private val personalizationRepository: VisualizationSource,
  private val appUtils: PersonalizationVisualizationMapper
) : PersonalizationRefresher {

    private val tag = logTag()
    private val log by LogMsgFactory

    suspend fun loadVisualization(): PersonalizationVisualization = try {
        appUtils.toVisualization(personalizationApiClient.visualization())
    } catch (e: MimiCoreException.MimiErrorResponse) {
        // Only status 422 means no visualization is available; other error responses and any other
        // exception type propagate to the caller.
        when (e.statusCode) {
            422 -> {
                log.info("Visualization is not available for the current user", e)
                PersonalizationVisualization(emptyList())
            }
            else -> throw e
        }
    }

    /**
     * A null tag falls back to this class's own log tag.
     */
    override suspend fun refreshVisualization(tag: String?) {
        personalizationRepository.visualizations.applyToAndIgnoreException {
            UpdateSpec({
                loadVisualization()
            }, ReturnSecond(), tag ?: this.tag)
        }
    }
}
