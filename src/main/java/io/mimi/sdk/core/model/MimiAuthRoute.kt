/*
 * Closed set of authentication routes; each subclass holds only its own inputs, so a when over
 * them can be exhaustive.
 */
package io.mimi.sdk.core.model

import io.mimi.sdk.core.model.auth.DeviceAuthorizationRequest

sealed class MimiAuthRoute {
    /**
     * Carries no data, so one shared instance serves every use.
     */
    object Anonymously : MimiAuthRoute()
    data class LoginAnonymously(val anonymousId: String) : MimiAuthRoute()
    data class Login(
        val email: String,
        val password: String,
    ) : MimiAuthRoute()

    data class SignUp(
        val name: String? = null,
        val email: String,
        val password: String,
    ) : MimiAuthRoute()

    data class DeviceAuthorization(
        val deviceAuthRequest: DeviceAuthorizationRequest,
    ) : MimiAuthRoute()
}
