/*
 * Creates an anonymous user and makes it the cached current user. The user cache is updated
 * through an UpdateSpec whose producer creates the user remotely, authenticates it with its
 * anonymous id, and stores the resulting tokens in the token cache. The user is returned last,
 * after the tokens are stored.
 */
package app.session

import app.user2.UserSessionRepository
import app.util.logTag
import io.mimi.sdk.core.api.auth.AuthApiClient
import io.mimi.sdk.core.api.users.UsersApiClient
import io.mimi.sdk.core.model.MimiUser
import io.mimi.sdk.core.securestore.Tokens
import update.ReturnSecond
import update.UpdateSpec
import update.applyTo

internal class AnonymousAuthUseCaseImpl(
  private val authApiClient: AuthApiClient,
  private val usersApiClient: UsersApiClient,
  private val repository: UserSessionRepository
) : CurrentUserUseCase {

  private val tag = logTag()

  override suspend fun fetchCurrentUser(): MimiUser = repository.userCache.applyTo {
    UpdateSpec({
      val user = usersApiClient.createAnonymousUser()
      // Authentication needs the anonymousId of the user created on the line above, so these two
      // calls must stay in this order.
      val token = authApiClient.authenticate(user.anonymousId, "anonymous")
      repository.tokensCache.update(tag) { setTokens ->
        setTokens { Tokens.fromAuthToken(token) }
      }
      user
    }, ReturnSecond(), tag)
  }
}
