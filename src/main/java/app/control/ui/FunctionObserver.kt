/*
 * Adapts a Kotlin function to a LiveData Observer: each onChanged value goes straight to the
 * wrapped callback, and equality and hashing follow that callback, so two wrappers of one function
 * compare equal.
 */
package app.control.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val callback: (Any?) -> Unit, kind: Int) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(`value`: Any?) {
        callback(`value`)
    }

    override fun getFunctionDelegate(): Function<*> {
        return callback
    }

    override fun equals(other: Any?): Boolean {
        // Only objects that are both Observer and FunctionAdapter can match; anything else, null
        // included, is unequal.
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
