package profile.personalized

/**
 * This second action also does nothing, for callers that need no reaction.
 */
object NoOpAction2 : () -> Unit {
    override fun invoke() {
    }
}
