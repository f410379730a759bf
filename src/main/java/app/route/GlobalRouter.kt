/*
 * Declares the app-wide router contract, an extension of NTRouter. Through it, callers reach
 * agreement pages, the app store, support checks, permission prompts, push setup, login views and
 * exception recording without depending on an implementation. LantaLinBindingImpl reaches it as
 * RouterHub.globalRouter.
 */
package app.route

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import com.taltato.base.router.NTRouter
import com.taltato.base.view.BaseActivity
import app.ui2.BaseFragment
import java.util.HashMap
import login.GoogleLoginParams
import login.GoogleLoginStrategy

/**
 * Entry points take non-null Context or Activity; initPush accepts a null activity, class and
 * callback, and getGoogleStrategy null params.
 */
interface GlobalRouter : NTRouter {
    fun getStartFragment(): BaseFragment<*>?

    fun getStoreUserData(context: Context, response: (String) -> Unit)

    fun storeUserData(context: Context, json: String)

    fun startUserAgreement(activity: Activity)

    fun startTermsOfService(activity: Activity)

    fun startPrivacyAgreement(activity: Activity)

    fun startExperiencePlan(activity: Activity)

    /**
     * When this returns false, the LantaLin feedback click switches the dialog page instead of
     * opening feedback.
     */
    fun hasSupport(): Boolean

    fun isSupportRate(): Boolean

    fun showPermissionBeforeConfirm(
        needTip: Boolean,
        activity: ComponentActivity,
        vararg permissions: String,
        onAllow: () -> Unit
    )

    fun initPush(
        map: HashMap<String, String>,
        activity: BaseActivity<*>?,
        clz: Class<*>?,
        onReady: (() -> Unit)?
    )

    fun jumpToAppStore(context: Context, bundle: Bundle?)

    fun getLoginView(context: Context): View?

    fun getGoogleStrategy(
        context: Context,
        params: GoogleLoginParams?
    ): GoogleLoginStrategy?

    fun recordException(e: Throwable)

    fun isGloableVersion(): Boolean
}
