/*
 * Binding for a linear layout that holds one RecyclerView, with no variables and no observable
 * fields. The constructor maps the two views, passes the list to the base class and calls
 * invalidateAll. executeBindings only clears the pending flag.
 */
package ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltato.util.R;

public final class RecyclerViewLinearBinding extends RecyclerViewBinding {
    /**
     * rv_list goes to slot 1 of the two-entry array; slot 0 is the tagged root.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.rv_list, 1);
    }

    public RecyclerViewLinearBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, viewIdMap));
    }

    private RecyclerViewLinearBinding(DataBindingComponent component, View view, Object[] views) {
        super(component, view, (RecyclerView) views[1]);
        // The -1 is replaced by 1 in invalidateAll before the constructor returns.
        this.dirtyFlags = -1;
        ((LinearLayoutCompat) views[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Nothing is observed, so every change report is refused.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Any id is accepted and its value is ignored.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view depends on data, so a pass only marks the binding clean.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // One pending bit makes hasPendingBindings() report true until executeBindings() runs.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
