/*
 * Turns a one-argument callback into a no-argument action that always passes the fixed state.
 */
package interruption

class StateInvokeAction(
        private val callback: (TestOption) -> Unit,
        private val state: TestOption
) : () -> Unit {
    override fun invoke() {
        callback(state)
    }
}
