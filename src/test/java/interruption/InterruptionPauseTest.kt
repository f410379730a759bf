package interruption

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.beltatro.AmbientMonitor
import app.testflow.interruption.HteStepState
import io.mimi.sdk.testflow.R
import io.mimi.sdk.testflow.flowfactory.InterruptionData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.lang.reflect.Proxy
import java.time.Duration

/** J24: an interruption pauses the running test step and its end resumes it where it was. */
@RunWith(RobolectricTestRunner::class)
class InterruptionPauseTest {

    /** The volume baseline is shared by every manager of the process. */
    @After
    fun resetBaseline() {
        InterruptionManager.initialVolume = -1
    }

    /** The test step's state machine as the test flow drives it, paused and resumed through the manager. */
    private fun runningStep(activity: AppCompatActivity, config: InterruptionManager.Config): StateMachine<HteStepState> {
        val step = StateMachine(HteStepState.UNINITIALIZED)
        step.addTransition(Transition.Spec(HteStepState.UNINITIALIZED, HteStepState.BUTTON_RELEASED, false))
        step.addTransition(Transition.Spec(HteStepState.BUTTON_RELEASED, HteStepState.INTERRUPTION, true))
        step.transitionTo(HteStepState.BUTTON_RELEASED)
        // Loudness stays off, so the ambient monitor is never asked.
        val noMicrophone = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AmbientMonitor::class.java)) { _, method, _ ->
            throw AssertionError("ambient monitor used: ${method.name}")
        } as AmbientMonitor
        val manager = InterruptionManager(activity, BottomDialogManager(activity), noMicrophone, config,
            InterruptionData(), InterruptionResumer(HteStepState.INTERRUPTION, step) { it })
        manager.start(activity)
        shadowOf(Looper.getMainLooper()).idle()
        return step
    }

    private fun shownTitle(): String =
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.titleTv)!!.text.toString()

    @Test
    fun aVolumeChangePausesTheStepUntilTheVolumeIsBack() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val audio = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0)
        val step = runningStep(activity, InterruptionManager.Config(enableVolume = true))

        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 9, 0)
        activity.contentResolver.notifyChange(Settings.System.CONTENT_URI, null)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(HteStepState.INTERRUPTION, step.currentState)
        assertEquals(activity.getString(R.string.mimi_interruption_volume_adjust_title_changed), shownTitle())

        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0)
        activity.contentResolver.notifyChange(Settings.System.CONTENT_URI, null)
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

        activity.sendBroadcast(Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        assertEquals(HteStepState.BUTTON_RELEASED, step.currentState)
        assertEquals(activity.getString(R.string.mimi_interruption_headphones_connection_title_connected), shownTitle())
    }
}
