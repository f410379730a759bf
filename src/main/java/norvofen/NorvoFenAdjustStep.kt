/*
 * Runs a setup screen where the user switches a test tone and a background noise on and off
 * independently. A StateMachine of PlaybackState values holds the current choice. Button clicks
 * compute the next state, and the machine's onTransition callback turns it into a PlaybackMode for
 * the HteController and redraws the controls. An InterruptionResumer feeds interruption events
 * into the same machine. attachFooter must run first to bind views, prepare the player and
 * register transitions; onChildFragmentAttached then creates the interruption managers, and the
 * lifecycle hooks stop, restart and tear down playback and monitoring.
 */
package norvofen

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import app.flow.SimpleStepData
import app.flow.ToolbarData
import app.hte.HteController
import app.util.toEventProperties
import app.util.withTestType
import analytics.events.TestSetupFamiliarityNoiseSetEvent
import analytics.events.TestSetupFamiliarityToneSetEvent
import interruption.IdentityConverter
import interruption.BottomDialogManager
import interruption.InterruptionManager
import interruption.InterruptionResumer
import interruption.StateMachine
import interruption.Transition
import io.mimi.hte.EarSideType
import io.mimi.hte.RawValueProvider
import io.mimi.hte.TestScriptType
import io.mimi.sdk.testflow.R
import io.mimi.sdk.testflow.databinding.ActivityTestflowBinding
import io.mimi.sdk.testflow.steps.explanation.TestExplanationContentSection
import analytics.AnalyticsService
import app.beltatro.HteAmbientMonitor
import app.content.StepContent
import app.step.BaseStep
import io.mimi.sdk.testflow.activity.TestType
import stepui.StepSection
import testflow.FailureReasonReporter
import testflow.StopReasonReporter
import testflow.TestEventLogger
import testflow.TestEventReporter
import testflow.TestEventSender
import testflow.UserFlowEventReporter
import kotlin.reflect.KClass

/**
 * The toolbar, header, footer and section texts are read from ctx string resources once, while the
 * step is being built; ctx itself is not stored as a field.
 */
class NorvoFenAdjustStep(
    ctx: Context,
    private val norvoFenPlayer : HteController,
    private val trackTestSetupFamiliarityAppearUseCase : TestEventSender,
    private val trackTestSetupFamiliarityToneSetUseCase : UserFlowEventReporter,
    private val trackTestSetupFamiliarityNoiseSetUseCase : TestEventLogger,
    private val trackTestSetupFamiliarityFailureUseCase : TestEventReporter,
    private val trackTestInterruptionStartUseCase : FailureReasonReporter,
    private val trackTestInterruptionFinishUseCase : StopReasonReporter
    ) : BaseStep(
        StepContent(
            SimpleStepData(
                toolbarData = ToolbarData(
                    title = ctx.getString(R.string.mimi_flow_setup_title),
                    isUpButtonVisible = true
                ),
                headerText = ctx.getString(R.string.mimi_flow_noise_explainer_mt_header),
                footerText = ctx.getString(R.string.mimi_flow_setup_action_done)
            ),
            sectionText = ctx.getString(R.string.mimi_flow_noise_explainer_mt_message)
        )
    ) {

    /**
     * Starts in PLAY_NONE; its allowed moves are only added in attachFooter, so transitions
     * requested before that have no registered specs.
     */
    private val playState = StateMachine(PlaybackState.PLAY_NONE)
    /**
     * Lazy, so it is first built when onChildFragmentAttached hands it to the InterruptionManager;
     * it targets playState with PLAY_NONE-independent INTERRUPTION as its interruption state and
     * casts converted values back to PlaybackState.
     */
    private val interruptionTransition by lazy { InterruptionResumer(PlaybackState.INTERRUPTION, playState) { IdentityConverter(it) as PlaybackState } }
    private lateinit var contentSection: TestExplanationContentSection
    override val contentSectionClass: KClass<TestExplanationContentSection>
        get() = TestExplanationContentSection::class
    private lateinit var interruptionManager: InterruptionManager
    private lateinit var bottomDialogManager: BottomDialogManager

    override fun attachFooter(activity: Activity, header: StepSection, content: StepSection, footer: StepSection) {
        super.attachFooter(activity, header, content, footer)
        // The cast relies on the content section being a TestExplanationContentSection, matching
        // contentSectionClass; any other section type throws ClassCastException here.
        contentSection = content as TestExplanationContentSection
        val binding = ActivityTestflowBinding.bind(contentSection.children)
        contentSection.binding = binding
        // The player is initialised for the tone-and-noise adjust script on both ears and then set
        // to NONE, so nothing sounds until the user toggles, matching the PLAY_NONE start state.
        norvoFenPlayer.initialize(activity, TestScriptType.TONE_NOISE_ADJUST, EarSideType.BOTH)
        norvoFenPlayer.setMode(PlaybackMode.NONE)
        // Registered moves: PLAY_NONE to either single sound, either single sound to PLAY_BOTH,
        // and every state other than INTERRUPTION into INTERRUPTION.
        playState.addTransition(Transition.Spec(PlaybackState.PLAY_NONE, PlaybackState.PLAY_TONE, true))
        playState.addTransition(Transition.Spec(PlaybackState.PLAY_NONE, PlaybackState.PLAY_NOISE, true))
        playState.addTransition(Transition.Spec(PlaybackState.PLAY_TONE, PlaybackState.PLAY_BOTH, true))
        playState.addTransition(Transition.Spec(PlaybackState.PLAY_NOISE, PlaybackState.PLAY_BOTH, true))
        playState.addTransition(Transition.Spec(PlaybackState.PLAY_NONE, PlaybackState.INTERRUPTION, true))
        playState.addTransition(Transition.Spec(PlaybackState.PLAY_TONE, PlaybackState.INTERRUPTION, true))
        playState.addTransition(Transition.Spec(PlaybackState.PLAY_NOISE, PlaybackState.INTERRUPTION, true))
        playState.addTransition(Transition.Spec(PlaybackState.PLAY_BOTH, PlaybackState.INTERRUPTION, true))
        // Hooked up after the specs are added, so every accepted state change both sets the player
        // mode and refreshes the buttons.
        playState.onTransition = ::onTransition
        contentSection.binding.playNoiseButton.setOnClickListener { playNoiseBtnClicked() }
        contentSection.binding.playToneSwitch.setOnClickListener { playToneBtnClicked() }
    }

    override fun clearDisposables() {
        super.clearDisposables()
        // Teardown order is interruption monitoring, then the player, then the state machine;
        // interruptionManager must already exist or this throws.
        interruptionManager.stop(context)
        norvoFenPlayer.shutdown()
        playState.reset()
    }

    /**
     * interruptionManager and bottomDialogManager are lateinit and set only here, so this must run
     * before onStepShown, onFlowClosed or clearDisposables touch them.
     */
    override fun onChildFragmentAttached(fragment: Fragment) {
        super.onChildFragmentAttached(fragment)
        bottomDialogManager =
            BottomDialogManager(fragment.requireActivity())
        bottomDialogManager.onStateChange = { reason ->
            trackTestInterruptionStartUseCase.sendFailureReason(reason)
        }
        bottomDialogManager.onDismissed = { reason ->
            trackTestInterruptionFinishUseCase.sendStopReason(reason)
        }
        interruptionManager = InterruptionManager(
            fragment.viewLifecycleOwner,
            bottomDialogManager, HteAmbientMonitor(), listener = interruptionTransition
        )
        interruptionManager.start(context)
    }

    // StepFragment calls onStepShown when it pauses.
    override fun onStepShown() {
        super.onStepShown()
        interruptionManager.pause()
        norvoFenPlayer.stop()
    }
    // StepFragment calls onFlowClosed when it resumes.
    override fun onFlowClosed() {
        super.onFlowClosed()
        trackTestSetupFamiliarityAppearUseCase.sendDefaultEvent()
        // Redraws from the machine's current state before playback restarts, so the button and
        // switch match whatever was chosen before the step was left.
        updateControls(playState.currentState)
        interruptionManager.resume()
        // start returns whether playback began; on false only the failure event is sent and the
        // controls stay as drawn.
        val started = norvoFenPlayer.start()
        if(!started) {
            trackTestSetupFamiliarityFailureUseCase.sendEvent()
        }
    }

    /**
     * rawValue exposes the Int code passed through RawValueProvider, for example BOTH gives 3.
     */
    internal enum class PlaybackMode(val value: Int) : RawValueProvider {
        NONE(0),
        TONE(1),
        NOISE(2),
        BOTH(3);
        override fun rawValue(): Int = value
    }

    /**
     * INTERRUPTION is the state the InterruptionResumer uses; it counts as neither tone nor noise
     * playing.
     */
    enum class PlaybackState {
        PLAY_NONE,
        PLAY_TONE,
        PLAY_NOISE,
        PLAY_BOTH,
        INTERRUPTION
    }

    /**
     * Example: PLAY_TONE gives a noise button labelled play with the play icon and a checked tone
     * switch; PLAY_BOTH gives pause, the pause icon and a checked switch.
     */
    private fun updateControls(state: PlaybackState) {
        val playingNoise = isNoisePlaying(state)
        val playingTone = isTonePlaying(state)
        contentSection.binding.playNoiseButton.run {
            text = if(playingNoise) {
                contentSection.view.context.getString(R.string.mimi_generic_pause)
            } else {
                contentSection.view.context.getString(R.string.mimi_generic_play)
            }
            val iconRes = if(playingNoise) {
                R.drawable.mimi_ic_baseline_pause_24_px
            } else {
                R.drawable.mimi_ic_baseline_play_arrow_24_px
            }
            // Only the start drawable is set; zeros clear the top, end and bottom slots.
            setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
        }
        contentSection.binding.playToneSwitch.isChecked = playingTone
    }

    /**
     * True only for PLAY_NOISE and PLAY_BOTH; PLAY_NONE, PLAY_TONE and INTERRUPTION give false.
     */
    fun isNoisePlaying(state: PlaybackState) =
        arrayOf(PlaybackState.PLAY_NOISE, PlaybackState.PLAY_BOTH)
            .contains(state)

    /**
     * True only for PLAY_TONE and PLAY_BOTH, mirroring isNoisePlaying.
     */
    fun isTonePlaying(state: PlaybackState) =
        arrayOf(PlaybackState.PLAY_TONE, PlaybackState.PLAY_BOTH)
            .contains(state)


    private fun onTransition(event: Transition<PlaybackState>) {
        // PLAY_NONE and INTERRUPTION both fall to the else branch and silence the player; for
        // example a move to PLAY_NOISE sets mode NOISE, raw value 2.
        val mode = when(event.to) {
            PlaybackState.PLAY_TONE -> PlaybackMode.TONE
            PlaybackState.PLAY_NOISE -> PlaybackMode.NOISE
            PlaybackState.PLAY_BOTH -> PlaybackMode.BOTH
            else -> PlaybackMode.NONE
        }
        norvoFenPlayer.setMode(mode)
        updateControls(event.to)
    }

    // Toggles the noise while keeping the current tone state.
    private fun playNoiseBtnClicked() {
        val currentState = playState.currentState
        val playingNoise = isNoisePlaying(currentState)
        val pl = isTonePlaying(currentState)
        // pl holds the tone flag; example: from PLAY_BOTH a click gives PLAY_TONE, and from
        // PLAY_TONE it gives PLAY_BOTH.
        val newState = if(playingNoise) {
            if (pl) PlaybackState.PLAY_TONE else PlaybackState.PLAY_NONE
        } else {
            if (pl) {
                PlaybackState.PLAY_BOTH
            } else {
                PlaybackState.PLAY_NOISE
            }
        }
        playState.transitionTo(newState)
        // The reported flag is taken from the requested newState, not re-read from playState after
        // transitionTo.
        val enabled = isNoisePlaying(newState)
        val event= TestSetupFamiliarityNoiseSetEvent(mapOf("enabled" to enabled).withTestType(trackTestSetupFamiliarityNoiseSetUseCase.testType).toEventProperties())
        trackTestSetupFamiliarityNoiseSetUseCase.analyticsService.track(event)
    }

    // Toggles the tone while keeping the current noise state.
    private fun playToneBtnClicked() {
        val currentState = playState.currentState
        val playingTone = isTonePlaying(currentState)
        val pl = isNoisePlaying(currentState)
        // pl holds the noise flag here; example: from PLAY_NOISE a click gives PLAY_BOTH, and from
        // PLAY_BOTH it gives PLAY_NOISE.
        val newState = if(playingTone) {
            if(pl) PlaybackState.PLAY_NOISE else PlaybackState.PLAY_NONE
        } else {
            if(pl) {
                PlaybackState.PLAY_BOTH
            } else {
                PlaybackState.PLAY_TONE
            }
        }
        playState.transitionTo(newState)
        val enabled = isTonePlaying(newState)
        // The test type comes from the reporter's mimiUserFlow cast to TestType, and the event is
        // sent through its analyticsService cast to AnalyticsService.
        val event = TestSetupFamiliarityToneSetEvent(mapOf("enabled" to enabled).withTestType(trackTestSetupFamiliarityToneSetUseCase.mimiUserFlow as TestType).toEventProperties())
        (trackTestSetupFamiliarityToneSetUseCase.analyticsService as AnalyticsService).track(event)
    }
}
