/*
 * Advances a shared counter on each timer run and posts it to countdown, wrapping to 0 once it
 * passes 2.
 */
package app.feedback

import java.util.TimerTask
import kotlin.jvm.internal.Ref

class TickTask(
    private val time: Ref.IntRef,
    private val viewModel: SupportFeedbackViewModel
) : TimerTask() {

    override fun run() {
        time.element++
        if (time.element > 2) {
            viewModel.countdown.postValue(0)
            time.element = 0
        } else {
            viewModel.countdown.postValue(time.element)
        }
    }
}
