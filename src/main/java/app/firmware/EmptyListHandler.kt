/*
 * A shared list callback that ignores whatever list it receives.
 */
package app.firmware

object EmptyListHandler : (List<*>) -> Unit {
    override fun invoke(list: List<*>) {
    }
}
