/*
 * Binds a layout with a ConstraintLayout root and one FrameLayout, found by its fl_content id and
 * handed to AbstractTabBinding. There are no binding expressions or observables, so
 * executeBindings only clears the dirty flags. The one accepted variable, an OsFirmwareActivity
 * under id 4, is stored in the inherited mboundView2 field without marking anything dirty or
 * requesting a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.taltato.ear.two.R;
import com.taltato.ear.two.ota.os.OsFirmwareActivity;

import app.control.binding.AbstractTabBinding;

public final class OsFirmwareBindingImpl extends AbstractTabBinding {

    /**
     * The FrameLayout has no binding tag, so it is found by id and placed in slot 1.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fl_content, 1);
    }

    public OsFirmwareBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Two slots: the root at index 0 and the id-mapped FrameLayout at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private OsFirmwareBindingImpl(DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        // The FrameLayout becomes the only view the parent constructor receives.
        super(bindingComponent, root
            , (FrameLayout) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so that looking up the binding from the view returns
        // this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // One bit is enough to make hasPendingBindings report true until executeBindings
                // clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable java.lang.Object variable)  {
        boolean variableSet = true;
        // Only id 4 is accepted and the value is cast to OsFirmwareActivity, so a value of any
        // other type throws ClassCastException. Other ids return false.
        if (4 == variableId) {
            this.mboundView2 = (OsFirmwareActivity) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        // No observables are registered, so no field change is ever handled.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags ends the pending state, since there are no views to update.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
