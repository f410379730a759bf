/*
 * Builds a fresh RecommendationEngine on each create() call.
 */
package app.personalization2

internal interface RecommendationEngineFactory {
    fun create(): RecommendationEngine
}
