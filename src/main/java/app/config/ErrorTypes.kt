/*
 * Lazily builds Moshi adapters for ServerError and OAuth2Error from the shared SdkSetup instance
 * on first use.
 */
package app.config

import io.mimi.sdk.core.OAuth2Error
import io.mimi.sdk.core.ServerError

object ErrorTypes {

    val serverErrorClass by lazy {
            SdkSetup.moshi.adapter(ServerError::class.java)
    }

    val oAuth2ErrorClass by lazy {
        SdkSetup.moshi.adapter(OAuth2Error::class.java)
    }

}
