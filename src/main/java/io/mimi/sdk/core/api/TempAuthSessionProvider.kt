/*
 * Fetches a temporary OAuth2 token with the client-credentials grant, for use on remote-config
 * loads. It POSTs a form to the token endpoint through the caller's interceptor chain and returns
 * the parsed AuthToken, or null when the response is not successful or has no body.
 */
package io.mimi.sdk.core.api

import app.config.SdkSetup
import com.squareup.moshi.JsonAdapter
import io.mimi.sdk.core.model.auth.AuthGrantType
import io.mimi.sdk.core.model.auth.AuthScope
import io.mimi.sdk.core.model.auth.AuthToken
import io.mimi.sdk.core.util.Log
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Request

internal class TempAuthSessionProvider(
        private val baseUrl: String,
        private val credentials: ClientCredentials
) {
    private val log by Log
    private val authTokenAdapter: JsonAdapter<AuthToken> by lazy {
        SdkSetup.moshi.adapter(AuthToken::class.java).nullSafe()
    }

    fun authenticateWithClientCredentials(chain: Interceptor.Chain, originalReq: Request): AuthToken? {
        var authenticationToken: AuthToken? = null

        val formBody = FormBody.Builder()
                .add("client_id", credentials.id)
                .add("client_secret", credentials.secret)
                .add("grant_type", AuthGrantType.CLIENT_CREDENTIALS.type)
                .add("scope", AuthScope.EMAIL.scope)
                .build()
        // baseUrl is concatenated directly with the endpoint path, so it must end with "/". The
        // original request's headers are copied onto the token call.
        val request = Request.Builder()
                .url(baseUrl + "oauth2/token")
                .headers(originalReq.headers)
                .method("POST", formBody)
                .build()

        log.debug("Requesting temporal authentication to fetch remote-config from TempAuthenticationInterceptor")
        // Proceeding on the same chain sends the token request through the interceptors downstream
        // of the caller, not through a separate client.
        val response = chain.proceed(request)
        val bodyString = response.body?.string()
        if (response.isSuccessful && bodyString != null) {
            authenticationToken = authTokenAdapter.fromJson(bodyString)
        }

        // The body is read fully before closing, so the token response is released on every path
        // that does not throw.
        response.close()
        return authenticationToken
    }
}
