package profile.personalized

import app.config.MimiSdkHolder
import kotlinx.coroutines.CoroutineScope

/**
 * Resets the hearing ID from the log-out card: the user controller ends the session (its
 * `refreshUser` runs the logout), so an anonymous user's hearing ID goes with it.
 */
internal class ResetHearingIdAction : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MimiSdkHolder.instance.networkStore.refreshUser()
    }
}
