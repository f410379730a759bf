/*
 * Binds a firmware version row to a FirmwareViewModel. The current version text fills titleView,
 * the update tip fills trailingView, and middleView and detailView show or hide with the loading
 * flag. setVariable() and the three observed fields only set bits in dirtyFlags and request a
 * rebind. executeBindings() takes and clears the bits under the lock and updates only the views
 * their masks cover. Bits 0x1, 0x2 and 0x4 are tip, loading and version, 0x8 the view model and
 * 0x10 a full bind.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;

import app.binding3.SettingsBaseBinding;
import app.firmware.FirmwareViewModel;
import com.taltato.ear.two.R;

import app.ui.ViewBindings;

public final class VersionInfoBinding extends SettingsBaseBinding
{
    /**
     * Views located by id, landing in slots 5 and 6 of the seven mapped.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * invalidateAll() in the constructor replaces this with 0x10 before the first pass.
     */
    public long dirtyFlags = -1L;
    
    static {
        VersionInfoBinding.sViewsWithIds.put(R.id.center, 5);
        VersionInfoBinding.sViewsWithIds.put(R.id.version_des, 6);
    }
    
    public VersionInfoBinding(final DataBindingComponent dataBindingComponent, final View view) {
        // Maps all seven views in one walk of the inflated tree.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, VersionInfoBinding.sViewsWithIds));
    }
    
    // Takes the views mapped once from the layout.
    private VersionInfoBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindViews) {
        // The 3 reserves observed-field slots 0 to 2, matching the indices registered in
        // executeBindings().
        super(dataBindingComponent, view, 3, (Guideline)bindViews[5], (TextView)bindViews[3], (ProgressBar)bindViews[1], (TextView)bindViews[2], (TextView)bindViews[4], (RelativeLayout)bindViews[6]);
        // Tags are cleared only on views found by tag; the guideline and layout in slots 5 and 6
        // were found by id.
        this.titleView.setTag((Object)null);
        ((ConstraintLayout)bindViews[0]).setTag((Object)null);
        ((ProgressBar)this.middleView).setTag((Object)null);
        ((TextView)this.detailView).setTag((Object)null);
        ((TextView)this.trailingView).setTag((Object)null);
        // Stores this binding on the root view so it can be looked up from that view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, (Object)this);
        this.invalidateAll();
    }
    
    /**
     * Index 0 is tip, 1 fetching and 2 version, matching the first argument to updateRegistration in executeBindings(). Only n2
     * of 0 marks a bit.
     */
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        final boolean b = true;
        switch (n) {
            default: {
                return false;
            }
            case 2: {
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4L;
                        return b;
                    }
                }
                return false;
            }
            case 1: {
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                        return b;
                    }
                }
                return false;
            }
            case 0: {
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                        return b;
                    }
                }
                return false;
            }
        }
    }
    
    /**
     * Only variable 7 is accepted, and it must be a FirmwareViewModel or the cast fails. Bit 0x8
     * is in every mask, so a new view model refreshes all the bound views.
     */
    @Override
    public final boolean setVariable(final int n, final Object o) {
        if (7 == n) {
            this.viewModel = (FirmwareViewModel)o;
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            this.notifyPropertyChanged(7);
            this.requestRebind();
            return true;
        }
        return false;
    }
    
    /**
     * Copies and clears dirtyFlags under the lock, then refreshes only what the copy covers. For
     * example, when isLoading() changes, onFieldChange(1) sets 0x2, which meets only 0x1F and
     * 0x1A. As a result only middleView and detailView visibility is reset, and both texts keep
     * their values.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The inherited viewModel field is cast here; an object of another type would fail.
        final FirmwareViewModel viewModel = (FirmwareViewModel)this.viewModel;
        String s = null;
        String tipText;
        Boolean fetching;
        if ((dirtyFlags & 0x1FL) != 0x0L) {
            if ((dirtyFlags & 0x19L) != 0x0L) {
                final ObservableField tip = (viewModel != null) ? viewModel.getUpdateTipText() : null;
                // Registering at index 0 routes later tip changes to onFieldChange(0); a null view
                // model drops the previous subscription.
                this.updateRegistration(0, tip);
                if (tip != null) {
                    tipText = (String)tip.get();
                }
                else {
                    tipText = null;
                }
            }
            else {
                tipText = null;
            }
            if ((dirtyFlags & 0x1AL) != 0x0L) {
                final ObservableField isFetching = (viewModel != null) ? viewModel.isLoading() : null;
                this.updateRegistration(1, isFetching);
                if (isFetching != null) {
                    fetching = (Boolean)isFetching.get();
                }
                else {
                    fetching = null;
                }
            }
            else {
                fetching = null;
            }
            if ((dirtyFlags & 0x1CL) != 0x0L) {
                final ObservableField version = (viewModel != null) ? viewModel.getCurrentVersionText() : null;
                this.updateRegistration(2, version);
                if (version != null) {
                    s = (String)version.get();
                }
            }
        }
        else {
            tipText = null;
            fetching = null;
        }
        if ((dirtyFlags & 0x1CL) != 0x0L) {
            // titleView shows the current version text.
            TextViewBindingAdapter.setText(this.titleView, s);
        }
        if ((dirtyFlags & 0x1AL) != 0x0L) {
            ViewBindings.setVisibleIf((ProgressBar)this.middleView, fetching);
            // The progress view and the detail text share the loading flag and are always updated
            // together.
            ViewBindings.setVisibleIf((TextView)this.detailView, fetching);
        }
        if ((dirtyFlags & 0x19L) != 0x0L) {
            TextViewBindingAdapter.setText((TextView)this.trailingView, tipText);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    /**
     * Sets only 0x10. Every mask in executeBindings() includes that bit, so all three views are rebound.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }
}
