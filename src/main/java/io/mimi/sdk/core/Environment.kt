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
