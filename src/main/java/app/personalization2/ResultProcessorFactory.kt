/*
 * Maps a ProcessingResult to the RecommendationAction that should follow it.
 */
package app.personalization2

import processing.recommendation.action.RecommendationAction

interface ResultProcessorFactory {

    fun createProcessor(result: ProcessingResult): RecommendationAction
}
