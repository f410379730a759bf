package globalcore

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Button
import androidx.activity.ComponentActivity
import app.route.GlobalRouter
import app.start.StartFragment
import app.text.ActivityNavigator
import app.ui2.BaseFragment
import app.util.LogHelper
import com.taltato.base.view.BaseActivity
import com.taltato.util.R
import login.GoogleLoginParams
import login.GoogleLoginStrategy
import java.util.HashMap

/**
 * GlobalRouter of the global build: no consent start page, no explanation before permission
 * requests, support and rating on, agreement pages as in the China variant.
 */
class GlobalImpl : GlobalRouter {

    override fun initRouter() {}

    override fun clear() {}

    /** The consent start page (StartFragment with its PolicyNoCancelDialog). */
    override fun getStartFragment(): BaseFragment<*>? = StartFragment()

    /**
     * No push service is bundled with this build, so no topic is registered; the callback still
     * runs so a caller waiting on it carries on.
     */
    override fun initPush(topics: HashMap<String, String>, activity: BaseActivity<*>?, cls: Class<*>?, callback: (() -> Unit)?) {
        callback?.invoke()
    }

    override fun storeUserData(context: Context, userJson: String) {
        context.getSharedPreferences(USER_STORE, Context.MODE_PRIVATE).edit().putString(KEY_USER, userJson).apply()
    }

    /**
     * The callback always runs, later on the main thread (callers cache a default user meanwhile),
     * with an empty string when nothing was stored.
     */
    override fun getStoreUserData(context: Context, action: (String) -> Unit) {
        val userJson = context.getSharedPreferences(USER_STORE, Context.MODE_PRIVATE).getString(KEY_USER, null) ?: ""
        Handler(Looper.getMainLooper()).post { action(userJson) }
    }

    override fun recordException(exception: Throwable) {
        LogHelper.log(Log.ERROR, Log.getStackTraceString(exception))
    }

    override fun getGoogleStrategy(context: Context, params: GoogleLoginParams?): GoogleLoginStrategy? =
        GoogleSignInStrategy(context, params)

    /** The Google sign-in button under the login form; LoginFragment hands its taps to getGoogleStrategy. */
    override fun getLoginView(context: Context): View? = Button(context).apply { setText(R.string.w6_google_sign_in) }

    override fun startUserAgreement(activity: Activity) {
        ActivityNavigator.openUserAgreement(activity, activity.getString(R.string.user_agreement))
    }

    override fun startPrivacyAgreement(activity: Activity) {
        ActivityNavigator.openPrivacyPolicy(activity, activity.getString(R.string.privacy_notice_title))
    }

    override fun startTermsOfService(activity: Activity) {
        ActivityNavigator.openWebPage(activity, "service_terms", activity.getString(R.string.terms_of_service_title))
    }

    override fun startExperiencePlan(activity: Activity) {
        ActivityNavigator.openWebPage(activity, "experience_plan", activity.getString(R.string.improvement_program_details))
    }

    override fun hasSupport() = true

    override fun isGloableVersion() = true

    override fun isSupportRate() = true

    /**
     * Opens the app's page in the store app.
     */
    override fun jumpToAppStore(context: Context, bundle: Bundle?) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
        bundle?.let { intent.putExtras(it) }
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            LogHelper.log(Log.ERROR, Log.getStackTraceString(e))
        }
    }

    /**
     * The global build shows no explanation first: the request goes on at once.
     */
    override fun showPermissionBeforeConfirm(
        confirm: Boolean,
        context: ComponentActivity,
        permissions: Array<out String>,
        callback: () -> Unit
    ) {
        callback.invoke()
    }

    companion object {
        private const val USER_STORE = "global_user_store"
        private const val KEY_USER = "user_json"
    }
}
