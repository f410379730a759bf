/*
 * Runs the headphone selection screen of a setup flow: it fetches the user's headphones, lists
 * them next to an uncalibrated option, and hands the chosen headphone to onHeadphoneSelected.
 * attachFooter must run before onChildFragmentAttached, which reads the bound content and footer
 * sections. onChildFragmentAttached then stores the fragment and its context, starts interruption
 * monitoring, wires the clicks and observers, and starts the first load. Two LiveData values hold
 * the shared state: headphonesData feeds the adapter through HeadphonesListObserver, and
 * selectedHeadphone drives refreshViewState. Load failures are counted in retryCount, which only
 * clearDisposables resets, and from the fourth failure on a dialog offers a retry or an exit.
 */
package app.galnoren

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import testbinding.SelectHeadsetBinding
import analytics.events.TestSetupHeadphonesLoadFailureEvent
import interruption.BottomDialogManager
import interruption.InterruptionManager
import io.mimi.sdk.core.MimiCoreException
import io.mimi.sdk.core.model.headphones.Headphone
import io.mimi.sdk.testflow.R
import io.mimi.sdk.testflow.steps.setup.headphones.SetUpHeadphonesSelectionContentSection
import io.mimi.sdk.ux.flow.ButtonFooterSection
import kotlin.reflect.KClass
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import analytics.ErrorPropertiesMapper
import app.beltatro.HteAmbientMonitor
import app.util.withTestType
import app.config.MimiSdkHolder
import stepui.StepSection
import stepui.StepSectionKind
import app.content.StepContent
import app.step.BaseStep
import app.flow.FlowLocation
import app.flow.SimpleStepData
import app.flow.ToolbarData
import testflow.FailureReasonReporter
import testflow.StopReasonReporter
import testflow.TestEventLogger
import testflow.TestEventReporter
import testflow.TestEventSender
import testflow.UserFlowEventReporter

/**
 * Step in which the user selects their headphones from a list of possibilities.
 */
class SetUpHeadphonesSelectionStep(
    ctx: Context,
    private val onHeadphoneSelected: (Headphone) -> Unit,
    val trackTestFlowAbortUseCase: TestEventReporter,
    private val trackTestSetupHeadphonesSelectionAppearsUseCase: TestEventLogger,
    private val trackTestSetupHeadphonesLoadAttemptUseCase: UserFlowEventReporter,
    private val trackTestSetupHeadphonesLoadUseCase: TestEventReporter,
    private val trackTestSetupHeadphonesSelectionUseCase: UserFlowEventReporter,
    private val trackTestSetupHeadphonesLoadFailureUseCase: TestEventSender,
    private val trackTestSetupHeadphonesCalibrationInfoUseCase: TestEventSender,
    private val trackTestInterruptionStartUseCase: FailureReasonReporter,
    private val trackTestInterruptionFinishUseCase: StopReasonReporter
) : BaseStep(
    StepContent(
        SimpleStepData(
            toolbarData = ToolbarData(title = ctx.getString(R.string.mimi_flow_setup_title), isUpButtonVisible = true),
            footerText = ctx.getString(R.string.mimi_generic_action_next)
        ),
        ""
    )
) {

    companion object {
        /**
         * Value that clearDisposables resets retryCount to.
         */
        const val ZERO = 0
    }

    // Fields
    private lateinit var interruptionManager: InterruptionManager
    private lateinit var contentSection: SetUpHeadphonesSelectionContentSection
    private lateinit var footerSection: ButtonFooterSection

    /**
     * Holds the most recent load coroutine so clearDisposables can cancel it; each loadHeadphones
     * call replaces it.
     */
    private var loadJob: Job? = null
    /**
     * Counts failed loads across attempts; the retry dialog appears once the count reaches 4.
     */
    private var retryCount = 0

    /**
     * Starts empty; a failed load sets it to null, and HeadphonesListObserver passes that null on
     * to the adapter.
     */
    private val headphonesData = MutableLiveData<List<Headphone>?>(emptyList())
    /**
     * Null means nothing is chosen; the Next button ignores clicks while it is null, and
     * setLoading clears it at the start of each load.
     */
    private val selectedHeadphone = MutableLiveData<Headphone?>(null)
    /**
     * Adapter for displaying the list of calibrated headphones
     * (to be chosen from by the user)
     */
    internal val headphoneAdapter = HeadphoneListAdapter(
        observableSelected = selectedHeadphone,
        reloadOnTouch = ReloadHeadphonesFunction(this@SetUpHeadphonesSelectionStep),
        onSelect = {
            selectedHeadphone.value = headphonesData.value?.get(it)
        }
    )

    /**
     * Set in onChildFragmentAttached; its view lifecycle scopes the observers and the load
     * coroutines.
     */
    private lateinit var view: Fragment
    /**
     * Context of that fragment, used for the dialogs and for starting and stopping the
     * interruption manager.
     */
    private lateinit var ctx: Context

    override val contentSectionClass: KClass<SetUpHeadphonesSelectionContentSection> =
        SetUpHeadphonesSelectionContentSection::class

    /**
     * Casts the generic sections to their concrete types and binds the content views to
     * SelectHeadsetBinding; onChildFragmentAttached reads both fields, so this has to run first.
     */
    override fun attachFooter(activity: Activity, header: StepSection, content: StepSection, footer: StepSection) {
        super.attachFooter(activity, header, content, footer)
        contentSection = content as SetUpHeadphonesSelectionContentSection
        contentSection.binding = SelectHeadsetBinding.bind(contentSection.children)
        footerSection = footer as ButtonFooterSection
    }

    /**
     * Resets the failure count so the retry threshold starts over, cancels the pending load and
     * stops interruption monitoring; it needs onChildFragmentAttached to have set
     * interruptionManager and ctx.
     */
    override fun clearDisposables() {
        super.clearDisposables()
        retryCount = ZERO
        loadJob?.cancel()
        interruptionManager.stop(ctx)
    }

    override fun onChildFragmentAttached(fragment: Fragment) {
        super.onChildFragmentAttached(fragment)
        this.view = fragment
        ctx = view.requireContext()
        // The dialog manager reports interruption starts and dismissals through the two injected
        // reporters.
        val manager = BottomDialogManager(fragment.requireActivity()).apply {
            onStateChange = trackTestInterruptionStartUseCase::sendFailureReason
            onDismissed = trackTestInterruptionFinishUseCase::sendStopReason
        }
        // start interruption manager
        interruptionManager = InterruptionManager(fragment.viewLifecycleOwner, manager, HteAmbientMonitor())
        interruptionManager.start(ctx)

        // initialize views and events
        with(contentSection.binding) {
            with(calibratedHeadphonesRV) {
                // Here context is the RecyclerView's own context.
                layoutManager = LinearLayoutManager(context)
                adapter = headphoneAdapter
            }
            // Tapping the uncalibrated row selects placeholderHeadphone and moves the flow to the
            // next step once the dialog is confirmed.
            uncalibratedHeadphoneItemView.setOnClickListener { continueWithoutHeadphone(true) }
        }
        // Does nothing while no headphone is selected. For placeholderHeadphone, the selection
        // event and the callback wait for the uncalibrated dialog's confirmation. Any other
        // headphone is handed on at once, without that event.
        footerSection.setOnNextClickListener {
            selectedHeadphone.value?.let {
                if (it == placeholderHeadphone) {
                    val action = {
                        trackTestSetupHeadphonesSelectionUseCase.sendEvent()
                        onHeadphoneSelected(it)
                    }
                    showUncalibratedDialog(action)
                } else {
                    onHeadphoneSelected(it)
                }
            }
        }
        // listen for changes to headphones list
        headphonesData.observe(view.viewLifecycleOwner, Observer(HeadphonesListObserver(this)))
        // listen for changes in selected headphone
        selectedHeadphone.observe(view.viewLifecycleOwner) {
            refreshViewState()
        }
        // The first load runs with reload false, so a failure is counted without the one-second
        // wait.
        loadHeadphones()
    }

    /**
     * Resumes interruption monitoring and sends the selection-appears event.
     */
    override fun onFlowClosed() {
        super.onFlowClosed()
        interruptionManager.resume()
        trackTestSetupHeadphonesSelectionAppearsUseCase.sendEvent()
    }

    /**
     * Pauses interruption monitoring while this step is shown.
     */
    override fun onStepShown() {
        super.onStepShown()
        interruptionManager.pause()
    }

    /**
     * Headphone to be selected that represents uncalibrated headphones
     */
    private val placeholderHeadphone = Headphone(null, Headphone.ConnectionType.OTHER, null, null, null, null, null)

    /**
     * Automatically select a headphone whose type is `other`, which means it is uncalibrated.
     * The uncalibrated dialog is then shown. If [navigate] is set to true, flow navigation
     * is triggered once the user confirms the dialog.
     */
    private fun continueWithoutHeadphone(navigate: Boolean) {
        // Sets the row state directly; setting selectedHeadphone below also reaches
        // refreshViewState through the observer, which applies the same state.
        with(contentSection.binding) {
            uncalibratedHeadphoneRB.isChecked = true
            uncalibratedHeadphoneItemView.isSelected = true
        }
        selectedHeadphone.value = placeholderHeadphone
        if (navigate) {
            showUncalibratedDialog {
                // Moves the flow forward through the step state rather than through
                // onHeadphoneSelected.
                stepState().value = FlowLocation.Next
            }
        } else {
            showUncalibratedDialog(null)
        }
    }

    /**
     * Displays the "info" dialog explaining that the selected headphone is uncalibrated.
     * [onContinue], if provided, is triggered when the user presses the button that confirms
     * that they want to continue.
     */
    private fun showUncalibratedDialog(onContinue: (() -> Unit)?) {
        // Not cancelable, so the dialog closes only through its continue button.
        val builder = AlertDialog.Builder(ctx, R.style.Dialog_Mimi_Positive).setCancelable(false)
        builder
            .setTitle(R.string.mimi_flow_setup_headphone_selection_alert_uncalibrated_title)
            .setMessage(R.string.mimi_flow_setup_headphone_selection_alert_uncalibrated_message)
            .setPositiveButton(R.string.mimi_flow_setup_headphone_selection_alert_uncalibrated_action_continue) { _, _ ->
                onContinue?.invoke()
            }
            .show()
        // The calibration-info event is sent as soon as the dialog is shown, whether or not the
        // user confirms.
        trackTestSetupHeadphonesCalibrationInfoUseCase.sendDefaultEvent()
    }

    /**
     * Displays a dialog telling the user their headphones could not be retrieved,
     * asks if they wish to retry or abort the flow.
     */
    private fun showRetryDialog() {
        // Left cancelable, so dismissing it without a button starts no new load.
        AlertDialog.Builder(ctx, R.style.Dialog_Mimi)
            .setTitle(R.string.mimi_flow_setup_headphone_selection_alert_retry_title)
            .setMessage(R.string.mimi_flow_setup_headphone_selection_alert_retry_message)
            .setPositiveButton(R.string.mimi_flow_setup_headphone_selection_alert_retry_action_continue) { _, _ ->
                view.lifecycleScope.launch {
                    // Retries with reload false, so a failure skips the wait; retryCount is still
                    // at least 4, so the next failure shows this dialog again.
                    loadHeadphones()
                }
            }
            .setNegativeButton(R.string.mimi_flow_setup_headphone_selection_alert_retry_action_exit) { _, _ ->
                trackTestFlowAbortUseCase.sendEvent()
                // Does nothing if the coordinator has no listener.
                flowCoordinator.listener?.onFlowCancelled()
            }
            .show()
    }

    /**
     * Attempts to retrieve and display the user's headphones. After four failed attempts,
     * the [showRetryDialog] dialog is shown. When [reload] is true, a failed attempt waits
     * one second before that check.
     */
    internal fun loadHeadphones(reload: Boolean = false) {
        // Runs in the fragment's view lifecycle scope, so the load is cancelled when that view is
        // destroyed.
        loadJob = view.lifecycleScope.launch {
            trackTestSetupHeadphonesLoadAttemptUseCase.sendEvent()
            try {
                setLoading(true)
                // Requests headphones of every connection type; null entries are dropped, and a
                // null result leaves the list null.
                val headphones = MimiSdkHolder.instance.analyticsStore.findHeadphones(Headphone.ConnectionType.ALL)
                headphonesData.value = headphones?.filterNotNull()
                trackTestSetupHeadphonesLoadUseCase.sendEvent()
            } catch (e: MimiCoreException) {
                // Increase failures counter and adjusts UI
                retryCount++
                headphonesData.value = null
                // Builds the failure properties from the test type and the exception before the
                // failure event is tracked.
                val event = ErrorPropertiesMapper.toErrorProperties(
                    emptyMap<String, Any>().withTestType(trackTestSetupHeadphonesLoadFailureUseCase.testType),
                    e
                )
                trackTestSetupHeadphonesLoadFailureUseCase.analyticsService.track(TestSetupHeadphonesLoadFailureEvent(event))
                // With reload, the loading skeleton stays visible during this second, because
                // setLoading(false) runs only in finally.
                if (reload) {
                    delay(1000)
                }
                // Example: failures one to three only update the list; the fourth and every later
                // failure show the retry dialog.
                if (retryCount >= 4) {
                    showRetryDialog()
                }
            } finally {
                // Runs after success and failure alike, so the list views come back after each
                // attempt.
                setLoading(false)
            }
        }
    }

    /**
     * Swaps the skeleton views for the real list views. Starting a load also clears the selection,
     * which resets the footer through the observer.
     */
    private fun setLoading(loading: Boolean) {
        if (loading) {
            selectedHeadphone.value = null
        }
        with(contentSection.binding) {
            headphoneSkeletonView.root.isVisible = loading
            uncalibratedSkeletonView.root.isVisible = loading
            calibratedHeadphonesRV.isVisible = !loading
            uncalibratedHeadphoneItemView.isVisible = !loading
        }
    }

    /**
     * Refreshes views according to the current state of the headphone selection.
     *
     * Views that depend on the actual headphone being chosen include selectors,
     * as well as the "Continue" button.
     */
    internal fun refreshViewState() {
        // The uncalibrated radio button and row are marked only while placeholderHeadphone is
        // selected.
        contentSection.binding.uncalibratedHeadphoneRB.isChecked =
            selectedHeadphone.value == placeholderHeadphone
        contentSection.binding.uncalibratedHeadphoneItemView.isSelected = selectedHeadphone.value == placeholderHeadphone
        // Example: with no selection the footer gets the Content state; any selection,
        // placeholderHeadphone included, gets Header.
        val action = if (selectedHeadphone.value != null) {
            StepSectionKind.Header
        } else {
            StepSectionKind.Content
        }
        footerSection.showState(action)
        // Rebinds every row, so the list reflects the selection the adapter reads from
        // observableSelected.
        headphoneAdapter.notifyDataSetChanged()
    }
}
