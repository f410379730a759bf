/*
 * Holds the profile screen's state: the current user, the avatar path, a status code, and the
 * UserManager singleton used for uploads.
 */
package com.taltato.user.profile

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import app.user.UserManager
import com.taltato.database.entity.User

class ProfileViewModel(application: Application) : AndroidViewModel(application),
    LifecycleObserver {

    val userLiveData = ObservableField<User>()
    val avatarLiveData = MutableLiveData<String>()
    val statusLiveData = MutableLiveData<Int>()
    var userRepository: UserManager? = null
    init {
        userRepository= UserManager.getInstance()
        val user = userRepository?.currentUser
        if (user != null) {
            userLiveData.set(user)
        }
        // Posted even when no user is present, so avatar observers then receive null.
        avatarLiveData.postValue(user?.avatar)
    }


}
