/*
 * Concrete binding, built on BaseDialogBinding, for a layout whose root is a RoundLinearLayout. It
 * maps the single root view, clears its tag, stores itself on the root and runs one empty binding
 * pass. No variables or observables are bound, so invalidateAll and executeBindings only set and
 * clear one dirty bit.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.taltato.base.wiget.RoundLinearLayout;

public final class RoundLinearLayoutBindingImpl extends BaseDialogBinding {
    public long mDirtyFlags = -1L;

    public RoundLinearLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot: index 0 is the root RoundLinearLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    // The views are mapped once, before the super constructor runs.
    private RoundLinearLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        RoundLinearLayout box0 = (RoundLinearLayout) bindings[0];
        // The root is not kept in a field; clearing its tag and registering the binding are all
        // that is done with it.
        box0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }
}
