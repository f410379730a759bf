package app.feedback

/**
 * A single shared instance that accepts the denied-permission list and ignores it.
 */
object EmptyListConsumer : (List<String>) -> Unit {
    override fun invoke(permissions: List<String>) {
        // Intentional no-op.
    }
}
