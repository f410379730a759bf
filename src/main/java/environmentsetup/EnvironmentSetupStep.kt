/*
 * Drives a test-setup step that first obtains microphone permission, then runs an ambient loudness
 * meter and lets the user confirm the environment before the flow moves on. attachFooter captures
 * the header, content and footer sections. onChildFragmentAttached builds the PermissionRequester
 * and calls updateFooterAndHeader, which subscribes the meter observers and sets the footer label,
 * click handler and subtitle according to permission. A footer click either requests permission,
 * whose answer arrives in onPermissionsResult, or branches on the section's current loudness
 * rating to a confirmation dialog or straight to submitLoudnessRating, which tracks the rating and
 * navigates.
 */
package environmentsetup

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import analytics.AnalyticsService
import analytics.ErrorPropertiesMapper

import app.audio.InterruptionCallback

import app.ui.binding.ErrorBinding

import app.beltatro.HteAmbientMonitor

import app.dialog.DialogHelper

import app.beltatro.BeltaTroController

import analytics.events.TestSetupActivationFailureTrackingEvent
import analytics.events.TestSetupEnvironmentSetEvent

import app.flow.FlowLocation
import app.flow.SimpleStepData
import app.flow.ToolbarData

import io.mimi.hte.AmbientLoudnessRating
import io.mimi.sdk.core.util.Log
import io.mimi.sdk.testflow.R
import io.mimi.sdk.testflow.activity.TestType
import io.mimi.sdk.testflow.steps.TitleSubtitleHeaderSection
import io.mimi.sdk.testflow.steps.setup.beltatro.SetUpBeltaTroContentSection
import io.mimi.sdk.ux.flow.view.FooterSection

import kotlin.reflect.KClass

import app.footer.FooterNextAction

import app.content.StepContent

import app.step.BaseStep

import stepui.StepSection

import testflow.PermissionRequester
import testflow.TestEventLogger
import testflow.TestEventReporter
import testflow.TestEventSender
import testflow.UserFlowEventReporter

import app.util.withTestType

/**
 * The StepContent passed to BaseStep always uses the mic-permission wording, so the step starts in
 * the no-permission state until updateFooterAndHeader rewrites the footer label and subtitle.
 */
class EnvironmentSetupStep(
        private val ctx: Context,
        onWirelessConnected: InterruptionCallback,
        private val loudnessCallback: (AmbientLoudnessRating) -> Unit,
        private val trackTestSetupHeadphonesCheckSetUseCase: TestEventLogger,
        private val trackTestSetupEnvironmentPromptAppearUseCase: TestEventLogger,
        private val trackTestSetupMicPermissionRequestUseCase: TestEventReporter,
        private val trackTestSetupMicPermissionFailureUseCase: TestEventSender,
        private val trackTestSetupEnvironmentSetUseCase: UserFlowEventReporter,
        private val trackTestSetupActivationFailureUseCase: TestEventLogger,
        private val trackTestSetupStartUseCase: TestEventLogger
) : BaseStep(StepContent(
        SimpleStepData(
                toolbarData = ToolbarData(title = ctx.getString(R.string.mimi_flow_setup_title), isUpButtonVisible = true),
                headerText = ctx.getString(R.string.mimi_flow_setup_environment_header),
                footerText = ctx.getString(R.string.mimi_flow_setup_environment_action_mic_permission)),
        ctx.getString(R.string.mimi_flow_setup_environment_description_mic_permission)
), onWirelessConnected) {

    /**
     * Assigned only in the LOUD branch of the footer click handler, so that dialog's cancel button
     * can dismiss it after restarting measurement.
     */
    private var dialog: AlertDialog? = null
    /**
     * Set in onChildFragmentAttached; updateFooterAndHeader uses its viewLifecycleOwner, so
     * observers stop receiving once that view lifecycle ends.
     */
    private lateinit var currentFragment: Fragment

    /**
     * The three sections are filled in attachFooter and read only through safe calls, so nothing
     * is drawn or read before attach.
     */
    private var footerSection: FooterSection? = null
    private var headerSection: TitleSubtitleHeaderSection? = null
    private var environmentSection: SetUpBeltaTroContentSection? = null
    /**
     * Set in onChildFragmentAttached. hasRecordAudioPermission reads permissionController.fragment, so
     * calling it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var permissionController: PermissionRequester
    /**
     * Built lazily, so the controller and its monitor exist only after the first meterController
     * access.
     */
    private val meterProvider: Lazy<BeltaTroController> = lazy {
        BeltaTroController(ctx, HteAmbientMonitor())
    }
    private val meterController: BeltaTroController get() = meterProvider.value
    private val sectionClass = SetUpBeltaTroContentSection::class
    /**
     * Pushes each live loudness value into the section's amplitude display.
     */
    private val meterStateObserver = Observer<Float> { state ->
        environmentSection?.amplitude = state
    }

    /**
     * Copies the latest rating into the section; the section is the only place the current rating
     * is kept, and the footer click, onStepShown and submitLoudnessRating all read it from there.
     */
    private val meterErrorObserver = Observer<AmbientLoudnessRating> { rating ->
        environmentSection?.loudnessRating = rating
    }

    private val log: Log by Log

    override val contentSectionClass: KClass<SetUpBeltaTroContentSection> get() = sectionClass

    /**
     * The footer cast is unchecked and throws ClassCastException for any other section type, while
     * header and content fall back to null; the start event is sent on every attach.
     */
    override fun attachFooter(activity: Activity, header: StepSection, section: StepSection, footer: StepSection) {
        super.attachFooter(activity, header, section, footer)
        footerSection = footer as FooterSection
        headerSection = header as? TitleSubtitleHeaderSection
        environmentSection = section as? SetUpBeltaTroContentSection
        environmentSection?.let { it.binding = ErrorBinding.bindLevel(it.children) }
        trackTestSetupStartUseCase.sendEvent()
    }

    /**
     * permissionController must be assigned before updateFooterAndHeader, because that method
     * calls hasRecordAudioPermission.
     */
    override fun onChildFragmentAttached(fragment: Fragment) {
        super.onChildFragmentAttached(fragment)
        currentFragment = fragment
        permissionController = PermissionRequester(fragment)
        updateFooterAndHeader()
    }

    /**
     * With permission granted, monitoring is stopped and the section's rating is reported to the
     * callback; when no rating has arrived yet, LOUD is reported instead.
     */
    override fun onStepShown() {
        super.onStepShown()
        if (hasRecordAudioPermission()) {
            meterController.stopMonitoring()
            loudnessCallback.invoke(environmentSection?.loudnessRating
                    ?: AmbientLoudnessRating.LOUD)
        }
    }

    /**
     * Only PERMISSION_AUDIO_REQUEST_CODE is handled. An empty grantResults array, as when the
     * request is cancelled, is treated as a denial.
     */
    override fun onPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            PERMISSION_AUDIO_REQUEST_CODE -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                trackTestSetupMicPermissionRequestUseCase.sendGrantedEvent(true)
                // On grant, the footer and header switch to their permitted texts before the meter
                // starts.
                updateFooterAndHeader()
                startMeasurement()
            } else {
                trackTestSetupMicPermissionRequestUseCase.sendGrantedEvent(false)

                // No rationale to show: the permission can only be granted from the app settings
                if (!ActivityCompat.shouldShowRequestPermissionRationale(permissionController.fragment.requireActivity(), permissionController.deniedPermissions.first())) {
                    trackTestSetupMicPermissionFailureUseCase.sendDefaultEvent()
                    // Both denial dialogs are skipped when the fragment has no context. Here the
                    // positive button sends the user to the app settings, and the result is not
                    // rechecked until the flow returns.
                    permissionController.fragment.context?.let { dialogContext ->
                        AlertDialog.Builder(dialogContext, R.style.Dialog_Mimi_Positive)
                                .apply {
                                    setTitle(R.string.mimi_alert_permission_mic_denied_title)
                                    setMessage(R.string.mimi_alert_permission_mic_denied_message)
                                    setNegativeButton(R.string.mimi_generic_action_cancel) { _, _ ->
                                        // no op
                                    }
                                    setPositiveButton(R.string.mimi_interruption_headphones_troubleshoot_action_settings) { _, _ ->
                                        permissionController.openSettings()
                                    }
                                }.show()
                    }
                } else {
                    // Rationale branch: the positive button requests the denied permissions again,
                    // and that answer comes back into this method.
                    permissionController.fragment.context?.let { dialogContext ->
                        AlertDialog.Builder(dialogContext, R.style.Dialog_Mimi_Positive)
                                .apply {
                                    setTitle(R.string.mimi_alert_permission_mic_denied_title)
                                    setMessage(R.string.mimi_alert_permission_mic_denied_message)
                                    setNegativeButton(R.string.mimi_generic_action_cancel) { _, _ ->
                                        // no op
                                    }
                                    setPositiveButton(R.string.mimi_flow_setup_environment_action_mic_permission) { _, _ ->
                                        permissionController.requestDeniedPermissions()
                                    }
                                }.show()
                    }
                }
            }
        }
    }

    /**
     * Sends the prompt-appear event every time, then refreshes the UI and restarts the meter only
     * if permission is already held.
     */
    override fun onFlowClosed() {
        super.onFlowClosed()
        trackTestSetupEnvironmentPromptAppearUseCase.sendEvent()
        if (hasRecordAudioPermission()) {
            updateFooterAndHeader()
            startMeasurement()
        }
    }

    /**
     * When a rating exists, the event properties are the test type plus "loudness_rating" set to
     * the enum name; for example, QUIET gives "QUIET". The casts to TestType and AnalyticsService
     * throw if the reporter holds other types. Navigation runs even when no rating is present.
     */
    fun submitLoudnessRating() {
        environmentSection?.loudnessRating?.let { rating ->
            val properties = emptyMap<String, Any>()
                    .withTestType(trackTestSetupEnvironmentSetUseCase.mimiUserFlow as TestType)
                    .toMap() + mapOf("loudness_rating" to rating.name)
            (trackTestSetupEnvironmentSetUseCase.analyticsService as AnalyticsService).track(TestSetupEnvironmentSetEvent(properties))
        }
        // FooterNextAction.compute returns a pair: first is the destination, and second says
        // whether the headphones-check event is also sent. Without a wireless connection, the flow
        // simply goes to FlowLocation.Next.
        if (isWirelessConnected) {
            val next = FooterNextAction.compute(this)
            flowCoordinator.navigate(next.first)
            if (next.second) {
                trackTestSetupHeadphonesCheckSetUseCase.sendEvent()
            }
        } else
            flowCoordinator.navigate(FlowLocation.Next)
    }

    /**
     * requireContext throws IllegalStateException when the fragment is not attached, so this needs
     * both onChildFragmentAttached and a live fragment.
     */
    fun hasRecordAudioPermission(): Boolean =
            ContextCompat.checkSelfPermission(permissionController.fragment.requireContext(), Manifest.permission.RECORD_AUDIO) ==
                    PackageManager.PERMISSION_GRANTED

    /**
     * startMonitor is called before startMonitoring(false); only the second call is guarded.
     */
    fun startMeasurement() {
        meterController.startMonitor()
        try {
            meterController.startMonitoring(false)
        } catch (ex: UnsupportedOperationException) {
            log.e { ex.message }
            val errorProperties = ErrorPropertiesMapper.toErrorProperties(
                    emptyMap<String, Any>()
                            .withTestType(trackTestSetupActivationFailureUseCase.testType)
                            .toMap(), ex)
            trackTestSetupActivationFailureUseCase.analyticsService.track(
                    TestSetupActivationFailureTrackingEvent(properties = errorProperties))
            DialogHelper.showDialog(ctx,
                    R.string.mimi_interruption_microphone_in_use_title,
                    R.string.mimi_interruption_microphone_in_use_desc,
                    R.string.mimi_flow_setup_environment_action_exit_setup,
                    { (ctx as Activity).finish() },
                    { startMeasurement() },
                    R.string.mimi_generic_action_retry)
                    .show()
        }
    }

    /**
     * LiveData ignores re-registering the same observer with the same owner, so repeated calls
     * from attach, grant and flow-close do not duplicate updates.
     */
    fun updateFooterAndHeader() {
        meterController.loudnessLive.observe(currentFragment.viewLifecycleOwner, meterStateObserver)
        meterController.instantRating.observe(currentFragment.viewLifecycleOwner, meterErrorObserver)
        val titleId = if (hasRecordAudioPermission())
            R.string.mimi_flow_setup_action_done
        else
            R.string.mimi_flow_setup_environment_action_mic_permission

        footerSection?.setNextText(ctx.getString(titleId))
        // The handler checks permission at click time rather than trusting the label set above, so
        // a grant or revoke since the last refresh is respected.
        footerSection?.setOnNextClickListener {
            if (hasRecordAudioPermission()) {
                // LOUD asks for confirmation, with cancel restarting the meter. OK shows a
                // positive confirmation with a null negative label. QUIET submits at once. A null
                // rating, meaning no reading yet, makes the click do nothing.
                when (environmentSection?.loudnessRating) {
                    AmbientLoudnessRating.LOUD -> dialog = AlertDialog.Builder(ctx, R.style.Dialog_Mimi)
                            .apply {
                                // Non-cancellable, so the user must choose either re-measure or
                                // continue.
                                this.setCancelable(false)
                                setTitle(ctx.getString(R.string.mimi_flow_setup_environment_alert_level_loud_title))
                                setMessage(ctx.getString(R.string.mimi_flow_setup_environment_alert_level_loud_message))
                                setNegativeButton(ctx.getText(R.string.mimi_flow_setup_environment_alert_level_loud_action_cancel),
                                        { _, _ ->
                                            startMeasurement()
                                            dialog?.dismiss()
                                        })
                                setPositiveButton(R.string.mimi_flow_setup_environment_alert_level_loud_action_continue,
                                        { _, _ ->
                                            submitLoudnessRating()
                                        })
                            }.show()
                    AmbientLoudnessRating.OK -> AlertDialog.Builder(ctx, R.style.Dialog_Mimi_Positive)
                            .apply {
                                this.setCancelable(false)
                                setTitle(ctx.getString(R.string.mimi_flow_setup_environment_alert_level_ok_title))
                                setMessage(ctx.getString(R.string.mimi_flow_setup_environment_alert_level_ok_message))
                                setNegativeButton(null, { _, _ ->
                                    startMeasurement()
                                    dialog?.dismiss()
                                })
                                setPositiveButton(R.string.mimi_flow_setup_environment_alert_level_ok_action_continue) { _, _ ->
                                    submitLoudnessRating()
                                }
                            }.show()
                    AmbientLoudnessRating.QUIET -> submitLoudnessRating()
                    else -> {
                    }
                }
            } else {
                // The request uses PERMISSION_AUDIO_REQUEST_CODE so that its answer is routed to
                // the handled branch of onPermissionsResult.
                permissionController.askPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), PERMISSION_AUDIO_REQUEST_CODE)
            }
        }

        // The subtitle follows the same permission check as the footer label, so the two always
        // describe the same state.
        val subtitle = if (hasRecordAudioPermission())
            R.string.mimi_flow_setup_environment_description
        else
            R.string.mimi_flow_setup_environment_description_mic_permission
        headerSection?.setSubtitle(ctx.getString(subtitle))
    }

    companion object {
        /**
         * The only request code matched in onPermissionsResult; results with any other code are
         * ignored.
         */
        const val PERMISSION_AUDIO_REQUEST_CODE = 1
    }
}
