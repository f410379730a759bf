/*
 * Flow step that shows the audio effects explanation content under a learn-more toolbar with an up
 * button. When a child fragment attaches, it creates a bottom dialog manager and an interruption
 * manager that watches connectivity and volume, tied to that child's view lifecycle, and starts
 * it. Showing the step pauses monitoring. Closing the flow resumes it and sends the explainer
 * event, and clearing disposables stops it. Back press pops the flow.
 */
package app.testflow.audioeffects

import android.content.Context
import androidx.fragment.app.Fragment
import io.mimi.sdk.testflow.R
import io.mimi.sdk.testflow.steps.setup.audioeffects.AudioEffectsExplanationContentSection
import app.flow.BaseFlowFragment
import app.flow.FlowLocation
import app.flow.ToolbarData
import app.beltatro.HteAmbientMonitor
import interruption.BottomDialogManager
import interruption.InterruptionManager
import kotlin.reflect.KClass
import testflow.FailureReasonReporter
import testflow.StopReasonReporter
import testflow.TestEventReporter

internal class AudioEffectsExplanationStep(
  context: Context,
  private val trackTestSetupDevicePromptViewEffectsExplainerUseCase: TestEventReporter,
  private val trackTestInterruptionStartUseCase: FailureReasonReporter,
  private val trackTestInterruptionFinishUseCase: StopReasonReporter,
) : BaseFlowFragment(ToolbarData(context.getString(R.string.mimi_generic_learn_more), isUpButtonVisible = true)) {

  override val firstStepClass: KClass<AudioEffectsExplanationContentSection> = AudioEffectsExplanationContentSection::class

  /**
   * Both are set only in onChildFragmentAttached, so the lifecycle methods below throw if they are
   * called before it has run.
   */
  private lateinit var bottomDialogManager: BottomDialogManager
  private lateinit var interruptionManager: InterruptionManager

  override fun clearDisposables() {
    super.clearDisposables()
    interruptionManager.stop(activity)
  }

  override fun onChildFragmentAttached(childFragment: Fragment) {
    bottomDialogManager = BottomDialogManager(activity).apply {
      // Interruption state changes are reported as failure reasons, and dismissals as stop
      // reasons.
      onStateChange = { trackTestInterruptionStartUseCase.sendFailureReason(it) }
      onDismissed = { trackTestInterruptionFinishUseCase.sendStopReason(it) }
    }
    this.interruptionManager = InterruptionManager(
      childFragment.viewLifecycleOwner,
      bottomDialogManager,
      HteAmbientMonitor(),
      InterruptionManager.Config(enableConnectivity = true, enableVolume = true),
    )
    interruptionManager.start(activity)
  }

  override fun onFlowClosed() {
    interruptionManager.resume()
    trackTestSetupDevicePromptViewEffectsExplainerUseCase.sendEvent()
  }

  override fun getBackPressHandler(): (() -> Unit)? = {
    flowCoordinator.navigate(FlowLocation.PopFlow)
  }

  override fun onStepShown() {
    interruptionManager.pause()
  }
}
