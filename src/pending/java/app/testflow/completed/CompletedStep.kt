package app.testflow.completed

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import io.mimi.sdk.core.MimiCoreException
import io.mimi.sdk.core.ServerError
import io.mimi.sdk.core.model.tests.DallaLin
import io.mimi.sdk.core.util.Log
import io.mimi.sdk.testflow.R
import io.mimi.sdk.testflow.flowfactory.TestFlowData
import io.mimi.sdk.testflow.steps.testcompleted.CompletedContentSection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import java.util.Locale
import kotlin.reflect.KClass
import app.flow.FlowLocation
import app.flow.ToolbarData
import app.ui.feedback.ViewHelper
import app.config.DeviceInfo
import app.config.MimiSdkHolder
import interruption.StateMachine
import interruption.Transition
import testflow.TestEventReporter
import testflow.TestEventLogger
import testflow.RetryPolicy
import app.testflow2.TestFlowAnalytics
import analytics.events.TestSubmissionFailureEvent
import stepui.StepSection
import content.ContentSection
import buttons.BottomButtonsBinding
import titles.TitleSubtitleBinding
import sections.CompletedSectionBinding
import logging.LogDelegate
import analytics.ErrorPropertiesMapper
import submission.HearingTestSubmitter
import broadcast.TestFlowBroadcast
import appinfo.AppInfo
import app.ui.feedback.LottieStateController.AnimationState

/**
 * Final step of the test flow. It submits the collected runs, then shows a calculating, success or
 * failure screen driven by a state machine over FlowState.
 */
class CompletedStep(
    ctx: Context,
    private val testFlowData: TestFlowData,
    private val trackTestFlowAbortUseCase: TestEventReporter,
    private val trackTestSubmissionAttemptUseCase: TestEventReporter,
    private val trackTestSubmissionFailureUseCase: RetryPolicy,
    private val trackTestSubmissionUseCase: TestEventLogger
) : StepSection(
    ToolbarData(ctx.getString(R.string.mimi_flow_complete_title))
) {

    override val contentSectionClass: KClass<CompletedContentSection> = CompletedContentSection::class

    private val log: Log by LogDelegate

    private val stateFlow = StateMachine(FlowState.INITIAL)

    private val lazyService by lazy { HearingTestSubmitter(MimiSdkHolder.instance.testsApi) }

    lateinit var parentActivity: Activity
    lateinit var contentSection: CompletedContentSection

    var errorCodeText: String? = null

    enum class FlowState {
        INITIAL,
        SUBMIT_MEASUREMENTS,
        SUCCESS,
        FAILURE,
        NETWORK_FAILURE,
        BAD_RESULT,
        EDIT_DIALOG
    }

    override fun onAttach(
        activity: Activity,
        headerSection: ContentSection,
        mainSection: ContentSection,
        footerSection: ContentSection
    ) {
        super.onAttach(activity, headerSection, mainSection, footerSection)
        parentActivity = activity
        val section = mainSection as CompletedContentSection
        contentSection = section

        // Bind the section layout; a missing child view fails with its resource name
        val view = section.requireView()
        // missingId always holds the id of the child being looked up, so the exception below names
        // the first view that was not found.
        var missingId = R.id.include_bottomButtons
        val bottomButtonsView = ViewBindings.findChildViewById<View>(view, missingId)
        if (bottomButtonsView != null) {
            val bottomButtons = BottomButtonsBinding.bind(bottomButtonsView)
            missingId = R.id.include_title_subtitle
            val titleSubtitleView = ViewBindings.findChildViewById<View>(view, missingId)
            if (titleSubtitleView != null) {
                val titleSubtitle = TitleSubtitleBinding.bind(titleSubtitleView)
                val root = view as ConstraintLayout
                missingId = R.id.statusImage
                val statusImage = ViewBindings.findChildViewById<LottieAnimationView>(view, missingId)
                if (statusImage != null) {
                    section.binding = CompletedSectionBinding(root, bottomButtons, titleSubtitle, statusImage)
                    section.headerTitleSubtitleBinding = titleSubtitle
                    section.bottomButtonsBinding = bottomButtons

                    contentSection.onDialogPositiveButtonClicked = ::dialogPositiveButtonClicked
                    contentSection.onDialogNegativeButtonClicked = ::dialogNegativeButtonClicked
                    contentSection.setActionButtonVisible(false)
                    contentSection.setCompactActionButtonVisible(false)

                    // Only these moves are registered. SUBMIT_MEASUREMENTS is entered from
                    // INITIAL, and every submission outcome leaves from SUBMIT_MEASUREMENTS.
                    val transitions = arrayOf(
                        Transition.Definition(FlowState.INITIAL, FlowState.SUBMIT_MEASUREMENTS, false),
                        Transition.Definition(FlowState.SUBMIT_MEASUREMENTS, FlowState.SUCCESS, false),
                        Transition.Definition(FlowState.SUBMIT_MEASUREMENTS, FlowState.FAILURE, true),
                        Transition.Definition(FlowState.SUBMIT_MEASUREMENTS, FlowState.NETWORK_FAILURE, true),
                        Transition.Definition(FlowState.SUBMIT_MEASUREMENTS, FlowState.BAD_RESULT, false),
                        Transition.Definition(FlowState.FAILURE, FlowState.EDIT_DIALOG, true)
                    )
                    for (transition in transitions) {
                        stateFlow.addTransition(transition)
                    }
                    // Each transition is handled in a newly launched coroutine, so the listener
                    // returns before onTransition runs.
                    stateFlow.listener = { launch { onTransition(it) } }
                    // Submission starts as soon as the step is attached and bound.
                    stateFlow.transitionTo(FlowState.SUBMIT_MEASUREMENTS)
                    return
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDetach() {
        super.onDetach()
        stateFlow.reset()
        // Cleared so that a later attach does not show a stale error code.
        errorCodeText = null
    }

    private suspend fun onTransition(transition: Transition<FlowState>) {
        suspend fun updateContentSection(
            header: Int,
            message: Int,
            completedState: AnimationState,
            errorCode: String? = errorCodeText
        ) {
            val block: suspend () -> Unit = {
                contentSection.lottieStateController.setState(completedState, false)
            }
            // The running animation is started without waiting for it
            if (completedState == AnimationState.RUNNING) {
                launch { block() }
            } else {
                block()
            }
            val context = requireContext()
            var messageText = context.getString(message)
            // A non-blank code is appended on its own line in brackets. For example, a status of
            // 401 gives "message\n[401]".
            if (!errorCode.isNullOrBlank()) {
                messageText = messageText + "\n[" + errorCode + "]"
            }
            val headerText = context.getString(header)
            val titleSubtitle = contentSection.headerTitleSubtitleBinding
            titleSubtitle.title.text = headerText
            titleSubtitle.subtitle.text = messageText
        }

        when (transition.to) {
            FlowState.SUBMIT_MEASUREMENTS -> {
                updateContentSection(
                    R.string.mimi_flow_complete_calculating_header,
                    R.string.mimi_flow_complete_calculating_message,
                    AnimationState.RUNNING
                )
                contentSection.setActionButtonVisible(false)
                contentSection.setCompactActionButtonVisible(false)
                trackTestSubmissionAttemptUseCase.track()
                submitMeasurements()
            }
            FlowState.SUCCESS -> {
                updateContentSection(
                    R.string.mimi_flow_complete_success_header,
                    R.string.mimi_flow_complete_success_message,
                    AnimationState.SUCCESS
                )
                // The success screen stays visible for 2 seconds. Tracking runs only after
                // navigation has been requested.
                delay(2000L)
                flowController().navigateTo(FlowLocation.Next)
                trackTestSubmissionUseCase.track()
            }
            FlowState.BAD_RESULT -> {
                updateContentSection(
                    R.string.mimi_flow_complete_failure_header,
                    R.string.mimi_flow_submission_results_error,
                    AnimationState.FAILURE
                )
                contentSection.setActionButtonVisible(true)
                contentSection.setCompactActionButtonVisible(false)
                contentSection.setActionButton(
                    { dialogPositiveButtonClicked() },
                    R.string.mimi_flow_complete_failure_action_exit
                )
            }
            FlowState.NETWORK_FAILURE -> {
                updateContentSection(
                    R.string.mimi_flow_complete_failure_header,
                    R.string.mimi_flow_complete_failure_message,
                    AnimationState.FAILURE
                )
                showFailureActions()
            }
            FlowState.FAILURE -> {
                updateContentSection(
                    R.string.mimi_flow_complete_failure_header,
                    R.string.mimi_flow_complete_failure_message,
                    AnimationState.FAILURE
                )
                showFailureActions()
            }
            FlowState.EDIT_DIALOG -> {
                val section = contentSection
                val dialog = AlertDialog.Builder(section.view.context, R.style.Dialog_Mimi).apply {
                    setTitle(R.string.mimi_flow_complete_failure_action_exit_confirmation_title)
                    setMessage(R.string.mimi_flow_complete_failure_action_exit_confirmation_message)
                    setPositiveButton(R.string.mimi_flow_complete_failure_action_exit_confirmation_action) { _, _ ->
                        section.onDialogPositiveButtonClicked?.invoke()
                    }
                    setNegativeButton(R.string.mimi_generic_action_cancel) { _, _ ->
                        section.onDialogNegativeButtonClicked?.invoke()
                    }
                    // The dialog can only be closed by one of its two buttons. Each button
                    // forwards to the section callbacks set in onAttach.
                    setCancelable(false)
                }.create()
                dialog.show()
            }
            else -> Unit
        }
    }

    fun showFailureActions() {
        contentSection.setActionButtonVisible(true)
        contentSection.setCompactActionButtonVisible(true)
        // Exit opens the confirmation dialog, and the compact button retries the submission.
        contentSection.setActionButton(::exitClickedOnNetworkError, R.string.mimi_flow_complete_failure_action_exit)
        val bottomButtons = contentSection.bottomButtonsBinding
        bottomButtons.compactActionButton.setText(R.string.mimi_interruption_troubleshoot_sound_action)
        ViewHelper.setOnClickAction(bottomButtons.compactActionButton, ::retryClicked)
    }

    private suspend fun submitMeasurements() {
        val yearOfBirth = testFlowData.yearOfBirth
        val runs = testFlowData.dallaLinResults.values
        // An empty language or country from the default locale is sent as null rather than as an
        // empty string.
        val language = Locale.getDefault().language.takeIf { it.isNotEmpty() }
        val country = Locale.getDefault().country.takeIf { it.isNotEmpty() }
        val host = DallaLin.Metadata.Host("Android", DeviceInfo.osVersion, country, language, DeviceInfo.model)
        val client = DallaLin.Metadata.Client(
            parentActivity.packageName,
            "7.5.1",
            AppInfo.versionName(parentActivity)
        )
        val test = DallaLin.fromRuns(
            runs,
            DallaLin.Metadata("7.5.1", host, client, testFlowData.hteVersion)
        )
        // Verification and submission run on the IO dispatcher. The resulting state is applied
        // after returning to the caller's context.
        val state = withContext(Dispatchers.IO) {
            try {
                // The year of birth is verified only when present. If verification throws, the
                // submission is skipped and the catch block decides the state.
                yearOfBirth?.let { MimiSdkHolder.instance.service.verifyUser(it.toInt()) }
                submitTest(test)
            } catch (e: Exception) {
                LogDelegate.log(log.tag, 3, e, null)
                // The status code is taken from the known SDK exception types, and every other
                // exception gives -1. A MimiErrorResponse without details falls back to its own
                // statusCode.
                val code = when (e) {
                    is MimiCoreException.OAuth2Response -> e.statusCode
                    is MimiCoreException.MimiErrorResponse ->
                        (e.errorDetails ?: ServerError(e.statusCode, "ServerError", "ServerError is null")).statusCode
                    is MimiCoreException.ServerResponse -> e.statusCode
                    else -> -1
                }
                errorCodeText = code.toString()
                val failureUseCase = trackTestSubmissionFailureUseCase
                val properties = ErrorPropertiesMapper.toErrorProperties(failureUseCase.baseProperties(true), e)
                failureUseCase.tracker.track(TestSubmissionFailureEvent(properties))
                // An IOException counts as a network failure, and anything else as a general
                // failure. Both show the retry action.
                if (e is IOException) FlowState.NETWORK_FAILURE
                else FlowState.FAILURE
            }
        }
        // The broadcast goes out before the transition. BAD_RESULT and both failure states all
        // send ACTION_TEST_SUBMISSION_FAILED.
        when (state) {
            FlowState.SUCCESS -> TestFlowBroadcast.ACTION_TEST_SUBMITTED.send(parentActivity)
            else -> TestFlowBroadcast.ACTION_TEST_SUBMISSION_FAILED.send(parentActivity)
        }
        stateFlow.transitionTo(state)
    }

    private suspend fun submitTest(test: DallaLin): FlowState {
        val response = lazyService.api.submitDallaLin(test)
        val results = response.testResult.results
        // The whole test counts as BAD_RESULT if even one result carries an error. That screen
        // offers only an exit action, with no retry.
        return if (results.any { it.error != null }) {
            log.e("Errors encountered on TestResult in response to taken test", null)
            // Result error codes are joined with ", ". Two codes A and B are shown as "[A, B]"
            // under the message.
            errorCodeText = response.testResult.results.mapNotNull { it.error?.code }.joinToString()
            val failureUseCase = trackTestSubmissionFailureUseCase
            response.testResult.results.mapNotNull { it.error }.forEach { error ->
                failureUseCase.log.e("MimiTestResultError: $error", null)
                val properties = failureUseCase.baseProperties(false) + linkedMapOf(
                    "error" to "Mimi Test Result Error",
                    "error_code" to error.code,
                    "error_message" to error.message
                )
                failureUseCase.tracker.track(TestSubmissionFailureEvent(properties))
            }
            FlowState.BAD_RESULT
        } else {
            // The response is stored only when no result carries an error.
            testFlowData.embeddedSubmitResponse = response
            errorCodeText = null
            FlowState.SUCCESS
        }
    }

    private fun dialogPositiveButtonClicked() {
        // The abort is tracked before the exit listener runs.
        trackTestFlowAbortUseCase.trackAbort(TestFlowAnalytics.FAILED_SUBMISSION)
        flowController().exitListener?.onExit()
    }

    private fun dialogNegativeButtonClicked() {
        // Cancelling the dialog returns to the failure screen with its actions.
        stateFlow.transitionTo(FlowState.FAILURE)
    }

    private fun exitClickedOnNetworkError() {
        stateFlow.transitionTo(FlowState.EDIT_DIALOG)
    }

    private fun retryClicked() {
        stateFlow.transitionTo(FlowState.SUBMIT_MEASUREMENTS)
    }
}
