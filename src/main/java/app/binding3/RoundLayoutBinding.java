/*
 * Binds a layout whose root is a RoundLinearLayout and which has no variables or observed fields,
 * so a binding pass only clears the dirty flag.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.databinding2.BaseDialogBinding;

import com.taltato.base.wiget.RoundLinearLayout;

public final class RoundLayoutBinding extends BaseDialogBinding {

    public long mDirtyFlags;

    public RoundLayoutBinding(DataBindingComponent dataBindingComponent, View view) {
        // One slot holds the root view, and no id map is needed.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, (ViewDataBinding.IncludedLayouts) null, (SparseIntArray) null));
    }

    private RoundLayoutBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view);
        this.mDirtyFlags = -1;
        ((RoundLinearLayout) bindings[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No field is ever registered, so no change can mark this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Any variable id is accepted and ignored, returning true, because the layout binds
        // nothing.
        return true;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is the whole pass: hasPendingBindings then returns false until
        // invalidateAll sets bit 1 again.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
