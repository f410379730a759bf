/*
 * Flow step shown after one ear side's test finishes, titled with that side's name and offering a
 * restart. When a child fragment attaches, it starts an interruption manager whose dialog
 * callbacks feed three reporters, and clearDisposables stops it again. attachFooter binds the
 * content view, wires the restart button to a confirmation dialog, and sets the section's continue
 * action. That action logs a restart, removes this side's entry from the shared results map, and
 * navigates back. attachFooter must run before the restart button can be clicked, because it is
 * the only place contentSection is assigned.
 */
package dallalin.sidecompleted

import android.app.Activity
import android.content.Context
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

import app.audio.getEarSideName
import app.beltatro.HteAmbientMonitor
import app.content.StepContent
import app.binding2.LinearLayoutButtonsBinding
import app.feedback.listeners.FeedBackClickListener
import app.flow.FlowLocation
import app.flow.SimpleStepData
import app.flow.ToolbarData
import app.ui.binding.AuthCloseBinding
import app.ui.feedback.ViewHelper
import app.step.BaseStep

import authflow.connectdevice.MultiDialogClickListener

import interruption.BottomDialogManager
import interruption.InterruptionManager

import io.mimi.hte.EarSideType
import io.mimi.sdk.core.model.tests.DallaLin
import io.mimi.sdk.testflow.R
import io.mimi.sdk.testflow.steps.completed.sidecompleted.TestSideCompletedContentSection

import kotlin.reflect.KClass

import stepui.StepSection

import testflow.FailureReasonReporter
import testflow.StopReasonReporter
import testflow.TestEventLogger
import testflow.TestEventReporter

/**
 * dallaLinResults is owned by the caller; this step only ever removes the entry for its own
 * earSideType.
 */
internal class TestSideCompletedStep(
    ctx: Context,
    private val earSideType: EarSideType,
    private val dallaLinResults: MutableMap<EarSideType, DallaLin.TestRun?>,
    private val trackTestRunRestartUseCase: TestEventLogger,
    private val trackTestFlowAbortUseCase: TestEventReporter,
    private val trackTestInterruptionStartUseCase: FailureReasonReporter,
    private val trackTestInterruptionFinishUseCase: StopReasonReporter,
) : BaseStep(
    StepContent(
        SimpleStepData(
            toolbarData = ToolbarData(
                title = ctx.getString(R.string.mimi_flow_test_complete_title, getEarSideName(earSideType, ctx)),
            ),
            footerText = ctx.getString(R.string.mimi_generic_action_next),
        ),
        "",
    ),
) {

    /**
     * Assigned only in attachFooter; restartTestClicked reads it, so reading it earlier would
     * throw an UninitializedPropertyAccessException.
     */
    private lateinit var contentSection: TestSideCompletedContentSection
    override val contentSectionClass: KClass<TestSideCompletedContentSection> =
        TestSideCompletedContentSection::class

    /**
     * Replaced on every child fragment attach, so only the most recently created manager is
     * stopped later.
     */
    private lateinit var interruptionManager: InterruptionManager

    // Interruptions are watched and reported as in the setup steps.
    override fun onChildFragmentAttached(childFragment: Fragment) {
        super.onChildFragmentAttached(childFragment)
        // Each dialog event goes to a different reporter through method references: interruption,
        // state change and dismissal.
        val dialogManager = BottomDialogManager(activity).apply {
            onInterruption = trackTestFlowAbortUseCase::sendInterruption
            onStateChange = trackTestInterruptionStartUseCase::sendFailureReason
            onDismissed = trackTestInterruptionFinishUseCase::sendStopReason
        }
        // Scoped to the child's view lifecycle owner, not to the step itself.
        interruptionManager = InterruptionManager(childFragment.viewLifecycleOwner, dialogManager, HteAmbientMonitor())
        interruptionManager.start(activity)
    }

    override fun clearDisposables() {
        super.clearDisposables()
        // Guards the lateinit read for the case where no child fragment ever attached.
        if (::interruptionManager.isInitialized) interruptionManager.stop(activity)
    }

    override fun attachFooter(
        activity: Activity,
        header: StepSection,
        contentSection: StepSection,
        footer: StepSection,
    ) {
        super.attachFooter(activity, header, contentSection, footer)
        // Throws a ClassCastException if the section is not the type declared by
        // contentSectionClass.
        this.contentSection = contentSection as TestSideCompletedContentSection

        // Bind the content view; a missing required child view is reported by its resource name
        val view = contentSection.children
        // missingId follows the lookup in progress, so the exception names the absent view. For
        // example, if the title is found but the button is not, restartTestButton's resource name
        // is reported.
        var missingId = R.id.include_title_subtitle
        val titleSubtitleView = ViewBindings.findChildViewById<View>(view, missingId)
        if (titleSubtitleView != null) {
            val titleSubtitle = AuthCloseBinding.bindHeader(titleSubtitleView)
            missingId = R.id.restartTestButton
            val restartTestButton = ViewBindings.findChildViewById<View>(view, missingId) as Button?
            if (restartTestButton != null) {
                contentSection.binding =
                    LinearLayoutButtonsBinding(view as ConstraintLayout, titleSubtitle, restartTestButton, 1)
                (titleSubtitle.tertiaryView as TextView).setText(R.string.mimi_flow_test_complete_header)
                (titleSubtitle.secondaryView as TextView).setText(R.string.mimi_flow_test_complete_instruction)
                // setClickAction is resolved inside the ViewHelper scope.
                with(ViewHelper) { contentSection.binding.actionButton.setClickAction(::restartTestClicked) }
                contentSection.continueAction = ::dialogPositiveButtonClicked
                // Reached only when both views exist; returning here skips the throw below.
                return
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    private fun restartTestClicked() {
        contentSection.let {
            // Built on the content view's context so the dialog uses that screen's window, styled
            // with Dialog_Mimi.
            val materialAlertDialogBuilder = AlertDialog.Builder(it.view.context, R.style.Dialog_Mimi)
            materialAlertDialogBuilder.setTitle(R.string.mimi_flow_test_complete_action_restart_confirmation_title)
            materialAlertDialogBuilder.setMessage(R.string.mimi_flow_test_complete_action_restart_confirmation_message)
            materialAlertDialogBuilder.setPositiveButton(
                R.string.mimi_flow_test_complete_action_restart_confirmation_action,
                MultiDialogClickListener(it, 2),
            )
            materialAlertDialogBuilder.setNegativeButton(
                R.string.mimi_generic_action_cancel,
                FeedBackClickListener.dismissListener,
            )
            materialAlertDialogBuilder.create().show()
        }
    }

    private fun dialogPositiveButtonClicked() {
        // The event is logged before the entry is removed, with the ear side passed alongside.
        trackTestRunRestartUseCase.sendEarSideEvent(1, earSideType)
        // Drops this side's result so it no longer appears in the shared map; the call does
        // nothing if the side has no entry.
        dallaLinResults.remove(earSideType)
        // Returns to the previous location in the flow.
        flowCoordinator.navigate(FlowLocation.Back)
    }
}
