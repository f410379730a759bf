package app.processing3

import app.processing2.ProcessingSession

/**
 * Always yields null, leaving no session held until another function sets one.
 */
object ClearSessionFunction : (ProcessingSession?) -> Nothing?{
    override operator fun invoke(session: ProcessingSession?) : Nothing? {
        // Cancels the job of the session being replaced
        session?.recommendationsJob?.cancel(null)
        return null
    }
}
