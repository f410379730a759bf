/*
 * Exposes the session repository's user cache directly as the observable async state of the
 * current user.
 */
package app.session

import app.observable.AsyncState
import app.observable.MimiObservable
import app.user2.UserSessionRepository
import io.mimi.sdk.core.model.MimiUser

internal class UserFlowProvider(private val userRepository: UserSessionRepository) : CurrentUserProvider {

    override fun invoke(): MimiObservable<AsyncState<MimiUser?>> = userRepository.userCache
}
