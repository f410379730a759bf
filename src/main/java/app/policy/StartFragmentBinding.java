/*
 * Maps start_fragment's views into the base binding and binds the start button's click through a
 * dirty flag. invalidateAll sets bit 0 and requests a rebind. executeBindings clears the flags
 * under the lock and, when bit 0 was set, attaches the throttled listener. A click calls
 * onItemClick, which needs the fragment stored by setVariable.
 */
package app.policy;

import android.view.View;

import com.taltato.base.view.BaseActivity;
import com.taltato.china.R;

import app.start.StartFragment;
import app.ui.ViewBindings;
import ui.click.ItemClickListener;

/**
 * Binding of start_fragment: the two header icons are tagged slots 1 and 2, title, subtitle and
 * the start button are found by id. The start button leads on to the join page: the host's
 * onPostSetup sets the onboarding step 1.
 */
public final class StartFragmentBinding extends app.databinding.StartFragmentBinding
        implements ItemClickListener.ItemClickCallback {

    /**
     * Views found by id instead of by tag, each mapped to its slot; mapBindings fills slots 3 to 5
     * from this table.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.subtitle, 4);
        sViewsWithIds.put(R.id.startBt, 5);
    }

    /**
     * onItemClick ignores the index, so every click from this listener is handled alike.
     */
    public final ItemClickListener startClickListener = new ItemClickListener(this, 1);

    public StartFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent,
            View root) {
        // Six slots: the root, the two icons, title, subtitle and the start button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private StartFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.taltato.base.wiget.RoundTextView) bindings[5]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // The tags used to find the views are cleared once they are mapped. The root then carries
        // this binding under the dataBinding key, so the binding can be looked up from the view.
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Schedules the first bind, which attaches the start button's listener.
        invalidateAll();
    }

    @Override
    public void onItemClick(int index, View view) {
        StartFragment fragment = this.viewModel;
        // If no fragment has been set yet, or its host is not a BaseActivity, the click does
        // nothing.
        if (fragment != null && fragment.getActivity() instanceof BaseActivity) {
            ((BaseActivity<?>) fragment.getActivity()).onPostSetup();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, and it stands for the click-listener binding.
                mDirtyFlags = 0x1L;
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
        // Only variable 4 (the fragment) is kept; since true is returned for every id, any other
        // id is accepted and dropped.
        if (4 == variableId) {
            this.viewModel = (StartFragment) variable;
        }
        return true;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing the flags in one locked step keeps an invalidateAll made during
            // binding for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindings.setThrottledClickListener(this.actionButton, startClickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
