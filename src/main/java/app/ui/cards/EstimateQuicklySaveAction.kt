package app.ui.cards

import androidx.lifecycle.lifecycleScope
import io.mimi.sdk.profile.cards.EstimateHearingCardFragment
import kotlinx.coroutines.launch

/**
 * Handles the quick estimate save action by launching a coroutine in the lifecycle scope.
 * Shows loading progress while processing and hides it after completion or error.
 */
internal class EstimateQuicklySaveAction(
    private val fragment: EstimateHearingCardFragment
) : () -> Unit {

    override fun invoke() {
        val button = fragment.binding.saveEstimateQuickly
        val indicator = fragment.binding.estimateQuicklyProgressIndicator
        // Shows progress before launching; the coroutine's finally block clears it whether the
        // save succeeds or fails.
        fragment.showBtnLoadProgress(button, indicator, true)

        fragment.lifecycleScope.launch {
            // Passes this scope so the coroutine can check whether it is still active.
            EstimateQuicklySaveCoroutine(fragment).run(this)
        }
    }
}
