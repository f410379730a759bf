/*
 * List callback that ignores its argument and does nothing.
 */
package app.home3

object FirstEmptyListListener : (List<*>) -> Unit {
    override fun invoke(list: List<*>) {
        // 不执行任何操作
    }
}
