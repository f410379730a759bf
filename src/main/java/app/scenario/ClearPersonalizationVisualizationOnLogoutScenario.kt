/*
 * Pairs the session repository with the visualization source whose visualizations are reset on
 * logout, plus a log-tag name.
 */
package app.scenario

import app.personalization4.VisualizationSource
import app.user2.UserSessionRepository
import app.util.logTag

internal class ClearPersonalizationVisualizationOnLogoutScenario(
    val userRepository: UserSessionRepository,
    val personalizationRepository: VisualizationSource,
) {
    val name = logTag()
}
