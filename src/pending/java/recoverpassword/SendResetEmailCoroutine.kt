package recoverpassword

import app.base.repo.ApiResult
import app.base.repo.PayloadCodec
import com.taltato.user.core.api.entity.UserApiEntity
import com.taltato.user.recover.RecoverPasswordModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import user.api.ForgetPasswordCoroutine
import user.api.UserRepo

/**
 * Makes one request per call and maps its outcome onto resetEmailState on Main.
 */
suspend fun sendResetEmailCoroutine(
    resetPasswordEntity: UserApiEntity,
    model: RecoverPasswordModel
) {
    val result = UserRepo.instance
        .safeCall(ForgetPasswordCoroutine(PayloadCodec.toJsonMap(resetPasswordEntity), null))
    withContext(Dispatchers.Main) {
        when (result) {
            is ApiResult.Success -> {
                model.resetEmailState.value = ApiResult.Success(233)
            }

            is ApiResult.Failure, is ApiResult.Error -> {
                model.resetEmailState.value = ApiResult.Failure(
                    433,
                    null,
                    "reset password fail"
                )
            }
        }
    }
}
