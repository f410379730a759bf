/*
 * Exposes HomeFragment.handleConnectClick as a plain no-argument function value.
 */
package app.home2

class ConnectAction(
    private val fragment: HomeFragment
) : (() -> Unit) {

    override fun invoke() {
        with(fragment) { handleConnectClick() }
    }
}
