/*
 * Binds welcome_activity, whose only mapped view is the root FrameLayout, kept as container. No id
 * map is passed because no child is looked up. The dirty flag starts at -1 and is set to 1 by
 * invalidateAll in the constructor. executeBindings resets it to 0 and has nothing else to apply.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for welcome_activity, whose root is the container the launch screens are shown in. It
 * has no variables or observables.
 */
public final class WelcomeActivityBinding extends ViewDataBinding {
    public final FrameLayout container;
    public long dirtyFlags = -1L;

    public WelcomeActivityBinding(DataBindingComponent _bindingComponent, View _root) {
        // There is one slot, filled by the root view itself.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 1, null, null));
    }

    private WelcomeActivityBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 0);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        _root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work until executeBindings clears the flag.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return false;
    }
}
