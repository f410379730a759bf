/*
 * Each override here forwards to k. The job's end drives k through i_2, which cancels k on
 * cancellation and otherwise passes k.k the failure's cause, or the throwable itself when it has
 * no cause.
 */
package s1

import d2.c_2
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import rm.e1_2
import rm.i1_2
import s5.a_2

/**
 * A future that completes together with the given job.
 */
internal class j_2<R>(val j: e1_2) : a_2<R> {

    val k: c_2<R> = c_2()

    /**
     * k is declared above this block, so it is already set before the listener receives this.
     */
    init {
        (j as i1_2).N(i_2(this))
    }

    override fun a(runnable: Runnable, executor: Executor) {
        k.a(runnable, executor)
    }

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        return k.cancel(mayInterruptIfRunning)
    }

    override fun get(): R {
        return k.get()
    }

    override fun get(timeout: Long, unit: TimeUnit): R {
        return k.get(timeout, unit)
    }

    override fun isCancelled(): Boolean {
        return k.isCancelled
    }

    override fun isDone(): Boolean {
        return k.isDone
    }

}
