/*
 * Checks an email with the server, then switches to Main to write the outcome into the model. A
 * Success sets userResult to Success(234) and shows userNotRegisterMsg. A Failure or Error sets a
 * Failure on userResult and calls sendRecoverEmail for the same address. The request itself runs
 * in the caller's context.
 */
package recoverpassword

import app.base.repo.ApiResult
import app.base.repo.PayloadCodec
import com.taltato.user.core.api.entity.UserApiEntity
import com.taltato.user.recover.RecoverPasswordModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import user.api.UserRepo

suspend fun checkEmailInServerCoroutine(
    checkEmailEntity: UserApiEntity,
    model: RecoverPasswordModel,
    email: String
) {
    val result = UserRepo
        .checkEmail(PayloadCodec.toJsonMap(checkEmailEntity))
    withContext(Dispatchers.Main) {
        when (result) {
            is ApiResult.Success -> {
                model.userResult.value = ApiResult.Success(234)
                model.recoverResult.set(model.userNotRegisterMsg)
            }

            is ApiResult.Failure, is ApiResult.Error -> {
                model.userResult.value = ApiResult.Failure(
                    0,
                    null,
                    "email exist"
                )
                RecoverPasswordModel.sendRecoverEmail(model, email)
            }
        }

    }
}
