package app.volumeadjust

import analytics.events.TestSetupVolumeAdjustSetTrackingEvent
import app.flow.FlowLocation
import interruption.InterruptionManager
import testflow.TestEventLogger
import app.util.withTestType

internal class SaveVolumeAdjustmentAction(
    private val step: SetUpVolumeAdjustmentStep,
) : () -> Unit {
    /**
     * Navigation runs before tracking, so an exception from analytics cannot stop the flow from
     * advancing.
     */
    override fun invoke() {
        step.flowCoordinator.navigate(FlowLocation.Next)

        val tracker: TestEventLogger = step.trackSetUseCase
        val volume = InterruptionManager.initialVolume
        // Map plus lets the right side win, so a "volume" key in the common properties would replace
        // this value.
        val properties = mapOf("volume" to volume) + emptyMap<String, Any>().withTestType(tracker.testType)
        tracker.analyticsService.track(TestSetupVolumeAdjustSetTrackingEvent(properties = properties))
    }
}
