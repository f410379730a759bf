package app.session

import app.util.ViewVisibilityAdapter
import io.mimi.sdk.core.api.users.UsersApiClient

internal class TestResultsSubscriber(
        usersApiClient: UsersApiClient,
        loadLatestTestResultsUseCase: TestResultsLoader
) {




    val latestTestResultsUseCase = loadLatestTestResultsUseCase

    init {
        // Runs after latestTestResultsUseCase is assigned, so the registered instance already
        // exposes it.
        ViewVisibilityAdapter.register(this)
    }


}
