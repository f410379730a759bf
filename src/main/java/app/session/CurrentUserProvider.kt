package app.session

import app.observable.AsyncState
import app.observable.MimiObservable
import io.mimi.sdk.core.model.MimiUser

/**
 * Hands out the observable of the signed-in user.
 */
internal interface CurrentUserProvider {
    operator fun invoke(): MimiObservable<AsyncState<MimiUser?>>
}
