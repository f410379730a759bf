package app.scenario

import app.personalization4.VisualizationSource
import app.user2.SessionRepository
import ui.ViewVisibilityAdapter

class ClearPersonalizationVisualizationOnLogoutScenario(
    val userRepository: SessionRepository,
    val personalizationRepository: VisualizationSource,
) {
    /**
     * This instance's tag, used as the name for visualization updates.
     */
    val name = ViewVisibilityAdapter.tagOf(this)
}
