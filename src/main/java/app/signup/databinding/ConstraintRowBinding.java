/*
 * Binds a row layout whose only mapped view is its root ConstraintLayout and which has no
 * variables or observed fields. The constructor maps that one view, clears its tag, registers the
 * binding on the root and calls invalidateAll(), which sets the dirty flag and requests a rebind.
 * executeBindings() only clears the flag, so hasPendingBindings() turns false after the first
 * pass.
 */
package app.signup.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.binding3.RecyclerBaseBinding;

public final class ConstraintRowBinding extends RecyclerBaseBinding {
    /**
     * Starts with every bit set; invalidateAll() in the constructor narrows it to 1.
     */
    public long mDirtyFlags = -1L;

    public ConstraintRowBinding(DataBindingComponent component, View root) {
        super(component, root);

        Object[] os = ViewDataBinding.mapBindings(component, root, 1, null, null);
        ConstraintLayout layout = (ConstraintLayout) os[0];
        layout.setTag(null);
        // Storing the binding under the library's dataBinding tag lets it be looked up later from
        // the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this)
        {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this)
        {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int index, Object obj) {
        // Reports every variable id as handled, though nothing is stored.
        return true;
    }
}
