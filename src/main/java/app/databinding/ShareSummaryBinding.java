/*
 * Binds the share summary layout: six tagged text views, a gap view and the QR code image go to
 * the base binding. There are no variables or observed fields. The only work is the first binding
 * pass, which sets the font on each text view. invalidateAll is the one place that sets a dirty
 * bit, so the fonts are applied again only when it is called.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding3.BaseScreenBinding;
import app.ui.ViewBindings;
import com.taltato.base.wiget.HighlyAdaptableLinearLayout;
import com.taltato.ear.base.R;
import com.taltato.telrolio.equalizer.dialog.ShareDialog;

public final class ShareSummaryBinding extends BaseScreenBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // v_gap and iv_qrcode fill slots 7 and 8. Slots 0 to 6 are the root and the six text
        // views, found from binding tags.
        viewIds.put(R.id.v_gap, 7);
        viewIds.put(R.id.iv_qrcode, 8);
    }

    public ShareSummaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, viewIds));
    }

    // Takes the views found once by mapBindings and hands them to the base binding.
    private ShareSummaryBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (AppCompatImageView) bindings[8], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[5], (View) bindings[7]);
        ((HighlyAdaptableLinearLayout) bindings[0]).setTag(null);
        ((AppCompatTextView) progressBar).setTag(null);
        ((AppCompatTextView) scrollView).setTag(null);
        ((AppCompatTextView) titleText).setTag(null);
        ((AppCompatTextView) subtitleText).setTag(null);
        ((AppCompatTextView) hintText).setTag(null);
        ((AppCompatTextView) listView).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag and means a full rebind.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int indx, Object obj, int id) {
        // No observable fields are registered, so no change reaches this method.
        return false;
    }

    @Override
    public final boolean setVariable(int id, Object value) {
        // No variables are declared, so every id reports success and the value is dropped.
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // progressBar and listView get applyFontForLanguage with FALSE; titleText, subtitleText
        // and hintText get it with TRUE; scrollView gets the regular font instead. Each of the six
        // fields is cast to AppCompatTextView.
        if ((dirtyFlags & 1) != 0) {
            AppCompatTextView progressBarView = (AppCompatTextView) progressBar;
            Boolean off = Boolean.FALSE;
            ShareDialog.applyFontForLanguage(progressBarView, off);
            AppCompatTextView scrollViewText = (AppCompatTextView) scrollView;
            Boolean on = Boolean.TRUE;
            ViewBindings.setRegularFont(scrollViewText);
            ShareDialog.applyFontForLanguage((AppCompatTextView) titleText, on);
            ShareDialog.applyFontForLanguage((AppCompatTextView) subtitleText, on);
            ShareDialog.applyFontForLanguage((AppCompatTextView) hintText, on);
            ShareDialog.applyFontForLanguage((AppCompatTextView) listView, off);
        }
    }
}
