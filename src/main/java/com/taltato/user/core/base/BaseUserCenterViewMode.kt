/*
 * Base Android view model for the user-center screens, tied to the Application context. It holds
 * three LiveData slots typed to ApiResult of any payload, one each for user, profile and token
 * results, which screens can observe.
 */
package com.taltato.user.core.base

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver

import login.GoogleLoginParams

import app.base.repo.ApiResult

open class BaseUserCenterViewMode(applicationContext: Application) :
    AndroidViewModel(applicationContext), LifecycleObserver, GoogleLoginParams {
    val userResult: MutableLiveData<ApiResult<*>> = MutableLiveData<ApiResult<*>>()
    val profileResult: MutableLiveData<ApiResult<*>> = MutableLiveData<ApiResult<*>>()
    val tokenResult: MutableLiveData<ApiResult<*>> = MutableLiveData<ApiResult<*>>()
}
