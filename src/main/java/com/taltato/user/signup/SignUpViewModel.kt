/*
 * Holds the sign-up email step: the bound email text, three messages loaded from string resources
 * when the view model is created, a canRequest flag that starts true, and observable loading and
 * error flags that both start false.
 */
package com.taltato.user.signup

import android.app.Application
import androidx.databinding.ObservableField
import util.applicationOf as applicationContextOf
import com.taltato.user.R
import com.taltato.user.core.base.BaseUserCenterViewMode

class SignUpViewModel(application: Application) : BaseUserCenterViewMode(application) {

    val email = ObservableField<String>()

    var userNotExistMsg = applicationContextOf(this).getString(R.string.user_sign_up_user_not_exist)
    var userExistMsg = applicationContextOf(this).getString(R.string.user_sign_up_user_exist)
    var tooManyRequestsMsg = applicationContextOf(this).getString(R.string.user_request_too_many_time)

    var canRequest = true

    var isLoading: ObservableField<Boolean?> = ObservableField(false)
    var hasError: ObservableField<Boolean?> = ObservableField(false)
}
