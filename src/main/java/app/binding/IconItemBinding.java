/*
 * Binding for an icon layout under a LinearLayoutCompat root, with no variables or observable
 * fields. setVariable accepts every id without storing anything, onFieldChange reports no change,
 * and executeBindings only clears the dirty flag. Its only state is mDirtyFlags: invalidateAll
 * sets it to 1, executeBindings clears it, and hasPendingBindings reports it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltato.ear.two.R;

import app.databinding2.BaseDialogBinding;

public final class IconItemBinding extends BaseDialogBinding {
    /**
     * Maps iv_icon to slot 1 of the two slots that mapBindings fills; slot 0 is the root layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.iv_icon, 1);
    }

    @Override
    public final boolean onFieldChange(int index, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public IconItemBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout before the parent binding is built.
    private IconItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root);
        // invalidateAll at the end of the constructor sets the flag to 1 and requests the first
        // pass, so the temporary -1 is never observed.
        this.mDirtyFlags = -1;
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
