/*
 * Exposes the signed-in user from UserManager as an observable for the welcome screen. It is read
 * only once, when the model is created, and stays unset if no user is signed in.
 */
package com.taltato.user.signup

import android.app.Application
import androidx.databinding.ObservableField
import app.user.UserManager
import com.taltato.database.entity.User
import com.taltato.user.core.base.BaseUserCenterViewMode

class WelcomeModel(application: Application) : BaseUserCenterViewMode(application) {

    val user = ObservableField<User>()

    init {
        val u: User? = UserManager.getInstance().currentUser
        if(u != null) {
            user.set(u)
        }
    }
}
