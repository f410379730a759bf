/*
 * Binds a layout whose root ConstraintLayout holds a FrameLayout content container. It keeps an
 * OsFirmwareActivity variable but writes no expression values to views. The constructor maps the
 * views, hands the FrameLayout to AbstractTabBinding and schedules a first pass, and
 * executeBindings then only clears the dirty flag.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.control.binding.AbstractTabBinding;
import com.taltato.dalnerel.R;
import com.taltato.dalnerel.ota.os.OsFirmwareActivity;

public final class FirmwareActivityBinding extends AbstractTabBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // fl_content is found by id rather than by a binding tag. It lands in slot 1 of the
        // two-slot array that mapBindings returns, and slot 0 is the root.
        sViewsWithIds.put(R.id.fl_content, 1);
    }

    public long mDirtyFlags;

    public OsFirmwareActivity activity;

    public FirmwareActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FirmwareActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[1]);

        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);

        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only flag. It keeps hasPendingBindings true until executeBindings
            // resets it to zero.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Variable id 4 is the activity. Any other id is rejected by returning false.
        if (4 == variableId) {
            this.activity = (OsFirmwareActivity) value;
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }

    }
}
