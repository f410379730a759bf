/*
 * Tracks an analytics event carrying the sample-playback toggle's new state under the "enabled"
 * key.
 */
package app.ui.cards

import app.analytics.events.ProfileSamplePlayBackSetEvent
import io.mimi.sdk.profile.cards.SoundPersonalizationCardFragment

/**
 * Handles sound enhancement (sample playback) toggle.
 */
internal class SoundEnhancementToggleHandler(
    private val fragment: SoundPersonalizationCardFragment
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The argument must be a non-null Boolean, and anything else throws at the cast.
        val isChecked = p1 as Boolean
        val dispatcher = fragment.cardViewModel.eventDispatcher
        val event = ProfileSamplePlayBackSetEvent(properties = mapOf<String, Any>("enabled" to isChecked).toMutableMap())
        dispatcher.analyticsService.track(event)
    }
}
