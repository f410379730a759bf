/*
 * Keeps one process-wide current user in memory and mirrors it to three places: the database
 * through userProxy, a JSON copy through RouterHub.globalRouter, and a system account. userProxy
 * and context must be assigned before any other method runs. switchUser updates the database and
 * then finishes its account and storage work inside the anonymous-id callback. getCurrentUser
 * fills the cache from the database, then from the stored JSON, and falls back to a logged-out
 * placeholder. refreshTokenIfExpired renews an expired token on a background coroutine and applies
 * the result on Main.
 */
package app.user

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import app.account2.AccountRepository
import app.base.repo.ApiResult
import app.router3.RouterHub
import app.util.LogHelper
import com.google.gson.Gson
import com.taltato.database.entity.User
import com.taltato.user.R
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import user.api.FreshTokenCoroutine
import com.taltato.user.core.api.entity.NewToken
import user.api.UserRepo
import user.profile.UploadAvatarCoroutine
import com.taltato.user.profile.ProfileViewModel
import java.io.File
import kotlinx.coroutines.coroutineScope

/**
 * 模块内部数据处理类
 * 内部获取数据
 **/
class UserManager private constructor() {

    /**
     * Double-checked locking: the second null check inside synchronized stops two threads that
     * both saw null from creating two instances.
     */
    companion object {
        fun getInstance(): UserManager {
            return instance ?: synchronized(this) {
                instance ?: UserManager().also { instance = it }
            }
        }

        @Volatile
        private var instance: UserManager? = null
    }


    /**
     * A null value means nothing is loaded yet; getCurrentUser fills it and logout clears it.
     */
    internal var currentUser: User? = null

    /**
     * A lateinit property: any call that reaches userDao or saveUser before this is assigned
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var userProxy: AccountRepository

    /**
     * Held weakly so the Context can be garbage collected; every read goes through getContext,
     * which may return null.
     */
    internal var context: WeakReference<Context>? = null


    /**
     * 切换用户
     * @param user 用户信息
     */
    fun switchUser(user: User, forceSync: Boolean) {
        // remove duplicates
        if (user == currentUser) {
            // Uses User's equals, so passing the same user again skips all database and account
            // work, even when forceSync is true.
            return
        }
        // Assigned before the callback runs, so currentUser?.email below reads the new user.
        currentUser = user

        // 只允许一个用户登录
        if (user.login) {
            val users = userProxy.userDao.getAll()
            if (!users.isNullOrEmpty()) {
                for (u in users) {
                    // Throws if the DAO returns a list that contains a null entry.
                    u!!.login = false
                    userProxy.userDao.update(u)
                }
                LogHelper.log(Log.INFO, "update already login:$users")
            }
        }

        // insert and update user database
        val insert = userProxy.userDao.insert(user) > 0L

        // Saving, account registration and the optional JSON write happen only inside this
        // callback, so they wait until the callback is delivered.
        RouterHub.jalreRioRouter.refreshMimiAnonymousId(currentUser?.email) { mmData ->
            if (mmData.isNotEmpty()) {
                user.mimiAnonymousId = mmData
            } else {
                user.mimiAnonymousId = ""
            }

            userProxy.saveUser(user)

            LogHelper.log(Log.INFO, "user-insert $insert :$user")

            // set account
            setAccount(user)
            // update current user data
            if (forceSync) {
                // getCurrentUser passes false when it restores a user from this same JSON store.
                saveUserData(user)
            }
        }
    }

    // 获取当前登录用户
    fun getCurrentUser(): User {
        if (currentUser != null) {
            return currentUser!!
        }

        // 从数据库中获取当前登录用户
        currentUser = userProxy.userDao.getCurrentUser()
        // Fallback order: database first, then the stored JSON through the callback, then the
        // placeholder below.
        if (currentUser == null) {
            getContext()?.let { ctx ->
                RouterHub.globalRouter.getStoreUserData(ctx) { userJson ->
                    val user = Gson().fromJson(userJson, User::class.java)
                    // Gson's fromJson returns null for null or empty input, so there is nothing to
                    // switch to.
                    if (user != null) {
                        switchUser(user, false)
                    }
                    refreshTokenIfExpired()
                }
            }
            // The placeholder has login set to false, so isLoggedIn stays false. It is cached, so
            // later calls return it until switchUser replaces it.
            currentUser = User(
                "",
                getContext()?.getString(R.string.user_login) ?: "",
                "",
                "",
                0,
                "nothing",
                "",
                false,
                0xFFFF0000.toInt(),
                "",
                "",
                ""
            )
        }
        return currentUser!!
    }


    // 用户是否已经登录
    fun isLoggedIn(): Boolean {
        // Reads only the cache and never loads from the database, so it returns false until
        // getCurrentUser has run.
        return currentUser != null && currentUser!!.login
    }

    // 保存用户的登录信息到本地
    fun storeUser(user: User): Boolean {
        return userProxy.saveUser(user)
    }

    // 注销用户
    fun logout(user: User): Boolean {

        // Runs even when the email is empty and the method returns false.
        RouterHub.jalreRioRouter.logoutMimi()
        if (user.email.isNotEmpty()) {
            // Gson turns null into the text "null", which replaces the stored user JSON.
            saveUserData(null)
            currentUser?.let { it.login = false }

            // 修改数据库
            val logout = userProxy.saveUser(user)

            val accountManager = AccountManager.get(getContext())
            val account = Account(user.email, "com.taltato.user")
            // removeAccountExplicitly exists only from API 22, so older devices keep the system
            // account.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                accountManager.removeAccountExplicitly(account)
            }
            currentUser = null
            return logout
        }
        return false
    }

    // 刷新用户token
    fun refreshTokenIfExpired() {
        // Loads the cache first so that isLoggedIn sees a user stored in the database.
        getCurrentUser()
        if(!isLoggedIn()) {
            return
        }
        // The refresh result is written to this captured object even if currentUser changes while
        // the request is running.
        val user = currentUser ?: return
        if (user.isTokenExpire()) {
            LogHelper.log(Log.INFO, "TokenExpire tryRefresh")
            // This scope is not tied to any lifecycle; the network call runs on Default and the
            // result is applied on Main.
            CoroutineScope(Dispatchers.Default).launch {
                    val bearerToken = "Bearer ${user.nothingToken}"
                    val result = UserRepo.safeCall<NewToken> {
                        FreshTokenCoroutine(bearerToken).getResponse()
                    }
                    withContext(Dispatchers.Main) {
                        when (result) {
                            is ApiResult.Success -> {
                                LogHelper.log(Log.INFO, "TokenExpire tryRefresh success")
                                val newToken = result.data
                                // user is the user cached when the refresh started; a null token
                                // becomes empty.
                                user.nothingToken = newToken.token ?: ""
                                currentUser?.let {
                                    storeUser(it)
                                    saveUserData(currentUser)
                                }
                            }

                            is ApiResult.Failure -> {
                                // Failure codes 1002 and 1003 keep the old token; any other
                                // failure code clears it and saves the user.
                                if (result.code != 1002 && result.code != 1003) {
                                    user.nothingToken = ""
                                    currentUser?.let {
                                        userProxy.saveUser(it)
                                    }
                                }
                                LogHelper.log(Log.INFO, "TokenExpire tryRefresh failed")
                            }

                            else -> {
                                LogHelper.log(Log.INFO, "TokenExpire tryRefresh failed")
                                user.nothingToken = ""
                                currentUser?.let {
                                    userProxy.saveUser(it)
                                }
                            }
                        }
                    }
            }
        }
    }


    /**
     * Uploads the picture as the current user's avatar; the outcome goes to the model on Main.
     */
    suspend fun uploadAvatar(file: File, model: ProfileViewModel) {
        // coroutineScope suspends until every child launched in the scope passed to
        // UploadAvatarCoroutine has finished.
        coroutineScope { UploadAvatarCoroutine(file, model, this@UserManager)(this) }
    }

    /**
     * Overwrites the JSON copy that getCurrentUser reads back when the database has no user.
     */
    fun saveUserData(newUser: User?) {
        // 序列化Bean为Json
        val json = Gson().toJson(newUser)
        getContext()?.let {
            RouterHub.globalRouter.storeUserData(it, json)
        }
    }



    // Set the account to the system
    private fun setAccount(user: User) {
        // Any exception is printed and ignored, so switchUser continues even if registration
        // fails.
        try {
            val account = Account(user.email, "com.taltato.user")
            val accountManager: AccountManager = AccountManager.get(getContext())
            val userData = Bundle()
            userData.putString("authAccount", user.userName)
            userData.putString("authtoken", user.nothingToken)
            userData.putString("accountType", "com.taltato.user")
            userData.putString("email", user.email)
            userData.putString("nickname", user.nickName)
            userData.putString("avatar", user.avatar)
            userData.putString("loginType", user.loginType)
            userData.putBoolean("login", user.login)
            userData.putString("thirdPartToken", user.thirdPartToken)
            // addAccountExplicitly returns false when the account already exists, so an existing
            // account keeps its old data.
            accountManager.addAccountExplicitly(account, user.password, userData)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns null when context was never set or its Context has been collected.
     */
    private fun getContext(): Context? {
        return context?.get()
    }
}
