/*
 * Declares a suspending signup that takes a SignUp route and returns the user.
 */
package app.session

import io.mimi.sdk.core.model.MimiAuthRoute
import io.mimi.sdk.core.model.MimiUser

interface SignUpUseCase {
    suspend fun signUp(
        route: MimiAuthRoute.SignUp
    ): MimiUser
}
