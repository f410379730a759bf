/*
 * Authenticates OkHttp requests. Token and user-creation POSTs go on unchanged, and every other
 * request gets the version header and the current bearer token. A 401 leads to one retry under a
 * class-wide lock. If that also fails, the tokens are refreshed, or the anonymous user logs in
 * again, before a last attempt. Tokens are only read through tokenSupplier and written through
 * tokenWriter.
 */
package io.mimi.sdk.core.api

import app.config.SdkSetup
import io.mimi.sdk.core.model.MimiUser
import io.mimi.sdk.core.model.auth.AuthGrantType
import io.mimi.sdk.core.model.auth.AuthScope
import io.mimi.sdk.core.model.auth.AuthToken
import io.mimi.sdk.core.securestore.Tokens
import io.mimi.sdk.core.util.Log
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Adds the version header and a bearer token to requests, except POSTs whose URL contains
 * "oauth2/token" or ends in "users" (the new anonymous user). After a 401 it refreshes the token once and retries.
 */
internal class AuthInterceptor(private val baseUrl: String,
                      private val clientCredentials: ClientCredentials,
                      private val userProfileSupplier: () -> MimiUser?,
                      private val tokenSupplier: () -> Tokens?,
                      private val tokenWriter: (t: Tokens?) -> Unit,
                      moshi: Moshi
) : Interceptor {

    private val log by Log

    /**
     * Built on first use, when a token endpoint response is parsed.
     */
    private val authTokenAdapter by lazy { moshi.adapter(AuthToken::class.java) }

    private fun addNewHeader(request: Request, newHeader: String, headerValue: String): Request {
        return request.newBuilder()
                .addHeader(newHeader, headerValue)
                .build()
    }

    internal fun addVersionHeader(request: Request): Request = addNewHeader(request, "mimi-core-android-version", SdkSetup.version)

    /**
     * Leaves the request unchanged when there is no access token; addHeader appends, so callers
     * pass the request without Authorization and retries don't stack headers.
     */
    internal fun addAuthToken(request: Request): Request {
        tokenSupplier()?.accessToken?.let { token ->
            addNewHeader(request, "Authorization", "Bearer $token")?.let { newRequest ->
                return newRequest
            }
        }
        return request
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val origRequest = chain.request()
        val request = addVersionHeader(origRequest)
        return when {
            noAuthRequired(request) -> chain.proceed(origRequest)
            else -> {
                authenticateAndProceed(request, chain)
                        .let { response ->
                            // If we run into an unauthorized request (401) we refresh the token and re-authorize.
                            if (response.code == 401) {
                                // Closes the 401 response so its body and connection are released
                                // before the chain is called again.
                                response.close()
                                refreshAndProceed(request, chain)
                            } else response
                        }
            }
        }
    }

    /**
     * Matches on the full URL string, so a POST to .../users skips auth but .../users?page=1 does
     * not; a GET to either path always takes the token path.
     */
    private fun noAuthRequired(req: Request): Boolean {
        return req.method == "POST" &&
                with(req.url.toString()) {
                    contains("oauth2/token") || endsWith("users")
                }
    }

    /**
     * The first step reads tokenSupplier afresh, so a token another thread stored while this one
     * waited is used without a second refresh. At worst the original request goes out three times,
     * and the last response is returned even if it is again 401.
     */
    private fun refreshAndProceed(request: Request, chain: Interceptor.Chain): Response = synchronized(AuthInterceptor::class) {
        // Lock on the class so that only one token refresh runs at a time.
        authenticateAndProceed(request, chain)
                .let { response ->
                    // If we run into an unauthorized request (401) we refresh the token and re-authorize.
                    if (response.code == 401) {
                        response.close()
                        refreshAndPersistToken(chain)
                        authenticateAndProceed(request, chain)
                    } else response
                }
    }

    /**
     * A refresh exception is logged and counts as no token. Only with no refreshed token and an
     * anonymous user does it log in again. The anonymous token is preferred; with neither token,
     * tokenWriter receives null.
     */
    private fun refreshAndPersistToken(chain: Interceptor.Chain) {
        val token = tokenSupplier()?.refreshToken?.let { refreshToken ->
            try {
                refreshAuthToken(refreshToken, chain)
            } catch (e: Exception) {
                log.e("Failed to get auth token.", e)
                null
            }
        }
        val anonymousToken = userProfileSupplier()?.let { user ->
            if (token == null && user.anonymous) runBlocking { reauthenticateAnonymousUser(user, chain) }
            else null
        }
        tokenWriter((anonymousToken ?: token)?.let {
            Tokens.fromAuthToken(it)
        })
    }

    private fun authenticateAndProceed(req: Request, chain: Interceptor.Chain): Response {
        // First we add the access token to the request.
        val newRequest = addAuthToken(req)
        val response = chain.proceed(newRequest)
        return response
    }

    /**
     * Password grant with the anonymous id as username; returns null when the response is
     * unsuccessful or has no body.
     */
    internal fun reauthenticateAnonymousUser(user: MimiUser, chain: Interceptor.Chain): AuthToken? {

        val login = FormBody.Builder().apply {
            add("client_id", clientCredentials.id)
            add("client_secret", clientCredentials.secret)
            add("grant_type", AuthGrantType.PASSWORD.type)
            add("username", user.anonymousId)
            add("scope", AuthScope.EMAIL.scope)
            add("password", "anonymous")
        }.build()

        // Built with its own version header because it is sent via chain.proceed, not through
        // intercept.
        val loginRequest = Request.Builder()
                .url(baseUrl + "oauth2/token")
                .addHeader("mimi-core-android-version", SdkSetup.version)
                .post(login).build()

        val response = chain.proceed(loginRequest)
        val authResponse = response.body?.string()
        var authToken: AuthToken? = null

        if (response.isSuccessful && authResponse != null) {
            authToken = authTokenAdapter.fromJson(authResponse)
        }
        return authToken
    }

    /**
     * Same request shape as the anonymous login but with the refresh-token grant; a non-2xx status
     * gives null.
     */
    internal fun refreshAuthToken(refreshToken: String, chain: Interceptor.Chain): AuthToken? {

        val login = FormBody.Builder().apply {
            add("client_id", clientCredentials.id)
            add("client_secret", clientCredentials.secret)
            add("grant_type", AuthGrantType.REFRESH_TOKEN.type)
            add("refresh_token", refreshToken)
        }.build()

        val loginRequest = Request.Builder()
                .url(baseUrl + "oauth2/token")
                .addHeader("mimi-core-android-version", SdkSetup.version)
                .post(login).build()

        val response = chain.proceed(loginRequest)

        val authResponse = response.body?.string()
        var authToken: AuthToken? = null

        if (response.isSuccessful && authResponse != null) {
            authToken = authTokenAdapter.fromJson(authResponse)
        }
        return authToken
    }
}
