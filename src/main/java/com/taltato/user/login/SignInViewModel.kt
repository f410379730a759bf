/*
 * Backs the email sign-in screen. Data-bound fields hold the typed email and password, the error
 * text, the progress value and the agreement state. loginAccount runs signIn and posts the
 * resulting code to loginResultCode for observers. signIn renews the login cipher, sends its key
 * and IV RSA-encrypted along with the cipher-encrypted password, and on success makes the returned
 * user current through UserManager.
 */
package com.taltato.user.login

import android.app.Application
import android.os.Bundle

import crypto.LoginCipher
import event.log.net.LogRepo
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData

import user.api.LoginCoroutine

import app.bigdata.BigDataHolders

import com.taltato.database.entity.User
import com.taltato.user.R
import com.taltato.user.core.api.entity.UserApiEntity
import com.taltato.user.core.base.BaseUserCenterViewMode

import app.base.repo.ApiResult
import app.base.repo.PayloadCodec
import user.api.UserRepo

import app.user.UserManager

import java.util.Objects

class SignInViewModel(applicationContext: Application): BaseUserCenterViewMode(applicationContext) {
    @JvmField
    val password: ObservableField<String> = ObservableField<String>()
    @JvmField
    val email: ObservableField<String?> = ObservableField<String?>()
    @JvmField
    val accountError: ObservableField<String?> = ObservableField<String?>()
    @JvmField
    val loadingProgress: ObservableInt = ObservableInt()
    @JvmField
    var loginResultCode: MutableLiveData<Int?> = MutableLiveData<Int?>()
    /**
     * Both messages are read from resources once, at construction.
     */
    @JvmField
    var userNotExistMessage: String = applicationContext.getString(R.string.user_sign_up_user_not_exist)
    @JvmField
    var wrongPasswordMessage: String = applicationContext.getString(R.string.user_login_wrong_password)
    @JvmField
    var agreementChecked: ObservableField<Boolean?> = ObservableField<Boolean?>(false)

    /**
     * email and accountError start as null, password has no initial value, and agreementChecked
     * starts as false.
     */
    init {
        this.email.set(null)
        this.accountError.set(null)
    }

    suspend fun signIn(email: String?): ApiResult<Int> {
        val request = UserApiEntity()
        request.email = email
        // Renewing before key and iv are read makes the values sent in the request come from the
        // same cipher state that encrypt uses below.
        LoginCipher.renew()
        request.aes_key = LogRepo.rsaEncrypt(LoginCipher.key)
        request.aes_iv = LogRepo.rsaEncrypt(LoginCipher.iv)
        val plainPassword: String? = this.password.get()
        // A missing password stays null instead of being encrypted.
        request.password = if (plainPassword != null) LoginCipher.encrypt(plainPassword) else null
        request.source = "app"
        request.need_details = true

        val repo: UserRepo = UserRepo
        val login: ApiResult<UserApiEntity> = repo.safeCall(
           LoginCoroutine(PayloadCodec.toJsonMap(request)))
        // Failure and Error both become a Failure that carries the original code and the message
        // "login fail", so callers handle only one failure type.
        return when (login) {
            is ApiResult.Success -> {
                val loginUser = login.data as UserApiEntity
                // The stored user gets request.password, the encrypted text rather than the typed
                // text, or an empty string when no password was entered.
                UserManager.getInstance().switchUser(
                    User(
                        loginUser.username ?: "",
                        loginUser.username ?: "",
                        loginUser.profile?.avatar ?: "",
                        loginUser.email ?: "",
                        0,
                        "nothing",
                        request.password ?: "",
                        true,android.graphics.Color.RED,
                        loginUser.token ?: "",
                        "",
                        "")
                    ,true)
                val parseExtra: String? = loginUser.source
                if (parseExtra != null) {
                    BigDataHolders.instance
                    val extra = Bundle()
                    extra.putString("login", parseExtra)
                }
                // This fixed value is what loginAccount forwards to loginResultCode on success.
                ApiResult.Success(235)
            }
            is ApiResult.Failure -> ApiResult.Failure(login.code, null, "login fail")
            is ApiResult.Error -> ApiResult.Failure(login.code, null, "login fail")
        }
    }

    /**
     * Signs in and posts the outcome to loginResultCode: 235 on success, otherwise the server code.
     */
    suspend fun loginAccount(email: String?) {
        // Assigning value is only allowed on the main thread, so loginAccount must be called from
        // a coroutine running on the main dispatcher.
        loginResultCode.value = when (val result = signIn(email)) {
            is ApiResult.Success -> result.data
            is ApiResult.Failure -> result.code
            is ApiResult.Error -> result.code
        }
    }

}
