/*
 * Resolves a MimiUser for an authentication route by dispatching each MimiAuthRoute case to its
 * own use case object. All five use cases are built once per loader from the same auth client,
 * users client and session repository, so every route shares those collaborators. loadUser picks
 * the use case from the route's type and returns whatever user that use case yields.
 */
package app.session

import app.user2.UserSessionRepository
import io.mimi.sdk.core.api.auth.AuthApiClient
import io.mimi.sdk.core.api.users.UsersApiClient
import io.mimi.sdk.core.model.MimiAuthRoute
import io.mimi.sdk.core.model.MimiUser

internal class AuthUserLoaderImpl(
        usersApiClient: UsersApiClient,
        authApiClient: AuthApiClient,
        userRepository: UserSessionRepository
) : AuthUserLoader {

    /**
     * Serves the Anonymously route through fetchCurrentUser, with no route data passed in.
     */
    private val anonymousLogin =
        AnonymousAuthUseCaseImpl(authApiClient, usersApiClient, userRepository)

    /**
     * Unlike anonymousLogin, this use case is given an explicit anonymous id taken from the route.
     */
    private val loginAnonymously =
        AnonymousLoginUseCaseImpl(authApiClient, usersApiClient, userRepository)

    private val login =
        AuthenticationLoginUseCaseImpl(authApiClient, usersApiClient, userRepository)

    private val signUp =
        SignUpUseCaseImpl(authApiClient, usersApiClient, userRepository)

    private val deviceAuthorization =
        DeviceAuthorizationUseCaseImpl(authApiClient, usersApiClient, userRepository)

    override suspend fun loadUser(route: MimiAuthRoute): MimiUser {
        // Because this when is used as an expression, it must cover every MimiAuthRoute subtype,
        // so a new route subtype needs a branch here.
        return when (route) {
            is MimiAuthRoute.Anonymously -> anonymousLogin.fetchCurrentUser()
            is MimiAuthRoute.LoginAnonymously -> {
                // Only the route's anonymousId is forwarded, not the route itself.
                loginAnonymously.loginAnonymously(route.anonymousId)
            }
            is MimiAuthRoute.Login -> login.login(route)
            is MimiAuthRoute.SignUp -> signUp.signUp(route)
            is MimiAuthRoute.DeviceAuthorization -> {
                deviceAuthorization.authenticateDevice(route)
            }
        }
    }

}
