/*
 * Runs one ear's hearing test as a flow step and lets the user pause, restart, skip the ear,
 * practise again or exit. attach binds the header, creates a PauseController for inactivity
 * prompts and launches the test. onTransition reacts to each HteStepState change by keeping at
 * most one inactivity timer job, showing prompts or opening the pause menu. Choices from the pause
 * menu and from the hard inactivity prompt all go through onOptionSelected, which may drop this
 * ear's stored result, navigates the flow and dismisses the exit sheet. stopFlow turns the
 * controller's result into a DallaLin.TestRun stored under this ear side, and that map,
 * isFirstTest and globalPauseFlag together decide whether pausing and skipping are offered.
 */
package app.dialog

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.LinearLayout

import androidx.annotation.IdRes
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout

import android.widget.TextView
import app.audio.ButtonTouchListener
import app.audio.getEarSideName
import app.audio.jsonToMap
import app.flow.FlowLocation
import app.flow.ToolbarData
import app.ui.binding.AuthCloseBinding
import app.ui.binding.ResponseBinding
import app.ui.feedback.ClickThrottler
import app.ui.feedback.ViewHelper

import databinding.PauseMenuBinding

import app.hte.HteController

import flowsteps.TestFlowSteps

import htestep.BaseHteStep
import app.testflow.interruption.HteStepState

import io.mimi.hte.EarSideType
import io.mimi.hte.TestScriptType
import io.mimi.sdk.core.model.tests.DallaLin
import io.mimi.sdk.testflow.R
import io.mimi.sdk.testflow.activity.TestType
import io.mimi.sdk.testflow.flowfactory.InterruptionData
import io.mimi.sdk.testflow.flowfactory.TestFlowData
import io.mimi.sdk.testflow.steps.dallalin.test.TestContentSection

import java.util.Locale

import kotlin.reflect.KClass

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch


import interruption.PanelType
import interruption.TestOption as PauseMenuOption

import stepui.StepSection

import testbinding.PracticeProgressBinding

import testflow.FailureReasonReporter
import testflow.InterruptionReason
import testflow.StopReasonReporter
import testflow.TestEventLogger
import testflow.TestEventReporter
import testflow.TestEventSender
import testflow.UserFlowEventReporter
import tracking.TrackDisableInterruptionProtectionUseCase

/**
 * earSideInfo carries the ear under test and whether this is the first test of the flow; the
 * tracking reporters each send one kind of test run or interruption event, tagged with
 * getTestTypeId and earSide.
 */
internal class PauseMenuTestStep(
    ctx: Context,
    testType: TestType,
    earSideInfo: Pair<EarSideType, Boolean>,
    hteController: HteController,
    val flowData: TestFlowData,
    interruptionData: InterruptionData,
    trackTestFlowAbortUseCase: TestEventReporter,
    private val trackTestInterruptionStartUseCase: FailureReasonReporter,
    private val trackTestInterruptionFinishUseCase: StopReasonReporter,
    trackTestInterruptionDisableUseCase: TrackDisableInterruptionProtectionUseCase,
    private val trackTestRunStartUseCase: TestEventReporter,
    private val trackTestRunFinishUseCase: TestEventSender,
    private val trackTestRunSkipUseCase: TestEventSender,
    private val trackTestRunFailureUseCase: UserFlowEventReporter,
    private val trackTestRunRestartUseCase: TestEventLogger,
    private val trackTestRunPauseUseCase: TestEventReporter,
    private val trackTestRunResumeUseCase: UserFlowEventReporter,
) : BaseHteStep(
    testScriptType = when(testType) {
        /**
         * The when has no else branch, so each TestType value must map to a TestScriptType here or
         * the constructor stops compiling.
         */
        TestType.MT -> TestScriptType.MT
        TestType.PTT -> TestScriptType.PTT
    },
    earSide = earSideInfo.first,
    hteController = hteController,
    interruptionData = interruptionData,
    testInfo = ToolbarData(ctx.getString(R.string.mimi_flow_test_title)),
    trackTestFlowAbortUseCase = trackTestFlowAbortUseCase,
    trackTestInterruptionStartUseCase = trackTestInterruptionStartUseCase,
    trackTestInterruptionFinishUseCase = trackTestInterruptionFinishUseCase,
    trackTestInterruptionDisableUseCase = trackTestInterruptionDisableUseCase
) {
    // lateinit: set at the start of attach, and reading it before then throws
    // UninitializedPropertyAccessException.
    private lateinit var contentSection: TestContentSection
    // Null until attach creates it, so every call on it uses ?. and does nothing before attach.
    private var pauseController: PauseController? = null
    // The running inactivity timer; START_PROMPT replaces it, and pausing, interruption, exit
    // confirmation and clearDisposables cancel it.
    private var inactivityJob: Job? = null
    override val firstStepClass: KClass<TestContentSection> = TestContentSection::class
    override val isCancellable = true
    // Also decides the event id (1 or 2) and lets canPause return true.
    private val isFirstTest: Boolean = earSideInfo.second

    override val menuResId: Int
        get() = R.menu.mimi_testflow_menu

    override fun stopFlow() {
        super.stopFlow()
        // Runs after super.stopFlow, so the finish event is sent before the result is read and
        // stored.
        trackTestRunFinishUseCase.sendEarSideEvent(getTestTypeId(), earSide)

        // Process the result
        val testResult = hteController.resultJson
        // hteVersion is filled from the controller's result summary.
        flowData.hteVersion = hteController.resultSummary
        // Headphone id and connection type stay null when no headphone is recorded in flowData.
        val metadata = DallaLin.TestRun.Metadata(
            headphone = DallaLin.TestRun.Metadata.HeadphoneInfo(
                id = flowData.usedHeadphone?.id,
                connected = true,
                connectionType = flowData.usedHeadphone?.connectionType,
            ),
            sampleRate = hteController.hearingValue
        )
        // The noise report is attached only when a loudness monitor exists and its monitoring has
        // started; otherwise it is null.
        val noiseDetector = interruptionManager.loudnessMonitor
        // If jsonToMap returns null for the result JSON, the run is stored with an empty results
        // map rather than failing.
        val testRun = DallaLin.TestRun(
            metadata = metadata,
            results = jsonToMap(testResult) ?: emptyMap(),
            noiseReport = if (noiseDetector != null && noiseDetector.monitorStarted)
                noiseDetector.ambientMonitor.getDetails()
            else
                null
        )
        // Replaces any earlier run for the same ear; RestartDiscardAction and SkipDiscardAction
        // remove this entry again.
        flowData.dallaLinResults[earSide] = testRun
        logger.debug("Finished Test Run: $testRun")
    }

    // Reports the failure and logs it; the step's state is not changed here.
    override fun onEngineError() {
        trackTestRunFailureUseCase.sendEarSideEvent(getTestTypeId(), earSide)
        logger.e("Error when trying to start the HTE", null)
    }

    // Only the pause item is handled; any other id is ignored. The state change comes first, so
    // the pause menu opens through onTransition before the pause event is sent.
    override fun onMenuItemSelected(@IdRes itemId: Int) {
        when(itemId) {
            R.id.menuActionPause -> {
                transitionToState(HteStepState.USER_PAUSED)
                trackTestRunPauseUseCase.sendEarSideEvent(getTestTypeId(), earSide)
            }
        }
    }

    // Any visible soft inactivity prompt is hidden before the base class updates playback.
    override fun setPlaybackState(canSkipTest: Boolean) {
        pauseController?.hideInactivityPrompt(ButtonStyle.SOFT)
        super.setPlaybackState(canSkipTest)
    }

    // Runs in two passes: the first stops the inactivity timer for states in which the user is
    // away from the test, the second does the work for the new state.
    override suspend fun onTransition(from: HteStepState, to: HteStepState) {
        when (to) {
            HteStepState.INTERRUPTION, HteStepState.USER_PAUSED, HteStepState.EXIT_CONFIRMATION ->
                inactivityJob?.cancel(null)
            else -> Unit
        }

        when (to) {
            HteStepState.USER_PAUSED -> showPauseMenu()

            // Entering START_PROMPT again restarts the countdown from zero.
            HteStepState.START_PROMPT -> {
                // Cancels any existing inactivity job before starting a new one
                inactivityJob?.cancel(null)
                // The job runs in this step's coroutine scope, so clearDisposables can cancel it.
                inactivityJob = launch { runInactivityTimer() }
            }

            // Any press or release shows the user is active, so the soft prompt is dropped.
            HteStepState.BUTTON_PRESSED, HteStepState.BUTTON_RELEASED ->
                pauseController?.hideInactivityPrompt(ButtonStyle.SOFT)

            // The soft prompt never offers pausing; the hard prompt offers it only when canPause
            // is true.
            HteStepState.INACTIVE_SOFT -> {
                trackTestInterruptionStartUseCase.sendFailureReason(InterruptionReason.SOFT_INACTIVITY_INTERRUPTION)
                pauseController?.showInactivityPrompt(ButtonStyle.SOFT, false)
            }

            HteStepState.INACTIVE_HARD -> {
                trackTestInterruptionStartUseCase.sendFailureReason(InterruptionReason.HARD_INACTIVITY_INTERRUPTION)
                pauseController?.showInactivityPrompt(ButtonStyle.HARD, canPause())
            }

            // delay suspends this coroutine without blocking the thread, holding back whatever
            // follows this transition.
            HteStepState.ALL_REVERSALS_DONE -> {
                // Waits 600 ms before continuing
                delay(600)
            }

            else -> Unit
        }
    }

    // Builds the pause sheet each time it is shown and throws NullPointerException when the layout
    // lacks any required option button.
    private fun showPauseMenu() {
        val manager = bottomDialogManager
        // Skipping the ear follows the same rule as pausing, checked once when the menu opens.
        val canSkipEar = canPause()
        // PRACTICE_AGAIN, SKIP_EAR, RESTART_TEST and EXIT first ask for confirmation; RESUME and
        // any other option act at once.
        val onItemSelected: (PauseMenuOption) -> Unit = { selectedItem ->
            val confirmAction = { onOptionSelected(selectedItem) }
            val currentActivity = activity
            // Title, message and confirm action texts of the confirmation dialog; RESUME needs no confirmation
            val dialogTexts = when (selectedItem) {
                PauseMenuOption.PRACTICE_AGAIN -> Triple(
                    R.string.mimi_interruption_pause_option_practice_confirmation_title,
                    R.string.mimi_flow_complete_failure_action_exit_confirmation_message,
                    R.string.mimi_interruption_pause_option_practice_confirmation_action
                )
                PauseMenuOption.SKIP_EAR -> Triple(
                    R.string.mimi_interruption_pause_option_skip_confirmation_title,
                    R.string.mimi_interruption_pause_option_all_confirmation_message_test,
                    R.string.mimi_interruption_pause_option_skip_confirmation_action
                )
                PauseMenuOption.RESTART_TEST -> Triple(
                    R.string.mimi_interruption_pause_option_restart_confirmation_title,
                    R.string.mimi_interruption_pause_option_all_confirmation_message_test,
                    R.string.mimi_interruption_pause_option_restart_confirmation_action
                )
                PauseMenuOption.EXIT -> Triple(
                    R.string.mimi_interruption_pause_option_exit_confirmation_title,
                    R.string.mimi_interruption_pause_option_all_confirmation_message_all,
                    R.string.mimi_interruption_pause_option_exit_confirmation_action
                )
                else -> null
            }
            val dialog = if (dialogTexts != null) {
                // The negative action is an empty lambda, so cancelling only closes the dialog and
                // the pause sheet stays open.
                createConfirmationDialog(
                    currentActivity,
                    dialogTexts.first,
                    dialogTexts.second,
                    dialogTexts.third,
                    confirmAction,
                    {}
                )
            } else {
                null
            }
            if (dialog != null) {
                dialog.show()
            } else {
                // Reached for options without a Triple, such as RESUME, which then runs
                // onOptionSelected directly.
                confirmAction()
            }
        }

        // onStateChange is optional; when it is null no pause interruption is reported.
        manager.onStateChange?.invoke(InterruptionReason.PAUSE_INTERRUPTION)
        // One throttler is shared by all option buttons, so quick taps on different options are
        // throttled together.
        val throttle = ClickThrottler()
        // Inflated with no parent and attachToRoot false; the sheet places the view itself.
        val view = manager.getInflater().inflate(R.layout.mimi_dialog_pause_menu, null, false)
        // Binds the pause menu layout, failing on the first required option view that is missing
        var requiredViewId = R.id.exitOption
        // requiredViewId always holds the id being checked, so after a failed check it names the
        // missing view for the exception below.
        val exitOption = ViewBindings.findChildViewById<Button>(view, requiredViewId)
        if (exitOption != null) {
            val rootView = view as LinearLayout
            requiredViewId = R.id.practiceAgainOption
            if (ViewBindings.findChildViewById<Button>(view, requiredViewId) != null) {
                requiredViewId = R.id.restartOption
                if (ViewBindings.findChildViewById<Button>(view, requiredViewId) != null) {
                    requiredViewId = R.id.resumeOption
                    if (ViewBindings.findChildViewById<Button>(view, requiredViewId) != null) {
                        requiredViewId = R.id.skipOption
                        val skipOption = ViewBindings.findChildViewById<Button>(view, requiredViewId)
                        if (skipOption != null) {
                            // Only the exit and skip buttons are kept in the binding; the other
                            // three are checked for presence only.
                            val binding = PauseMenuBinding(rootView, exitOption, skipOption)
                            // Each option is matched to its view through option.resId, so the
                            // option list and the layout ids must agree.
                            val optionViews = PauseMenuOption.values().map { option ->
                                Pair(binding.rootView.findViewById<View>(option.resId), option)
                            }
                            for ((optionView, option) in optionViews) {
                                with(ViewHelper) { optionView.setThrottledClick(throttle) { onItemSelected(option) } }
                            }
                            // Example: the second test with globalPauseFlag false and no stored
                            // result gives canPause false, so the skip button is hidden.
                            binding.skipOption.visibility = if (!canSkipEar) View.GONE else View.VISIBLE
                            // The fourth callback resumes the test as RESUME would; the fifth only
                            // dismisses the exit sheet.
                            manager.showDialog(
                                manager.exitSheet.value,
                                PanelType.PAUSE,
                                binding,
                                { onItemSelected(PauseMenuOption.RESUME) },
                                { manager.exitSheet.value.dismiss() }
                            )
                            // Returns here on success, so the exception below is reached only when
                            // a required view is missing.
                            return
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(requiredViewId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun attach(activity: Activity, top: StepSection?, content: StepSection?, bottom: StepSection?) {
        // Set before super.attach so the section is ready for any code the base class runs during
        // attach.
        contentSection = content as TestContentSection
        super.attach(activity, top, content, bottom)

        // The ear side name is lowercased with the device's default locale before it goes into the
        // header.
        val header = activity.getString(
            R.string.mimi_flow_test_header,
            getEarSideName(earSide, activity).lowercase(Locale.getDefault())
        )
        // helper is assigned in observeTestStatus, which must have run before this line.
        val titleSubtitleBinding = contentSection.helper
        (titleSubtitleBinding.tertiaryView as TextView).text = header
        (titleSubtitleBinding.secondaryView as TextView).setText(R.string.mimi_flow_test_mt_instructions)

        // Restart and skip from the hard inactivity prompt go through the same onOptionSelected
        // path as the pause menu, then report the hard inactivity interruption as finished.
        pauseController = PauseController(
            widgetContainer = contentSection.container,
            pauseClickCallback = { transitionToState(HteStepState.USER_PAUSED) },
            restartCallback = {
                onOptionSelected(PauseMenuOption.RESTART_TEST)
                trackTestInterruptionFinishUseCase.sendStopReason(InterruptionReason.HARD_INACTIVITY_INTERRUPTION)
            },
            skipCallback = {
                onOptionSelected(PauseMenuOption.SKIP_EAR)
                trackTestInterruptionFinishUseCase.sendStopReason(InterruptionReason.HARD_INACTIVITY_INTERRUPTION)
            }
        )
        // startTest runs in a coroutine, so the start event below is sent without waiting for it.
        launch { startTest() }
        trackTestRunStartUseCase.sendEarSideEvent(getTestTypeId(), earSide)
    }

    override fun clearDisposables() {
        super.clearDisposables()
        // Cancels the inactivity timer after the base cleanup so no prompt fires once the step is
        // cleared.
        inactivityJob?.cancel()
    }

    // A test still paused when the screen returns shows its menu again.
    // StepFragment calls onFlowClosed when it resumes.
    override fun onFlowClosed() {
        super.onFlowClosed()
        // Only a paused state reopens the menu; other states leave the screen as it is.
        if (stateHolder.currentState == HteStepState.USER_PAUSED) {
            showPauseMenu()
        }
    }

    // Each option yields a navigation target (null means stay) and an action run before
    // navigating; the exit sheet is dismissed in every case.
    private fun onOptionSelected(option: PauseMenuOption) {
        val selection: Pair<FlowLocation?, () -> Any?> = when(option) {
            PauseMenuOption.PRACTICE_AGAIN -> {
                Pair(FlowLocation.Step(TestFlowSteps.practiceStepIndex), NoOpAction)
            }

            PauseMenuOption.RESTART_TEST -> {
                trackTestRunRestartUseCase.sendEarSideEvent(getTestTypeId(), earSide)
                // Picks whichever of the two steps is paired with this ear side; first throws
                // NoSuchElementException when neither matches.
                val testStep = arrayOf(TestFlowSteps.pauseMenuStepForward, TestFlowSteps.pauseMenuStepBackward)
                    .first { it.second == earSide }
                // Restarting discards this ear's stored run before navigating back to the chosen
                // step.
                Pair(FlowLocation.Step(testStep.first), RestartDiscardAction(this))
            }

            PauseMenuOption.SKIP_EAR -> {
                trackTestRunSkipUseCase.sendEarSideEvent(getTestTypeId(), earSide)
                Pair(FlowLocation.Next, SkipDiscardAction(this))
            }

            PauseMenuOption.EXIT -> {
                Pair(null, { exitFlow() })
            }

            PauseMenuOption.RESUME -> {
                trackTestRunResumeUseCase.sendEarSideEvent(getTestTypeId(), earSide)
                Pair(null, { resumeTest() })
            }
        }
        // The action runs before navigate, so a discarded result is already gone when the next
        // step starts.
        val (location, discardAction) = selection
        discardAction.invoke()
        if (location != null) {
            flowCoordinator.navigate(location)
        }
        // Runs after navigation and for every option, including EXIT and RESUME.
        bottomDialogManager.exitSheet.value.dismiss()
    }

    // Example: the first test sends 1 and any later test sends 2.
    private fun getTestTypeId() = if(isFirstTest) 1 else 2

    // True when the global flag is set, on the first test, or once any ear has a stored run;
    // skipping an ear removes its run, which can turn this false.
    private fun canPause() = globalPauseFlag || isFirstTest || flowData.dallaLinResults.isNotEmpty()

    // Binds header, response and progress views into contentSection and routes touches on the
    // response button to stimulusResponseCallback.
    override fun observeTestStatus(stimulusResponseCallback: (Boolean) -> Unit) {
        val view = contentSection.children
        val titleSubtitleId = R.id.include_title_subtitle
        // A missing header view throws NullPointerException naming its resource, the same way as
        // in showPauseMenu.
        val titleSubtitleView = ViewBindings.findChildViewById<View>(view, titleSubtitleId)
        if (titleSubtitleView == null) {
            val resourceName = view.resources.getResourceName(titleSubtitleId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val titleSubtitleBinding = AuthCloseBinding.bindHeader(titleSubtitleView)
        val layout = view as ConstraintLayout
        // This is the helper that attach later reads to set the header texts.
        contentSection.helper = titleSubtitleBinding
        val practiceTestBinding = ResponseBinding.bindResponse(layout)
        contentSection.practiceTestBinding = practiceTestBinding
        // The progress views are bound from the response binding's root, so they must sit inside
        // that layout.
        contentSection.progressBinding = PracticeProgressBinding.bind(practiceTestBinding.root)
        contentSection.practiceTestBinding.button.setOnTouchListener(ButtonTouchListener(stimulusResponseCallback))
    }

    companion object {
        /**
         * Lives in the companion object, so one value is shared by every instance, and setting it
         * lets canPause return true for all later tests.
         */
        var globalPauseFlag = false
    }

}
