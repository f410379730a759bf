/*
 * Steers navigation and the progress bar for the WebActivity's web view. Privacy-policy links open
 * the native privacy screen instead of loading, and other navigations are blocked while
 * jumpEnabled is false.
 */
package app.ui2

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.text.ActivityNavigator
import com.taltato.base.view.WebActivity
import ui.binding2.WebViewBinding

class WebPageClient(val activity: WebActivity) : WebViewClient() {

    final override fun shouldOverrideUrlLoading(webView: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString()
        if (activity.isPrivacyPolicyUrl(url)) {
            ActivityNavigator.openPrivacyPolicy(activity)
            return true
        }
        // Returning true cancels the load and keeps the current page; super returns false, which
        // lets the WebView follow the link.
        if (!activity.jumpEnabled) return true
        return super.shouldOverrideUrlLoading(webView, request)
    }

    override fun onPageStarted(webView: WebView?, url: String?, favicon: Bitmap?) {
        // The http prefix also matches https, so both show the bar; other schemes and privacy URLs
        // do not.
        if (url != null && url.startsWith("http") && !activity.isPrivacyPolicyUrl(url)) {
            activity.binding.progressBar.setVisibility(View.VISIBLE)
        }
    }

    override fun onPageFinished(webView: WebView?, url: String?) {
        // Only three known page prefixes change the subtitle, and any other page keeps the
        // previous one.
        if (url != null && url.startsWith("https://docs.example/app_privacy")) {
            activity.binding.actionView.setSubtitleText("隐私声明")
        } else if (url != null && url.startsWith("https://docs.example/user_agreement")) {
            activity.binding.actionView.setSubtitleText("用户协议")
        } else if (url != null && url.startsWith("https://docs.example/android/permission_description")) {
            activity.binding.actionView.setSubtitleText("权限使用说明")
        }
        activity.binding.progressBar.setVisibility(View.GONE)
    }
}
