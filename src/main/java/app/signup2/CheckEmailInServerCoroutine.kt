/*
 * Checks an email with the server and reports the outcome to the sign-up view model. The request
 * runs on the caller's dispatcher, and the result is then handled on the main thread. There,
 * canRequest is set back to true to allow the next check, and userResult receives a success or a
 * failure.
 */
package app.signup2

import app.base.repo.ApiResult
import app.base.repo.PayloadCodec
import app.bigdata.BigDataHolders
import com.taltato.user.core.api.entity.UserApiEntity
import com.taltato.user.signup.SignUpViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import user.api.UserRepo

suspend fun CheckEmailInServerCoroutine(
    entity: UserApiEntity,
    viewModel: SignUpViewModel
) {
    val checkEmailResult = Ref.ObjectRef<ApiResult<*>?>()
        checkEmailResult.element = UserRepo.checkEmail(PayloadCodec.toJsonMap(entity))
        withContext(Dispatchers.Main) {
            // This is reset before the result is inspected, so a null result or an unmatched type
            // still unblocks checkEmailInServer.
            viewModel.canRequest = true
            val resultVal = checkEmailResult.element
            if (resultVal is ApiResult.Success) {
                viewModel.userResult.setValue(ApiResult.Success(Integer(236)))
                BigDataHolders.instance
            } else if (resultVal is ApiResult.Failure) {
                viewModel.userResult.setValue(
                    ApiResult.Failure(
                        resultVal.code,
                        null,
                        resultVal.reason
                    )
                )
            } else if (resultVal is ApiResult.Error) {
                // Error is folded into Failure with its message as the reason, so observers of
                // userResult only ever see Success or Failure.
                viewModel.userResult.setValue(ApiResult.Failure(resultVal.code, null, resultVal.message))
            }
        }
    }
