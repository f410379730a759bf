package htestep

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import app.dialog.DialogHelper
import app.flow.ToolbarData
import app.hte.HteController
import app.testflow.interruption.AbstractTestFlow
import app.testflow.interruption.HteStepState
import io.mimi.hte.EarSideType
import io.mimi.hte.TestScriptType
import io.mimi.sdk.testflow.flowfactory.InterruptionData
import kotlinx.coroutines.delay
import testflow.FailureReasonReporter
import testflow.StopReasonReporter
import testflow.TestEventReporter
import tracking.TrackDisableInterruptionProtectionUseCase

/**
 * The base of an ear's test step: the runner with the test running, a start prompt that starts
 * playback on its own, and the pause menu's actions.
 */
internal abstract class BaseHteStep(
    testScriptType: TestScriptType,
    earSide: EarSideType,
    hteController: HteController,
    interruptionData: InterruptionData,
    testInfo: ToolbarData,
    trackTestFlowAbortUseCase: TestEventReporter,
    trackTestInterruptionStartUseCase: FailureReasonReporter,
    trackTestInterruptionFinishUseCase: StopReasonReporter,
    trackTestInterruptionDisableUseCase: TrackDisableInterruptionProtectionUseCase
) : AbstractTestFlow(
    testScriptType, earSide, hteController, interruptionData, testInfo, trackTestFlowAbortUseCase,
    trackTestInterruptionStartUseCase, trackTestInterruptionFinishUseCase, trackTestInterruptionDisableUseCase
) {
    open val isCancellable = false

    /** Back in a cancellable test asks whether to quit (the activity's exit confirmation) instead of going back a step. */
    override fun isBackEnabled() = !isCancellable

    override fun isTestRunning(): Boolean = true

    /** Leaves the start prompt: playback starts and the user's responses count. */
    fun startTest() {
        if (stateHolder.currentState == HteStepState.START_PROMPT) {
            transitionToState(HteStepState.BUTTON_RELEASED)
        }
    }

    /** A start prompt that is not left within [START_PROMPT_TIMEOUT_MS] starts the test by itself. */
    suspend fun runInactivityTimer() {
        delay(START_PROMPT_TIMEOUT_MS)
        startTest()
    }

    fun resumeTest() = resumeFromPause()

    fun exitFlow() = activity.finish()

    fun createConfirmationDialog(
        activity: Activity,
        title: Int,
        message: Int,
        confirmText: Int,
        onConfirm: () -> Unit,
        onCancel: () -> Unit
    ): AlertDialog = DialogHelper.showDialogWithCancel(activity, title, message, confirmText, onConfirm, onCancel)

    companion object {
        const val START_PROMPT_TIMEOUT_MS = 3_000L
    }
}
