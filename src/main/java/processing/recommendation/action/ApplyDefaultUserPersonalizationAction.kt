/*
 * Runs three recommend steps in order on a ProcessingSession: enable processing, apply the default
 * intensity value from ProcessingParameterV1, then fetch the preset parameter.
 */
package processing.recommendation.action

import app.personalization2.recommend
import app.processing2.ProcessingSession
import app.util.logTag
import io.mimi.sdk.core.internal.processing.recommendation.ProcessingRecommendationFailedException
import io.mimi.sdk.core.model.processing.ProcessingParameterV1

/**
 * Enables processing, sets the default intensity and then fetches the user preset.
 */
internal class ApplyDefaultUserPersonalizationAction(
    private val session: ProcessingSession,
) : RecommendationAction {

    @Throws(ProcessingRecommendationFailedException::class)
    override suspend fun invoke() {
        recommend("Unable to enable processing") {
            session.enabledAlias.apply(true)
        }
        // Intensity is set to a known default before the preset fetch, rather than keeping
        // whatever value the session already held.
        recommend("Unable to set default intensity") {
            session.intensityParameter.apply(ProcessingParameterV1.Intensity.DEFAULT.value)
        }
        // Unlike the two steps above, this one calls fetch instead of apply.
        recommend("Unable to fetch and apply user preset") {
            session.presetParameter.fetch()
        }
    }

    override fun toString(): String = logTag()
}
