/*
 * Binds the share dialog layout: seven child views go to the base binding, and the dialog object
 * is the one variable. The first binding pass attaches a throttled click listener to the action
 * button and gives the hint text a mono font. A click then calls back into onItemClick, which
 * reads the dialog stored by setVariable and asks it to share the image. No observable fields are
 * watched, so onFieldChange never marks anything dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding3.BaseScreenBinding;
import app.ui.ViewBindings;
import com.taltato.base.wiget.RoundTextView;
import com.taltato.ear.base.R;
import com.taltato.telrolio.equalizer.dialog.ShareDialog;

import listener.ClickListener;

public final class ShareDialogBinding extends BaseScreenBinding implements ClickListener.ClickCallback {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    /**
     * Created in the constructor with this binding as the callback, and attached to the action
     * button in executeBindings.
     */
    public final ClickListener clickListener;

    static {
        // These ids fill slots 3 to 7. Slots 0 to 2 are the root, the hint text and the action
        // button, found from their binding tags.
        viewIds.put(R.id.sylano_share_summary, 3);
        viewIds.put(R.id.iv_qrcode, 4);
        viewIds.put(R.id.tv_profile_name, 5);
        viewIds.put(R.id.tv_author, 6);
        viewIds.put(R.id.tv_tuned_on, 7);
    }

    public ShareDialogBinding(@NonNull DataBindingComponent window, @NonNull View view) {
        this(window, view, ViewDataBinding.mapBindings(window, view, 8, null, viewIds));
    }

    // Takes the views found once by mapBindings and hands them to the base binding.
    private ShareDialogBinding(DataBindingComponent window, View view, Object[] bindings) {
        super(window, view, (AppCompatTextView) bindings[3], (AppCompatImageView) bindings[4], (RoundTextView) bindings[2], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[7]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((RoundTextView) actionButton).setTag(null);
        ((AppCompatTextView) hintText).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The 1 is the source id that onItemClick receives as indx. There is only one listener, so
        // onItemClick ignores it.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full rebind. Bit 1 is set when the dialog changes, but no view depends
            // on it, because onItemClick reads the dialog at click time.
            mDirtyFlags = 2L;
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
        return false;
    }

    @Override
    public final boolean setVariable(int id, Object value) {
        // Id 4 is the dialog, and any other id returns false. Setting it writes no view, because
        // the click handler reads the field when it runs.
        if (4 == id) {
            this.footerText = (ShareDialog) value;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(4);
            requestRebind();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reads and clears the flags together under the lock, so a request that arrives during a
        // pass is kept for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Only a full rebind attaches the listener and sets the font. Setting the dialog again
        // leaves both in place.
        if ((dirtyFlags & 2) != 0) {
            ViewBindings.setThrottledClickListener((RoundTextView) actionButton, clickListener);
            ViewBindings.setMonoFontStyle((AppCompatTextView) hintText, Boolean.TRUE);
        }
    }

    @Override
    public final void onItemClick(int indx, View view) {
        // A click that comes before the dialog variable is set finds null and does nothing.
        ShareDialog shareDialog = (ShareDialog) footerText;
        if ((shareDialog != null ? 1 : 0) != 0) {
            shareDialog.shareImage();
        }
    }
}
