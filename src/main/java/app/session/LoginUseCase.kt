/*
 * Declares the contract for logging in through a login route, returning the user.
 */
package app.session

import io.mimi.sdk.core.model.MimiAuthRoute
import io.mimi.sdk.core.model.MimiUser

internal interface LoginUseCase {
    suspend fun login(route: MimiAuthRoute.Login): MimiUser
}
