/*
 * Builds the account portal URI by adding the cached access token to the configured base URL as
 * the token query parameter.
 */
package app.session

import android.net.Uri
import app.user2.UserSessionRepository
import io.mimi.sdk.core.MimiCoreException

internal class AccountPortalUrlProvider(
    private val userRepository: UserSessionRepository,
    private val accountPortalBaseUrl: String
) : UriProvider {
    override fun invoke(): Uri {
        val tokens = userRepository.tokensCache.currentValue()
        val accessToken = tokens?.accessToken
        if (accessToken != null) {
            return Uri.parse(accountPortalBaseUrl)
                .buildUpon()
                .appendQueryParameter("token", accessToken)
                .build()
        }
        // Reached when the tokens cache is empty or holds tokens without an access token.
        throw MimiCoreException.Generic("No access token was found")
    }
}
