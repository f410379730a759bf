@file:JvmName("RemoteConfigRetryInterceptorKt")

package io.mimi.sdk.core.api

import okhttp3.Request

internal fun Request.hasAuthenticationToken(): Boolean {
    // An empty Authorization value counts as having no token.
    return !headers["Authorization"].isNullOrEmpty()
}

internal fun isRemoteConfigLoad(request: Request): Boolean {
    // This matches any GET whose encoded path contains "remote-config".
    return request.method == "GET" && request.url.encodedPath.contains("remote-config")
}
