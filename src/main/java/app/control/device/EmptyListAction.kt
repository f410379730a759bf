/*
 * A list callback that ignores the list it receives.
 */
package app.control.device

object EmptyListAction : (List<*>) -> Unit {
        override fun invoke(it: List<*>) {
            // 不做任何处理
        }
    }
