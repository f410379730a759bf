/*
 * Invoking this object just runs the wrapped no-argument function once.
 */
package app.firmware

class DelegatingAction(val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
