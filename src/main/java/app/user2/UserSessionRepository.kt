/*
 * Session state contract: an observable user together with its load state, and observable auth
 * tokens, either of which may be null.
 */
package app.user2

import app.observable.AsyncState
import app.observable.MimiObservable
import io.mimi.sdk.core.model.MimiUser
import io.mimi.sdk.core.securestore.Tokens

internal interface UserSessionRepository {
    val userCache: MimiObservable<AsyncState<MimiUser?>>
    val tokensCache: MimiObservable<Tokens?>
}
