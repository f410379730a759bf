/*
 * Binds the share dialog layout: clicks on a confirm button call shareImage on the current
 * ShareDialog, and the pager and indicator group go to the base class. The dialog variable, id 4,
 * goes through setShareDialog, which marks bit 1. executeBindings acts only on bit 2, set by
 * invalidateAll, so changing the dialog leaves the views unchanged and only changes what a later
 * click reaches.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import listener.ClickListener;
import app.ui.ViewBindings;

import com.taltato.base.wiget.HighlyAdaptableRelativeLayout;
import com.taltato.base.wiget.RoundTextView;
import com.taltato.ear.base.R;
import com.taltato.telrolio.equalizer.dialog.ShareDialog;

public final class SharePagerBinding extends ShareDialogBindingBase implements ClickListener.ClickCallback {
    /**
     * Maps the pager's id to slot 2 and the indicator group's id to slot 3, matching the casts
     * passed to the base constructor.
     */
    public static final SparseIntArray pagerIndices = new SparseIntArray();

    public final ClickListener confirmListener;
    // bit 0: dialog variable, bit 1: initial bind
    public long dirtyFlags;

    public final RoundTextView confirmButton;

    static {
        pagerIndices.put(R.id.share_pager2, 2);
        pagerIndices.put(R.id.indicator_group, 3);
    }

    public SharePagerBinding(final DataBindingComponent bindingComponent, final View root) {
        // Four slots: 0 is the root layout and 1 the confirm button.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, (ViewDataBinding.IncludedLayouts)null, pagerIndices)
        );
    }

    private SharePagerBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                (LinearLayoutCompat)bindings[3],
                (ViewPager2)bindings[2]
        );
        // The constructor ends with invalidateAll, which replaces this value.
        this.dirtyFlags = -1L;
        ((HighlyAdaptableRelativeLayout)bindings[0]).setTag((Object)null);
        this.confirmButton = (RoundTextView)bindings[1];
        this.confirmButton.setTag((Object)null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The only listener in this binding, so onItemClick does not need to check the source id.
        this.confirmListener = new ClickListener((ClickListener.ClickCallback)this, 1);
        this.invalidateAll();
    }

    @Override
    public final void setShareDialog(final ShareDialog dialog) {
        super.shareDialog = dialog;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(4);
        this.requestRebind();
    }

    @Override
    public final void onItemClick(final int sourceId, final View view) {
        // The dialog is read at click time; with no dialog set, the click does nothing.
        ShareDialog dialog = super.shareDialog;
        if (dialog != null) {
            dialog.shareImage();
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Snapshot and clear under the lock, so a change during this pass is kept for the next
        // one.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Only the initial-bind bit attaches the listener, so it is installed once per full
        // invalidation.
        if ((flags & 2L) != 0L) {
            ViewBindings.setThrottledClickListener(this.confirmButton, this.confirmListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        boolean handled;
        // Id 4 goes through setShareDialog so both entry points mark the same bit; other ids
        // return false.
        if (4 == variableId) {
            this.setShareDialog((ShareDialog)value);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }
}
