/*
 * Web page activity driven by intent extras. It reads the URL, title and display flags, configures
 * the WebView, swaps light and dark variants of HTML documents to match the current theme, and
 * then loads the page. Back presses walk the WebView history before closing the activity. On
 * destroy, the WebView is detached from its parent and then destroyed.
 */
package com.taltato.base.view

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings

import ui.binding2.PanelBinding
import ui.binding2.WebViewBinding

import com.taltato.util.R

import app.ui3.DialogActionClickListener

import app.ui2.TitleBarConfig
import app.ui2.ViewConfig
import app.ui2.WebChromeHandler
import app.ui2.WebPageClient

import app.text.DisplayUtils

class WebActivity : BaseActivity<WebViewBinding>() {
    /**
     * Set from the jump extra in onInitData; it is true when the extra or the intent itself is
     * missing.
     */
    var jumpEnabled = true
    override fun configureContent(config: ViewConfig) {
        config.layoutRes = R.layout.activity_web
        config.addBinding(4, this)
    }

    override fun configureActionBar(config: TitleBarConfig) {
        config.layoutRes = 0
    }

    override fun applyStatusBarPadding(binding: PanelBinding) {
        // Pads the content frame's top by the status bar height so the page starts below the
        // status bar.
        binding.contentFrame.setPadding(0, DisplayUtils.getStatusBarHeight(resources), 0, 0)
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        var url = ""
        val title = intent?.getStringExtra("title")
        url = intent?.getStringExtra("url") ?: ""
        var padding = 0
        // has_padding adds 24dp of padding on the container's left and right; without it, both
        // sides stay 0.
        if (intent?.getBooleanExtra("has_padding", false) == true) {
            padding = DisplayUtils.dpToPx(this, 24)
        }
        // The != false comparison makes a missing intent count as true, matching the extra's
        // default.
        val font = intent?.getBooleanExtra("font", true) != false
        jumpEnabled = intent?.getBooleanExtra("jump", true) != false
        binding.actionView.setNotNdotFont(font)
        binding.container.setPadding(padding, 0, padding, 0)
        binding.webView.setBackgroundColor(Color.TRANSPARENT)
        binding.webView.visibility = View.VISIBLE
        // JavaScript, DOM storage and script-opened windows are enabled, while mixed HTTP content
        // on HTTPS pages is always blocked.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webView.settings.setSupportMultipleWindows(true)
        binding.webView.settings.mixedContentMode =
            WebSettings.MIXED_CONTENT_NEVER_ALLOW

        //根据主题切换文档
        if (url.endsWith(".html")) {
            if (DisplayUtils.isDarkMode(this)) {
                // Example: in dark mode, page_light.html becomes page_dark.html. replace swaps
                // every occurrence, and URLs not ending in .html load unchanged.
                if (url.contains("_light", false)) {
                    url = url.replace("_light", "_dark")
                }
            } else {
                if (url.contains("_dark", false)) {
                    url = url.replace("_dark", "_light")
                }
            }
        }
        binding.webView.loadUrl(url)
        binding.webView.webChromeClient = WebChromeHandler(this)
        binding.webView.webViewClient = WebPageClient(this)
        binding.actionView.setSubtitleText(title)
        binding.actionView.back.setOnClickListener(DialogActionClickListener(this, 3))
    }

    override fun handleBackPress() {
        // Steps back through the page history first; only when no history is left does the
        // activity finish.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }

    fun isPrivacyPolicyUrl(url: String?): Boolean {
        return "https://intl.company.example/pages/privacy-policy" == url
    }
    override fun dispatchBackPressed() {
        handleBackPress()
    }
    override fun onDestroy() {
        super.onDestroy()
        val parent = binding.webView.parent
        // Detaching the WebView from the view tree comes before destroy is called on it.
        if (parent is ViewGroup) {
            parent.removeView(binding.webView)
        }
        binding.webView.destroy()
    }

    companion object {
        const val DEFAULT_PADDING = 0
    }
}
