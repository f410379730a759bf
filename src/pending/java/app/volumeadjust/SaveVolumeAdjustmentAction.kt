package app.volumeadjust

import analytics.events.TestSetupVolumeAdjustSetTrackingEvent
import app.flow.FlowLocation
import interruption.InterruptionManager
import testflow.TestEventLogger

internal class SaveVolumeAdjustmentAction(
    private val step: SetUpVolumeAdjustmentStep,
) : () -> Unit {
    /**
     * Navigation runs before tracking, so an exception from analytics cannot stop the flow from
     * advancing.
     */
    override fun invoke() {
        step.navigator.navigateTo(FlowLocation.Next)

        val tracker: TestEventLogger = step.trackSetUseCase
        val volume = InterruptionManager.initialVolume
        // Map plus lets the right side win, so a "volume" key in commonProperties would replace
        // this value.
        val properties = mapOf("volume" to volume) + tracker.commonProperties
        tracker.analytics.track(TestSetupVolumeAdjustSetTrackingEvent(properties = properties))
    }
}
