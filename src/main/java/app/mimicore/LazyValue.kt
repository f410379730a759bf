package app.mimicore

import app.session.TestResultsLoader
import app.user2.UserSessionRepository
import io.mimi.sdk.core.model.MimiUser

/**
 * State of the scenario that loads the latest test results when a user logs in or changes.
 */
internal class LazyValue(
    val valueProvider: UserSessionRepository,
    val messageProvider: TestResultsLoader,
) {
    /**
     * User from the previous emission; null until the first one arrives.
     */
    var initializer: MimiUser? = null
}
