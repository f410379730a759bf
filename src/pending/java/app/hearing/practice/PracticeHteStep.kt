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
import app.steps.FooterNextAction
import app.testflow.interruption.AbstractTestFlow
import app.testflow.interruption.HteStepState
import app.testflow.interruption.HteStepState.*
import app.ui.binding.ResponseBinding
import app.ui.databinding.HteStatusBinding
import app.ui.databinding.PracticeRoundTitleBinding
import app.ui.databinding.ProgressBinding
import app.ui.feedback.LottieStateController.AnimationState
import app.audio.ButtonTouchListener
import app.audio.UiRunner
import stepui.StepSection
import testflow.TestEventReporter
import testflow.PracticeStartReporter
import testflow.PracticeSkipSender
import testflow.SetupCompleteReporter
import testflow.TrackTestInterruptionStartUseCase
import testflow.TrackTestInterruptionFinishUseCase
import testflow.TrackTestInterruptionDisableUseCase
import kotlinx.coroutines.delay
import kotlin.reflect.KClass

/**
 * Practice run of the hearing test on both ears; it drives the status, round title, button label
 * and progress widgets from state transitions.
 */
public class PracticeHteStep(
    ctx: Context,
    testType: TestType,
    controller: HteController,
    interruptionData: InterruptionData,
    trackTestFlowAbortUseCase: TestEventReporter,
    private val trackTestPracticeAppearUseCase: TestEventReporter,
    private val trackTestPracticeStartUseCase: PracticeStartReporter,
    private val trackTestPracticeSkipUseCase: PracticeSkipSender,
    private val trackTestPracticeStartFailureUseCase: TestEventReporter,
    private val trackTestSetupCompleteUseCase: SetupCompleteReporter,
    trackTestInterruptionStartUseCase: TrackTestInterruptionStartUseCase,
    trackTestInterruptionFinishUseCase: TrackTestInterruptionFinishUseCase,
    trackTestInterruptionDisableUseCase: TrackTestInterruptionDisableUseCase,
) : AbstractTestFlow(
    scriptType = if (testType == TestType.MT) TestScriptType.MT_PRACTICE else TestScriptType.PTT_PRACTICE,
    earSide = EarSideType.BOTH,
    controller = controller,
    interruptionData = interruptionData,
    toolbar = ToolbarData(ctx.getString(R.string.mimi_flow_practice_title), true),
    trackTestFlowAbortUseCase = trackTestFlowAbortUseCase,
    trackTestInterruptionStartUseCase = trackTestInterruptionStartUseCase,
    trackTestInterruptionFinishUseCase = trackTestInterruptionFinishUseCase,
    trackTestInterruptionDisableUseCase = trackTestInterruptionDisableUseCase,
) {
    
    private lateinit var contentSection: PracticeContentSection
    
    override val menuResId: Int
        get() = R.menu.mimi_practice_menu
    
    /**
     * Always false for this step, even while a practice round is in progress.
     */
    override val isTestRunning: Boolean
        get() = false
    
    override val contentSectionFlow: KClass<PracticeContentSection> = PracticeContentSection::class
    
    private val uiRunner = UiRunner(this)
    
    override fun onMenuItemSelected(itemId: Int) {
        when (itemId) {
            R.id.menuActionSkipPractice -> {
                trackTestPracticeSkipUseCase.sendDefaultEvent()
                // Skipping reports the skip first, then jumps straight to the step with this id.
                flowCoordinator().navigate(FlowLocation.GoToStep(FooterNextAction.ModifyInterestsSelectionStep.stepId))
            }
        }
    }
    
    override suspend fun onTransition2(from: HteStepState, to: HteStepState) {
        when (from) {
            // Leaving START_PROMPT restores the normal button label. This runs before the
            // target-state handling, so a START_PROMPT to START_PROMPT transition still ends with
            // the start label.
            START_PROMPT -> contentSection.practiceTestButtonProgressBinding.responseButton.setText(R.string.mimi_flow_practice_button_normal)
            else -> {}
        }
        
        when (to) {
            USER_PAUSED -> {
                // Resume only when the pause came from an interruption; other entries into
                // USER_PAUSED stay paused.
                if (from == INTERRUPTION_PAUSED) {
                    resumeFromPause()
                }
            }
            START_PROMPT -> {
                contentSection.setRoundTitle(R.string.mimi_flow_practice_feedback_start)
                
                contentSection.setInstructionVisible(true)
                
                contentSection.practiceTestButtonProgressBinding.responseButton.setText(R.string.mimi_flow_practice_button_start)
            }
            BUTTON_PRESSED -> {
                contentSection.setRoundTitle(R.string.mimi_flow_practice_feedback_interacting)
            }
            BUTTON_RELEASED -> {
                contentSection.setRoundTitle(R.string.mimi_flow_practice_feedback_instructions)
                
                // Instructions stay visible only on a release that follows START_PROMPT or
                // INTERRUPTION, and are hidden on later releases.
                contentSection.setInstructionVisible(listOf(START_PROMPT, INTERRUPTION).contains(from))
                
                contentSection.setProgress(getVolume())
            }
            TOO_SHORT -> {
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
                    contentSection.setProgress(getVolume())
                }
            }
            ALL_REVERSALS_DONE -> {
                uiRunner.runOnUi {
                    contentSection.showSuccessIndicator()
                    contentSection.setProgress(getVolume())
                    // join() makes the transition wait for the UI block, so the success indicator
                    // holds for 250 ms before the transition returns.
                    delay(250)
                }.join()
            }
            else -> {}
        }
    }
    
    override fun bindContent(activity: Activity, header: StepSection?, content: StepSection?, footer: StepSection?) {
        // The cast fails when content is null or another section type. The field must be set
        // before anything reads contentSection, or the lateinit read throws.
        contentSection = content as PracticeContentSection
        super.bindContent(activity, header, content, footer)
        trackTestSetupCompleteUseCase.sendEvent()
    }
    
    override fun observeTestStatus(listener: (Boolean) -> Unit) {
        val view = contentSection.userRootView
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
                    // The root view must be a ConstraintLayout, or this cast throws.
                    contentSection.binding = HteStatusBinding(view as ConstraintLayout, statusImageView, statusTextView, statusView)
                    contentSection.practiceRoundTitleBinding = PracticeRoundTitleBinding.bind(contentSection.binding.root)
                    contentSection.practiceTestButtonProgressBinding = ResponseBinding.bindResponse(contentSection.binding.root)
                    // Progress binds inside the response binding's root, so it must follow the
                    // line above.
                    contentSection.progressBinding = ProgressBinding.bind(contentSection.practiceTestButtonProgressBinding.root)
                    contentSection.practiceTestButtonProgressBinding.responseButton.setOnTouchListener(ButtonTouchListener { pressed ->
                        if (stateHolder.state == START_PROMPT && pressed.not()) {
                            trackTestPracticeStartUseCase.sendEvent()
                            transitionToState(BUTTON_RELEASED)
                        } else {
                            listener.invoke(pressed)
                        }
                    })
                    // The too-short text is set once here; TOO_SHORT later only makes it visible.
                    contentSection.binding.statusTextView.setText(R.string.mimi_flow_practice_feedback_tooshort)
                    contentSection.binding.statusView.visibility = View.GONE
                    return
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    
    override fun onPause() {
        super.onPause()
        when (stateHolder.state) {
            USER_PAUSED -> resumeFromPause()
            else -> {}
        }
        trackTestPracticeAppearUseCase.sendEvent()
    }
    
    override fun onEngineError() {
        trackTestPracticeStartFailureUseCase.sendEvent()
    }
}
