/*
 * Contract for a suspendable, parameterless step called as action(), declared to throw
 * ProcessingRecommendationFailedException.
 */
package processing.recommendation.action

import io.mimi.sdk.core.internal.processing.recommendation.ProcessingRecommendationFailedException

interface RecommendationAction {
    @Throws(ProcessingRecommendationFailedException::class)
    suspend operator fun invoke()
}
