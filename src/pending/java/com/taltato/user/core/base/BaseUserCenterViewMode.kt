package com.taltato.user.core.base

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.u_2

import params.GoogleLoginParams

import app.base.repo.ApiResult

/**
 * Each holder accepts an ApiResult of any payload type, so one field can carry results of
 * different requests.
 */
open class BaseUserCenterViewMode(applicationContext: Application) :
    AndroidViewModel(applicationContext), u_2, GoogleLoginParams {
    val userResult: MutableLiveData<ApiResult<*>> = MutableLiveData<ApiResult<*>>()
    val profileResult: MutableLiveData<ApiResult<*>> = MutableLiveData<ApiResult<*>>()
    val tokenResult: MutableLiveData<ApiResult<*>> = MutableLiveData<ApiResult<*>>()
}
