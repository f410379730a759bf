package profile.flow

/**
 * Calls the given dismiss callback when invoked.
 */
internal class DismissCallbackAction(private val onDismiss: () -> Unit) : () -> Unit {

    /**
     * Forwards to onDismiss on every call, so the callback can run more than once.
     */
    override fun invoke() {
        onDismiss()
    }
}
