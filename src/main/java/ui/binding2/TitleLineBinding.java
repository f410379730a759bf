/*
 * Binding for a title line layout with a title and a divider, with no variables and no observable
 * fields. The constructor maps three views, passes the title and the divider to the base class and
 * calls invalidateAll. executeBindings only clears the pending flag.
 */
package ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltato.util.R;

public final class TitleLineBinding extends TitleLineBaseBinding {
    /**
     * title_line goes to slot 1 and title to slot 2; slot 0 is the tagged root.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.title_line, 1);
        viewIdMap.put(R.id.title, 2);
    }

    public TitleLineBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, viewIdMap));
    }

    private TitleLineBinding(DataBindingComponent component, View view, Object[] views) {
        // Slot 2 becomes the title and slot 1, the title_line view, becomes the divider.
        super(component, view, (TextView) views[2], (View) views[1]);
        // Replaced by 1 through invalidateAll before the constructor returns.
        this.dirtyFlags = -1;
        ((ConstraintLayout) views[0]).setTag(null);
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
