package app.text

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.annotation.StringRes
import com.taltato.base.view.WebActivity

/**
 * Opens the app's screens, the in-app web page and the mail app.
 */
object ActivityNavigator {

    /**
     * Starts [cls] with [bundle] as extras. A context that is not an activity starts it in a new
     * task.
     */
    @JvmStatic
    fun start(context: Context, cls: Class<*>, bundle: Bundle?) {
        val intent = Intent(context, cls)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /** Shows [url] in WebActivity under the title [titleRes]. */
    @JvmStatic
    fun openWebPage(context: Context, @StringRes titleRes: Int, url: String) {
        start(context, WebActivity::class.java, Bundle().apply {
            putString("title", context.getString(titleRes))
            putString("url", url)
        })
    }

    /** The agreement pages' address, a setting (system property "app.docs.url"). */
    private val docsUrl: String
        get() = System.getProperty("app.docs.url", "https://docs.example/")

    /** Shows the agreement page [page] in WebActivity under [title]. */
    @JvmStatic
    fun openWebPage(context: Context, page: String, title: String) {
        start(context, WebActivity::class.java, Bundle().apply {
            putString("title", title)
            putString("url", docsUrl + page)
        })
    }

    @JvmStatic
    fun openUserAgreement(activity: Activity, title: String) = openWebPage(activity, "user_agreement", title)

    @JvmStatic
    fun openPrivacyPolicy(activity: Activity, title: String = "") = openWebPage(activity, "app_privacy", title)

    @JvmStatic
    fun openUserSummary(activity: Activity, title: String) = openUserAgreement(activity, title)

    /** Pages under android/, e.g. permission_description. */
    @JvmStatic
    fun openSummary(activity: Activity, page: String, title: String) = openWebPage(activity, "android/$page", title)

    @JvmStatic
    fun openPrivacySummary(activity: Activity, title: String) = openPrivacyPolicy(activity, title)

    /** Opens the mail app with a new message to [address]. */
    @JvmStatic
    fun openEmail(context: Context, address: String) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$address"))
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    @JvmStatic
    fun close(activity: Activity) {
        activity.finish()
    }
}
