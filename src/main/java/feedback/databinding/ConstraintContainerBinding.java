/*
 * Binding for a layout whose only bound view is a root ConstraintLayout and which has no variables
 * or observed fields. The dirty flag is set to 1 by invalidateAll in the constructor and cleared
 * by executeBindings, so hasPendingBindings is true only until the first bind.
 */
package feedback.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.databinding2.BaseDialogBinding;

public final class ConstraintContainerBinding extends BaseDialogBinding {
    public long mdirtyFlags = -1;

    public ConstraintContainerBinding(DataBindingComponent bindingComponent, View contentView) {
        // Asks mapBindings for a single slot, the root ConstraintLayout.
        this(bindingComponent, contentView, ViewDataBinding.mapBindings(bindingComponent, contentView, 1, null, null));
    }

    private ConstraintContainerBinding(DataBindingComponent bindingComponent, View contentView, Object[] bindings) {
        super(bindingComponent, contentView);
        ConstraintLayout container = (ConstraintLayout) bindings[0];
        container.setTag((Object) null);
        // Ties this binding to the root view so the library can look it up from the view.
        contentView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mdirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mdirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mdirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object viewModel) {
        return true;
    }
}
