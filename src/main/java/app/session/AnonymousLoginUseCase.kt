/*
 * Declares the contract for signing in anonymously with an identifier and receiving the user.
 */
package app.session

import io.mimi.sdk.core.model.MimiUser

internal interface AnonymousLoginUseCase {
    suspend fun loginAnonymously(identifier: String): MimiUser
}
