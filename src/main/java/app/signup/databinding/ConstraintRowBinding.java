package app.signup.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.databinding2.BaseDialogBinding;

/**
 * Binding for a layout with one root ConstraintLayout and no variables or observed fields. Bit 1
 * is its only dirty flag.
 */
public final class ConstraintRowBinding extends BaseDialogBinding {
    /**
     * Starts with every bit set; z() in the constructor narrows it to 1.
     */
    public long mDirtyFlags = -1L;

    public ConstraintRowBinding(DataBindingComponent component, View root) {
        super(component, root);

        // One view, the root at slot 0, with no includes and no id map.
        Object[] os = ViewDataBinding.C(component, root, 1, null, null);
        ConstraintLayout layout = (ConstraintLayout) os[0];
        layout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        z();
    }

    @Override
    public final void q() {
        synchronized (this)
        {
            // There are no expressions to apply, so only the flag is cleared.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean x()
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
    public final void z()
    {
        synchronized (this)
        {
            this.mDirtyFlags = 1L;
        }
        F();
    }

    @Override
    public final boolean D(int index, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final boolean I(int index, Object obj) {
        // Reports every variable id as accepted without storing the value.
        return true;
    }
}
