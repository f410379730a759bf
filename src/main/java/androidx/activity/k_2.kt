package androidx.activity

import java.util.concurrent.Executor

/**
 * Runs queued callbacks once, while holding lock b.
 */
class k_2(
    @Suppress("UNUSED_PARAMETER") executor: Executor,
    @JvmField val a: () -> Unit
) {
    @JvmField
    val b = Any()

    @JvmField
    val d = ArrayList<() -> Unit>()

    @JvmField
    var c = false

    // marks this as done and runs every queued callback under the lock
    fun a() {
        // c is set and the queue is drained while holding b. Callbacks run while the lock is held.
        synchronized(b) {
            c = true
            d.forEach { it() }
            d.clear()
        }
    }
}
