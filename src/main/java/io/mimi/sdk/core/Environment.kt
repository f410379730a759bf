package io.mimi.sdk.core

import androidx.annotation.Keep

@Keep
enum class Environment(
        internal val url: String,
        internal val accountPortalUrl: String
) {
    /**
     * Both API urls end in "/" so that relative paths can be appended directly.
     */
    STAGING(
            "https://api-eu-staging.service.example/app/v2/",
            "https://account-staging.service.example?v2=1"
    ),
    PRODUCTION(
            "https://api-eu.service.example/app/v2/",
            "https://account.service.example?v2=1"
    )
}

/**
 * The environment's API on the server setting (system property "app.server.url", as EndpointConfig reads
 * it), each environment a path under it.
 */
internal val Environment.serverUrl: String
    get() = System.getProperty("app.server.url", "http://localhost:8080/") + "hearing/${name.lowercase()}/app/v2/"
