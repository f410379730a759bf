/*
 * Binding for a layout rooted at a RoundLinearLayout with no variables or observables: the
 * constructor clears the root's tag, registers itself and requests one bind, and executeBindings
 * only clears the dirty flags.
 */
package ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.taltato.base.wiget.RoundLinearLayout;

import app.databinding2.BaseDialogBinding;

public final class RoundLayoutBinding extends BaseDialogBinding {
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 1, and
     * executeBindings resets it to 0.
     */
    public long dirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int usingCaptionDirectRefreshes, Object argument) {
        // Returns true for any variable id without storing the argument.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public RoundLayoutBinding(DataBindingComponent component, View root) {
        // One slot, holding the root view that the private constructor casts.
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, null, null));
    }

    private RoundLayoutBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root);

        ((RoundLinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

}
