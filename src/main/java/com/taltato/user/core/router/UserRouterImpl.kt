/*
 * Implements the account router on top of the UserManager singleton. Construction wires the
 * manager to the application context and an AccountRepository; after that, login checks, logout,
 * user lookup, user switching and token refresh all delegate to it. updateAccessToken exchanges a
 * Google token for a server login, fetches the profile with the bearer token from that reply,
 * removes the cached user and switches to the new one. startProfileOrLoginActivity opens the
 * profile screen when isLogin holds, and otherwise ends a stale session and opens the user-center
 * screen through an implicit intent.
 */
package com.taltato.user.core.router

import android.content.Context
import android.content.Intent
import android.os.Bundle

import android.util.Log
import androidx.activity.ComponentActivity

import account.AccountRouter

import user.api.ThirdPartLoginCoroutine
import user.api.UserProfileCoroutine

import app.bigdata.BigDataHolders

import com.google.gson.Gson
import com.taltato.base.util.AppGlobals
import com.taltato.base.util.NothingOSUtil
import com.taltato.database.entity.User
import com.taltato.user.core.api.entity.ThirdPartToken
import com.taltato.user.core.api.entity.UserApiEntity
import com.taltato.user.profile.ProfileActivity

import app.text.ActivityNavigator

import app.data.AppPreferences

import app.base.repo.ApiResult
import app.base.repo.EndpointConfig
import app.base.repo.PayloadCodec
import user.api.UserRepo

import app.user.UserManager

import app.account2.AccountRepository

import app.util.LogHelper

import java.lang.ref.WeakReference
import java.util.Objects

/**
 * User module implementation of [AccountRouter].
 */
class UserRouterImpl : AccountRouter {
    /**
     * Runs once for each router instance. If AppGlobals has no context yet, the manager keeps
     * whatever context and proxy it already had. The weak reference lets the manager hold the
     * context without keeping it from being collected.
     */
    init {
        val context = AppGlobals.get()
        if (context != null) {
            val manager: UserManager = UserManager.getInstance()
            manager.context = WeakReference(context)
            manager.userProxy = AccountRepository(context)
        }
    }

    /**
     * Selects the endpoint set from the stored debugEnv preference.
     */
    override fun initEnv() {
        EndpointConfig.loadEndpoints(AppPreferences.debugEnv)
    }

    override fun initRouter() {
    }

    /**
     * A session counts only when the manager reports logged in and the cached user's token has not
     * expired. With no cached user the expiry check is skipped, so the result follows isLoggedIn
     * alone. Example: loggedIn true with an expired token gives false.
     */
    override fun isLogin(): Boolean {
        val loggedIn = UserManager.getInstance().isLoggedIn()
        val cachedUser: User? = UserManager.getInstance().currentUser
        val tokenExpired = cachedUser != null && cachedUser.isTokenExpire()

        return loggedIn && !tokenExpired
    }

    override fun startProfileOrLoginActivity(context: ComponentActivity) {
        val currentUser: User? = UserManager.getInstance().getCurrentUser()
        if (isLogin()) {
            ActivityNavigator.start(context, ProfileActivity::class.java, null)
        } else {
            // isLogin was false here, so a true isLoggedIn means the token has expired. The stale
            // user is logged out before the welcome screen opens.
            if (UserManager.getInstance().isLoggedIn()) {
                LogHelper.log(Log.INFO, "token: tokenValid ")
                if (currentUser != null) UserManager.getInstance().logout(currentUser)
            }
            LogHelper.log(Log.INFO, "token: no login")

            val applicationContext: Context? = context.applicationContext
            if (applicationContext != null) {
                UserManager.getInstance()
                val startWelcome =
                    Intent("com.taltato.user.USER_CENTER")
                // Limiting the intent to this app's package stops the implicit action from
                // resolving to another app. NEW_TASK is needed because the launch goes through the
                // application context rather than an activity.
                startWelcome.setPackage(applicationContext.applicationContext.packageName)
                startWelcome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startWelcome.putExtra("WELCOME_FROM", 1)
                applicationContext.startActivity(startWelcome)
            }
        }
    }

    override fun loginOut() {
        val currentUser = UserManager.getInstance().getCurrentUser()
        if (currentUser != null) UserManager.getInstance().logout(currentUser)
    }

    /**
     * Returns the current user's email, or an empty string when there is no user or the email is
     * null.
     */
    override fun geUserId(): String {
        val user = UserManager.getInstance().getCurrentUser()
        return user?.email ?: ""
    }

    override fun clear() {
    }

    override fun isAlpha(): Boolean {
        return NothingOSUtil.isAlpha()
    }

    override fun refreshToken() {
        UserManager.getInstance().refreshTokenIfExpired()
    }

    /**
     * Malformed JSON makes fromJson throw out of this method. A null parse result leaves the
     * current user unchanged.
     */
    override  fun addUser(userJson: String) {
        val user = Gson().fromJson(userJson, User::class.java)
        if (user != null) {
            UserManager.getInstance().switchUser(user, true)
        }
    }

    /**
     * Two requests run in order. The Google token is posted as a third-party login, and the bearer
     * token from that reply authenticates the profile fetch. If either reply is not Success, the
     * method returns 1 and the stored user is left untouched.
     */
    override suspend fun updateAccessToken(token: String): Int { // 0 on success, 1 on failure
        val thirdPartToken = ThirdPartToken()
        thirdPartToken.third_token = token
        val repo: UserRepo = UserRepo
        val login: ApiResult<UserApiEntity> = repo.safeCall(
            ThirdPartLoginCoroutine(
               "google",
                PayloadCodec.toJsonMap(thirdPartToken)
            )

        )

        if (login !is ApiResult.Success) return  1

        val bearerToken: String? = login.data.getBearerToken()

        val profile: ApiResult<UserApiEntity> = repo.safeCall(
            UserProfileCoroutine(bearerToken)
        )

        if (profile !is ApiResult.Success) return  1

        // removed stays null when currentUser is null at this point. The log then prints null
        // rather than true or false.
        var removed: Boolean? = null
        val manager: UserManager = UserManager.getInstance()
        if (manager.getCurrentUser() != null) {
            val cachedUser = manager.currentUser
            if (cachedUser != null) {
                removed = manager.userProxy.deleteUsers(cachedUser)
            }
            LogHelper.log(android.util.Log.DEBUG,"remove cache user $removed")
        }

        // The new User takes its profile fields from the profile reply but its server token from
        // the login reply, and it also keeps the raw Google token.
        val loginUser = profile.data as UserApiEntity

        manager.switchUser(
            User(
                loginUser.username ?: "",
                loginUser.username ?: "",
                loginUser.profile?.avatar ?: "",
                loginUser.email ?: "",
                0,
                "google",
                loginUser.password ?: "",
                true,android.graphics.Color.RED,
                    (login.data as UserApiEntity).token?:"",
                thirdPartToken.third_token,
                "")
            ,true)
        val parseExtra: String? = loginUser.source
        if (parseExtra != null) {
            BigDataHolders.instance
            val extra = Bundle()
            extra.putString("login", parseExtra)
        }
        // Reached only after both requests succeeded and the user was switched.
        return 0
    }

}
