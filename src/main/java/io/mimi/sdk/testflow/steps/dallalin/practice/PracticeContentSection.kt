/*
 * Content area for the practice round screen, with four bindings assigned from outside. It toggles
 * and titles the instruction text, maps a fraction onto the progress bar and plays a timed status
 * animation, whose controller is built lazily from binding on first use.
 */
package io.mimi.sdk.testflow.steps.dallalin.practice

import android.view.View
import app.ui.feedback.LottieStateController
import io.mimi.sdk.testflow.R
import io.mimi.sdk.ux.flow.view.ContentSection
import io.mimi.sdk.ux.widget.StyledTextView
import kotlinx.coroutines.delay
import testbinding.PracticeProgressBinding
import testbinding.PracticeRoundRunningBinding
import testbinding.RoundTitleBinding
import app.ui.binding.ResponseBinding

class PracticeContentSection(view: View) : ContentSection(view) {
    override val layoutResId = R.layout.mimi_content_practice_round_running
    lateinit var binding: PracticeRoundRunningBinding
    lateinit var practiceRoundTitleBinding: RoundTitleBinding
    lateinit var progressBinding: PracticeProgressBinding
    lateinit var practiceTestButtonProgressBinding: ResponseBinding

    fun setInstructionVisible(visible: Boolean) {
        practiceRoundTitleBinding.instructionTextView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private val statusIndicator by lazy {
        LottieStateController(binding.statusImageView)
    }

    /**
     * Hides the instruction, shows the status view for a 1.5 s suspension, then hides it again;
     * the instruction stays hidden until setInstructionVisible(true).
     */
    suspend fun showActivityIndicator(state: LottieStateController.AnimationState) {
        setInstructionVisible(false)
        binding.statusView.visibility = View.VISIBLE
        statusIndicator.setState(state, false)
        delay(1_500)
        binding.statusView.visibility = View.GONE
    }

    suspend fun showSuccessIndicator() {
        // INVISIBLE keeps the text's space in the layout while it is hidden.
        binding.statusTextView.visibility = View.INVISIBLE
        showActivityIndicator(LottieStateController.AnimationState.SUCCESS)
    }

    /**
     * Requires the instruction view to be a StyledTextView, or the cast throws.
     */
    fun setRoundTitle(titleResId: Int) {
        (practiceRoundTitleBinding.instructionTextView as StyledTextView).setText(titleResId)
    }

    fun setProgress(progress: Float) {
        // Truncates toward zero: 0.5 with max 100 gives 50, and 0.999 gives 99.
        progressBinding.progressView.progress = (progress * progressBinding.progressView.max).toInt()
    }
}
