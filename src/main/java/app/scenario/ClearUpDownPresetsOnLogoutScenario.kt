/*
 * Pairs the session repository with the up/down preset source emptied on logout, plus a log-tag
 * name.
 */
package app.scenario

import app.user2.UserSessionRepository
import personalization.updown.UpDownPresetSource
import app.util.logTag

internal class ClearUpDownPresetsOnLogoutScenario(
    val userRepository: UserSessionRepository,
    val upDownPresetRepository: UpDownPresetSource,
) {
    val name = logTag()
}
