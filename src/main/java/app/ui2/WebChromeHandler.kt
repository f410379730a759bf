/*
 * Handles a page's request to open a new window by checking what was last hit in the WebView and
 * sending it outside the page. Phone numbers go to the dialer, emails and the privacy policy go
 * through ActivityNavigator, and other links go to whatever app can view the URL. Returning true
 * claims the request without sending resultMsg, so no child window opens. Missing or empty hit
 * data, and any exception, fall back to the default handling.
 */
package app.ui2

import android.content.Intent
import android.net.Uri
import android.os.Message
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.text.ActivityNavigator
import com.taltato.base.view.WebActivity

class WebChromeHandler(val activity: WebActivity) : WebChromeClient() {

    final override fun onCreateWindow(webView: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
        try {
            val hitTestResult = webView.hitTestResult
            val extra = hitTestResult.extra ?: return super.onCreateWindow(webView, isDialog, isUserGesture, resultMsg)
            if (extra.isEmpty()) return super.onCreateWindow(webView, isDialog, isUserGesture, resultMsg)
            return when (hitTestResult.type) {
                WebView.HitTestResult.PHONE_TYPE -> {
                    val intent = Intent("android.intent.action.DIAL", Uri.parse("tel:$extra"))
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    activity.startActivity(intent)
                    true
                }
                WebView.HitTestResult.EMAIL_TYPE -> {
                    ActivityNavigator.openEmail(activity, extra)
                    true
                }
                else -> {
                    if (activity.isPrivacyPolicyUrl(extra)) {
                        ActivityNavigator.openPrivacyPolicy(activity)
                        true
                    } else {
                        val intent = Intent("android.intent.action.VIEW", Uri.parse(extra))
                        // NEW_TASK lets the intent start from the WebView's context, which may not
                        // be an Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        webView.context.startActivity(intent)
                        true
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return super.onCreateWindow(webView, isDialog, isUserGesture, resultMsg)
        }
    }
}
