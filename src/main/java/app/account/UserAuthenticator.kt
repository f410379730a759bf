/*
 * Connects the Android account system to this app's sign-in. addAccount, and getAuthToken whenever
 * it does not start a background login, answer with an intent for UserCenterActivity that carries
 * the AccountAuthenticatorResponse. When getAuthToken finds no cached token but does find a stored
 * password, it logs in on a coroutine and returns null at once. It later delivers the result
 * through that response on the main thread. The other callbacks only log their arguments and
 * return null.
 */
package app.account

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import app.base.repo.ApiResult
import app.base.repo.PayloadCodec
import app.util.LogHelper

import com.taltato.user.center.UserCenterActivity
import com.taltato.user.core.api.entity.UserApiEntity
import crypto.LoginCipher
import event.log.net.LogRepo

import user.api.UserRepo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserAuthenticator(val context: Context) : AbstractAccountAuthenticator(context) {

    override fun addAccount(
        response: AccountAuthenticatorResponse?,
        accountType: String?,
        authTokenType: String?,
        requiredFeatures: Array<out String>?,
        options: Bundle?,
    ): Bundle? {
        LogHelper.log(
            Log.INFO,
            "Google confirmCredentials " +
                    "response=$response, " +
                    "requiredFeatures = $requiredFeatures, options=$options" +
                    ",accountType = $accountType",
        )
        // The "intent" key is AccountManager.KEY_INTENT, which tells the caller to launch this
        // activity for the user. The response is placed in the intent's extras so the activity can
        // reach it.
        val intent = Intent(context, UserCenterActivity::class.java)
        val result = Bundle()
        intent.putExtra(
            AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE,
            response
        )
        result.putParcelable("intent", intent)
        return result
    }

    /**
     * No credentials are checked here; the call is only logged and null returned, as in
     * editProperties, hasFeatures and updateCredentials below.
     */
    override fun confirmCredentials(
        response: AccountAuthenticatorResponse,
        account: Account,
        options: Bundle,
    ): Bundle? {
        LogHelper.log(
            Log.INFO,
            "Google confirmCredentials " +
                    "response=$response, " +
                    "account = $account, options=$options",
        )
        return null
    }

    override fun editProperties(
        response: AccountAuthenticatorResponse,
        accountType: String,
    ): Bundle? {
        LogHelper.log(
            Log.INFO,
            "Google confirmCredentials " +
                    "response=$response" +
                    ",accountType = $accountType",
        )
        return null
    }

    override fun getAuthToken(
        response: AccountAuthenticatorResponse,
        account: Account,
        authTokenType: String,
        options: Bundle,
    ): Bundle? {
        LogHelper.log(
            Log.INFO,
            "Google getAuthToken " +
                    "response=$response, " +
                    "account = $account" +
                    ",authTokenType=$authTokenType" +
                    ",options=$options",
        )
        // peekAuthToken reads only the token AccountManager already caches for this account and
        // type, without calling the authenticator, and gives null when none is stored.
        val manager = AccountManager.get(context)
        val token = manager.peekAuthToken(account, authTokenType)
        if (token.isNullOrBlank()) {
            // 从AccountManager中取出账号信息
            val password = manager.getPassword(account)
            // A null or empty password rules out the background login, so control falls through to
            // the intent bundle below.
            if (!TextUtils.isEmpty(password)) {
                val result = Bundle()
                // The answer goes to response once the login returns, on the main thread; the token
                // and account keys are in it only on ApiResult.Success.
                CoroutineScope(Dispatchers.Default).launch {
                    // As the login page sends it: the stored password is the text it encrypted
                    // with LoginCipher's key and IV.
                    val entity = UserApiEntity()
                    entity.email = account.name
                    // The email sent is the account name itself, and the key and IV are passed
                    // through LogRepo.rsaEncrypt before being attached.
                    entity.aes_key = LogRepo.rsaEncrypt(LoginCipher.key)
                    entity.aes_iv = LogRepo.rsaEncrypt(LoginCipher.iv)
                    entity.password = password
                    entity.source = "app"
                    entity.need_details = true
                    val params = PayloadCodec.toJsonMap(entity)
                    // safeCall returns the login outcome as an ApiResult; only the Success case is
                    // read below, and any other outcome leaves result empty.
                    val apiResult = UserRepo.safeCall<UserApiEntity> {
                        UserRepo.getApi().login(params)
                    }
                    withContext(Dispatchers.Main) {
                        if (apiResult is ApiResult.Success) {
                            // KEY_AUTHTOKEN together with "accountType" and "authAccount"
                            // (AccountManager's KEY_ACCOUNT_TYPE and KEY_ACCOUNT_NAME) is the set
                            // of keys a getAuthToken caller reads from a successful reply.
                            result.putString(
                                AccountManager.KEY_AUTHTOKEN,
                                apiResult.data.token
                            )
                            result.putString(
                                "accountType",
                                account.type
                            )
                            result.putString(
                                "authAccount",
                                account.name
                            )
                        }
                        // This runs on failure too, with an empty bundle, so a failed login still
                        // answers the waiting caller.
                        response.onResult(result)
                    }
                }
                // Returning null tells AccountManager that the answer will come later through
                // response; any bundle returned here would instead be taken as the result.
                return null
            }
        }
        // Every path that did not launch the login ends here, returning KEY_INTENT for
        // UserCenterActivity with the account type, the account name and the response in its
        // extras.
        val bundle = Bundle()
        val intent = Intent(context, UserCenterActivity::class.java)
        bundle.putParcelable("intent", intent)
        // Extras added after putParcelable still reach the bundle, because the bundle holds the
        // same Intent object until it is parcelled.
        intent.putExtra("accountType", "com.taltato.user")
        intent.putExtra("authAccount", account.name)
        intent.putExtra(
            AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE,
            response
        )
        return bundle
    }

    /**
     * No label is offered for any token type; the type is only logged.
     */
    override fun getAuthTokenLabel(authTokenType: String): String? {
        LogHelper.log(
            Log.INFO,
            "getAuthTokenLabel " +
                    authTokenType,
        )
        return null
    }

    override fun hasFeatures(
        response: AccountAuthenticatorResponse,
        account: Account,
        features: Array<out String>,
    ): Bundle? {
        LogHelper.log(
            Log.INFO,
            "Google updateCredentials " +
                    "response=$response, " +
                    "account = $account" +
                    ",features=$features ",
        )
        return null
    }

    override fun updateCredentials(
        response: AccountAuthenticatorResponse,
        account: Account,
        authTokenType: String,
        options: Bundle,
    ): Bundle? {
        LogHelper.log(
            Log.INFO,
            "Google updateCredentials " +
                    "response=$response, " +
                    "account = $account" +
                    ",authTokenType=$authTokenType" +
                    ",options=$options",
        )
        return null
    }
}
