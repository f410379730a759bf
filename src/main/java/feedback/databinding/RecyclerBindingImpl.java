/*
 * Binding for a layout whose root is a RecyclerView, with no variables or observed fields. The
 * dirty flag is set by invalidateAll in the constructor and cleared by executeBindings, which has
 * no views to update, so hasPendingBindings is true only until the first bind.
 */
package feedback.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBindingImpl extends ProblemViewpagerListBinding {
    public long mdirtyFlags = -1;

    public RecyclerBindingImpl(DataBindingComponent bindingComponent, View contentView) {
        // mapBindings returns one slot, the root RecyclerView, which goes straight to the base
        // constructor.
        super(bindingComponent, contentView, (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, contentView, 1, null, null)[0]);
        RecyclerView recyclerView2 = this.recyclerView;
        recyclerView2.setTag((Object) null);
        // Registers this binding on the root view for lookup by the data binding library.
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
