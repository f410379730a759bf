/*
 * Adapts a Kotlin function into a LiveData Observer that passes each value straight to it;
 * equality and hash code come from the wrapped function alone.
 */
package anc.control

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Every kind is handled the same way
class ObserverWrapper(function: Function1<*, *>, val kind: Int) : Observer<Any?>,
    FunctionAdapter {
    val function: (Any?) -> Any? = function as (Any?) -> Any?

    override fun onChanged(value: Any?) {
        this.function.invoke(value)
    }

    override fun getFunctionDelegate(): kotlin.Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        // This matches any Observer that is also a FunctionAdapter with an equal delegate, not
        // only other ObserverWrapper instances.
        return if (other is Observer<*> && other is FunctionAdapter) {
            this.getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return this.getFunctionDelegate().hashCode()
    }
}
