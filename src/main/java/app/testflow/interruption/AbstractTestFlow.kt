/*
 * Runs a hearing-test step as a state machine over HteStepState, driving the HteController engine
 * and an InterruptionManager from its transitions. attach registers the transition table, routes
 * each transition to handleTransition in a coroutine, starts the engine and moves to START_PROMPT.
 * Engine status reports and responding changes are mapped to target states in onTestStatusChanged
 * and hteSetResponding. handleTransition then starts or stops playback, records the pre-pause
 * state, reports inactivity and hands every transition on to the subclass. interruptionManager and
 * bottomDialogManager are only set in onChildFragmentAttached, so stopFlow, clearDisposables,
 * onStepShown, onFlowClosed and handleTransition need that call to have happened first.
 */
package app.testflow.interruption

import analytics.events.TestInterruptionDisableEvent
import app.util.addDefaultProperties
import app.util.addStopFailureReason
import app.util.addCount
import app.util.withTestType
import android.app.Activity
import android.view.MenuItem
import androidx.fragment.app.Fragment
import app.beltatro.HteAmbientMonitor
import app.flow.BaseFlowFragment
import app.flow.FlowLocation
import app.flow.ToolbarData
import app.hte.HteController
import app.testflow.interruption.HteStepState.*
import interruption.BottomDialogManager
import interruption.InterruptionManager
import interruption.InterruptionResumer
import interruption.StateMachine
import interruption.Transition
import io.mimi.hte.EarSideType
import io.mimi.hte.TestScriptType
import io.mimi.hte.TestStatusType
import io.mimi.sdk.core.util.Log
import io.mimi.sdk.testflow.flowfactory.InterruptionData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import stepui.StepSection
import testflow.FailureReasonReporter
import testflow.InterruptionReason
import testflow.StopReasonReporter
import testflow.TestEventReporter
import tracking.TrackDisableInterruptionProtectionUseCase
import kotlin.reflect.KClass

internal abstract class AbstractTestFlow(
    val testScriptType: TestScriptType,
    val earSide: EarSideType,
    val hteController: HteController,
    val interruptionData: InterruptionData,
    toolbarData: ToolbarData,
    val trackAbortUseCase: TestEventReporter,
    val trackInterruptionStartUseCase: FailureReasonReporter,
    val trackInterruptionFinishUseCase: StopReasonReporter,
    val trackInterruptionDisableUseCase: TrackDisableInterruptionProtectionUseCase
    ) : BaseFlowFragment(toolbarData) {

    val logger: Log by Log

    abstract fun isTestRunning(): Boolean

    lateinit var bottomDialogManager: BottomDialogManager

    lateinit var interruptionManager: InterruptionManager

    /**
     * Created lazily so the first access, normally the addTransition loop in attach, builds it in
     * UNINITIALIZED.
     */
    val stateHolder by lazy { StateMachine(HteStepState.UNINITIALIZED) }

    /**
     * Only in these states does hteSetResponding change muting and setPlaybackState start the
     * engine.
     */
    val respondingStates = setOf(
        HteStepState.BUTTON_RELEASED,
        HteStepState.BUTTON_PRESSED,
        HteStepState.TOO_SHORT,
        HteStepState.INACTIVE_SOFT,
        HteStepState.REVERSAL_DONE
    )

    val pausedStates = arrayOf(HteStepState.USER_PAUSED, HteStepState.EXIT_CONFIRMATION)
    val interruptionStates = arrayOf(HteStepState.INTERRUPTION, HteStepState.INTERRUPTION_PAUSED)
    /**
     * Pause mode is on only for PTT scripts, and only if allowInterruptionPauseMode is true when
     * the instance is constructed. Later changes to the flag do not reach this config.
     */
    val interruptionConfig = InterruptionManager.Config(
        testScriptType == TestScriptType.PTT && allowInterruptionPauseMode
    )
    /**
     * A rendezvous channel: a send waits for a receiver, so attach keeps a consumer draining it.
     */
    val clock = Channel<Transition<HteStepState>>()
    /**
     * Set only in handleTransition on entry into a paused state. resumeFromPause reads it, so it
     * throws if no pause has happened yet.
     */
    lateinit var stateBeforePaused: HteStepState

    private val interruptionStateHolder by lazy {
        // Given to InterruptionManager so it can move the machine into INTERRUPTION and back,
        // using BeforeInterruptionConverter to pick the state to return to.
        InterruptionResumer<HteStepState>(
            interruptionState = HteStepState.INTERRUPTION,
            stateMachine = stateHolder,
            resumeStateConverter = BeforeInterruptionConverter(this)
        )
    }

    private val transitions = arrayOf(
        /* Created --> Start */
        Transition.Spec(UNINITIALIZED, START_PROMPT),

        /* Start --> Playing ready */
        Transition.Spec(START_PROMPT, BUTTON_RELEASED, bidirectional = true),

        /* User input while playing */
        Transition.Spec(BUTTON_RELEASED, BUTTON_PRESSED, bidirectional = true),
        Transition.Spec(BUTTON_RELEASED, REVERSAL_DONE, bidirectional = true),

        Transition.Spec(BUTTON_RELEASED, INACTIVE_SOFT, bidirectional = true),
        Transition.Spec(BUTTON_PRESSED, INACTIVE_SOFT, bidirectional = true),
        Transition.Spec(INACTIVE_SOFT, INACTIVE_HARD),

        /* Reversal done --> Keep playing */
        Transition.Spec(REVERSAL_DONE, BUTTON_PRESSED),

        /* Reversal done --> Inactive */
        Transition.Spec(REVERSAL_DONE, INACTIVE_SOFT),

        /* Paused --> Done */
        Transition.Spec(USER_PAUSED, ALL_REVERSALS_DONE),

        /* Inactive --> Done */
        Transition.Spec(INACTIVE_SOFT, ALL_REVERSALS_DONE)
    ) + arrayOf(BUTTON_PRESSED, BUTTON_RELEASED, REVERSAL_DONE).flatMap {
        // Each active playing state may go to TOO_SHORT and back, or end the test with
        // ALL_REVERSALS_DONE.
        listOf(
            Transition.Spec(it, TOO_SHORT, bidirectional = true),
            Transition.Spec(it, ALL_REVERSALS_DONE)
        )
    } + HteStepState.values().filter { it !in interruptionStates && it !in pausedStates }
        .map { Transition.Spec(it, INTERRUPTION, bidirectional = true) } +
            HteStepState.values()
                .filter {
                    // Every state except USER_PAUSED, ALL_REVERSALS_DONE and the two interruption
                    // states can pause. The line above gives every state that is neither
                    // interruption nor paused a two-way edge to INTERRUPTION. Together they let
                    // USER_PAUSED reach ALL_REVERSALS_DONE but not return from it.
                    it !in listOf(
                        USER_PAUSED,
                        ALL_REVERSALS_DONE
                    ) && it !in interruptionStates
                }
                .map { Transition.Spec(it, USER_PAUSED, bidirectional = true) } +
            arrayOf(
                Transition.Spec(INTERRUPTION, INTERRUPTION_PAUSED)
            ) + pausedStates.map { Transition.Spec(INTERRUPTION_PAUSED, it) } +
            HteStepState.values()
                .filter { it != HteStepState.EXIT_CONFIRMATION }
                .map { Transition.Spec(it, HteStepState.EXIT_CONFIRMATION, bidirectional = true) }

    open fun onEngineError() {}

    /**
     * Stops the engine and the interruption monitoring before navigating, so nothing keeps playing
     * or reacting on the next screen.
     */
    open fun stopFlow() {
        hteController.stop()
        interruptionManager.pause()
        flowCoordinator.navigate(FlowLocation.Next)
    }

    override fun attach(activity: Activity,
                          firstSection: StepSection?,
                          secondSection: StepSection?,
                          thirdSection: StepSection?) {
        super.attach(activity, firstSection, secondSection, thirdSection)
        for (transition in transitions) {
            stateHolder.addTransition(transition)
        }
        // Transitions are handled in a new coroutine each time, so transitionTo returns before the
        // side effects in handleTransition have run.
        stateHolder.onTransition = {
            launch { handleTransition(it.from, it.to) }
        }

        observeTestStatus(::hteSetResponding)

        launch {
            clock.consumeEach { }
        }

        // A failed engine initialise is reported to the subclass through onEngineError and then
        // rethrown, so attach never reaches START_PROMPT.
        try {
            hteController.initialize(
                activity,
                testScriptType,
                earSide
            )
        } catch (e: Exception) {
            onEngineError()
            throw e
        }

        transitionToState(START_PROMPT)
    }

    /**
     * Undoes attach: stops monitoring, clears responding, returns the machine to its initial state
     * and shuts the engine down.
     */
    override fun clearDisposables() {
        super.clearDisposables()
        interruptionManager.stop(activity)
        responding = false
        stateHolder.reset()
        hteController.shutdown()
    }

    final override fun onChildFragmentAttached(fragment: Fragment) {
        super.onChildFragmentAttached(fragment)
        // The dialog callbacks forward each interruption event to its reporter. onResume builds
        // the disable-protection event from default properties, test type, reason and SDK count.
        bottomDialogManager = BottomDialogManager(fragment.requireActivity()).apply {
            onInterruption = { trackAbortUseCase.sendInterruption(it) }
            onStateChange = { trackInterruptionStartUseCase.sendFailureReason(it) }
            onDismissed = { trackInterruptionFinishUseCase.sendStopReason(it) }
            onResume = {
                val useCase = trackInterruptionDisableUseCase
                val params = emptyMap<String, Any>().addDefaultProperties()
                    .withTestType(useCase.testType)
                    .addStopFailureReason(it)
                    .addCount(useCase.sdkSetup)
                useCase.analyticsService.track(TestInterruptionDisableEvent(params))
            }
        }
        interruptionManager = InterruptionManager(
            fragment.viewLifecycleOwner,
            bottomDialogManager,
            HteAmbientMonitor(),
            interruptionConfig,
            interruptionData,
            interruptionStateHolder,
        )
        interruptionManager.start(fragment.requireContext())
    }

    // StepFragment calls onStepShown when it pauses and onFlowClosed when it resumes.
    override fun onStepShown() {
        super.onStepShown()
        interruptionManager.pause()
        setPlaybackState(false)

        // Paused states stay as they are. An active interruption becomes INTERRUPTION_PAUSED, and
        // any other state becomes USER_PAUSED, which also triggers stateBeforePaused recording.
        when (stateHolder.currentState) {
            in pausedStates -> Unit
            in interruptionStates -> transitionToState(INTERRUPTION_PAUSED)
            else -> transitionToState(USER_PAUSED)
        }
    }

    override fun onFlowClosed() {
        super.onFlowClosed()
        // The listener passes the current responding field and switches to Main, so the state
        // machine is only driven from the main dispatcher.
        hteController.setStatusListener {
            launch(Dispatchers.Main) { onTestStatusChanged(it, responding) }
        }
        interruptionManager.resume()
    }

    /**
     * Maps UNINITIALIZED --> START_PROMPT
     * Maps INACTIVE_SOFT --> BUTTON_RELEASED
     * Maps BUTTON_PRESSED --> BUTTON_RELEASED
     */
    fun resolveState(
        state: HteStepState
    ): HteStepState {
        // Used by resumeFromPause, so a test paused while pressed or soft-inactive resumes as
        // BUTTON_RELEASED instead of replaying that input.
        return when (state) {
            UNINITIALIZED -> START_PROMPT
            INACTIVE_SOFT -> BUTTON_RELEASED
            BUTTON_PRESSED -> BUTTON_RELEASED
            else -> state
        }
    }

    /**
     * This controls responding.
     */
    fun hteSetResponding(resp: Boolean) {
        logger.debug("hteSetResponding(resp: $resp)", null)
        // For example, in BUTTON_RELEASED with resp true, muting is set, the engine reports
        // RUNNING and responding is true, so the machine moves to BUTTON_PRESSED. Outside the
        // responding states the input is ignored.
        if (isRespondingState()) {
            responding = resp
            hteController.setMute(resp)
            onTestStatusChanged(hteController.status, responding)
        } else {
            logger.debug("Responding status changed to $resp but skipping.", null)
        }
    }

    var responding: Boolean = false

    fun isRespondingState() = stateHolder.currentState in respondingStates

    fun progress(): Float = hteController.volumeLevel

    fun onTestStatusChanged(type: TestStatusType, responding: Boolean) {
        logger.debug("onTestStatusChanged(status: $type, responding: $responding)", null)
        // Inactivity is only acted upon while the test is running
        val handleInactivity = !allowEngineInactivityWhilePaused && isTestRunning()
        val state = when (type) {
            TestStatusType.RUNNING -> if (responding) BUTTON_PRESSED else BUTTON_RELEASED
            TestStatusType.INACTIVE_SOFT -> if (handleInactivity) INACTIVE_SOFT else null
            TestStatusType.INACTIVE_HARD -> if (handleInactivity) INACTIVE_HARD else null
            TestStatusType.TOO_FAST -> TOO_SHORT
            TestStatusType.FINISHED -> ALL_REVERSALS_DONE
            else -> {
                logger.debug("Unhandled engine status on button release: $type.", null)
                null
            }
        }
        if (state != null) {
            transitionToState(state)
        }
    }

    fun transitionToState(state: HteStepState) {
        stateHolder.transitionTo(state)
        logger.debug("transitionToState(state: $state)", null)
    }

    internal suspend fun handleTransition(
        from: HteStepState,
        to: HteStepState
    ) {
        logger.debug("onTransition(from: $from, to: $to)", null)

        //Leaving a paused state
        if (from in pausedStates && to !in pausedStates) {
            interruptionManager.refreshLoudnessMonitor()
        }
        //Loudness monitoring stops while paused
        if (to in pausedStates) {
            interruptionManager.loudnessMonitor?.stopMonitoring()

            // Moving between USER_PAUSED and EXIT_CONFIRMATION, or coming from
            // INTERRUPTION_PAUSED, keeps the state saved at the first pause.
            if (from !in pausedStates && from != INTERRUPTION_PAUSED) {
                stateBeforePaused = from
            }
        }

        //First transitions
        when (from) {
            // Leaving a prompt or pause resumes playback with responding set to whether the target
            // is BUTTON_PRESSED. Leaving an interruption does so only when the target is a
            // responding state.
            START_PROMPT,
            USER_PAUSED,
            EXIT_CONFIRMATION -> {
                hteSetResponding(to == BUTTON_PRESSED)
                setPlaybackState(true)
            }
            INTERRUPTION -> {
                if (to in respondingStates) {
                    hteSetResponding(resp = to == BUTTON_PRESSED)
                    setPlaybackState(true)
                }
            }
            INACTIVE_SOFT -> reportInterruption(InterruptionReason.SOFT_INACTIVITY_INTERRUPTION)
            INACTIVE_HARD -> reportInterruption(InterruptionReason.HARD_INACTIVITY_INTERRUPTION)
            else -> Unit
        }

        //Second transitions
        when (to) {
            USER_PAUSED, EXIT_CONFIRMATION, INTERRUPTION, INTERRUPTION_PAUSED -> setPlaybackState(
                false
            )
            // A release right after a press immediately chains a second transition to
            // REVERSAL_DONE.
            BUTTON_RELEASED -> when (from) {
                BUTTON_PRESSED -> transitionToState(REVERSAL_DONE)
                else -> Unit
            }
            // Hard inactivity ends the test only while running: the engine stops, the abort is
            // reported and monitoring stops.
            INACTIVE_HARD -> if (isTestRunning()) {
                hteController.stop()
                trackAbortUseCase.sendInterruption(InterruptionReason.HARD_INACTIVITY_INTERRUPTION)
                interruptionManager.stop(activity)
            }
            ALL_REVERSALS_DONE -> {
                // The subclass sees ALL_REVERSALS_DONE before stopFlow navigates away. The call at
                // the end of this method is skipped for this state.
                onTransition(from, to)
                stopFlow()
            }
            else -> Unit
        }


        //Last transitions
        if (to != ALL_REVERSALS_DONE) onTransition(from, to)
    }

    abstract fun observeTestStatus(function: (Boolean) -> Unit)

    abstract suspend fun onTransition(from: HteStepState,
                                      to: HteStepState)

    /* Menu related stuff */

    fun resumeFromPause() {
        // Requires a prior pause, because stateBeforePaused is lateinit. For example, pausing from
        // INACTIVE_SOFT resumes to BUTTON_RELEASED.
        transitionToState(resolveState(stateBeforePaused))
    }

    abstract fun onMenuItemSelected(itemId: Int)

    /**
     * Always reports the item as handled and leaves the action to the id-based overload.
     */
    final override fun onMenuItemSelected(item: MenuItem): Boolean {
        onMenuItemSelected(item.itemId)
        return true
    }

    final override val overlayStepClass: KClass<out StepSection>? = null

    final override val rootStepClass: KClass<out StepSection>? = null

    /**
     * Sends through the stop-reason reporter, the same one the dialog's onDismissed uses.
     */
    fun reportInterruption(reason: InterruptionReason) {
        trackInterruptionFinishUseCase.sendStopReason(reason)
    }

    open fun setPlaybackState(play: Boolean) {
        // Playback starts only in a responding state, and a false return from start goes to
        // onEngineError. A stop request always stops the engine.
        if (play && isRespondingState()) {
            if (!hteController.start()) onEngineError()
        } else if (!play) {
            hteController.stop()
        } else {
            logger.debug("Requested ${if (play) "PLAY" else "PAUSE"} but skipping.", null)
        }
    }

    companion object {
        /**
         * Mutable process-wide flags. This one and interruptionEnabled are read when used, while
         * allowInterruptionPauseMode only matters at construction.
         */
        var allowEngineInactivityWhilePaused = false
        var autoResumeFromExitConfirmation = true
        var allowInterruptionPauseMode = true
        var interruptionEnabled = false
    }

}
