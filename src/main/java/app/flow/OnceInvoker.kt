/*
 * Runs the action at most once per OneShotValue, marking it consumed first; a null value is marked
 * but not acted on.
 */
package app.flow

class OnceInvoker(private val action: (Any) -> Unit) : (OneShotValue<*>?) -> Unit {
    override fun invoke(oneShot: OneShotValue<*>?) {
        if (oneShot != null && !oneShot.consumed) {
            oneShot.consumed = true
            oneShot.value?.let(action)
        }
    }
}
