/*
 * Holds the state the activity and its pages share: the current step, a loading flag, the user
 * entity and an error message. The step starts at 0. setStep writes only a different value, so
 * observers are not notified again for the same step.
 */
package com.taltato.user.center

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver
import com.taltato.user.core.api.entity.UserApiEntity

class UserCenterModel(application: Application) : AndroidViewModel(application), LifecycleObserver {
    val stepState = MutableLiveData<Int>()
    val loading = ObservableBoolean()
    val userEntity = ObservableField<UserApiEntity>()
    val errorMessage = ObservableField("")

    init {
        stepState.value = 0
    }

    fun setStep(state: Int) {
        if (stepState.value != state)
            stepState.value = state
    }
}
