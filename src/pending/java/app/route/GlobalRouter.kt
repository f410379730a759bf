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
 * Most entry points that take a Context or Activity accept null, so implementations must handle
 * it; initPush and getGoogleStrategy are the exceptions and require non-null ones.
 */
interface GlobalRouter : NTRouter {
    val startFragment: BaseFragment<*>?

    fun getStoreUserData(context: Context?, response: (String?) -> Unit)

    fun storeUserData(context: Context?, json: String?)

    fun startUserAgreement(activity: Activity?)

    fun startTermsOfService(activity: Activity?)

    fun startPrivacyAgreement(activity: Activity?)

    fun startExperiencePlan(activity: Activity?)

    fun hasSupport(): Boolean

    val isSupportRate: Boolean

    /**
     * This signature has only an allow callback and none for a refused permission.
     */
    fun showPermissionBeforeConfirm(
        needTip: Boolean,
        activity: ComponentActivity?,
        permissions: Array<String?>?,
        onAllow: () -> Unit
    )

    fun initPush(
        map: HashMap<String?, String?>?,
        activity: BaseActivity<*>,
        clz: Class<*>?,
        onReady: () -> Unit
    )

    fun jumpToAppStore(context: Context?, bundle: Bundle?)

    fun getLoginView(context: Context?): View?

    fun getGoogleStrategy(
        context: Context,
        params: GoogleLoginParams
    ): GoogleLoginStrategy?

    fun recordException(e: Throwable?)

    val isGloableVersion: Boolean
}
