/*
 * Implements AuthRepository by building one helper per task from the same users API client, auth
 * API client and session repository. Each suspend override and getAuthUri then forwards to exactly
 * one of these helpers. Property initializers and init blocks run top to bottom, so the holder is
 * constructed first, then the helpers, then the subscriber. userCache is read from the session
 * repository once, at construction. As a result, observeUser returns that same observable on every
 * call. The suspend methods return or throw whatever their helper returns or throws.
 */
package app.user2

import android.net.Uri
import app.observable.AsyncState
import app.observable.MimiObservable
import app.repository.AuthRepository
import app.session.*
import io.mimi.sdk.core.MimiCoreException
import io.mimi.sdk.core.api.auth.AuthApiClient
import io.mimi.sdk.core.api.users.UsersApiClient
import io.mimi.sdk.core.model.MimiAuthRoute
import io.mimi.sdk.core.model.MimiUser

internal class UserRepository(
    usersApiClient: UsersApiClient,
    authApiClient: AuthApiClient,
    accountPortalBaseUrl: String,
    userRepository: UserSessionRepository,
    loadLatestTestResultsUseCase: TestResultsLoader,
) : AuthRepository {

    // These instances are created but not stored.
    init {
        UserRepositoryHolder(usersApiClient, userRepository)
    }

    private val userFetcher:
            UserLoader = UserLoaderImpl(
        usersApiClient, userRepository
    )
    private val userUpdater: RefreshUserUseCase = UserRepositoryImpl(
        usersApiClient, userRepository
    )

    private val accountPortalLinkProvider: UriProvider = AccountPortalUrlProvider(
        userRepository, accountPortalBaseUrl
    )

    private val authTokenRefresher: PasswordResetService = PasswordResetServiceImpl(
        authApiClient
    )

    private val userAuthenticator: AuthUserLoader = AuthUserLoaderImpl(
        usersApiClient, authApiClient, userRepository
    )

    private val authSignOutHandler: DeviceApprovalUseCase = DeviceApprovalUseCaseImpl(
        authApiClient, userRepository
    )

    private val sessionClearer: SuspendAction = LogoutUseCase(
        userRepository
    )

    init {
        TestResultsSubscriber(usersApiClient, loadLatestTestResultsUseCase)
    }

    /**
     * Reading this property creates the session's user observable if it is lazy, as it is in
     * UserSessionRepositoryImpl.
     */
    private val userCache: MimiObservable<AsyncState<MimiUser?>> = userRepository.userCache

    override fun observeUser(): MimiObservable<AsyncState<MimiUser?>> {
        return userCache
    }

    override suspend fun refreshUser() {
        sessionClearer.run()
    }

    @Throws(MimiCoreException.Generic::class)
    override suspend fun verifyEmail(token: String) {
        authSignOutHandler.approveDevice(token)
    }

    override suspend fun requestPasswordReset(email: String) {
        authTokenRefresher.resetPassword(email)
    }

    override suspend fun fetchUser(id: Int): MimiUser? {
        return userFetcher.loadUser(id)
    }

    override suspend fun signIn(route: MimiAuthRoute): MimiUser {
        return userAuthenticator.loadUser(route)
    }

    override suspend fun getCurrentUser(): MimiUser {
        // The user comes from the RefreshUserUseCase, not from userCache.
        return userUpdater.refreshUser()
    }

    override fun getAuthUri(): Uri {
        // The provider was built from the session repository and accountPortalBaseUrl.
        return accountPortalLinkProvider.invoke()
    }
}
