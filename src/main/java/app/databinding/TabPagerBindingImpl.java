/*
 * Concrete binding for a constraint layout holding a tab layout, a pager and a plain view.
 * Construction maps three ids to slots, wires the views into the base class, tags the root and
 * requests a rebind. setVariable accepts just one variable id, and executeBindings only resets the
 * dirty flags.
 */
package app.databinding;

import android.view.View;

import com.taltato.ear.base.R;
import com.taltato.telrolio.pair.BasePairActivity;

public final class TabPagerBindingImpl extends TabPagerBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.eq_iv_mask, 3);
    }

    public TabPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private TabPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // bindings[3], the view with id eq_iv_mask, is the first view argument and so becomes
        // contentView.
        super(bindingComponent, root
            , (android.view.View) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks the binding dirty, so hasPendingBindings returns true
                // until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // A non-null object of another type under id 4 fails the cast with ClassCastException,
        // while null passes the cast.
        if (4 == variableId) {
            // The activity is only type-checked; this layout binds nothing from it
            BasePairActivity activity = (BasePairActivity) variable;
        }
        else {
            // Returning false tells the caller that this layout declares no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
