/*
 * Requests a verification code for one email and reports the result to the view model, starting
 * its countdown only on success.
 */
package app.signup2

import app.base.repo.ApiResult
import app.base.repo.PayloadCodec
import com.taltato.user.core.api.entity.UserApiEntity
import com.taltato.user.signup.VerifyCodeViewMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import user.api.SendCodeCoroutine
import user.api.UserRepo

class SendVerifyCodeTask(private val email: String, private val viewModel: VerifyCodeViewMode) {

    suspend fun run() {
        val userApiEntity = UserApiEntity()
        userApiEntity.email = email

        // The email is set on the entity, which becomes the JSON map payload.
        val ret = UserRepo.safeCall<Any>(
            SendCodeCoroutine(PayloadCodec.toJsonMap(userApiEntity))
        )

        // Failure and Error both post the same failure event carrying the returned code.
        withContext(Dispatchers.Main) {
            when (ret) {
                is ApiResult.Success -> {
                    viewModel.profileResult.postValue(ApiResult.Success(200))
                    viewModel.startCountDown()
                }
                is ApiResult.Failure ->
                    viewModel.uiEvents.postValue(ApiResult.Failure(ret.code, null, "sendVerifyCode fail"))
                is ApiResult.Error ->
                    viewModel.uiEvents.postValue(ApiResult.Failure(ret.code, null, "sendVerifyCode fail"))
            }
        }
    }
}
