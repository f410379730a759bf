/*
 * Signs up with the entered details and, on success, makes the returned account the current user.
 * The remote call goes through UserRepo.safeCall on the caller's dispatcher, and the outcome is
 * handled on the main thread. It is published as profileResult: either a success carrying 200 or a
 * failure with the server code.
 */
package app.signup2

import android.graphics.Color
import android.os.Bundle
import app.base.repo.ApiResult
import app.base.repo.PayloadCodec
import app.bigdata.BigDataHolders
import app.user.UserManager
import com.taltato.database.entity.User
import com.taltato.user.core.api.entity.UserApiEntity
import com.taltato.user.signup.CreatePasswordViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import user.api.SignUpCoroutine
import user.api.UserRepo

suspend fun CreatePasswordSignUpCoroutine(
    entity: Ref.ObjectRef<UserApiEntity>,
    viewModel: CreatePasswordViewModel
) {
    val result = Ref.ObjectRef<ApiResult<UserApiEntity>?>()
    result.element =
        UserRepo.safeCall(SignUpCoroutine(PayloadCodec.toJsonMap(entity.element)))
    withContext(Dispatchers.Main) {
        val resultVal = result.element
        if (resultVal is ApiResult.Success) {
            val value = resultVal.data
            // Missing response fields become empty strings, so User always receives non-null text;
            // the username fills both of the first two fields.
            val user = User(
                value.username ?: "",
                value.username ?: "",
                value.profile?.avatar ?: "",
                value.email ?: "",
                0,
                "nothing",
                value.password ?: "",
                true,
                Color.RED,
                value.token ?: "",
                "",
                ""
            )
            // switchUser runs before profileResult is set, so observers of the success are
            // notified only after it returns.
            UserManager.getInstance().switchUser(user, true)
            viewModel.profileResult.value = ApiResult.Success(Integer(200))
            value.source?.let { source ->
                BigDataHolders.instance
                Bundle().putString("sign_up", source)
            }
        } else if (resultVal is ApiResult.Error) {
            // Error and Failure both become Failure, but only the Failure branch keeps the
            // server's reason text.
            viewModel.profileResult.value = ApiResult.Failure(resultVal.code, "sendVerifyCode fail")
        } else if (resultVal is ApiResult.Failure) {
            viewModel.profileResult.value = ApiResult.Failure(resultVal.code, resultVal.reason)
        }
    }
}
