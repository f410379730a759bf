/*
 * Wraps each UserApi call in safeCall, so callers get an ApiResult instead of a raw response or a
 * thrown exception. Every method first goes through getApi. It reuses the service cached in the
 * factory unless the default host has changed. When the host changes, it stores the new host and
 * rebuilds the service before making the request.
 */
package user.api

import app.base.repo.ApiResult
import app.base.repo.NetworkRepoFactory
import okhttp3.MultipartBody

object UserRepo : NetworkRepoFactory() {

    // Recreates the service whenever the host changes or none exists yet.
    fun getApi(): UserApi {
        val host = getDefaultHost()
        if (baseUrl != host) {
            baseUrl = host
            service = createService(UserApi::class.java)
        }
        // Needed when the host already equals baseUrl but no service has been built yet; without
        // it the cast below would throw on null.
        if (null == service) {
            service = createService(UserApi::class.java)
        }
        return service as UserApi
    }


    suspend fun checkEmail(params: Map<String, Any>): ApiResult<*> {
        return safeCall<Any> {
            // Sends the map to the register endpoint through signUpAlt and returns safeCall's
            // result unchanged, with no checks on its content.
            getApi().signUpAlt(params)
        }
    }

    suspend fun forgetPassword(params: Map<String, Any>): ApiResult<*> {
        return safeCall<Any> {
            getApi().forgetPassword(params)
        }
    }

    suspend fun freshToken(authToken: String): ApiResult<*> {
        return safeCall<Any> {
            getApi().refreshToken(authToken)
        }
    }

    suspend fun getUserProfile(authToken: String): ApiResult<*> {
        return safeCall<Any> {
            getApi().getCurrentUser(authToken)
        }
    }

    suspend fun login(params: Map<String, Any>): ApiResult<*> {
        return safeCall<Any> {
            getApi().login(params)
        }
    }

    suspend fun modifyUserAvatar(
        authToken: String,
        file: MultipartBody.Part,
    ): ApiResult<*> {
        return safeCall<Any> {
            // authToken becomes the entire Authorization header value, with nothing added to it.
            getApi().uploadAvatar(authToken, file)
        }
    }

    suspend fun sendVerificationCode(params: Map<String, Any>): ApiResult<*> {
        return safeCall<Any> {
            getApi().sendVerificationCode(params)
        }
    }

    suspend fun signUp(params: Map<String, Any>): ApiResult<*> {
        return safeCall<Any> {
            getApi().signUp(params)
        }
    }

    suspend fun thirdPartLogin(provider: String, params: Map<String, Any>): ApiResult<*> {
        return safeCall<Any> {
            getApi().thirdPartyLogin(provider, params)
        }
    }

    suspend fun verifyVerificationCode(params: Map<String, Any>): ApiResult<*> {
        return safeCall<Any> {
            getApi().verifyVerificationCode(params)
        }
    }


}
