/*
 * Fetches presets through the repository, reduces the returned flags to one label and tracks that
 * label as an analytics event; nothing is returned to the caller.
 */
package app.profile.usecase

import app.analytics.ProfilePresetsFetchEvent
import app.analytics.events.FlowEventDispatcher
import app.processing.FineTuningPresetRepository

class FetchUpDownPresetsUseCaseImpl(
    private val fineTuningPresetRepository: FineTuningPresetRepository,
    private val eventBus: FlowEventDispatcher
) : FetchUpDownPresetsUseCase {
    override suspend fun invoke() {
        val status = fineTuningPresetRepository.fetchPresets()
        // Describes which presets of the batch are available
        val presetBatchAvailability = when {
            // Branches are tested in order, so recommended plus softer without richer yields
            // rec_soft, and any status lacking recommended yields invalid whatever its other
            // flags.
            status.recommended && status.richer && status.softer -> "rec_rich_soft"
            status.recommended && status.richer -> "rec_rich"
            status.recommended && status.softer -> "rec_soft"
            status.recommended -> "rec"
            else -> "invalid"
        }
        eventBus.analyticsService.track(ProfilePresetsFetchEvent(properties = mapOf("preset_batch" to presetBatchAvailability)))
    }
}
