package app.testflow.interruption

import analytics.AnalyticsEvent
import analytics.AnalyticsService
import analytics.NamedAnalyticsEvent
import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.MotionEvent
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.dialog.PauseMenuTestStep
import app.flow.Flow
import app.flow.FlowCallbacks
import app.flow.FlowRegistry
import app.hearing.practice.PracticeHteStep
import app.hte.HteControllerImpl
import flowsteps.TestFlowSteps
import interruption.InterruptionManager
import io.mimi.hte.EarSideType
import io.mimi.hte.HteController
import io.mimi.hte.TestStatusType
import io.mimi.sdk.testflow.R
import io.mimi.sdk.testflow.activity.TestType
import io.mimi.sdk.testflow.flowfactory.InterruptionData
import io.mimi.sdk.testflow.flowfactory.TestFlowData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.AudioDeviceInfoBuilder
import org.robolectric.shadows.ShadowAudioManager
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import testflow.FailureReasonReporter
import testflow.StopReasonReporter
import testflow.TestEventLogger
import testflow.TestEventReporter
import testflow.TestEventSender
import testflow.UserFlowEventReporter
import tracking.TrackDisableInterruptionProtectionUseCase

/**
 * J24: the hearing test's runner steps hosted by the flow coordinator as the test flow hosts them
 * (practice, then an ear's test, on one engine controller), driven by the user's responses.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HearingTestRunnerTest.AudioOutput::class])
class HearingTestRunnerTest {

    /** The device's audio output configuration, which the engine is created with (the host has none). */
    @Implements(AudioManager::class)
    class AudioOutput : ShadowAudioManager() {
        @Implementation
        fun getProperty(key: String): String? = mapOf(
            AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE to "48000",
            AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER to "192"
        )[key]
    }

    /** Hosts a flow of the runner steps the test builds. */
    class FlowHost : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val container = FrameLayout(this).apply { id = R.id.frameContainer }
            setContentView(container)
            FlowRegistry.attachCoordinator(this, container.id, savedInstanceState, FlowRegistry.activityInstances, application)
                .start(Flow(steps(this)), object : FlowCallbacks {
                    override fun onFlowFinished() { finished = true }
                    override fun onFlowCancelled() {}
                })
        }
    }

    companion object {
        var steps: (Context) -> List<app.flow.BaseFlowFragment> = { emptyList() }
        var finished = false
        val events = ArrayList<String>()
        private val analytics = object : AnalyticsService {
            override fun track(event: AnalyticsEvent) { events += event::class.java.simpleName }
            override fun trackNamed(event: NamedAnalyticsEvent) { events += event::class.java.simpleName }
        }
    }

    private val type = TestType.MT
    private val controller = HteControllerImpl()
    private val flowData = TestFlowData()
    private val looper get() = shadowOf(Looper.getMainLooper())

    @After
    fun reset() {
        InterruptionManager.initialVolume = -1
        FlowRegistry.activityInstances.clear()
        TestFlowSteps.practiceStepIndex = -1
        TestFlowSteps.pauseMenuStepForward = Pair(-1, EarSideType.LEFT)
        HteController.shutdown()
        finished = false
        events.clear()
    }

    private fun practice(ctx: Context) = PracticeHteStep(ctx, type, controller, InterruptionData(),
        TestEventReporter(type, analytics, 1), TestEventReporter(type, analytics, 2), TestEventLogger(type, analytics, 2),
        TestEventSender(type, analytics, 1), TestEventReporter(type, analytics, 3), UserFlowEventReporter(type, analytics, 4),
        FailureReasonReporter(type, analytics), StopReasonReporter(type, analytics),
        TrackDisableInterruptionProtectionUseCase(type, analytics))

    private fun leftEar(ctx: Context) = PauseMenuTestStep(ctx, type, Pair(EarSideType.LEFT, true), controller, flowData,
        InterruptionData(), TestEventReporter(type, analytics, 1), FailureReasonReporter(type, analytics),
        StopReasonReporter(type, analytics), TrackDisableInterruptionProtectionUseCase(type, analytics),
        TestEventReporter(type, analytics, 5), TestEventSender(type, analytics, 2), TestEventSender(type, analytics, 3),
        UserFlowEventReporter(type, analytics, 2), TestEventLogger(type, analytics, 3), TestEventReporter(type, analytics, 4),
        UserFlowEventReporter(type, analytics, 3))

    /** Headphones plugged in and the volume the test starts with, then the host with [flow]'s steps. */
    private fun start(flow: (Context) -> List<app.flow.BaseFlowFragment>): FlowHost {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        shadowOf(audio).setOutputDevices(listOf(AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADSET).build()))
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0)
        steps = flow
        val host = Robolectric.buildActivity(FlowHost::class.java).setup().get()
        looper.idleFor(Duration.ofSeconds(1))
        return host
    }

    private fun FlowHost.responseButton() = findViewById<Button>(R.id.responseButton)!!

    private fun Button.touch(action: Int) {
        dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0f, 0f, 0))
        looper.idle()
    }

    /** Holds the button while the tone is heard and lets go when it is not, [reversals] times. */
    private fun FlowHost.respond(reversals: Int) {
        repeat(reversals) { i ->
            responseButton().touch(if (i % 2 == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_UP)
            looper.idleFor(Duration.ofSeconds(1))
        }
        looper.idleFor(Duration.ofSeconds(3))
    }

    @Test
    fun practiceThenAnEarsTestEndWithTheEarsThresholds() {
        val host = start { listOf(practice(it), leftEar(it)) }
        TestFlowSteps.practiceStepIndex = 0
        TestFlowSteps.pauseMenuStepForward = Pair(1, EarSideType.LEFT)
        assertEquals(host.getString(R.string.mimi_flow_practice_button_start), host.responseButton().text.toString())

        host.responseButton().touch(MotionEvent.ACTION_UP) // start the practice
        host.respond(4)

        // The ear's test starts on its own; five frequencies of six reversals each.
        val header = host.findViewById<TextView>(R.id.titleTextView)!!.text.toString()
        assertEquals(host.getString(R.string.mimi_flow_test_header, "left"), header)
        host.respond(30)

        assertTrue(finished)
        val run = flowData.dallaLinResults[EarSideType.LEFT]!!
        assertEquals("mt", run.results["type"])
        assertEquals("left", run.results["ear"])
        assertEquals(5, (run.results["thresholds"] as List<*>).size)
        assertTrue(events.containsAll(listOf("TestPracticeStartEvent", "TestRunStartTrackingEvent", "TestRunFinishEvent")))
    }

    @Test
    fun aVolumeChangePausesTheEarsTestUntilTheVolumeIsBack() {
        val host = start { listOf(leftEar(it)) }
        val step = FlowRegistry.findCoordinator(host)!!.currentStep as AbstractTestFlow
        assertEquals(HteStepState.BUTTON_RELEASED, step.stateHolder.currentState)
        assertEquals(TestStatusType.RUNNING, controller.status)

        val audio = host.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 9, 0)
        host.contentResolver.notifyChange(Settings.System.CONTENT_URI, null)
        looper.idleFor(Duration.ofSeconds(1))

        assertEquals(HteStepState.INTERRUPTION, step.stateHolder.currentState)
        assertEquals(TestStatusType.STOPPED, controller.status)
        assertEquals(host.getString(R.string.mimi_interruption_volume_adjust_title_changed),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.titleTv)!!.text.toString())

        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0)
        host.contentResolver.notifyChange(Settings.System.CONTENT_URI, null)
        looper.idleFor(Duration.ofSeconds(3))

        assertEquals(HteStepState.BUTTON_RELEASED, step.stateHolder.currentState)
        assertEquals(TestStatusType.RUNNING, controller.status)
    }
}
