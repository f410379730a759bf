/*
 * Loads a user by running an update on the session user cache.
 */
package app.session

import app.user2.UserSessionRepository
import app.util.logTag
import io.mimi.sdk.core.api.users.UsersApiClient
import update.ReturnSecond
import update.UpdateSpec
import update.applyTo

internal class UserLoaderImpl(
  private val usersApiClient: UsersApiClient,
  private val userRepository: UserSessionRepository
) : UserLoader {
  private val tag = logTag()

  /**
   * The UpdateSpec's fetch calls submitYearOfBirth with the user id, and the return type is
   * inferred from applyTo.
   */
  override suspend fun loadUser(userId: Int) =
    userRepository.userCache.applyTo {
      UpdateSpec({ usersApiClient.submitYearOfBirth(userId) }, ReturnSecond(), tag)
    }
}
