/*
 * A single shared list callback that discards whatever list it receives.
 */
package app.sylano.dialog

object ImportListIgnore : (List<*>) -> Unit {
    override fun invoke(list: List<*>) {}
}
