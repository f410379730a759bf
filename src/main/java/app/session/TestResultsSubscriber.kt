/*
 * Keeps the TestResultsLoader it is given, exposing it as latestTestResultsUseCase, and calls
 * logTag once during construction.
 */
package app.session

import app.util.logTag
import io.mimi.sdk.core.api.users.UsersApiClient

internal class TestResultsSubscriber(
        usersApiClient: UsersApiClient,
        loadLatestTestResultsUseCase: TestResultsLoader
) {




    val latestTestResultsUseCase = loadLatestTestResultsUseCase

    init {
        // Runs after latestTestResultsUseCase is assigned.
        logTag()
    }


}
