/*
 * A single-step action that only asks the session's preset parameter to fetch, leaving the enabled
 * state and intensity untouched, unlike ApplyDefaultUserPersonalizationAction, which sets both
 * first.
 */
package processing.recommendation.action

import app.personalization2.recommend
import app.processing2.ProcessingSession
import app.util.logTag
import io.mimi.sdk.core.internal.processing.recommendation.ProcessingRecommendationFailedException

/**
 * Fetches and applies the user preset.
 */
internal class OnlyFetchAndApplyUserPresetAction(
    private val session: ProcessingSession,
) : RecommendationAction {

    @Throws(ProcessingRecommendationFailedException::class)
    override suspend fun invoke() {
        recommend("Unable to fetch and apply user preset") {
            session.presetParameter.fetch()
        }
    }

    override fun toString(): String = logTag()
}
