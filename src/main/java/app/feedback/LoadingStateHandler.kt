/*
 * Reacts to a loading flag. While loading, it shows three step buttons and restarts a TickTask on
 * a fresh Timer every 250 ms, starting from the view model's countdown value. Otherwise it hides
 * the buttons, stops the task and the timer, and writes -1 to countdown. The timer lives in this
 * handler and the task lives in the view model, so both are cancelled on every call.
 */
package app.feedback

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.taltato.support.feedback.SupportFeedbackActivity
import java.util.Timer
import kotlin.jvm.internal.Ref

/**
 * Shows the step indicators and runs the step ticker while loading, hides
 * them and resets the step otherwise.
 */
class LoadingStateHandler(
    private val activity: SupportFeedbackActivity,
) : (Boolean) -> Unit {
    /**
     * Only the most recent timer is tracked here.
     */
    private var timer: Timer? = null
    override fun invoke(isLoading: Boolean) {
        if (isLoading) {
            activity.binding.closeButton.visibility = View.VISIBLE
            activity.binding.sendButton.visibility = View.VISIBLE
            activity.binding.retryButton.visibility = View.VISIBLE

            activity.viewModel.run {
                tickTask?.cancel()
                this@LoadingStateHandler.timer?.cancel()
                // Restart the ticker from the current step
                val countdown = Ref.IntRef().apply {
                    // A null countdown falls back to -1, the same value the idle branch writes.
                    element = this@run.countdown.value ?: -1
                }
                tickTask = TickTask(countdown, this).also {
                    this@LoadingStateHandler.timer = Timer().apply { scheduleAtFixedRate(it, 0L, 250L) }
                }
            }
        } else {
            activity.binding.closeButton.visibility = View.GONE
            activity.binding.sendButton.visibility = View.GONE
            activity.binding.retryButton.visibility = View.GONE

            activity.viewModel.run {
                tickTask?.cancel()
                this@LoadingStateHandler.timer?.cancel()
                this@LoadingStateHandler.timer = null
                (countdown as MutableLiveData<Int>).value = -1
            }
        }
    }
}
