/*
 * Binds a web page layout whose only binding work is a single call, made in the full-rebind pass,
 * that applies a bottom margin setting to the web view. The constructor maps the root, the web
 * view and four id-marked views, and hands the header bar, content layout, progress bar and web
 * view to the base class. It then schedules that pass. With no variables and no observed fields,
 * later passes change nothing.
 */
package ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.ViewBindings;
import com.taltato.base.wiget.ActionView;
import com.taltato.util.R;

public final class WebPageBinding extends WebViewBinding {

    public long mDirtyFlags = -1;
    public static final SparseIntArray sViewsWithIds;
    static {
        // These ids map to slots 2 to 5 of a six-slot array; slot 0 is the root LinearLayout and
        // slot 1 is the web view, found through its binding tag. The ActionView handed to the base
        // class is the header_bar view in slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionView, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.header_bar, 4);
        sViewsWithIds.put(R.id.ll_content, 5);
    }

    public WebPageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private WebPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ActionView) bindings[4]
            , (LinearLayoutCompat) bindings[5]
            , (ProgressBar) bindings[3]
            , (WebView) bindings[1]
            );
        RelativeLayout actionViewLayout = (RelativeLayout) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        // Only the root and the web view carry binding tags to clear.
        this.webView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean webViewMTrue = false;

        // Only bit 0x1, set by invalidateAll, leads here, so the margin call runs once per full
        // invalidation.
        if ((dirtyFlags & 0x1L) != 0) {

                webViewMTrue = true;

            ViewBindings.applyBottomMargin(this.webView, webViewMTrue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): applyBottomMargin(webView,true)
    flag mapping end*/
}
