/*
 * Binding for a layout whose only mapped view is a RoundLinearLayout root, with no variables and
 * no observables. A binding pass only clears the dirty flag. Inflating through it tags the root so
 * the library can find the binding from the view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.databinding2.BaseDialogBinding;

import com.taltato.base.wiget.RoundLinearLayout;

public final class RoundLinearBinding extends BaseDialogBinding {
    public long dirtyFlags;

    public RoundLinearBinding(final DataBindingComponent bindingComponent, final View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 1, (ViewDataBinding.IncludedLayouts)null, (SparseIntArray)null)
        );
    }

    private RoundLinearBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings
    ) {
        super(bindingComponent, root);
        // The constructor ends with invalidateAll, which replaces this value.
        this.dirtyFlags = -1L;
        ((RoundLinearLayout)bindings[0]).setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        // Reports any variable id as handled without storing the value.
        return true;
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so a pass only clears the flag that invalidateAll set;
        // hasPendingBindings is false afterwards.
        synchronized (this) {
            this.dirtyFlags = 0L;
            return;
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
            // Bit 1 keeps hasPendingBindings true until the next executeBindings.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // There are no observable slots, so no field change is ever handled.
        return false;
    }
}
