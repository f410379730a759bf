package dallalin.sidecompleted

import android.app.Activity
import android.content.Context
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBindings
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

import app.audio.getEarSideName
import app.binding2.LinearLayoutButtonsBinding
import app.feedback.listeners.FeedBackClickListener
import app.flow.FlowLocation
import app.flow.SimpleStepData
import app.flow.ToolbarData
import app.ui.binding.AuthCloseBinding
import app.ui.feedback.ViewHelper

import authflow.connectdevice.MultiDialogClickListener

import io.mimi.hte.EarSideType
import io.mimi.sdk.core.model.tests.DallaLin
import io.mimi.sdk.testflow.R
import io.mimi.sdk.testflow.steps.completed.sidecompleted.TestSideCompletedContentSection

import kotlin.reflect.KClass

import step.StepData

import stepui.StepSection

import testflow.FailureReasonReporter
import testflow.StopReasonReporter
import testflow.TestEventLogger
import testflow.TestEventReporter

import ui.BaseStep

/**
 * Completion screen for one ear side. Restarting discards only that side's stored run and returns
 * to the previous step.
 */
internal class TestSideCompletedStep(
    ctx: Context,
    private val earSideType: EarSideType,
    private val dallaLinResults: MutableMap<EarSideType, DallaLin.TestRun>,
    private val trackTestRunRestartUseCase: TestEventLogger,
    trackTestFlowAbortUseCase: TestEventReporter,
    trackTestInterruptionStartUseCase: FailureReasonReporter,
    trackTestInterruptionFinishUseCase: StopReasonReporter,
) : BaseStep(
    stepData = StepData(
        baseData = SimpleStepData(
            toolbarData = ToolbarData(
                title = ctx.getString(R.string.mimi_flow_test_complete_title, earSideType.getEarSideName(ctx)),
            ),
            footerText = ctx.getString(R.string.mimi_generic_action_next),
        ),
        "",
    ),
    trackTestFlowAbort = trackTestFlowAbortUseCase,
    trackTestInterruptionStart = trackTestInterruptionStartUseCase,
    trackTestInterruptionFinish = trackTestInterruptionFinishUseCase,
) {

    /**
     * Assigned in onSectionsCreated. The restart handler reads it, so that handler must not run
     * before the sections are created.
     */
    private lateinit var contentSection: TestSideCompletedContentSection
    override val contentSectionClass: KClass<TestSideCompletedContentSection> =
        TestSideCompletedContentSection::class

    override fun onSectionsCreated(
        activity: Activity,
        header: StepSection,
        contentSection: StepSection,
        footer: StepSection,
    ) {
        super.onSectionsCreated(activity, header, contentSection, footer)
        // Stored so the click handlers can still reach the section after this method returns.
        this.contentSection = contentSection as TestSideCompletedContentSection

        // Bind the content view; a missing required child view is reported by its resource name
        val view = contentSection.b()
        var missingId = R.id.include_title_subtitle
        val titleSubtitleView = ViewBindings.findChildViewById<View>(view, missingId)
        if (titleSubtitleView != null) {
            val titleSubtitle = AuthCloseBinding.bind(titleSubtitleView)
            // Reassigned before each lookup so the thrown message names whichever view was absent.
            missingId = R.id.restartTestButton
            val restartTestButton = ViewBindings.findChildViewById<View>(view, missingId) as Button?
            if (restartTestButton != null) {
                contentSection.binding =
                    LinearLayoutButtonsBinding(view as ConstraintLayout, titleSubtitle, restartTestButton, 1)
                (titleSubtitle.startGuideline as TextView).setText(R.string.mimi_flow_test_complete_header)
                (titleSubtitle.endGuideline as TextView).setText(R.string.mimi_flow_test_complete_instruction)
                ViewHelper.setClickAction(contentSection.binding.restartTestButton, ::restartTestClicked)
                contentSection.d = ::dialogPositiveButtonClicked
                // Returns only when both required views were found. Any miss falls through to the
                // throw below.
                return
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    private fun restartTestClicked() {
        contentSection.let {
            val materialAlertDialogBuilder = AlertDialog.Builder(it.view.context, R.style.Dialog_Mimi)
            materialAlertDialogBuilder.setTitle(R.string.mimi_flow_test_complete_action_restart_confirmation_title)
            materialAlertDialogBuilder.setMessage(R.string.mimi_flow_test_complete_action_restart_confirmation_message)
            materialAlertDialogBuilder.setPositiveButton(
                R.string.mimi_flow_test_complete_action_restart_confirmation_action,
                MultiDialogClickListener(it, 2),
            )
            // Cancel only dismisses the dialog and leaves the stored results unchanged.
            materialAlertDialogBuilder.setNegativeButton(
                R.string.mimi_generic_action_cancel,
                FeedBackClickListener.dismissListener,
            )
            materialAlertDialogBuilder.create().show()
        }
    }

    private fun dialogPositiveButtonClicked() {
        // The event is sent first, then this side's entry is removed, then the flow navigates
        // back. Entries for other sides in the shared map are kept.
        trackTestRunRestartUseCase.sendEarSideEvent(earSideEventType = 1, earSide = earSideType)
        dallaLinResults.remove(earSideType)
        flowNavigator.navigate(FlowLocation.Back)
    }
}
