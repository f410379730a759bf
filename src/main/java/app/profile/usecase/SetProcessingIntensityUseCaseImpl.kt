/*
 * Converts a whole-number intensity to a fraction, applies it to the current session's intensity
 * parameter, and tracks that fraction with the preset type's tracking name, but only when apply
 * returns ResolveState.ResolveNone.
 */
package app.profile.usecase

import app.analytics.ProcessingSetIntensityEvent
import app.analytics.toTrackingName
import app.analytics.events.SessionEventDispatcher
import app.processing.PresetSelection
import app.processing2.ResolveState
import app.repository.SessionRepository
import app.util.toEventProperties

internal class SetProcessingIntensityUseCaseImpl(
    private val processingController: SessionRepository,
    private val analytics: SessionEventDispatcher,
) : SetProcessingIntensityUseCase {
    override suspend fun invoke(intensity: Int, presetType: PresetSelection) {
        // Scales by one hundredth, so 75 becomes 0.75; the value is not clamped here.
        val value = intensity * 0.01
        val processor = processingController.observeStatus().currentValue() ?: return
        // Returns without tracking when there is no current status or no intensity parameter.
        val changed = processor.intensityParameter?.apply(value) ?: return
        if (changed == ResolveState.ResolveNone) {
            analytics.analyticsService.track(
                ProcessingSetIntensityEvent(
                    properties = mapOf("value" to value, "preset_type" to presetType.toTrackingName()).toEventProperties()
                )
            )
        }
    }
}
