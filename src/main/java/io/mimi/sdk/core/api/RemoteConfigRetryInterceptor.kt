/*
 * An OkHttp interceptor that tracks failed remote-config loads and, while failures are
 * outstanding, re-triggers the remote-config call whenever other traffic passes through. Each
 * request is routed by isRemoteConfigLoad. A remote-config GET that has no Authorization header
 * first gets a temporary client-credentials bearer token, and its outcome either resets or
 * increments failureCount. Any other request proceeds normally, then may launch
 * remoteConfigRequest in requestScope. failureCount is shared across calling threads: it is
 * written under synchronized(this) and read through @Volatile.
 */
package io.mimi.sdk.core.api

import app.config.launchHandled
import io.mimi.sdk.core.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class RemoteConfigRetryInterceptor(
    private val tempAuthSessionProvider: TempAuthSessionProvider,
    private val remoteConfigRequest: suspend () -> Unit,
    private val RETRY_FAILURE_LIMIT: Int = 5,
    private val requestScope: CoroutineScope = CoroutineScope(Dispatchers.Default)
) : Interceptor {
    private val log by Log
    @Volatile
    internal var failureCount = 0

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val isRemoteConfigLoad = isRemoteConfigLoad(request)
        return if (isRemoteConfigLoad) interceptRemoteConfigRequest(chain, request)
        else interceptOtherRequest(chain, request)
    }

    private fun interceptOtherRequest(chain: Interceptor.Chain, req: Request): Response {
        val response = chain.proceed(req)
        // Zero means no failure is pending. The retry is fire-and-forget: the response below is
        // returned without waiting for it.
        if (failureCount in 1..RETRY_FAILURE_LIMIT) {
            requestScope.launchHandled {
                log.debug(
                    "Re-invoking remote-config via piggyback as previous call failed. "
                            + "count $failureCount of $RETRY_FAILURE_LIMIT"
                )
                remoteConfigRequest()
            }
        }
        return response
    }

    private fun interceptRemoteConfigRequest(chain: Interceptor.Chain, baseRequest: Request): Response {
        val requestHasAuthToken = baseRequest.hasAuthenticationToken()
        // A request that already carries an Authorization header is sent unchanged. If no
        // temporary token is obtained, the original unauthenticated request is sent.
        val authenticatedRequest = if (requestHasAuthToken) baseRequest else injectTempSessionToken(chain, baseRequest)
        val response: Response
        try {
            response = chain.proceed(authenticatedRequest)
        } catch (e1: Exception) {
            synchronized(this) { ++failureCount }
            log.warn(
                "There was an Exception when trying to load remote configuration with request "
                        + "${authenticatedRequest.url.toString()} failureCount = $failureCount"
            )
            throw e1
        }

        // Any non-2xx response counts as a failure and is still returned to the caller unchanged.
        if (response.isSuccessful) {
            synchronized(this) { failureCount = 0 }
        } else {
            synchronized(this) { ++failureCount }
            log.warn(
                "Tried unsuccessfully to load remote configuration with request "
                        + "${authenticatedRequest.url.toString()} failureCount = $failureCount"
            )
        }
        return response
    }

    /**
     * Fetches a temporary token with the client credentials and injects it as bearer token.
     *
     * @param chain The okHttp interceptor chain
     * @return a new request with the bearer token injected, or the original request if no token was obtained.
     */
    private fun injectTempSessionToken(chain: Interceptor.Chain, originalRequest: Request): Request {
        val authenticationToken =
            tempAuthSessionProvider.authenticateWithClientCredentials(chain, originalRequest)
        return if (authenticationToken != null) originalRequest.newBuilder()
            .headers(originalRequest.headers).header("Authorization", "Bearer " + authenticationToken.accessToken)
            .build() else originalRequest
    }
}
