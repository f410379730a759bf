/*
 * Concrete binding for a layout with four id-mapped views that stores no variables and observes no
 * fields. The public constructor collects the views into a five-slot array, and the private one
 * hands them to the parent and schedules a first pass. That pass only clears the dirty flag.
 */
package app.control.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltato.control.R;

public final class EarLayoutBindingImpl extends EarLayoutBinding {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root view, which
     * mapBindings finds without an id entry.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.earBg, 1);
        sViewsWithIds.put(R.id.ear_rl, 2);
        sViewsWithIds.put(R.id.earLeftImage, 3);
        sViewsWithIds.put(R.id.earRightImage, 4);
    }

    public EarLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private EarLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 (earBg) becomes labelView, slot 2 (ear_rl) panelView, and the root in slot 0
        // contentLayout; argument order follows the parent constructor, not slot order.
        super(bindingComponent, root, (ImageView) bindings[1], (RelativeLayout) bindings[0], (ImageView) bindings[3], (ImageView) bindings[4], (RelativeLayout) bindings[2]);
        mDirtyFlags = -1;
        ((RelativeLayout) this.contentLayout).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the -1 above with flag 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean hasPendingBindings = false;
        synchronized (this) {
            if (mDirtyFlags != 0) {
                hasPendingBindings = true;
            }
        }
        return hasPendingBindings;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing a value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag, so hasPendingBindings turns false after the first pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
