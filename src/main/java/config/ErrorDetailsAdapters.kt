package config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.mimi.sdk.core.OAuth2Error
import io.mimi.sdk.core.ServerError

/**
 * Read the JSON error bodies of the hearing SDK's backend: its own errors and the OAuth2 errors
 * of the sign-in endpoints (MimiCoreException).
 */
private val errorMoshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

val errorDetailsAdapter: JsonAdapter<ServerError> = errorMoshi.adapter(ServerError::class.java)

val oAuth2ErrorDetailsAdapter: JsonAdapter<OAuth2Error> = errorMoshi.adapter(OAuth2Error::class.java)
