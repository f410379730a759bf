/*
 * Wraps a function as a LiveData Observer and passes each changed value to it; equality and hash
 * come only from the wrapped function.
 */
package app.control

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * SAM适配器 - 将函数包装为LiveData的Observer接口
 *
 * 相等性与哈希值由被包装的函数决定
 */
class FunctionObserver(val function: (Any?) -> Unit, val index: Int) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * The index is ignored here, so two wrappers around the same function compare equal.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
