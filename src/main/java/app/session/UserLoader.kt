/*
 * Contract for loading a user by id; the result may be null.
 */
package app.session

import io.mimi.sdk.core.model.MimiUser

interface UserLoader {
  suspend fun loadUser(userId: Int): MimiUser?
}
