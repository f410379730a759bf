/*
 * Concrete list binding whose visible work is applying setMonoFontStyle to the summary text on the
 * first pass. It routes variable ids 3 and 4 to the view model and dialog setters and observes no
 * fields.
 */
package app.control.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltato.control.R;
import com.taltato.control.dialog.LantaLinDialog;

import app.lantalin.LantaLinItemViewModel;
import app.ui.ViewBindings;

public final class LantaLinListBindingImpl extends LantaLinListBinding {

    /**
     * Slots 0 and 1, the root and the summary text, are not listed; mapBindings finds them by
     * their binding tags, which the constructor then clears.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.msg, 2);
        sViewsWithIds.put(R.id.recyclerDevice, 3);
        sViewsWithIds.put(R.id.problemBottomMsg, 4);
    }

    public LantaLinListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private LantaLinListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 becomes bottomMsgText and slot 1 summaryText; arguments follow the parent's
        // parameter order, not slot order.
        super(bindingComponent, root, (RelativeLayout) bindings[0], (TextView) bindings[4], (RecyclerView) bindings[3], (TextView) bindings[1]);
        mDirtyFlags = -1;
        TextView msg = (TextView) bindings[2];
        this.rootLayout.setTag(null);
        this.summaryText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 marks a full rebind and is the bit executeBindings checks.
            mDirtyFlags = 4;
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
        boolean variableSet = true;
        // Other ids return false, telling the caller this binding does not accept that variable.
        if (3 == variableId) {
            setViewModel((LantaLinItemViewModel) variable);
        }
        else if (4 == variableId) {
            setDialog((LantaLinDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDialog(LantaLinDialog dialog) {
    }

    @Override
    public void setViewModel(LantaLinItemViewModel viewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared under one lock, so a flag raised after the clear stays
            // set for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // First pass after invalidateAll: 4 & 4 = 4, so the style is applied; a pass with flags 0
        // skips it.
        if ((dirtyFlags & 4) != 0) {
            ViewBindings.setMonoFontStyle(this.summaryText, Boolean.TRUE);
        }
    }
}
