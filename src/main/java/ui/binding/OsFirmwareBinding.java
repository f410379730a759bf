/*
 * Holds a content container and an activity reference for a tab layout without binding any values
 * to views. setVariable stores the activity for id 4 but sets no dirty bit, no field is observed
 * so onFieldChange always answers false, and executeBindings only clears the flags that
 * invalidateAll set.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.control.binding.AbstractTabBinding;
import com.taltato.ear.stick.R;
import com.taltato.ear.stick.ota.os.OsFirmwareActivity;

public final class OsFirmwareBinding extends AbstractTabBinding {
    public static final SparseIntArray viewIndices;
    public long dirtyFlags;

    public OsFirmwareBinding(DataBindingComponent component, View root) {
        // Two views are mapped; slot 1, the fl_content container, is found by id through
        // viewIndices.
        this(component, root, mapBindings(component, root, 2, null, viewIndices));
    }

    private OsFirmwareBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (FrameLayout) bindings[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        if (4 != variableId) {
            return false;
        }
        // No rebind is requested because executeBindings reads nothing from the activity.
        this.mboundView2 = (OsFirmwareActivity) obj;
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int index, Object obj, int localFieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags makes hasPendingBindings report false once the pending rebind has
            // run.
            this.dirtyFlags = 0L;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndices = sparseIntArray;
        sparseIntArray.put(R.id.fl_content, 1);
    }
}
