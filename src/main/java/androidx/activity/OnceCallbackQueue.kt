package androidx.activity

import java.util.concurrent.Executor

/**
 * Runs queued callbacks once, while holding lock.
 */
class OnceCallbackQueue(
    @Suppress("UNUSED_PARAMETER") executor: Executor,
    @JvmField val action: () -> Unit
) {
    @JvmField
    val lock = Any()

    @JvmField
    val queue = ArrayList<() -> Unit>()

    @JvmField
    var done = false

    // marks this as done and runs every queued callback under the lock
    fun markDone() {
        // done is set and the queue is drained while holding lock. Callbacks run while the lock is held.
        synchronized(lock) {
            done = true
            queue.forEach { it() }
            queue.clear()
        }
    }
}
