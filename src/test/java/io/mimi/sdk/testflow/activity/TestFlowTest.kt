/*
 * Drives the hearing-test activity end to end under Robolectric, against a local HostServer whose
 * URL is set in a system property for the whole class. start waits for a remote config with two
 * paradigms, fakes a wired headset at volume 5, and launches the flow from a bare fragment or
 * through the profile's onboarding card. It then builds TestFlowActivity from the captured intent.
 * walk plays the user while until, tap and idleFor advance the main looper's clock. Tests assert
 * step states, engine status and stored results, and reset restores the shared static state.
 */
package io.mimi.sdk.testflow.activity

import activityresult.VisualizationResultViewModel
import activityresult.launchTestFlow
import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import app.audio.FocusChangeCallback
import android.content.pm.PackageManager
import android.widget.TextView
import app.galnoren.SetUpHeadphonesSelectionStep
import android.content.Context
import android.content.Intent
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.appcompat.widget.Toolbar
import android.content.DialogInterface
import app.dialog.DialogHelper
import app.hearing.practice.PracticeHteStep
import dallalin.sidecompleted.TestSideCompletedStep
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import androidx.fragment.app.Fragment
import androidx.fragment.app.commitNow
import androidx.lifecycle.ViewModelProvider
import app.testflow.TestFlowState
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.testflow.steps.SetUpEnvironmentStep
import environmentsetup.EnvironmentSetupStep
import norvofen.NorvoFenAdjustStep
import app.config.MimiSdkHolder
import app.dialog.PauseMenuTestStep
import app.testflow.interruption.HteStepState
import android.provider.Settings
import io.mimi.hte.TestStatusType
import app.testflow.interruption.AbstractTestFlow
import app.volumeadjust.SetUpVolumeAdjustmentStep
import io.mimi.sdk.testflow.util.HeadsetConnectivityObserver
import app.mimicore.HearingSdkReset
import com.taltato.ear.EarbudPages
import earbud.Earbud
import io.mimi.sdk.profile.MimiProfileTest
import flowsteps.TestFlowSteps
import interruption.InterruptionManager
import io.mimi.hte.HteController
import io.mimi.sdk.profile.testflow.TestFlowResultData
import io.mimi.sdk.testflow.R
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.AudioDeviceInfoBuilder
import org.robolectric.shadows.ShadowAudioManager
import org.robolectric.util.ReflectionHelpers
import server.HostServer
import stepui.StepFragment
import java.time.Duration

/** The hearing test, started as the profile starts it, runs through its steps to a submitted result. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TestFlowTest.AudioOutput::class])
class TestFlowTest {

    /** The device's audio output configuration, which the engine is created with (the host has none). */
    @Implements(AudioManager::class)
    class AudioOutput : ShadowAudioManager() {
        /**
         * Only these two keys are answered; any other property reads as null.
         */
        @Implementation
        fun getProperty(key: String): String? = mapOf(
            AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE to "48000",
            AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER to "192"
        )[key]
    }

    companion object {
        private lateinit var server: HostServer

        @BeforeClass @JvmStatic
        fun serverUp() {
            // Port 0 picks a free port; the URL is put into the property before any test starts
            // the SDK.
            server = HostServer().start(0)
            System.setProperty("app.server.url", server.baseUrl())
        }

        @AfterClass @JvmStatic
        fun serverDown() {
            System.clearProperty("app.server.url")
            server.stop()
        }
    }

    /**
     * A getter, so each use takes the shadow of the current main looper.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    /** The SDK core, the flow registry, the engine, the steps and the activity's debug flags outlive one test's application. */
    @After
    fun reset() {
        // Idling first lets posted work finish before the state it touches is reset.
        looper.idle()
        server.hearing.tests.clear()
        // Only the card path of start links an earbud, so linked is null after the other tests.
        linked?.let(EarbudPages::unlink)
        HearingSdkReset.unstart()
        HearingSdkReset.forgetFlows()
        // The SDK starts on AppGlobals' application, which it keeps: the next start takes the next test's.
        com.taltato.base.util.AppGlobals::class.java.getDeclaredField("application").apply { isAccessible = true }.set(null, null)
        // These statics outlive a test, so each is set back here to the value the next test starts
        // from.
        InterruptionManager.initialVolume = -1
        HteController.shutdown()
        TestFlowSteps.steps.clear()
        AbstractTestFlow.interruptionEnabled = false
        AbstractTestFlow.allowInterruptionPauseMode = true
        AbstractTestFlow.allowEngineInactivityWhilePaused = false
        PauseMenuTestStep.globalPauseFlag = false
        SetUpVolumeAdjustmentStep.rampMeasureSkipped = false
        HeadsetConnectivityObserver.debugConnected = false
        HeadsetConnectivityObserver.debugInterrupt = false
    }

    /** Runs the main looper on until the condition holds (network answers arrive on other threads). */
    private fun until(condition: () -> Boolean) {
        // Up to 500 rounds of 50 ms looper time plus 20 ms real sleep, for answers that arrive on
        // other threads. A condition that throws counts as false, so reads of values not yet
        // loaded simply retry.
        repeat(500) {
            // On success the looper is idled once more, so work queued by whatever made the
            // condition true runs before the caller goes on.
            if (runCatching(condition).getOrDefault(false)) return looper.idle()
            looper.idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        fail("the condition did not come true")
    }

    /** The buttons drop taps within a second of the last one. */
    private fun tap(view: View) {
        // Advancing 1100 ms of looper time before each click keeps back-to-back taps past the
        // one-second guard.
        looper.idleFor(Duration.ofMillis(1100))
        view.performClick()
        looper.idle()
    }

    private fun Button.touch(action: Int) {
        // One event at the origin with zero times is enough for the button. Idling lets the step
        // react before the next read.
        dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0f, 0f, 0))
        looper.idle()
    }

    /** The shown step's view. */
    private fun TestFlowActivity.stepView(): View? =
        supportFragmentManager.fragments.filterIsInstance<StepFragment>().lastOrNull { it.isResumed }?.view

    private fun View.shown(id: Int): View? = findViewById<View>(id)?.takeIf { it.isShown }

    /** Walks the steps as a user does: Next when it is on, the response button held while a tone is heard. */
    private fun walk(flow: TestFlowActivity, reached: () -> Boolean = { false }) {
        var holding = false
        // At most 400 rounds, each advancing one second of looper time. It stops early when the
        // activity finishes or reached holds. Otherwise it returns without failing, so callers
        // assert afterwards.
        repeat(400) {
            if (flow.isFinishing || reached()) return
            val view = flow.stepView()
            // Only shown views count, so a hidden button with the same id is ignored.
            val response = view?.shown(R.id.responseButton) as Button?
            val next = view?.shown(R.id.buttonNext)
            val play = view?.shown(R.id.volumeAdjustActionButton)
            // Play takes priority over the response button, and Next is tapped only when neither
            // an enabled Play nor a response button is shown.
            when {
                play != null && play.isEnabled -> tap(play)
                response != null -> {
                    // Each round flips between press and release. The button is held for one
                    // round's second and let go in the next: down in round 1, up in round 2, down
                    // in round 3.
                    holding = !holding
                    response.touch(if (holding) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_UP)
                }
                next != null && next.isEnabled -> tap(next)
            }
            looper.idleFor(Duration.ofSeconds(1))
            Thread.sleep(20)
        }
    }

    private lateinit var host: FragmentActivity
    private var linked: Earbud? = null
    private var result: TestFlowResultData? = null

    /**
     * The profile starts the test from a fragment with [type] (null: the user chooses), signing in
     * anonymously first; the started test flow comes up with headphones plugged in. [fromCard]: a user
     * with no test opens the profile from the start, and its onboarding screen's create-hearing-ID card starts it.
     */
    private fun start(type: TestType?, fromCard: Boolean = false): Pair<TestFlowActivity, Intent> {
        // The remote config is read inside until, so a value that is still null just retries. Two
        // paradigms match the two test-type cards the tests count on.
        until { MimiSdkHolder.preferencesStore.observeRemoteConfig().currentValue().value!!.features.availableParadigms.size == 2 }
        val audio = RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // A wired headset as the output device, together with isWiredHeadsetOn, makes the flow see
        // headphones plugged in. Volume 5 is the level the volume-change test later returns to.
        shadowOf(audio).setOutputDevices(listOf(AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADSET).build()))
        @Suppress("DEPRECATION") audio.isWiredHeadsetOn = true
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0)

        if (fromCard) {
            // The linked earbud is kept so reset can unlink it.
            val earbud = Earbud("2C:BE:EB:10:20:54", "Ear (2)").also { linked = it }
            host = MimiProfileTest.openProfile(earbud)
            // The hearing screen started the profile for a result; the test flow's start is the next one.
            while (shadowOf(host).nextStartedActivityForResult != null) continue
            // The introduction's Get started opens the onboarding screen.
            until { host.findViewById<View>(io.mimi.sdk.profile.R.id.getStartedBtn) != null }
            tap(host.findViewById<View>(io.mimi.sdk.profile.R.id.getStartedBtn)!!)
            until { host.findViewById<View>(io.mimi.sdk.profile.R.id.testEarsBtn) != null }
            // The create card's test button shows its word and starts the test when tapped on screen.
            looper.idleFor(Duration.ofMillis(1100))
            EarbudPages.tapOnScreen(host.findViewById<View>(io.mimi.sdk.profile.R.id.testEarsBtn)!!)
        } else {
            host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            // Without the card, a plain activity with an empty fragment launches the flow with the
            // given type.
            val fragment = Fragment()
            host.supportFragmentManager.commitNow { add(fragment, "profile") }
            // launchTestFlow suspends, so it runs in the host's lifecycle scope; its last lambda
            // stores the returned data in result.
            host.lifecycleScope.launch { launchTestFlow(fragment, type, {}, { result = it }) }
        }
        // Peeking waits without consuming the request. The next line then takes the intent, which
        // builds the flow and later carries its result back.
        until { shadowOf(host).peekNextStartedActivityForResult() != null }
        val started = shadowOf(host).nextStartedActivityForResult.intent
        val flow = Robolectric.buildActivity(TestFlowActivity::class.java, started).setup().get()
        // One second of looper time lets the first step settle before the caller looks for its
        // views.
        looper.idleFor(Duration.ofSeconds(1))
        return Pair(flow, started)
    }

    @Test
    fun theHearingTestRunsFromTheStartToASubmittedResult() {
        val (flow, started) = start(null, fromCard = true)
        // Card 0 is the multi-tone test here, which the later cast of the state to
        // TestFlowState.MT depends on.
        tap(flow.stepView()!!.findViewById<RecyclerView>(R.id.testTypeRv)!!.findViewHolderForAdapterPosition(0)!!.itemView)
        tap(flow.stepView()!!.findViewById<View>(R.id.actionBtn)!!)
        walk(flow)

        assertEquals(Activity.RESULT_OK, shadowOf(flow).resultCode)
        // The finished flow's result code and intent are handed to the host with receiveResult,
        // the way the profile gets the outcome.
        shadowOf(host).receiveResult(started, shadowOf(flow).resultCode, shadowOf(flow).resultIntent)
        looper.idle()
        // The card keeps the submitted multi-tone result's visualization for the profile.
        val state = ViewModelProvider(host)[VisualizationResultViewModel::class.java].state.value as TestFlowState.MT
        val user = MimiSdkHolder.networkStore.observeUser().currentValue().value!!
        // single() also checks that exactly one test reached the server; reset clears the store
        // between tests.
        val test = server.hearing.tests.values.single()
        assertEquals(user.anonymousId, test.get("anonymousId").asString)
        // The ears are compared as a set, so the order of the runs does not matter here.
        val ears = test.getAsJsonArray("runs").map { it.asJsonObject.getAsJsonObject("results").get("ear").asString }
        assertEquals(setOf("left", "right"), ears.toSet())
        assertNotNull(state.visualization)
    }

    /**
     * The pure-tone test from the start: the microphone step's button goes on once the permission is given, a headphone
     * of the served list is taken with Next, both ears run to a submitted result, and the profile then shows the hearing ID.
     */
    @Test
    fun thePureToneTestTakesAServedHeadphoneAndTheProfileShowsItsResult() {
        val (flow, started) = start(null, fromCard = true)
        tap(flow.stepView()!!.findViewById<RecyclerView>(R.id.testTypeRv)!!.findViewHolderForAdapterPosition(1)!!.itemView)
        tap(flow.stepView()!!.findViewById<View>(R.id.actionBtn)!!)
        // The walk stops at the environment step so the input device and the permission can be set
        // up before its Next.
        walk(flow) { flow.flowCoordinator.currentStep is EnvironmentSetupStep }
        val environment = flow.stepView()!!
        // The phone's built-in microphone, which the room is measured with (the builder knows output types only).
        val mic = AudioDeviceInfoBuilder.newBuilder().build()
        ReflectionHelpers.setField(ReflectionHelpers.getField<Any>(mic, "mPort"), "mType", 0x80000004.toInt())
        shadowOf(flow.getSystemService(Context.AUDIO_SERVICE) as AudioManager).setInputDevices(listOf(mic))
        tap(environment.findViewById<View>(R.id.buttonNext)!!)
        // The request recorded by the shadow is answered by hand. The application is granted the
        // permission, and the activity gets a granted result with the same request code.
        val asked = shadowOf(flow).lastRequestedPermission
        shadowOf(flow.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        flow.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        looper.idle()
        // The done label on Next shows the granted permission was acted on.
        assertEquals(flow.getString(R.string.mimi_flow_setup_action_done), environment.findViewById<TextView>(R.id.buttonNext)!!.text.toString())

        walk(flow) { flow.flowCoordinator.currentStep is SetUpHeadphonesSelectionStep }
        val list = flow.stepView()!!.findViewById<RecyclerView>(R.id.calibratedHeadphonesRV)!!
        // The served list loads over the network, so the wait needs both items and the first row
        // laid out before tapping.
        until { list.adapter!!.itemCount == 2 && list.findViewHolderForAdapterPosition(0) != null }
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        tap(flow.stepView()!!.findViewById<View>(R.id.buttonNext)!!)
        // Leaving the selection step shows Next accepted the chosen headphone.
        assertFalse(flow.flowCoordinator.currentStep is SetUpHeadphonesSelectionStep)
        walk(flow)

        assertEquals(Activity.RESULT_OK, shadowOf(flow).resultCode)
        val runs = server.hearing.tests.values.single().getAsJsonArray("runs").map { it.asJsonObject }
        assertEquals(setOf("left", "right"), runs.map { it.getAsJsonObject("results").get("ear").asString }.toSet())
        // A set holding one id shows that both runs carry the same chosen headphone.
        assertEquals(setOf("h1"), runs.map { it.getAsJsonObject("metadata").getAsJsonObject("headphone").get("id").asString }.toSet())
        shadowOf(host).receiveResult(started, shadowOf(flow).resultCode, shadowOf(flow).resultIntent)
        // The profile shows the hearing ID in place of its onboarding screen.
        until {
            host.findViewById<View>(io.mimi.sdk.profile.R.id.lastTestTextView)?.isShown == true
                && host.findViewById<View>(io.mimi.sdk.profile.R.id.saveEstimateQuickly) == null
        }
    }

    @Test
    fun withoutAChosenTypeTheUserPicksOneOfTheOfferedTests() {
        // A null type lets the user choose, so the type-choice step comes first.
        val (flow, _) = start(null)
        val cards = flow.stepView()!!.findViewById<RecyclerView>(R.id.testTypeRv)!!
        assertEquals(2, cards.adapter!!.itemCount)
        tap(cards.findViewHolderForAdapterPosition(1)!!.itemView)
        tap(flow.stepView()!!.findViewById<View>(R.id.actionBtn)!!)
        looper.idleFor(Duration.ofSeconds(1))

        assertEquals(TestType.PTT, flow.viewModel.selectedTestType)
        // The pure-tone test measures the room first; the multi-tone test's environment step is left out.
        assertTrue(flow.flowCoordinator.currentStep is EnvironmentSetupStep)
        assertTrue(TestFlowSteps.steps.none { it is SetUpEnvironmentStep || it is NorvoFenAdjustStep })
    }

    @Test
    fun aVolumeChangeDuringAnEarsTestPausesItUntilTheVolumeIsBack() {
        val (flow, _) = start(TestType.MT)
        // The walk stops on reaching the first PauseMenuTestStep, the ear's test, before its
        // countdown runs out.
        walk(flow) { flow.flowCoordinator.currentStep is PauseMenuTestStep }
        // The ear's test starts on its own after its start prompt's countdown.
        looper.idleFor(Duration.ofSeconds(4))
        val step = flow.flowCoordinator.currentStep as AbstractTestFlow
        assertEquals(HteStepState.BUTTON_RELEASED, step.stateHolder.currentState)
        assertEquals(TestStatusType.RUNNING, HteController.getTestStatus())

        val audio = flow.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The volume change is announced through notifyChange on the system settings URI, so
        // observers registered there see it.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 9, 0)
        flow.contentResolver.notifyChange(Settings.System.CONTENT_URI, null)
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals(HteStepState.INTERRUPTION, step.stateHolder.currentState)
        assertEquals(TestStatusType.STOPPED, HteController.getTestStatus())

        // Returning to 5, the volume start set, counts as the volume being back.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0)
        flow.contentResolver.notifyChange(Settings.System.CONTENT_URI, null)
        looper.idleFor(Duration.ofSeconds(2))
        // With the interruption countdown on, the test goes back to its start prompt and resumes from it.
        assertEquals(HteStepState.START_PROMPT, step.stateHolder.currentState)
        // Four seconds covers the start prompt's countdown again, as in earTest.
        looper.idleFor(Duration.ofSeconds(4))
        assertEquals(HteStepState.BUTTON_RELEASED, step.stateHolder.currentState)
        assertEquals(TestStatusType.RUNNING, HteController.getTestStatus())
    }

    /** Leaving the app at the multi-tone volume step before playing its sound, and coming back, starts no sound: Play stays on. */
    @Test
    fun leavingTheAppAtTheVolumeStepBeforePlayingStartsNoSound() {
        val (flow, _) = start(TestType.MT)
        walk(flow) { flow.flowCoordinator.currentStep is SetUpVolumeAdjustmentStep }
        assertTrue(flow.stepView()!!.shown(R.id.volumeAdjustActionButton)!!.isEnabled)
        // The activity's own controller is reached by reflection, so this same instance is paused,
        // stopped, restarted and resumed, as when the user leaves and comes back.
        ReflectionHelpers.getField<ActivityController<*>>(shadowOf(flow), "controller").pause().stop().restart().resume()
        looper.idleFor(Duration.ofSeconds(1))
        // Play still enabled shows that no sound started while the app was away.
        assertTrue(flow.stepView()!!.shown(R.id.volumeAdjustActionButton)!!.isEnabled)
    }

    @Test
    fun skippingThePracticeGoesStraightToTheFirstEarsTest() {
        val (flow, _) = start(TestType.MT)
        walk(flow) { flow.flowCoordinator.currentStep is PracticeHteStep }
        toolbar(flow, R.id.menuActionSkipPractice)
        // The current step must be, by identity, the step stored at the index
        // pauseMenuStepForward.first.
        assertSame(TestFlowSteps.steps[TestFlowSteps.pauseMenuStepForward.first], flow.flowCoordinator.currentStep)
    }

    /** Leaving the app during the practice stops its tones until the user comes back. */
    @Test
    fun leavingTheAppDuringThePracticeStopsItUntilComingBack() {
        val (flow, _) = start(TestType.MT)
        walk(flow) { flow.flowCoordinator.currentStep is PracticeHteStep }
        val step = flow.flowCoordinator.currentStep as PracticeHteStep
        (flow.stepView()!!.shown(R.id.responseButton) as Button).touch(MotionEvent.ACTION_UP)
        assertEquals(TestStatusType.RUNNING, HteController.getTestStatus())
        val app = ReflectionHelpers.getField<ActivityController<*>>(shadowOf(flow), "controller")
        // Only pause and stop here; restart and resume come after the stopped state is checked.
        app.pause().stop()
        looper.idle()
        assertEquals(HteStepState.USER_PAUSED, step.stateHolder.currentState)
        assertEquals(TestStatusType.STOPPED, HteController.getTestStatus())

        app.restart().resume()
        looper.idle()
        assertEquals(HteStepState.BUTTON_RELEASED, step.stateHolder.currentState)
        assertEquals(TestStatusType.RUNNING, HteController.getTestStatus())
    }

    @Test
    fun pausingAnEarsTestAndResumingGoesOnWithTheSameEar() {
        val (flow, _) = start(TestType.MT)
        val step = earTest(flow)
        toolbar(flow, R.id.menuActionPause)
        assertEquals(HteStepState.USER_PAUSED, step.stateHolder.currentState)
        assertEquals(TestStatusType.STOPPED, HteController.getTestStatus())

        choose(step, R.id.resumeOption)
        assertSame(step, flow.flowCoordinator.currentStep)
        assertEquals(HteStepState.BUTTON_RELEASED, step.stateHolder.currentState)
        assertEquals(TestStatusType.RUNNING, HteController.getTestStatus())
        // Resuming also closes the pause menu's sheet.
        assertFalse(step.bottomDialogManager.exitSheet.value.isShowing)
    }

    @Test
    fun thePauseMenusRestartStartsTheEarsTestOver() {
        val (flow, _) = start(TestType.MT)
        val step = earTest(flow)
        // The walk stops as soon as the engine reports progress, so the restart has progress to
        // clear.
        walk(flow) { HteController.getProgress() > 0 }
        assertTrue(HteController.getProgress() > 0)
        toolbar(flow, R.id.menuActionPause)
        choose(step, R.id.restartOption)
        assertSame(step, flow.flowCoordinator.currentStep)
        assertEquals(HteStepState.BUTTON_RELEASED, step.stateHolder.currentState)
        assertEquals(TestStatusType.RUNNING, HteController.getTestStatus())
        // Progress back at zero shows the ear's test started over rather than resumed.
        assertEquals(0f, HteController.getProgress())
    }

    @Test
    fun thePauseMenusPracticeAgainGoesBackToThePractice() {
        val (flow, _) = start(TestType.MT)
        val step = earTest(flow)
        toolbar(flow, R.id.menuActionPause)
        choose(step, R.id.practiceAgainOption)
        assertTrue(flow.flowCoordinator.currentStep is PracticeHteStep)
    }

    @Test
    fun thePauseMenusExitEndsTheHearingTest() {
        val (flow, _) = start(TestType.MT)
        val step = earTest(flow)
        toolbar(flow, R.id.menuActionPause)
        choose(step, R.id.exitOption)
        assertTrue(flow.isFinishing)
    }

    @Test
    fun oneEarCanBeSkippedButNotBoth() {
        val (flow, _) = start(TestType.MT)
        val first = earTest(flow)
        toolbar(flow, R.id.menuActionPause)
        choose(first, R.id.skipOption)
        assertTrue(flow.flowCoordinator.currentStep is TestSideCompletedStep)
        // No result is stored for the skipped ear's side.
        assertNull(first.flowData.dallaLinResults[first.earSide])

        // The second ear's test is another PauseMenuTestStep, told apart from the first by
        // identity.
        walk(flow) { flow.flowCoordinator.currentStep.let { it is PauseMenuTestStep && it !== first } }
        val second = flow.flowCoordinator.currentStep as PauseMenuTestStep
        toolbar(flow, R.id.menuActionPause)
        // With one ear already skipped, the skip option is hidden for the other.
        assertFalse(second.bottomDialogManager.exitSheet.value.findViewById<View>(R.id.skipOption)!!.isShown)
    }

    @Test
    fun backDuringAnEarsTestAsksToQuitAndCancellingGoesOnWithIt() {
        val (flow, _) = start(TestType.MT)
        val step = earTest(flow)
        // onBackPressed is deprecated but still drives the activity's back handling here.
        @Suppress("DEPRECATION") flow.onBackPressed()
        looper.idle()
        assertEquals(HteStepState.EXIT_CONFIRMATION, step.stateHolder.currentState)
        assertEquals(TestStatusType.STOPPED, HteController.getTestStatus())

        // The negative button cancels the quit; the dialog is read from DialogHelper's static
        // field.
        tap(DialogHelper.dialog!!.getButton(DialogInterface.BUTTON_NEGATIVE))
        assertFalse(flow.isFinishing)
        assertEquals(HteStepState.BUTTON_RELEASED, step.stateHolder.currentState)
        assertEquals(TestStatusType.RUNNING, HteController.getTestStatus())
    }

    @Test
    fun withoutResponsesTheEarsTestAsksForOneAndItsPromptOffersThePauseMenu() {
        val (flow, _) = start(TestType.MT)
        val step = earTest(flow)
        // 16 s of looper time without a response puts the step into its soft inactivity state.
        looper.idleFor(Duration.ofSeconds(16))
        assertEquals(HteStepState.INACTIVE_SOFT, step.stateHolder.currentState)
        // The prompt reads on its own background, under the step's heading.
        val prompt = flow.stepView()!!.shown(R.id.inactivityTitle)!!
        EarbudPages.assertOnScreen(prompt)
        assertNotNull((prompt.parent as View).background)
        // The prompt's container must start at or below the bottom of the heading block, so it
        // does not cover the heading.
        assertTrue((prompt.parent as View).top >= flow.stepView()!!.findViewById<View>(R.id.include_title_subtitle)!!.bottom)

        EarbudPages.tapOnScreen(flow.stepView()!!.shown(R.id.inactivityPause)!!)
        assertEquals(HteStepState.USER_PAUSED, step.stateHolder.currentState)
        assertTrue(step.bottomDialogManager.exitSheet.value.isShowing)
    }

    @Test
    fun longWithoutResponsesTheEarsTestStopsAndItsPromptRestartsIt() {
        val (flow, _) = start(TestType.MT)
        val step = earTest(flow)
        // 31 s of looper time without a response goes past the soft state to the hard one, which
        // also stops the engine.
        looper.idleFor(Duration.ofSeconds(31))
        assertEquals(HteStepState.INACTIVE_HARD, step.stateHolder.currentState)
        assertEquals(TestStatusType.INACTIVE_HARD, HteController.getTestStatus())
        val view = flow.stepView()!!
        // The stopped test's prompt replaces the one asking for a response.
        assertNull(view.shown(R.id.inactivityPause))
        // The hard prompt offers skip and restart in place of pause.
        assertNotNull(view.shown(R.id.inactivitySkip))

        tap(view.shown(R.id.inactivityRestart)!!)
        assertSame(step, flow.flowCoordinator.currentStep)
        assertEquals(HteStepState.BUTTON_RELEASED, step.stateHolder.currentState)
        assertEquals(TestStatusType.RUNNING, HteController.getTestStatus())
    }

    /** Another Bluetooth device's link dropping leaves the connected Bluetooth headset counted as connected. */
    @Test
    fun anotherDevicesLinkLossLeavesTheBluetoothHeadsetConnected() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        // The adapter reports the headset profile as connected before the observer starts.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setProfileConnectionState(BluetoothProfile.HEADSET, BluetoothProfile.STATE_CONNECTED)
        val heard = mutableListOf<Boolean>()
        val headset = HeadsetConnectivityObserver()
        headset.start(app, object : FocusChangeCallback {
            override fun onFocusChanged(hasFocus: Boolean) { heard += hasFocus }
        }, null)
        // The disconnect broadcast carries no device, standing for another device's link loss; it
        // must not mark the headset profile as gone.
        app.sendBroadcast(Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED))
        looper.idle()
        assertTrue(headset.isConnected())
        // Only one focus gain is heard, and the broadcast adds no loss.
        assertEquals(listOf(true), heard)
        headset.stop(app)
    }

    /** Walks to the first ear's test and waits out its start prompt. */
    private fun earTest(flow: TestFlowActivity): PauseMenuTestStep {
        walk(flow) { flow.flowCoordinator.currentStep is PauseMenuTestStep }
        // Four seconds covers the start prompt's countdown, after which the ear's test is running.
        looper.idleFor(Duration.ofSeconds(4))
        return flow.flowCoordinator.currentStep as PauseMenuTestStep
    }

    /** Taps the shown step's toolbar action [id]. */
    private fun toolbar(flow: TestFlowActivity, id: Int) {
        // performIdentifierAction runs the menu item's action as a tap on the item would.
        flow.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(id, 0)
        looper.idle()
    }

    /** Taps the pause menu's [option] and confirms it where asked. */
    private fun choose(step: PauseMenuTestStep, option: Int) {
        // The dialog showing before the tap is remembered, so only a new confirmation is answered.
        val confirmation = DialogHelper.dialog
        tap(step.bottomDialogManager.exitSheet.value.window!!.decorView.shown(option)!!)
        // Options that ask for no confirmation leave the dialog unchanged, and nothing more is
        // tapped.
        DialogHelper.dialog?.takeIf { it !== confirmation && it.isShowing }
            ?.let { tap(it.getButton(DialogInterface.BUTTON_POSITIVE)) }
    }
}
