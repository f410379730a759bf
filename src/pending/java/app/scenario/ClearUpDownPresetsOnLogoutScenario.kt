package app.scenario

import app.user2.SessionRepository
import personalization.updown.UpDownPresetSource
import ui.ViewVisibilityAdapter

class ClearUpDownPresetsOnLogoutScenario(
    val userRepository: SessionRepository,
    val upDownPresetRepository: UpDownPresetSource,
) {
    /**
     * This instance's tag, used as the name for preset updates.
     */
    val name = ViewVisibilityAdapter.tagOf(this)
}
