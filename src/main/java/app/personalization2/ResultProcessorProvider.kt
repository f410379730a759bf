/*
 * Turns each processing outcome into a new RecommendationAction built on the shared
 * ProcessingSession.
 */
package app.personalization2

import app.processing2.ProcessingSession
import processing.recommendation.action.ApplyDeactivatedProcessingValuesAction
import processing.recommendation.action.ApplyDefaultUserPersonalizationAction
import processing.recommendation.action.OnlyFetchAndApplyUserPresetAction
import processing.recommendation.action.RecommendationAction

class ResultProcessorProvider(
    private val processingSession: ProcessingSession
) : ResultProcessorFactory {

    /**
     * The when has no else because ProcessingResult is sealed; adding a new subclass stops
     * compilation until it is mapped here. Each call builds a new action instance, for example
     * Retry always gives a new OnlyFetchAndApplyUserPresetAction.
     */
    override fun createProcessor(result: ProcessingResult): RecommendationAction =
        when (result) {
            ProcessingResult.Success -> {
                ApplyDeactivatedProcessingValuesAction(processingSession)
            }

            ProcessingResult.Retry -> {
                OnlyFetchAndApplyUserPresetAction(processingSession)
            }

            ProcessingResult.Failure -> {
                ApplyDefaultUserPersonalizationAction(processingSession)
            }
        }
}
