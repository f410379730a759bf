/*
 * Setup step that shows the disable-audio-effects content section with a setup toolbar, a device
 * header and a next footer. On attach it checks that the content section holds four text views and
 * a more-action button, and makes that button open a sub-flow. The sub-flow has a single
 * AudioEffectsExplanationStep that reports to the same trackers. Interruption monitoring follows
 * the same pattern as that step: it is created and started when a child fragment attaches, paused
 * when the step is shown, resumed on flow close and stopped on disposal.
 */
package app.testflow.audioeffects

import android.app.Activity
import android.content.Context
import android.widget.Button
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.flow.BaseFlowFragment
import app.flow.Flow
import app.flow.SimpleStepData
import app.flow.ToolbarData
import app.flow.SimpleStep
import app.ui.feedback.ViewHelper
import app.beltatro.HteAmbientMonitor
import interruption.BottomDialogManager
import interruption.InterruptionManager
import io.mimi.sdk.testflow.R
import io.mimi.sdk.testflow.steps.setup.audioeffects.DisableAudioEffectsContentSection
import io.mimi.sdk.ux.flow.view.ContentSection
import kotlin.reflect.KClass
import stepui.StepSection
import testflow.FailureReasonReporter
import testflow.StopReasonReporter
import testflow.TestEventReporter
import testflow.TestEventSender

internal class DisableAudioEffectsStep(
    private val context: Context,
    private val trackTestSetupDevicePromptAppearsUseCase: TestEventSender,
    private val trackTestSetupDevicePromptViewEffectsExplainerUseCase: TestEventReporter,
    private val trackTestInterruptionStartUseCase: FailureReasonReporter,
    private val trackTestInterruptionFinishUseCase: StopReasonReporter,
) : SimpleStep(
            SimpleStepData(
                toolbarData = ToolbarData(context.getString(R.string.mimi_flow_setup_title), isUpButtonVisible = true),
                headerText = context.getString(R.string.mimi_flow_setup_device_header),
                footerText = context.getString(R.string.mimi_generic_action_next),
            ),
    ) {
    override val firstStepClass: KClass<DisableAudioEffectsContentSection> = DisableAudioEffectsContentSection::class

    /**
     * Set only in onChildFragmentAttached, so clearDisposables, onFlowClosed and onStepShown throw
     * if it has not run yet.
     */
    private lateinit var bottomDialogManager: BottomDialogManager
    private lateinit var interruptionManager: InterruptionManager

    override fun attach(
        activity: Activity,
        headerSection: StepSection?,
        contentSection: StepSection?,
        footerSection: StepSection?,
    ) {
        super.attach(activity, headerSection, contentSection, footerSection)
        // The cast throws if contentSection is null or is a different section type.
        val section: ContentSection = contentSection as DisableAudioEffectsContentSection
        // Function reference, so the click lambda calls openAudioEffectExplanationDialog on this
        // step.
        val openDialog: () -> Unit = ::openAudioEffectExplanationDialog
        val view = section.children
        // Binds the content layout; fails with the id of the first required view that is missing.
        var id = R.id._dndDescriptionTv
        // Each check moves id to the next view only after the current one is found, so on failure
        // id names the first missing view. For example, if both dnd views exist but
        // _effectsDescriptionTv does not, id stays on _effectsDescriptionTv. The text views are
        // only checked for presence and are not otherwise used.
        if (ViewBindings.findChildViewById<View>(view, id) as TextView? != null) {
            id = R.id._dndHeaderTv
            if (ViewBindings.findChildViewById<View>(view, id) as TextView? != null) {
                id = R.id._effectsDescriptionTv
                if (ViewBindings.findChildViewById<View>(view, id) as TextView? != null) {
                    id = R.id._effectsHeaderTv
                    if (ViewBindings.findChildViewById<View>(view, id) as TextView? != null) {
                        id = R.id.effectsMoreActionTv
                        val button = ViewBindings.findChildViewById<View>(view, id) as Button?
                        if (button != null) {
                            // Throws ClassCastException if the content root is not a
                            // ConstraintLayout.
                            view as ConstraintLayout
                            // The ViewHelper scope supplies the throttled click extension, and
                            // only the button gets a click action.
                            with(ViewHelper) { button.setThrottledClickAction { openDialog() } }
                            return
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun clearDisposables() {
        super.clearDisposables()
        interruptionManager.stop(activity)
    }

    override fun onChildFragmentAttached(childFragment: Fragment) {
        // Each call replaces both managers with fresh ones and starts the new interruption manager
        // for the attached child's view lifecycle.
        bottomDialogManager =
            BottomDialogManager(activity).apply {
                onStateChange = { trackTestInterruptionStartUseCase.sendFailureReason(it) }
                onDismissed = { trackTestInterruptionFinishUseCase.sendStopReason(it) }
            }

        interruptionManager =
            InterruptionManager(
                childFragment.viewLifecycleOwner,
                bottomDialogManager,
                HteAmbientMonitor(),
                InterruptionManager.Config(enableConnectivity = true, enableVolume = true),
            )
        interruptionManager.start(activity)
    }

    override fun onFlowClosed() {
        interruptionManager.resume()
        // Sends the prompt-appears default event, whereas the explanation step sends the explainer
        // event.
        trackTestSetupDevicePromptAppearsUseCase.sendDefaultEvent()
    }

    override fun onStepShown() {
        interruptionManager.pause()
    }

    private fun openAudioEffectExplanationDialog() {
        // Each click builds a new explanation step and passes it this step's context and three of
        // its reporters, but not the prompt-appears sender.
        flowCoordinator.startSubFlow(
            Flow(
                steps = listOf(
                    *arrayOf<BaseFlowFragment>(
                        AudioEffectsExplanationStep(
                            context = context,
                            trackTestSetupDevicePromptViewEffectsExplainerUseCase = trackTestSetupDevicePromptViewEffectsExplainerUseCase,
                            trackTestInterruptionStartUseCase = trackTestInterruptionStartUseCase,
                            trackTestInterruptionFinishUseCase = trackTestInterruptionFinishUseCase,
                        ),
                    ),
                ),
            ),
        )
    }
}
