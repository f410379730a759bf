/*
 * Holds a boolean a, an optional callback c and a copy-on-write list b of a_2 items that b()
 * cancels in turn; subclasses must implement a().
 */
package androidx.activity

import java.util.concurrent.CopyOnWriteArrayList

abstract class l_2(a: Boolean) {
    @JvmField
    var c: (() -> Unit)? = null

    @JvmField
    val b = CopyOnWriteArrayList<a_2>()

    @JvmField
    var a = a

    // cancels every registered cancellable
    fun b() {
        // A copy-on-write list is iterated over a snapshot, so items added or removed during
        // cancel() do not disturb the loop.
        for (callback in b) {
            callback.cancel()
        }
    }

    abstract fun a()
}
