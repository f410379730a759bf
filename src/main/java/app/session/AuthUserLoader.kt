/*
 * Declares a suspending contract that turns a MimiAuthRoute into a MimiUser.
 */
package app.session

import io.mimi.sdk.core.model.MimiAuthRoute
import io.mimi.sdk.core.model.MimiUser

interface AuthUserLoader {

    suspend fun loadUser(route: MimiAuthRoute): MimiUser
    
}
