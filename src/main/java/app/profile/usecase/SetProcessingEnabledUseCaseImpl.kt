/*
 * Applies an enabled flag to the current processing session's enabledAlias and tracks the change
 * only when the apply result equals ResolveState.ResolveNone.
 */
package app.profile.usecase

import app.analytics.ProcessingSetEnabledTrackingEvent
import app.analytics.events.ProfileEventDispatcher
import app.processing2.ResolveState
import app.repository.SessionRepository
import app.util.toEventProperties

internal class SetProcessingEnabledUseCaseImpl(
    private val processingController: SessionRepository,
    private val analytics: ProfileEventDispatcher,
) : SetProcessingEnabledUseCase {
    override suspend fun invoke(enabled: Boolean) {
        // Does nothing when the status has no current value.
        val processor = processingController.observeStatus().currentValue() ?: return
        // A missing enabledAlias also ends the call without an event.
        val changed = processor.enabledAlias?.apply(enabled) ?: return
        if (changed == ResolveState.ResolveNone) {
            analytics.analyticsService.track(
                ProcessingSetEnabledTrackingEvent(properties = mapOf("value" to enabled).toEventProperties())
            )
        }
    }
}
