/*
 * Runs a practice round of the hearing test on top of AbstractTestFlow. It uses the MT practice
 * script or the PTT practice script, tests both ears, and shows a practice toolbar title. attach
 * stores the content section, and observeTestStatus then binds that section's status, title,
 * button and progress views. The button's touches go either into the first BUTTON_RELEASED
 * transition or to the base flow's listener. As states change, onTransition updates the title,
 * instructions, progress and success or failure indicators, while tracking reporters fire on
 * attach, start, skip, reappearance and engine error. contentSection must be assigned in attach
 * before any other member touches it.
 */
package app.hearing.practice

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import io.mimi.hte.EarSideType
import io.mimi.hte.TestScriptType
import io.mimi.sdk.testflow.R
import io.mimi.sdk.testflow.activity.TestType
import io.mimi.sdk.testflow.flowfactory.InterruptionData
import io.mimi.sdk.testflow.steps.dallalin.practice.PracticeContentSection
import io.mimi.sdk.ux.widget.StyledTextView
import app.flow.FlowLocation
import app.flow.ToolbarData
import app.hte.HteController
import flowsteps.TestFlowSteps
import app.testflow.interruption.AbstractTestFlow
import app.testflow.interruption.HteStepState
import app.testflow.interruption.HteStepState.*
import app.ui.binding.ResponseBinding
import testbinding.PracticeProgressBinding
import testbinding.PracticeRoundRunningBinding
import testbinding.RoundTitleBinding
import app.ui.feedback.LottieStateController.AnimationState
import app.audio.ButtonTouchListener
import app.audio.UiRunner
import stepui.StepSection
import testflow.TestEventReporter
import testflow.TestEventLogger
import testflow.TestEventSender
import testflow.UserFlowEventReporter
import testflow.FailureReasonReporter
import testflow.StopReasonReporter
import tracking.TrackDisableInterruptionProtectionUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

/**
 * Parameters without val only configure the base flow, and the val reporters are kept for practice
 * events. A TestType of MT selects MT_PRACTICE, and every other TestType selects PTT_PRACTICE.
 */
internal class PracticeHteStep(
    ctx: Context,
    testType: TestType,
    controller: HteController,
    interruptionData: InterruptionData,
    trackTestFlowAbortUseCase: TestEventReporter,
    private val trackTestPracticeAppearUseCase: TestEventReporter,
    private val trackTestPracticeStartUseCase: TestEventLogger,
    private val trackTestPracticeSkipUseCase: TestEventSender,
    private val trackTestPracticeStartFailureUseCase: TestEventReporter,
    private val trackTestSetupCompleteUseCase: UserFlowEventReporter,
    trackTestInterruptionStartUseCase: FailureReasonReporter,
    trackTestInterruptionFinishUseCase: StopReasonReporter,
    trackTestInterruptionDisableUseCase: TrackDisableInterruptionProtectionUseCase,
) : AbstractTestFlow(
    testScriptType = if (testType == TestType.MT) TestScriptType.MT_PRACTICE else TestScriptType.PTT_PRACTICE,
    earSide = EarSideType.BOTH,
    hteController = controller,
    interruptionData = interruptionData,
    toolbarData = ToolbarData(ctx.getString(R.string.mimi_flow_practice_title), true),
    trackAbortUseCase = trackTestFlowAbortUseCase,
    trackInterruptionStartUseCase = trackTestInterruptionStartUseCase,
    trackInterruptionFinishUseCase = trackTestInterruptionFinishUseCase,
    trackInterruptionDisableUseCase = trackTestInterruptionDisableUseCase,
) {
    
    /**
     * Assigned only in attach, so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var contentSection: PracticeContentSection
    
    override val menuResId: Int
        get() = R.menu.mimi_practice_menu
    
    override fun isTestRunning(): Boolean = false
    
    override val firstStepClass: KClass<PracticeContentSection> = PracticeContentSection::class
    
    private val uiRunner = UiRunner(this)
    
    /**
     * Only the skip-practice item is handled, and any other id is ignored.
     */
    override fun onMenuItemSelected(itemId: Int) {
        when (itemId) {
            R.id.menuActionSkipPractice -> {
                trackTestPracticeSkipUseCase.sendDefaultEvent()
                // Skipping reports the skip first, then jumps straight to the first ear's test.
                flowCoordinator.navigate(FlowLocation.Step(TestFlowSteps.pauseMenuStepForward.first))
            }
        }
    }
    
    /**
     * The first when restores the normal button label on leaving START_PROMPT, before the second
     * applies the target state. For START_PROMPT to START_PROMPT, the label is set to normal and
     * then back to start.
     */
    override suspend fun onTransition(from: HteStepState, to: HteStepState) {
        when (from) {
            START_PROMPT -> contentSection.practiceTestButtonProgressBinding.button.setText(R.string.mimi_flow_practice_button_normal)
            else -> {}
        }
        
        when (to) {
            USER_PAUSED -> {
                // Only a pause entered from INTERRUPTION_PAUSED resumes at once, so a pause from
                // any other state stays paused.
                if (from == INTERRUPTION_PAUSED) {
                    resumeFromPause()
                }
            }
            START_PROMPT -> {
                contentSection.setRoundTitle(R.string.mimi_flow_practice_feedback_start)
                
                contentSection.setInstructionVisible(true)
                
                contentSection.practiceTestButtonProgressBinding.button.setText(R.string.mimi_flow_practice_button_start)
            }
            BUTTON_PRESSED -> {
                contentSection.setRoundTitle(R.string.mimi_flow_practice_feedback_interacting)
            }
            BUTTON_RELEASED -> {
                contentSection.setRoundTitle(R.string.mimi_flow_practice_feedback_instructions)
                
                // Instructions stay visible only when the release follows START_PROMPT or
                // INTERRUPTION. A release after BUTTON_PRESSED, for example, hides them.
                contentSection.setInstructionVisible(listOf(START_PROMPT, INTERRUPTION).contains(from))
                
                contentSection.setProgress(progress())
            }
            TOO_SHORT -> {
                // Shows the status text, which observeTestStatus preset to the too-short message,
                // along with the failure animation and the instructions.
                uiRunner.runOnUi {
                    contentSection.binding.statusTextView.visibility = View.VISIBLE
                    contentSection.showActivityIndicator(AnimationState.FAILURE)
                    contentSection.setInstructionVisible(true)
                }
            }
            REVERSAL_DONE -> {
                uiRunner.runOnUi {
                    contentSection.showSuccessIndicator()
                    contentSection.setInstructionVisible(true)
                    contentSection.setProgress(progress())
                }
            }
            // join makes onTransition wait until the success indicator, the progress and the 250
            // ms delay have run. The other runOnUi branches return without waiting.
            ALL_REVERSALS_DONE -> {
                uiRunner.runOnUi {
                    contentSection.showSuccessIndicator()
                    contentSection.setProgress(progress())
                    delay(250)
                }.join()
            }
            else -> {}
        }
    }
    
    override fun attach(activity: Activity, header: StepSection?, content: StepSection?, footer: StepSection?) {
        // The cast fails for a null section or any other section type. It runs before
        // super.attach, so contentSection is set by the time the base attach runs.
        contentSection = content as PracticeContentSection
        super.attach(activity, header, content, footer)
        trackTestSetupCompleteUseCase.sendEvent()
    }
    
    /**
     * Each lookup updates missingId first, so on failure the exception names the first absent
     * view, and the later lookups are skipped.
     */
    override fun observeTestStatus(listener: (Boolean) -> Unit) {
        val view = contentSection.children
        // Bind the status layout; a missing child view ends in the exception below
        var missingId = R.id.statusImageView
        val statusImageView = ViewBindings.findChildViewById<View>(view, missingId) as LottieAnimationView?
        if (statusImageView != null) {
            missingId = R.id.statusTextView
            val statusTextView = ViewBindings.findChildViewById<View>(view, missingId) as StyledTextView?
            if (statusTextView != null) {
                missingId = R.id.statusView
                val statusView = ViewBindings.findChildViewById<View>(view, missingId) as LinearLayout?
                if (statusView != null) {
                    // The section's root must be a ConstraintLayout, or this cast throws.
                    contentSection.binding = PracticeRoundRunningBinding(view as ConstraintLayout, statusImageView, statusTextView, statusView)
                    contentSection.practiceRoundTitleBinding = RoundTitleBinding.bind(contentSection.binding.root)
                    contentSection.practiceTestButtonProgressBinding = ResponseBinding.bindResponse(contentSection.binding.root)
                    contentSection.progressBinding = PracticeProgressBinding.bind(contentSection.practiceTestButtonProgressBinding.root)
                    // A release while in START_PROMPT logs the start and moves to BUTTON_RELEASED
                    // without reaching the listener. A press in START_PROMPT calls listener(true),
                    // and touches in any other state pass straight through.
                    contentSection.practiceTestButtonProgressBinding.button.setOnTouchListener(ButtonTouchListener { pressed ->
                        if (stateHolder.currentState == START_PROMPT && pressed.not()) {
                            trackTestPracticeStartUseCase.sendEvent()
                            transitionToState(BUTTON_RELEASED)
                        } else {
                            listener.invoke(pressed)
                        }
                    })
                    // The too-short message is set once here and the status container is hidden.
                    contentSection.binding.statusTextView.setText(R.string.mimi_flow_practice_feedback_tooshort)
                    contentSection.binding.statusView.visibility = View.GONE
                    return
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    
    // StepFragment calls onFlowClosed when it resumes. The resume waits for the pause's transition
    // handler, which records the state to resume.
    override fun onFlowClosed() {
        super.onFlowClosed()
        // A flow closed while USER_PAUSED resumes in a coroutine launched from this flow, while
        // other states are left as they are.
        when (stateHolder.currentState) {
            USER_PAUSED -> launch { resumeFromPause() }
            else -> {}
        }
        // The appear event is sent on every onFlowClosed call, whatever the state.
        trackTestPracticeAppearUseCase.sendEvent()
    }
    
    /**
     * An engine error only reports a practice start failure and changes no state here.
     */
    override fun onEngineError() {
        trackTestPracticeStartFailureUseCase.sendEvent()
    }
}
