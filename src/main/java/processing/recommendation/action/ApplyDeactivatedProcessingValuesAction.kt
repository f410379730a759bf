/*
 * Turns processing off for a ProcessingSession in two recommend steps run in order: the enabled
 * alias is set to false, then the preset parameter is cleared by applying null.
 */
package processing.recommendation.action

import app.personalization2.recommend
import app.processing2.ProcessingSession
import app.util.logTag
import io.mimi.sdk.core.internal.processing.recommendation.ProcessingRecommendationFailedException

/**
 * Disables processing and resets the preset.
 */
internal class ApplyDeactivatedProcessingValuesAction(
    private val session: ProcessingSession,
) : RecommendationAction {

    @Throws(ProcessingRecommendationFailedException::class)
    override suspend fun invoke() {
        // Disabling comes before the preset reset, and each step carries its own failure message.
        recommend("Unable to disable processing") {
            session.enabledAlias.apply(false)
        }
        recommend("Unable to reset preset") {
            session.presetParameter.apply(null)
        }
    }

    override fun toString(): String = logTag()
}
