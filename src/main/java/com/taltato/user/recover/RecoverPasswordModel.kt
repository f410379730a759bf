/*
 * Holds the state of the password-recovery screen: two messages read from string resources and an
 * observable recoverResult that starts as null and is reset to null by clearResult. The static
 * sendRecoverEmail builds a UserApiEntity with the email and runs sendResetEmailCoroutine on the
 * IO dispatcher inside the view model's scope, so the job is cancelled when the view model is
 * cleared.
 */
package com.taltato.user.recover

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.taltato.user.R
import com.taltato.user.core.api.entity.UserApiEntity
import com.taltato.user.core.base.BaseUserCenterViewMode
import recoverpassword.sendResetEmailCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RecoverPasswordModel(applicationContext: Application) : BaseUserCenterViewMode(applicationContext) {

    var userNotRegisterMsg: String = applicationContext.getString(R.string.user_sign_up_user_not_register)
    var userNotExistMsg: String = applicationContext.getString(R.string.user_sign_up_user_not_exist)

    val recoverResult: ObservableField<String?> = ObservableField()

    init {
        recoverResult.set(null)
    }

    fun clearResult() {
        recoverResult.set(null)
    }

    companion object {
        /**
         * Makes this a real static method on RecoverPasswordModel for Java callers, not only a
         * companion member.
         */
        @JvmStatic
        fun sendRecoverEmail(viewModel: RecoverPasswordModel, email: String?) {
            val param = UserApiEntity()
            param.email = email
            // A null or empty email launches nothing, and this method leaves recoverResult
            // untouched.
            if (!email.isNullOrEmpty()) {
                val scope = viewModel.viewModelScope
                scope.launch(Dispatchers.IO) { sendResetEmailCoroutine(param, viewModel) }
            }
        }
    }
}
