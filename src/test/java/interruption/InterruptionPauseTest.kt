/*
 * Drives a step's two-transition state machine through an InterruptionManager that watches volume,
 * headset connection or room loudness and microphone, as each test's Config enables, moving the
 * step to INTERRUPTION with a dialog and back to BUTTON_RELEASED once the cause ends. runningStep
 * builds the machine, starts the manager on a bare activity and drains the main looper, so the
 * manager's first check has run before any assertion. Each test then changes the condition through
 * Robolectric (stream volume with a settings notification, a headset broadcast, a shadow audio
 * source, a shadowed AudioRecord start) and advances the looper clock so delayed work runs. The
 * After hook restores static state that outlives a test.
 */
package interruption

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.media.AudioManager
import android.media.AudioRecord
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.beltatro.AmbientMonitor
import app.beltatro.HteAmbientMonitor
import app.dialog.DialogHelper
import app.testflow.interruption.HteStepState
import io.mimi.hte.AmbientLoudnessRating
import io.mimi.hte.HteController
import io.mimi.sdk.testflow.R
import io.mimi.sdk.testflow.activity.TestFlowTest
import io.mimi.sdk.testflow.flowfactory.InterruptionData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.AudioDeviceInfoBuilder
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import java.lang.reflect.Proxy
import java.time.Duration

/** An interruption pauses the running test step and its end resumes it where it was. */
@RunWith(RobolectricTestRunner::class)
class InterruptionPauseTest {

    /** The volume baseline is shared by every manager of the process. */
    @After
    fun resetBaseline() {
        // These three live in statics that survive between tests in one process, so each is put
        // back before the next test builds its manager, ambient monitor and recorder.
        InterruptionManager.initialVolume = -1
        HteController.tearDownAmbientMonitor()
        ShadowAudioRecord.clearSource()
    }

    /** A microphone another app holds: recording does not start while [busy]. */
    @Implements(AudioRecord::class)
    class HeldMicrophone {
        /**
         * A companion var, so the shadow and the test share one flag: the microphone test flips it
         * to false just before its retry.
         */
        companion object { var busy = true }

        /**
         * Robolectric runs this in place of AudioRecord's native start: -1 makes the start fail
         * while busy, 0 lets it succeed.
         */
        @Implementation
        protected fun native_start(syncEvent: Int, sessionId: Int): Int = if (busy) -1 else 0
    }

    /** The phone's built-in microphone, which the ambient monitor records from. */
    private fun builtInMicrophone(activity: AppCompatActivity) {
        val audio = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The builder knows output types only: the port gets the platform's built-in microphone input type.
        val mic = AudioDeviceInfoBuilder.newBuilder().build()
        ReflectionHelpers.setField(ReflectionHelpers.getField<Any>(mic, "mPort"), "mType", 0x80000004.toInt())
        // Made the only input device, so an ambient monitor looking for a built-in microphone
        // finds this one.
        shadowOf(audio).setInputDevices(listOf(mic))
    }

    /** The test step's state machine as the test flow drives it, paused and resumed through the manager. */
    private fun runningStep(
        activity: AppCompatActivity, config: InterruptionManager.Config, microphone: AmbientMonitor? = null,
        data: InterruptionData = InterruptionData()
    ): StateMachine<HteStepState> {
        val step = StateMachine(HteStepState.UNINITIALIZED)
        step.addTransition(Transition.Spec(HteStepState.UNINITIALIZED, HteStepState.BUTTON_RELEASED, false))
        step.addTransition(Transition.Spec(HteStepState.BUTTON_RELEASED, HteStepState.INTERRUPTION, true))
        // The step starts in BUTTON_RELEASED, the state the manager pauses from and that each test
        // expects back once the interruption ends.
        step.transitionTo(HteStepState.BUTTON_RELEASED)
        // Loudness stays off, so the ambient monitor is never asked.
        val noMicrophone = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AmbientMonitor::class.java)) { _, method, _ ->
            throw AssertionError("ambient monitor used: ${method.name}")
        } as AmbientMonitor
        // The dialogs this BottomDialogManager shows are what shownTitle and ShadowDialog read in
        // the tests.
        val manager = InterruptionManager(activity, BottomDialogManager(activity), microphone ?: noMicrophone, config,
            data, InterruptionResumer(HteStepState.INTERRUPTION, step) { it })
        manager.start(activity)
        // Runs the work that start posted, so a condition already present (no headset) has paused
        // the step before this returns.
        shadowOf(Looper.getMainLooper()).idle()
        return step
    }

    /**
     * The !! fails the test when the latest dialog has no title view.
     */
    private fun shownTitle(): String =
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.titleTv)!!.text.toString()

    @Test
    fun aVolumeChangePausesTheStepUntilTheVolumeIsBack() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val audio = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The volume when the manager starts; the test later changes it and then restores it.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0)
        val step = runningStep(activity, InterruptionManager.Config(enableVolume = true))

        // Each volume change is followed by a change notification on the system settings URI and
        // an idle, so a manager observing that URI sees it.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 9, 0)
        activity.contentResolver.notifyChange(Settings.System.CONTENT_URI, null)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(HteStepState.INTERRUPTION, step.currentState)
        assertEquals(activity.getString(R.string.mimi_interruption_volume_adjust_title_changed), shownTitle())

        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0)
        activity.contentResolver.notifyChange(Settings.System.CONTENT_URI, null)
        // idleFor advances the clock two seconds, letting the resume that follows the restored
        // volume run; a plain idle would skip delayed messages.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertEquals(HteStepState.BUTTON_RELEASED, step.currentState)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun unpluggedHeadphonesPauseTheStepUntilPluggedBackIn() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // No headset at the start: the manager's first check already pauses the step.
        val step = runningStep(activity, InterruptionManager.Config(enableConnectivity = true))

        assertEquals(HteStepState.INTERRUPTION, step.currentState)
        assertEquals(activity.getString(R.string.mimi_interruption_headphones_connection_title_disconnected), shownTitle())

        // A state extra of 1 on this broadcast reports a plugged headset.
        activity.sendBroadcast(Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        assertEquals(HteStepState.BUTTON_RELEASED, step.currentState)
        // The dialog now tells of the reconnection while the step has already moved on.
        assertEquals(activity.getString(R.string.mimi_interruption_headphones_connection_title_connected), shownTitle())
    }

    @Test
    @Config(shadows = [TestFlowTest.AudioOutput::class])
    fun aLoudRoomPausesTheStepAndContinuingAnywayResumesIt() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        builtInMicrophone(activity)
        // The room was quiet when measured; now the microphone hears a steady loud noise.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(buffer: ShortArray, offset: Int, size: Int, blocking: Boolean): Int {
                // Every sample is 8000, a steady loud level; the whole requested size is reported
                // read.
                buffer.fill(8000, offset, offset + size)
                return size
            }
        })
        // Only the third Config flag is on; the real HteAmbientMonitor reads the shadow source,
        // and a QUIET limit makes that steady level too loud.
        val step = runningStep(activity, InterruptionManager.Config(false, false, true), HteAmbientMonitor(),
            InterruptionData(loudnessLimit = AmbientLoudnessRating.QUIET))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertEquals(HteStepState.INTERRUPTION, step.currentState)
        val meter = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.mimi_interruption_ambient_noise_title_loud), shownTitle())
        meter.findViewById<View>(R.id.actionButton)!!.performClick()
        // Lets just over a second pass before the next tap, so it is not dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.secondaryActionBtn)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Its confirmation's continue takes the loudness protection off and the step goes on.
        DialogHelper.dialog!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Three seconds of looper time lets the step's resume run after the confirmation closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        assertEquals(HteStepState.BUTTON_RELEASED, step.currentState)
    }

    @Test
    @Config(shadows = [TestFlowTest.AudioOutput::class, HeldMicrophone::class])
    fun aMicrophoneInUsePausesTheStepUntilARetryFindsItFree() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        builtInMicrophone(activity)
        // Busy before start, so the monitor's first recording attempt fails and the in-use dialog
        // shows.
        HeldMicrophone.busy = true
        val step = runningStep(activity, InterruptionManager.Config(false, false, true), HteAmbientMonitor())

        assertEquals(HteStepState.INTERRUPTION, step.currentState)
        assertEquals(activity.getString(R.string.mimi_interruption_microphone_in_use_desc),
            DialogHelper.dialog!!.findViewById<TextView>(android.R.id.message)!!.text.toString())

        // The microphone is freed before the retry button is tapped, so the retried start succeeds
        // and the step resumes within the one second that follows.
        HeldMicrophone.busy = false
        DialogHelper.dialog!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals(HteStepState.BUTTON_RELEASED, step.currentState)
    }
}
