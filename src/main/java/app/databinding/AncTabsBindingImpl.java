/*
 * Finds the ANC tab views by id in an inflated layout and hands them to AncTabsBinding. Its
 * binding cycle carries no expressions, so a rebind only clears the dirty state. The constructor
 * maps the views, tags the root with this binding, then calls invalidateAll, which sets the dirty
 * bit and schedules executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.taltato.base.wiget.RoundLinearLayout;
import com.taltato.ear.base.R;

public final class AncTabsBindingImpl extends AncTabsBinding {
    /**
     * Maps each resource id to a slot index in the array that mapBindings fills; the size 8 passed
     * below must exceed the largest index, 7.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts at -1, with all bits set, but the constructor's invalidateAll replaces it with 0x1
     * before first use.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.ll_tab, 1);
        viewIdMap.put(R.id.tab_anc, 2);
        viewIdMap.put(R.id.ll_noise_text, 3);
        viewIdMap.put(R.id.cl_sub, 4);
        viewIdMap.put(R.id.ll_tab_bg, 5);
        viewIdMap.put(R.id.tab_anc_level, 6);
        viewIdMap.put(R.id.ll_level_text, 7);
    }

    public AncTabsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    private AncTabsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots do not follow the field names: rootLayout gets cl_sub (slot 4), tabLeftContainer
        // gets ll_level_text (7), tabRightContainer gets ll_noise_text (3), ancBgLeft gets ll_tab
        // (1), ancBgRight gets ll_tab_bg (5), and the two tabs get tab_anc (2) and tab_anc_level
        // (6).
        super(bindingComponent, root, (ConstraintLayout) bindings[4],
                (LinearLayout) bindings[7],
                (LinearLayout) bindings[3],
                (RoundLinearLayout) bindings[1],
                (RoundLinearLayout) bindings[5],
                (TabLayout) bindings[2],
                (TabLayout) bindings[6]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
