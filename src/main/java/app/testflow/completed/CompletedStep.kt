/*
 * Runs the final step of a test flow: it binds the completed-content layout, sets up a state
 * machine and starts submitting the recorded runs. Each state change runs `onTransition` in a
 * launched coroutine. That handler updates the header, message and status animation. When entering
 * SUBMIT_MEASUREMENTS, it calls `submitMeasurements`, which builds a DallaLin from the stored runs
 * and metadata and submits it on the IO dispatcher. The result is mapped to SUCCESS, BAD_RESULT,
 * FAILURE or NETWORK_FAILURE, broadcast, and fed back into the machine. Button handlers also drive
 * transitions. `errorCodeText` is shared state: submission writes it and `updateContentSection`
 * reads it. `attach` must run first, because `parentActivity`, `contentSection` and the section
 * bindings are only set there.
 */
package app.testflow.completed

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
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
import app.ui.feedback.ViewHelper.setClickAction
import app.config.DeviceInfo
import app.config.MimiSdkHolder
import app.util.copyProperties
import interruption.StateMachine
import interruption.Transition
import testflow.TestEventReporter
import testflow.TestEventLogger
import testflow.RetryPolicy
import testflow.InterruptionReason
import analytics.events.TestSubmissionFailureEvent
import app.flow.BaseFlowFragment
import stepui.StepSection
import app.binding2.LinearLayoutButtonsBinding
import app.ui.binding.AuthCloseBinding
import app.activity.ActivityTestflowBinding
import analytics.ErrorPropertiesMapper
import broadcast.TestFlowBroadcast
import app.ui.feedback.LottieStateController.AnimationState

/**
 * Three reporters send abort, attempt and success events. The `RetryPolicy` supplies
 * `buildRetryParams`, a logger and the analytics service used for every submission-failure event.
 */
class CompletedStep(
    ctx: Context,
    private val testFlowData: TestFlowData,
    private val trackTestFlowAbortUseCase: TestEventReporter,
    private val trackTestSubmissionAttemptUseCase: TestEventReporter,
    private val trackTestSubmissionFailureUseCase: RetryPolicy,
    private val trackTestSubmissionUseCase: TestEventLogger
) : BaseFlowFragment(
    ToolbarData(ctx.getString(R.string.mimi_flow_complete_title))
) {

    /**
     * `attach` casts the main section to this type, so any other main section class would fail
     * there with a ClassCastException.
     */
    override val firstStepClass: KClass<out StepSection> = CompletedContentSection::class

    // The content layout holds its own title and buttons, so there is no header or footer section.
    override val overlayStepClass: KClass<out StepSection>? get() = null
    override val rootStepClass: KClass<out StepSection>? get() = null

    private val log: Log by Log

    /**
     * Starts at INITIAL. `attach` moves it to SUBMIT_MEASUREMENTS, and that transition triggers
     * the first submission.
     */
    private val stateFlow = StateMachine(FlowState.INITIAL)

    /**
     * Resolved on first use, which happens inside `submitTest` on the IO dispatcher.
     */
    private val lazyService by lazy { MimiSdkHolder.instance.analyticsStore }

    lateinit var parentActivity: Activity
    lateinit var contentSection: CompletedContentSection

    /**
     * Last failure code, shown in brackets under the message. It is cleared on success and in
     * `clearDisposables`. Null or blank adds nothing.
     */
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

    override fun attach(
        activity: Activity,
        headerSection: StepSection?,
        mainSection: StepSection?,
        footerSection: StepSection?
    ) {
        super.attach(activity, headerSection, mainSection, footerSection)
        parentActivity = activity
        val section = mainSection as CompletedContentSection
        contentSection = section

        // Bind the section layout; a missing child view fails with its resource name
        val view = section.children
        // `missingId` always holds the ID being looked up. If a lookup returns null, the exception
        // below names that exact view.
        var missingId = R.id.include_bottomButtons
        val bottomButtonsView = ViewBindings.findChildViewById<View>(view, missingId)
        if (bottomButtonsView != null) {
            val bottomButtons = LinearLayoutButtonsBinding.bind(bottomButtonsView)
            missingId = R.id.include_title_subtitle
            val titleSubtitleView = ViewBindings.findChildViewById<View>(view, missingId)
            if (titleSubtitleView != null) {
                val titleSubtitle = AuthCloseBinding.bindHeader(titleSubtitleView)
                val root = view as ConstraintLayout
                missingId = R.id.statusImage
                val statusImage = ViewBindings.findChildViewById<LottieAnimationView>(view, missingId)
                if (statusImage != null) {
                    section.binding = ActivityTestflowBinding(root, bottomButtons, titleSubtitle, statusImage)
                    section.statusBinding = titleSubtitle
                    section.bottomButtonsBinding = bottomButtons

                    // The confirmation dialog in EDIT_DIALOG calls these. Primary aborts the flow,
                    // and secondary returns to the FAILURE screen.
                    contentSection.primaryAction = ::dialogPositiveButtonClicked
                    contentSection.secondaryAction = ::dialogNegativeButtonClicked
                    contentSection.setActionButtonVisible(false)
                    contentSection.setCompactActionButtonVisible(false)

                    // Only SUBMIT_MEASUREMENTS leads to an outcome state, and EDIT_DIALOG is
                    // listed only after FAILURE or NETWORK_FAILURE.
                    val transitions = arrayOf(
                        Transition.Spec(FlowState.INITIAL, FlowState.SUBMIT_MEASUREMENTS, false),
                        Transition.Spec(FlowState.SUBMIT_MEASUREMENTS, FlowState.SUCCESS, false),
                        Transition.Spec(FlowState.SUBMIT_MEASUREMENTS, FlowState.FAILURE, true),
                        Transition.Spec(FlowState.SUBMIT_MEASUREMENTS, FlowState.NETWORK_FAILURE, true),
                        Transition.Spec(FlowState.SUBMIT_MEASUREMENTS, FlowState.BAD_RESULT, false),
                        Transition.Spec(FlowState.FAILURE, FlowState.EDIT_DIALOG, true),
                        Transition.Spec(FlowState.NETWORK_FAILURE, FlowState.EDIT_DIALOG, true)
                    )
                    for (transition in transitions) {
                        stateFlow.addTransition(transition)
                    }
                    // The callback is set before the first `transitionTo`, so the initial move is
                    // handled. Each transition gets its own coroutine, so the handler can suspend
                    // for animation, delay and network without blocking the caller.
                    stateFlow.onTransition = { launch { onTransition(it) } }
                    stateFlow.transitionTo(FlowState.SUBMIT_MEASUREMENTS)
                    return
                }
            }
        }
        // Reached only when one of the three lookups above returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun clearDisposables() {
        super.clearDisposables()
        // Resetting the machine and the error code keeps a re-attached step from showing a stale
        // state or code.
        stateFlow.reset()
        errorCodeText = null
    }

    private suspend fun onTransition(transition: Transition<FlowState>) {
        // `errorCode` defaults to `errorCodeText` as it is at call time. For example, message text
        // M with code "500" shows "M\n[500]".
        suspend fun updateContentSection(
            header: Int,
            message: Int,
            completedState: AnimationState,
            errorCode: String? = errorCodeText
        ) {
            val block: suspend () -> Unit = {
                contentSection.noInternetAnimation.value.setState(completedState, false)
            }
            // The running animation is started without waiting for it
            if (completedState == AnimationState.RUNNING) {
                launch { block() }
            } else {
                block()
            }
            val context = activity
            var messageText = context.getString(message)
            if (!errorCode.isNullOrBlank()) {
                messageText = messageText + "\n[" + errorCode + "]"
            }
            val headerText = context.getString(header)
            // `statusBinding` is assigned in `attach`. The `!!` throws if a transition is handled
            // before that binding exists.
            val titleSubtitle = contentSection.statusBinding!!
            (titleSubtitle.tertiaryView as TextView).text = headerText
            (titleSubtitle.secondaryView as TextView).text = messageText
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
                // The attempt event is sent before submitting. `submitMeasurements` suspends until
                // the outcome is known and then makes the next transition itself.
                trackTestSubmissionAttemptUseCase.sendEvent()
                submitMeasurements()
            }
            FlowState.SUCCESS -> {
                updateContentSection(
                    R.string.mimi_flow_complete_success_header,
                    R.string.mimi_flow_complete_success_message,
                    AnimationState.SUCCESS
                )
                // The success screen stays for two seconds before moving on. The submission event
                // is tracked after navigation.
                delay(2000L)
                flowCoordinator.navigate(FlowLocation.Next)
                trackTestSubmissionUseCase.sendEvent()
            }
            FlowState.BAD_RESULT -> {
                updateContentSection(
                    R.string.mimi_flow_complete_failure_header,
                    R.string.mimi_flow_submission_results_error,
                    AnimationState.FAILURE
                )
                // A bad result offers only the exit button, which aborts at once, with no retry
                // and no confirmation dialog.
                contentSection.setActionButtonVisible(true)
                contentSection.setCompactActionButtonVisible(false)
                contentSection.showActionButton(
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
                // The dialog is not cancelable, so the user must choose. The positive button
                // aborts through `primaryAction`, and the negative button goes back to FAILURE
                // through `secondaryAction`.
                val dialog = AlertDialog.Builder(section.view.context, R.style.Dialog_Mimi).apply {
                    setTitle(R.string.mimi_flow_complete_failure_action_exit_confirmation_title)
                    setMessage(R.string.mimi_flow_complete_failure_action_exit_confirmation_message)
                    setPositiveButton(R.string.mimi_flow_complete_failure_action_exit_confirmation_action) { _, _ ->
                        section.primaryAction?.invoke()
                    }
                    setNegativeButton(R.string.mimi_generic_action_cancel) { _, _ ->
                        section.secondaryAction?.invoke()
                    }
                    setCancelable(false)
                }.create()
                dialog.show()
            }
            else -> Unit
        }
    }

    /**
     * The main button opens the exit confirmation, and the compact button resubmits.
     */
    fun showFailureActions() {
        contentSection.setActionButtonVisible(true)
        contentSection.setCompactActionButtonVisible(true)
        contentSection.showActionButton(::exitClickedOnNetworkError, R.string.mimi_flow_complete_failure_action_exit)
        val bottomButtons = contentSection.bottomButtonsBinding
        val compactActionButton = bottomButtons.compactActionButton as Button
        compactActionButton.setText(R.string.mimi_interruption_troubleshoot_sound_action)
        compactActionButton.setClickAction(::retryClicked)
    }

    private suspend fun submitMeasurements() {
        val yearOfBirth = testFlowData.yearOfBirth
        // Missing runs are dropped, so DallaLin is built only from runs that have results.
        val runs = testFlowData.dallaLinResults.values.filterNotNull()
        // Empty locale parts become null rather than empty strings in the host metadata.
        val language = Locale.getDefault().language.takeIf { it.isNotEmpty() }
        val country = Locale.getDefault().country.takeIf { it.isNotEmpty() }
        val host = DallaLin.Metadata.Host("Android", DeviceInfo.releaseVersion, country, language, DeviceInfo.deviceSignature)
        val client = DallaLin.Metadata.Client(
            parentActivity.packageName,
            "7.5.1",
            parentActivity.packageManager.getPackageInfo(parentActivity.packageName, 0).versionName
        )
        val test = DallaLin.fromRuns(
            runs,
            DallaLin.Metadata("7.5.1", host, client, testFlowData.hteVersion)
        )
        val state = withContext(Dispatchers.IO) {
            try {
                // The user is fetched only when a year of birth is known. Any exception here or in
                // `submitTest` lands in the catch below.
                yearOfBirth?.let { MimiSdkHolder.instance.networkStore.fetchUser(it) }
                submitTest(test)
            } catch (e: Exception) {
                log.d(e)
                // Known response exceptions give their status code, and everything else gives -1.
                // A MimiErrorResponse without details falls back to a ServerError built from its
                // own statusCode. For example, an IOException stores "-1" and leads to
                // NETWORK_FAILURE.
                val code = when (e) {
                    is MimiCoreException.OAuth2Response -> e.statusCode
                    is MimiCoreException.MimiErrorResponse ->
                        (e.errorDetails ?: ServerError(e.statusCode, "ServerError", "ServerError is null")).statusCode
                    is MimiCoreException.ServerResponse -> e.statusCode
                    else -> -1
                }
                errorCodeText = code.toString()
                val failureUseCase = trackTestSubmissionFailureUseCase
                // Thrown failures build retry params with true, while per-result errors in
                // `submitTest` use false.
                val properties = ErrorPropertiesMapper.toErrorProperties(failureUseCase.buildRetryParams(true), e)
                failureUseCase.analyticsService.track(TestSubmissionFailureEvent(properties))
                if (e is IOException) FlowState.NETWORK_FAILURE
                else FlowState.FAILURE
            }
        }
        // Only SUCCESS sends the submitted broadcast. BAD_RESULT, FAILURE and NETWORK_FAILURE all
        // send the failure broadcast.
        when (state) {
            FlowState.SUCCESS -> TestFlowBroadcast.ACTION_TEST_SUBMITTED.send(parentActivity)
            else -> TestFlowBroadcast.ACTION_TEST_SUBMISSION_FAILED.send(parentActivity)
        }
        stateFlow.transitionTo(state)
    }

    private suspend fun submitTest(test: DallaLin): FlowState {
        // A null response throws here. Because that is not an IOException, it ends as FAILURE.
        val response = lazyService.submitDallaLin(test)!!
        val results = response.testResult.results
        // A single result with an error makes the whole submission BAD_RESULT. Error codes are
        // joined with ", ", so codes 12 and 40 display as "12, 40".
        return if (results.any { it.error != null }) {
            log.e("Errors encountered on TestResult in response to taken test", null)
            errorCodeText = response.testResult.results.mapNotNull { it.error?.code }.joinToString()
            val failureUseCase = trackTestSubmissionFailureUseCase
            // One failure event is tracked for each result that carries an error.
            response.testResult.results.mapNotNull { it.error }.forEach { error ->
                failureUseCase.log.e("MimiTestResultError: $error", null)
                val properties = failureUseCase.buildRetryParams(false) + linkedMapOf(
                    "error" to "Mimi Test Result Error",
                    "error_code" to error.code,
                    "error_message" to error.message
                )
                failureUseCase.analyticsService.track(TestSubmissionFailureEvent(properties.copyProperties()))
            }
            FlowState.BAD_RESULT
        } else {
            // The response is stored in `testFlowData` only when no result reported an error.
            testFlowData.embeddedSubmitResponse = response
            errorCodeText = null
            FlowState.SUCCESS
        }
    }

    /**
     * Sends the interruption first. If no listener is set, the flow is not cancelled.
     */
    private fun dialogPositiveButtonClicked() {
        trackTestFlowAbortUseCase.sendInterruption(InterruptionReason.FAILED_SUBMISSION)
        flowCoordinator.listener?.onFlowCancelled()
    }

    private fun dialogNegativeButtonClicked() {
        // Returns from the confirmation dialog to the failure screen.
        stateFlow.transitionTo(FlowState.FAILURE)
    }

    private fun exitClickedOnNetworkError() {
        // Opens the exit confirmation dialog through the EDIT_DIALOG state.
        stateFlow.transitionTo(FlowState.EDIT_DIALOG)
    }

    private fun retryClicked() {
        // Reentering SUBMIT_MEASUREMENTS resets the screen to calculating and submits again.
        stateFlow.transitionTo(FlowState.SUBMIT_MEASUREMENTS)
    }
}
