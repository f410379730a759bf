package app.login

import app.observable.AsyncState
import app.observable.LoadingState
import io.mimi.sdk.core.model.MimiUser

/**
 * A state holds a user where the previous emission held none; it may already be loading again, as the
 * settled state that brought the user is skipped when an update follows the sign-in at once.
 */
internal fun AsyncState<MimiUser?>.isUserLoggedIn(previous: MimiUser?): Boolean =
    previous == null && value != null

/**
 * A settled state holds another user than the previous emission did.
 */
internal fun AsyncState<MimiUser?>.isUserChanged(previous: MimiUser?): Boolean =
    loadingState == LoadingState.Idle && previous != null && value != null && value.id != previous.id
