/*
 * Records a fine-tuning preset type choice in the repository, then reports it to analytics under
 * the preset type's tracking name.
 */
package app.profile.usecase

import app.analytics.ProfilePresetTypeSetEvent
import app.analytics.toTrackingName
import app.auth.AnalyticsReporter
import app.processing.FineTuningPresetRepository
import app.processing.PresetSelection
import app.util.toEventProperties

internal class SelectPresetTypeUseCaseImpl(
    private val fineTuningPresetRepository: FineTuningPresetRepository,
    private val analytics: AnalyticsReporter,
) : SelectPresetTypeUseCase {

    override suspend operator fun invoke(presetType: PresetSelection) {
        // The repository is updated before tracking, so if selectPreset throws, no analytics event
        // is sent.
        fineTuningPresetRepository.selectPreset(presetType)
        analytics.analyticsService.track(
            ProfilePresetTypeSetEvent(
                properties = mapOf("preset_type" to presetType.toTrackingName()).toEventProperties()
            )
        )
    }
}
