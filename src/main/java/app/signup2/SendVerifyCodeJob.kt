/*
 * Asks the server to send a verification code to an email. The call finishes on the caller's
 * dispatcher, and the outcome is then posted to profileResult on the main dispatcher.
 */
package app.signup2

import user.api.SendCodeCoroutine
import user.api.UserRepo
import com.taltato.user.core.api.entity.UserApiEntity
import com.taltato.user.signup.SignUpViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.base.repo.ApiResult
import app.base.repo.PayloadCodec

class SendVerifyCodeJob(
    private val email: String?,
    private val viewModel: SignUpViewModel
) {
    suspend fun run() {
        val userEntity = UserApiEntity().apply {
            // email may be null and is passed on unchanged.
            email = this@SendVerifyCodeJob.email
        }
        val result = UserRepo.safeCall<Any>(
            SendCodeCoroutine(
                PayloadCodec.toJsonMap(userEntity)
            )
        )
        withContext(Dispatchers.Main) {
            // Success is reported as code 427, Failure is rewrapped with its own code, and Error
            // is forwarded as-is. Observers of profileResult must therefore accept both Failure
            // and Error.
            when (result) {
                is ApiResult.Success -> {
                    viewModel.profileResult.value = ApiResult.Success(427)
                }

                is ApiResult.Failure -> {
                    viewModel.profileResult.value =
                        ApiResult.Failure(result.code, null, "sendVerifyCode fail")
                }

                is ApiResult.Error -> {
                    viewModel.profileResult.value = result
                }
            }
        }
    }
}
