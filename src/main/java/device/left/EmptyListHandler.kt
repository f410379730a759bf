/*
 * No-op list callback: one shared object that ignores every list.
 */
package device.left

object EmptyListHandler : (List<String>) -> Unit {
    override fun invoke(items: List<String>) {
    }
}
