/*
 * Binding for a layout holding a TabLayout and a ViewPager2 with no variables or observed values.
 * It locates the views, hands them to AbstractTabBinding, and its binding pass only clears the
 * dirty mask.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.control.binding.AbstractTabBinding;

import com.google.android.material.tabs.TabLayout;
import com.taltato.ear.one.R;

public final class TabPagerBinding extends AbstractTabBinding {

    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdIndex.put(R.id.tab_layout, 1);
        viewIdIndex.put(R.id.view_pager, 2);
    }

    public TabPagerBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root LinearLayout, and 1 and 2 are the tab layout and pager, found
        // by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdIndex));
    }

    private TabPagerBinding(DataBindingComponent bindingComponent, View root, Object[] _allIncludedViews) {
        super(bindingComponent, root, (TabLayout) _allIncludedViews[1], (ViewPager2) _allIncludedViews[2]);
        this.dirtyFlags = -1L;
        ((LinearLayout) _allIncludedViews[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as accepted while storing nothing.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With nothing to bind, a pass only resets the mask, after which hasPendingBindings
            // returns false.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (this.dirtyFlags != 0L);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets a single bit so hasPendingBindings stays true until the next pass.
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

}
