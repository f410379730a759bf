/*
 * A second list callback that also ignores its argument.
 */
package app.home3

object FirstEmptyListListenerTwo : (List<*>) -> Unit {
    override fun invoke(list: List<*>) {
        // 不执行任何操作
    }
}
