/*
 * Abstract base that holds the action bar, container, progress bar and WebView of a web page
 * layout for its concrete binding.
 */
package ui.binding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.taltato.base.wiget.ActionView;

public abstract class WebViewBinding extends ViewDataBinding {
    public final ActionView actionView;
    public final LinearLayoutCompat container;
    public final ProgressBar progressBar;
    public final WebView webView;

    public WebViewBinding(Object obj, View view, ActionView actionView, LinearLayoutCompat linearLayoutCompat, ProgressBar progressBar, WebView webView) {
        // The 0 means no observable fields are tracked.
        super(obj, view, 0);
        this.actionView = actionView;
        this.container = linearLayoutCompat;
        this.progressBar = progressBar;
        this.webView = webView;
    }
}
