/*
 * Sends an email and a typed verification code through UserRepo.safeCall and reports the outcome
 * on the view model. The request runs on the caller's dispatcher. Only the result handling
 * switches to Dispatchers.Main, and userResult is written there.
 */
package app.signup2

import user.api.UserRepo
import user.api.VerifyCodeCoroutine
import com.taltato.user.core.api.entity.UserApiEntity
import com.taltato.user.signup.VerifyCodeViewMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.base.repo.ApiResult
import app.base.repo.PayloadCodec

class CheckVerifyCodeJob(
    private val email: String,
    private val code: String,
    private val viewModel: VerifyCodeViewMode
) {
    suspend fun run() {
        // Only email and verification_code are set before PayloadCodec turns the entity into the
        // JSON map that the request sends.
        val userEntity = UserApiEntity().apply {
            email = this@CheckVerifyCodeJob.email
            verification_code = this@CheckVerifyCodeJob.code
        }
        val result = UserRepo.safeCall<Any>(
            VerifyCodeCoroutine(
                PayloadCodec.toJsonMap(userEntity)
            )
        )
        withContext(Dispatchers.Main) {
            // Success always reports a fixed code of 200 and restarts the view model's countdown.
            // Failure and Error are both rewrapped as Failure with the result's own code, so
            // observers only ever see one failure shape.
            when (result) {
                is ApiResult.Success -> {
                    viewModel.userResult.value = ApiResult.Success(200)
                    viewModel.startCountDown()
                }

                is ApiResult.Failure -> {
                    viewModel.userResult.value =
                        ApiResult.Failure(result.code, null, "sendVerifyCode fail")
                }

                is ApiResult.Error -> {
                    viewModel.userResult.value =
                        ApiResult.Failure(result.code, null, "sendVerifyCode fail")
                }
            }
        }
    }
}
