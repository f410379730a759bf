/*
 * Serializes the entity through PayloadCodec and sends it with UserRepo.forgetPassword in the
 * caller's context. Every outcome becomes a fixed value: Success(233) on success, or a
 * Failure(433) with the message "reset password fail" for both Failure and Error, so server error
 * details are not passed on.
 */
package recoverpassword

import app.base.repo.ApiResult
import app.base.repo.PayloadCodec
import com.taltato.user.core.api.entity.UserApiEntity
import com.taltato.user.recover.RecoverPasswordModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import user.api.UserRepo

/**
 * Makes one request per call and maps its outcome onto profileResult on Main.
 */
suspend fun sendResetEmailCoroutine(
    resetPasswordEntity: UserApiEntity,
    model: RecoverPasswordModel
) {
    val result = UserRepo.forgetPassword(PayloadCodec.toJsonMap(resetPasswordEntity))
    withContext(Dispatchers.Main) {
        when (result) {
            is ApiResult.Success -> {
                model.profileResult.value = ApiResult.Success(233)
            }

            is ApiResult.Failure, is ApiResult.Error -> {
                model.profileResult.value = ApiResult.Failure(
                    433,
                    null,
                    "reset password fail"
                )
            }
        }
    }
}
