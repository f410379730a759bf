package s1

import java.util.concurrent.CancellationException

/**
 * Completes the future when its job finishes: sets the exception or cancels the future
 * when the job failed or was cancelled.
 */
internal class i_2(private val future: j_2<*>) :
    (Throwable?) -> Unit {

    override fun invoke(throwable: Throwable?) {
        if (throwable == null) {
            // On normal completion nothing is set here; require throws IllegalArgumentException
            // unless the future is already done.
            require(future.k.isDone)
        } else {
            if (throwable is CancellationException) {
                future.k.cancel(true)
            } else {
                // Only one level of wrapping is removed: the direct cause is passed on when
                // present, otherwise the throwable itself.
                val causeException = (throwable as Throwable).cause
                if (causeException != null) {
                    future.k.k(causeException)
                } else {
                    future.k.k(throwable)
                }
            }
        }
    }

}
