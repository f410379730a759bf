/*
 * Logs the user out within one userCache update: the user state is marked Loading, the tokens
 * cache is cleared, and then the user state is reset.
 */
package app.session

import app.util.logTag
import app.observable.AsyncState
import app.observable.LoadingState
import app.user2.UserSessionRepository

internal class LogoutUseCase(
    private val repository: UserSessionRepository,
) : SuspendAction {

    private val logTag = logTag()

    override suspend fun run() {
        repository.userCache.update(logTag) { update ->
            update {
                copy(
                    loadingState = LoadingState.Loading
                )
            }

            repository.tokensCache.update(logTag) { setProperty ->
                setProperty { null }
            }

            // Builds a new state instead of copying the old one, so the previous user value is
            // dropped as well.
            update {
                AsyncState(
                    value = null,
                    loadingState = LoadingState.Idle
                )
            }
        }
    }
}
