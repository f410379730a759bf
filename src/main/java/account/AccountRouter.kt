/*
 * Declares the account operations a router must offer: token refresh, a suspending access-token
 * update that returns an Int, logout, login state, environment setup and profile-or-login
 * navigation.
 */
package account

import androidx.activity.ComponentActivity
import com.taltato.base.router.NTRouter

interface AccountRouter: NTRouter {
    fun refreshToken()

    /**
     * 刷新accessToken
     */
    suspend fun updateAccessToken(refreshToken: String): Int

    fun loginOut()

    fun geUserId(): String

    fun isAlpha(): Boolean
    fun isLogin(): Boolean

    fun initEnv()

    fun addUser(user:String)

    fun startProfileOrLoginActivity(activity: ComponentActivity)
}
