/*
 * Binds a row layout with a ConstraintLayout root and nothing else to bind. It behaves like
 * ConstraintRowBinding: the constructor clears the root's tag, registers on the root and calls
 * invalidateAll(), and executeBindings() just zeroes the dirty flag.
 */
package app.signup.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.binding3.RecyclerBaseBinding;

public final class ConstraintRowBindingImpl extends RecyclerBaseBinding {
    /**
     * All bits are set at field initialisation; the constructor's invalidateAll() replaces them
     * with 1, and the first executeBindings() sets the field to 0.
     */
    public long mDirtyFlags = -1L;

    public ConstraintRowBindingImpl(DataBindingComponent component, View root) {
        super(component, root);

        Object[] objects = ViewDataBinding.mapBindings(component, root, 1, null, null);
        ConstraintLayout layout = (ConstraintLayout)objects[0];
        layout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public final void executeBindings() {
        synchronized (this)
        {
            mDirtyFlags = 0L;
        }
    }

    public final boolean hasPendingBindings() {
        synchronized (this)
        {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    public final void invalidateAll()
    {
        synchronized (this)
        {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field id has a case, so observable changes never mark this binding dirty.
        switch(fieldId) {
            default:
                return false;
        }
    }

    public final boolean setVariable(int variableId, Object value) {
        return true;
    }
}
