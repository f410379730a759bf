/*
 * Declares user-account operations: an observable of the current user wrapped in AsyncState, plus
 * suspend calls to refresh, fetch by id, sign in by route, verify an email token and request a
 * password reset, and a sign-in Uri.
 */
package app.repository

import android.net.Uri
import app.observable.AsyncState
import app.observable.MimiObservable
import io.mimi.sdk.core.MimiCoreException
import io.mimi.sdk.core.model.MimiAuthRoute
import io.mimi.sdk.core.model.MimiUser

interface AuthRepository {

  fun observeUser(): MimiObservable<AsyncState<MimiUser?>>

  suspend fun refreshUser()

  suspend fun fetchUser(id: Int): MimiUser?

  suspend fun signIn(route: MimiAuthRoute): MimiUser

  /** @throws MimiCoreException.Generic */
  @Throws(MimiCoreException.Generic::class) suspend fun verifyEmail(token: String)

  suspend fun getCurrentUser(): MimiUser?

  fun getAuthUri(): Uri

  suspend fun requestPasswordReset(email: String)
}
