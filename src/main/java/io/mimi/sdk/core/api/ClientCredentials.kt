/*
 * Client id and secret that AuthInterceptor sends in each token request.
 */
package io.mimi.sdk.core.api

data class ClientCredentials(val id: String, val secret: String)
