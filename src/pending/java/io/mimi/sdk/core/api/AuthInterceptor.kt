package io.mimi.sdk.core.api

import app.config.SdkSetup
import io.mimi.sdk.core.model.MimiUser
import io.mimi.sdk.core.model.auth.AuthGrantType
import io.mimi.sdk.core.model.auth.AuthScope
import io.mimi.sdk.core.model.auth.AuthToken
import io.mimi.sdk.core.securestore.Tokens
import io.mimi.sdk.core.util.Log
import com.squareup.moshi.Moshi
import rm.P0
import zm.c0_2
import zm.p_2
import zm.t_2

/**
 * Adds the version header and a bearer token to requests, except POSTs whose URL contains
 * "oauth2/token" or "users". After a 401 it refreshes the token once and retries.
 */
internal class AuthInterceptor(private val baseUrl: String,
                      private val clientCredentials: ClientCredentials,
                      private val userProfileSupplier: () -> MimiUser?,
                      private val tokenSupplier: () -> Tokens?,
                      private val tokenWriter: (t: Tokens?) -> Unit,
                      moshi: Moshi
) : t_2 {

    private val log by Log

    private val authTokenAdapter by lazy { moshi.adapter(AuthToken::class.java) }

    private fun addNewHeader(request: zm.y_2, newHeader: String, headerValue: String): zm.y_2 {
        return zm.y_2.a_2(request)
                .d(request.d)
                .a(newHeader, headerValue)
                .b()
    }

    internal fun addVersionHeader(request: zm.y_2): zm.y_2 = addNewHeader(request, "mimi-core-android-version", SdkSetup.version)

    internal fun addAuthToken(request: zm.y_2): zm.y_2 {
        // With no stored access token, the request is sent without Authorization.
        tokenSupplier()?.accessToken?.let { token ->
            addNewHeader(request, "Authorization", "Bearer $token")?.let { newRequest ->
                return newRequest
            }
        }
        return request
    }

    override fun intercept(chain: t_2.a_2): c0_2 {
        val origRequest = chain.a()
        val request = addVersionHeader(origRequest)
        return when {
            noAuthRequired(request) -> chain.b(origRequest)
            else -> {
                authenticateAndProceed(request, chain)
                        .let { response ->
                            // If we run into an unauthorized request (401) we refresh the token and re-authorize.
                            if (response.m == 401) {
                                // The 401 response is discarded, so it is closed before retrying.
                                response.close()
                                refreshAndProceed(request, chain)
                            } else response
                        }
            }
        }
    }

    private fun noAuthRequired(req: zm.y_2): Boolean {
        return req.c == "POST" &&
                with(req.b.b()) {
                    contains("oauth2/token") || contains("users")
                }
    }

    /**
     * The lock is class-wide, so it covers every instance. The request is retried inside the lock
     * first: if another thread already refreshed the token, this succeeds without a second
     * refresh.
     */
    private fun refreshAndProceed(request: zm.y_2, chain: t_2.a_2): c0_2 = synchronized(AuthInterceptor::class) {
        // Lock on the class so that only one token refresh runs at a time.
        authenticateAndProceed(request, chain)
                .let { response ->
                    // If we run into an unauthorized request (401) we refresh the token and re-authorize.
                    if (response.m == 401) {
                        response.close()
                        refreshAndPersistToken(chain)
                        // This is the last attempt; a further 401 is returned to the caller
                        // unchanged.
                        authenticateAndProceed(request, chain)
                    } else response
                }
    }

    private fun refreshAndPersistToken(chain: t_2.a_2) {
        // A failed refresh is logged and treated as no token instead of being thrown.
        val token = tokenSupplier()?.refreshToken?.let { refreshToken ->
            try {
                refreshAuthToken(refreshToken, chain)
            } catch (e: Exception) {
                log.e("Failed to get auth token.", e)
                null
            }
        }
        // Anonymous users log in again only when the refresh produced no token.
        val anonymousToken = userProfileSupplier()?.let { user ->
            if (token == null && user.anonymous) P0 { reauthenticateAnonymousUser(user, chain) }
            else null
        }
        // If both are null, null is passed to tokenWriter.
        tokenWriter((anonymousToken ?: token)?.let {
            Tokens.from(it)
        })
    }

    private fun authenticateAndProceed(req: zm.y_2, chain: t_2.a_2): c0_2 {
        // First we add the access token to the request.
        val newRequest = addAuthToken(req)
        val response = chain.b(newRequest)
        return response
    }

    /**
     * Logs in with the anonymous id and a fixed password. Returns null unless the call succeeds
     * with a body.
     */
    internal fun reauthenticateAnonymousUser(user: MimiUser, chain: t_2.a_2): AuthToken? {

        val login = p_2.a_2().apply {
            a("client_id", clientCredentials.id)
            a("client_secret", clientCredentials.secret)
            a("grant_type", AuthGrantType.PASSWORD.type)
            a("username", user.anonymousId)
            a("scope", AuthScope.EMAIL.scope)
            a("password", "anonymous")
        }.b()

        // Built from scratch, so it carries the version header but never an Authorization header.
        val loginRequest = zm.y_2.a_2()
                .h(baseUrl + "oauth2/token")
                .a("mimi-core-android-version", SdkSetup.version)
                .f(login).b()

        val response = chain.b(loginRequest)
        val authResponse = response.p?.n()
        var authToken: AuthToken? = null

        if (response.d() && authResponse != null) {
            authToken = authTokenAdapter.fromJson(authResponse)
        }
        return authToken
    }

    internal fun refreshAuthToken(refreshToken: String, chain: t_2.a_2): AuthToken? {

        val login = p_2.a_2().apply {
            a("client_id", clientCredentials.id)
            a("client_secret", clientCredentials.secret)
            a("grant_type", AuthGrantType.REFRESH_TOKEN.type)
            a("refresh_token", refreshToken)
        }.b()

        val loginRequest = zm.y_2.a_2()
                .h(baseUrl + "oauth2/token")
                .a("mimi-core-android-version", SdkSetup.version)
                .f(login).b()

        val response = chain.b(loginRequest)

        val authResponse = response.p?.n()
        var authToken: AuthToken? = null

        // A failed call or an empty body gives null; JSON errors from the adapter propagate to the
        // caller.
        if (response.d() && authResponse != null) {
            authToken = authTokenAdapter.fromJson(authResponse)
        }
        return authToken
    }
}
