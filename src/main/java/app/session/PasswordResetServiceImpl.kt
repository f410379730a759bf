/*
 * Sends password reset requests for an email straight to the auth API client.
 */
package app.session

import io.mimi.sdk.core.api.auth.AuthApiClient

internal class PasswordResetServiceImpl(
    private val apiClient: AuthApiClient
) : PasswordResetService {

    override suspend fun resetPassword(email: String) {
        apiClient.resetPassword(email)
    }
}
