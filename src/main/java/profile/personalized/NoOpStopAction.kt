package profile.personalized

/**
 * This action also does nothing, for the seek bar's stop-tracking callback, which needs no reaction.
 */
object NoOpStopAction : () -> Unit {
    override fun invoke() {
    }
}
