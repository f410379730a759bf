/*
 * Implements GlobalRouter for this build with mostly inert behaviour. The storage, exception,
 * login-view and store hooks do nothing or return null, and the support, global-version and rating
 * checks all return false. The four document links each look up a localized title and pass it,
 * sometimes with a page key, to ActivityNavigator. showPermissionBeforeConfirm is the only
 * branching path: it either runs the caller's callback at once or first shows a confirm dialog
 * whose text depends on which permission is requested.
 */
package quanovo

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import app.dialog.ConfirmDialogParams
import app.route.GlobalRouter
import login.GoogleLoginParams
import login.GoogleLoginStrategy
import app.start.StartFragment
import app.text.ActivityNavigator
import app.ui2.BaseFragment
import com.taltato.base.view.BaseActivity
import com.taltato.china.R
import java.util.HashMap

class ChinaPermissionHandler : GlobalRouter {

    /**
     * Topics, activity and class are ignored, and the callback, if given, runs immediately and
     * synchronously, so callers waiting on push setup continue at once.
     */
    override fun initPush(topics: HashMap<String, String>, activity: BaseActivity<*>?, cls: Class<*>?, callback: (() -> Unit)?) {
        callback?.invoke()
    }

    override fun storeUserData(context: Context, userJson: String) {}

    override fun recordException(exception: Throwable) {}

    override fun getStartFragment(): BaseFragment<*> = StartFragment()

    /**
     * No Google login strategy is offered, so callers must cope with a null result.
     */
    override fun getGoogleStrategy(context: Context, params: GoogleLoginParams?): GoogleLoginStrategy? = null

    override fun getLoginView(context: Context): View? = null

    override fun clear() {}

    override fun startTermsOfService(activity: Activity) {
        val title = activity.getString(R.string.start_terms_summary)
        // If start_terms_summary resolves to an empty string, ifEmpty falls back to the util
        // module's terms_of_service_title; the privacy and user-agreement paths below have no such
        // fallback.
        ActivityNavigator.openWebPage(activity,"service_terms", title.ifEmpty { activity.getString(com.taltato.util.R.string.terms_of_service_title) })
    }

    override fun initRouter() {}

    override fun hasSupport() = false

    override fun isGloableVersion() = false

    override fun getStoreUserData(context: Context, action: (String) -> Unit) {}

    override fun startPrivacyAgreement(activity: Activity) {
        val title = activity.getString(R.string.start_privacy_summary)
        ActivityNavigator.openPrivacyPolicy(activity, title)
    }

    override fun startUserAgreement(activity: Activity) {
        val title = activity.getString(R.string.start_user_summary)
        ActivityNavigator.openUserAgreement(activity, title)
    }

    override fun startExperiencePlan(activity: Activity) {
        val title = activity.getString(com.taltato.util.R.string.improvement_program_details)
        ActivityNavigator.openWebPage(activity,"experience_plan", title)
    }

    override fun jumpToAppStore(context: Context, bundle: Bundle?) {

    }

    override fun isSupportRate(): Boolean {
        return false
    }

    override fun showPermissionBeforeConfirm(
        confirm: Boolean,
        context: ComponentActivity,
        permissions: Array<out String>,
        callback: () -> Unit
    ) {
        // Unless confirmation is requested and the activity is a BaseActivity, which provides
        // showConfirmDialog, the callback runs at once with no dialog.
        if (!confirm || context !is BaseActivity<*>) {
            callback.invoke()
            return
        }
        val params = ConfirmDialogParams().apply {
            title.set(context.getString(R.string.china_permission_title))
            confirmText.set(context.getString(R.string.china_permission_allow))
            cancelText.set(context.getString(R.string.cancel))
            // The first match in this fixed order picks the message: a request for both CAMERA and
            // POST_NOTIFICATIONS shows only the camera text.
            if (permissions.contains(Manifest.permission.CAMERA)) {
                message.set(context.getString(R.string.china_permission_camera))
            }else if (permissions.contains(Manifest.permission.READ_MEDIA_IMAGES)) {
                message.set(context.getString(R.string.china_permission_photo))
            }else if (permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                message.set(context.getString(R.string.china_permission_write))
            } else if (permissions.contains(Manifest.permission.POST_NOTIFICATIONS)) {
                message.set(context.getString(R.string.china_permission_notify))
            }else if (permissions.contains(Manifest.permission.BLUETOOTH_CONNECT)) {
                message.set(context.getString(R.string.china_permission_nearby))
            } else if (permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
                message.set(context.getString(R.string.china_permission_bluetooth))
            } else {
                // no explanation for this permission: continue without a dialog
                callback.invoke()
                // Because apply is inline, this return leaves showPermissionBeforeConfirm itself,
                // so the dialog call below is skipped.
                return
            }
        }
        // The callback runs only on confirm; the cancel handler is empty.
        context.showConfirmDialog(params, { callback.invoke() }, {})
    }
}
