/*
 * Builds its screen text from string resources at construction and shows it through
 * PracticeCompleteContentSection. Interruption watching starts when a child fragment attaches: a
 * BottomDialogManager sends interruptions, state changes and dismissals to the abort,
 * interruption-start and interruption-finish reporters, and an InterruptionManager tied to that
 * child's view lifecycle runs it with an HteAmbientMonitor. clearDisposables stops that manager,
 * and it can run before any child has attached. Back sends the practice-restart event first, then
 * navigates back through the flow coordinator.
 */
package headphonesconfirm

import android.content.Context
import androidx.fragment.app.Fragment
import app.beltatro.HteAmbientMonitor
import app.content.StepContent
import app.flow.FlowLocation
import app.flow.SimpleStepData
import app.flow.ToolbarData
import app.step.BaseStep
import interruption.BottomDialogManager
import interruption.InterruptionManager
import io.mimi.sdk.testflow.R
import io.mimi.sdk.testflow.steps.completed.practicecompleted.PracticeCompleteContentSection
import testflow.FailureReasonReporter
import testflow.StopReasonReporter
import testflow.TestEventLogger
import testflow.TestEventReporter
import testflow.UserFlowEventReporter

/**
 * Shown after the practice round: the practice is done and Next starts the test of the first ear.
 * Back goes to the practice again. Interruptions are watched as in the setup steps.
 */
internal class PracticeCompleteStep(
    ctx: Context,
    private val trackTestPracticeRestartUseCase: UserFlowEventReporter,
    private val trackTestPracticeFinishUseCase: TestEventLogger,
    private val trackTestFlowAbortUseCase: TestEventReporter,
    private val trackTestInterruptionStartUseCase: FailureReasonReporter,
    private val trackTestInterruptionFinishUseCase: StopReasonReporter,
) : BaseStep(
    StepContent(
        SimpleStepData(
            toolbarData = ToolbarData(ctx.getString(R.string.mimi_flow_practice_complete_title), true),
            headerText = ctx.getString(R.string.mimi_flow_practice_complete_header),
            footerText = ctx.getString(R.string.mimi_flow_practice_complete_action)
        ),
        sectionText = ctx.getString(R.string.mimi_flow_practice_complete_description)
    )
) {
    override val contentSectionClass = PracticeCompleteContentSection::class

    /**
     * Assigned only in onChildFragmentAttached, so it stays uninitialized until a child attaches;
     * clearDisposables checks for that.
     */
    private lateinit var interruptionManager: InterruptionManager

    override fun onChildFragmentAttached(childFragment: Fragment) {
        super.onChildFragmentAttached(childFragment)
        val dialogManager = BottomDialogManager(activity).apply {
            onInterruption = trackTestFlowAbortUseCase::sendInterruption
            onStateChange = trackTestInterruptionStartUseCase::sendFailureReason
            onDismissed = trackTestInterruptionFinishUseCase::sendStopReason
        }
        interruptionManager = InterruptionManager(childFragment.viewLifecycleOwner, dialogManager, HteAmbientMonitor())
        interruptionManager.start(activity)
        // Sent on every child attach, after the watcher has started.
        trackTestPracticeFinishUseCase.sendEvent()
    }

    override fun clearDisposables() {
        super.clearDisposables()
        // Without this check, a clear before any child attached would throw
        // UninitializedPropertyAccessException on the lateinit property.
        if (::interruptionManager.isInitialized) interruptionManager.stop(activity)
    }

    override fun getBackPressHandler(): (() -> Unit) = {
        trackTestPracticeRestartUseCase.sendEvent()
        flowCoordinator.navigate(FlowLocation.Back)
    }
}
