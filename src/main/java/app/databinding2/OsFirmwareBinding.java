/*
 * Binds the firmware screen's layout and hands its content FrameLayout to the tab base class. It
 * registers no observables and binds no views, so executeBindings only clears the dirty flags, and
 * the activity given as variable 4 is just stored.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.control.binding.AbstractTabBinding;
import com.taltato.ear.one.R;
import com.taltato.ear.one.ota.os.OsFirmwareActivity;

public final class OsFirmwareBinding extends AbstractTabBinding {
    /**
     * Maps the content view's id to index 1, so mapBindings places it after the root at index 0.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_content, 1);
    }

    public OsFirmwareBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 2, null, sViewsWithIds));
    }

    private OsFirmwareBinding(DataBindingComponent component, View root, Object[] views) {
        // Index 1 is the FrameLayout found by id, passed to the base class.
        super(component, root, (FrameLayout) views[1]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) views[0]).setTag((Object) null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = false;
        if (4 == variableId) {
            // Stored without setting a dirty bit or requesting a rebind, since executeBindings
            // updates no view from it.
            this.mboundView2 = (OsFirmwareActivity) value;

            handled = true;
        }

        return handled;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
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
            // Bit 2 is the only flag used and acts as a full-refresh marker; the next
            // executeBindings clears it without changing any view.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever asks for a rebind.
        return false;
    }
}
