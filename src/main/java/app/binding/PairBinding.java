/*
 * Binds the pairing screen to a PairActivity held in the inherited viewModel field. The first
 * binding sets a regular font and attaches two throttled click listeners. Setting the activity
 * only marks bit 0x1 and requests a rebind, and executeBindings ignores that bit, because
 * onItemClick reads viewModel when a tap happens. Nothing in the layout is observed, so
 * onFieldChange always returns false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding3.SettingsBaseBinding;
import com.taltato.base.wiget.RoundTextView;
import com.taltato.ear.two.R;
import com.taltato.ear.two.pair.PairActivity;
import com.taltato.telrolio.pair.BasePairActivity;
import listener.ClickListener;
import app.ui.ViewBindings;

public final class PairBinding extends SettingsBaseBinding implements ClickListener.ClickCallback {

    /**
     * Callback id 2, attached to extraView; its taps start pairing.
     */
    public final ClickListener mCallback26;

    /**
     * Callback id 1, attached to detailView; its taps finish with success.
     */
    public final ClickListener mCallback27;

    /**
     * Bit 0x1 is the activity variable and 0x2 the first binding.
     */
    public long mDirtyFlags = -1L;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @Override // listener.ClickListener.ClickCallback
    public final void onItemClick(int i, View view) {
        // Id 1 finishes with success, id 2 starts pairing, and any other id is ignored. A null
        // activity, as before setVariable has run, also makes the tap a no-op.
        if (i != 1) {
            if (i == 2) {
                BasePairActivity pairActivity = (PairActivity) this.viewModel;
                if (pairActivity != null) {
                    pairActivity.startPairing();
                    return;
                }
                return;
            }
            return;
        }
        BasePairActivity pairActivity2 = (PairActivity) this.viewModel;
        if (pairActivity2 != null) {
            pairActivity2.finishWithSuccess();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only the first-binding bit matters here, so a pass triggered by setting the activity
        // changes no view.
        if ((dirtyFlags & 2) != 0) {
            ViewBindings.setRegularFont(this.titleView);
            ViewBindings.setThrottledClickListener((TextView) this.detailView, this.mCallback27);
            ViewBindings.setThrottledClickListener((RoundTextView) this.extraView, this.mCallback26);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Resets to the first-binding bit alone so the font and both listeners are applied
            // again.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        if (4 != i) {
            return false;
        }
        // An object that is not a PairActivity throws ClassCastException here, before any bit is
        // set.
        this.viewModel = (PairActivity) obj;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        requestRebind();
        return true;
    }

    static {
        // leftEar and rightEar are located by id into slots 4 and 5.
        sViewsWithIds.put(R.id.leftEar, 4);
        sViewsWithIds.put(R.id.rightEar, 5);
    }

    public PairBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, sViewsWithIds));
    }

    private PairBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (TextView) bindings[3], (ImageView) bindings[4], (ConstraintLayout) bindings[0], (ImageView) bindings[5], (TextView) bindings[1], (RoundTextView) bindings[2]);
        this.titleView.setTag(null);
        ((ConstraintLayout) this.trailingView).setTag(null);
        ((TextView) this.detailView).setTag(null);
        ((RoundTextView) this.extraView).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The callbacks are created before invalidateAll because the first executeBindings
        // attaches them.
        this.mCallback26 = new ClickListener(this, 2);
        this.mCallback27 = new ClickListener(this, 1);
        invalidateAll();
    }
}
