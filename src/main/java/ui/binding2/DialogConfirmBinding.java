/*
 * Concrete binding for the confirm dialog layout. The constructor looks up the five views by id
 * and binds no variables or expressions, so a rebind only clears the dirty flag.
 */
package ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltato.util.R;

public final class DialogConfirmBinding extends AbstractDialogBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is always the
     * root, which gives the 6 slots requested.
     */
    public static final SparseIntArray viewIdIndexes;

    /**
     * Every bit starts set, so the binding reports pending work until invalidateAll in the
     * constructor narrows the flag to 1.
     */
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseintarray = new SparseIntArray();
        viewIdIndexes = sparseintarray;
        sparseintarray.put(R.id.tv_large_title, 1);
        viewIdIndexes.put(R.id.tv_title, 2);
        viewIdIndexes.put(R.id.tv_body, 3);
        viewIdIndexes.put(R.id.bt_positive, 4);
        viewIdIndexes.put(R.id.bt_negative, 5);
    }

    public DialogConfirmBinding(DataBindingComponent databindingcomponent, View view) {
        this(databindingcomponent, view, ViewDataBinding.mapBindings(databindingcomponent, view, 6, null, viewIdIndexes));
    }

    private DialogConfirmBinding(DataBindingComponent databindingcomponent, View view, Object[] bindings) {
        // The slots are cast into the superclass order; for example, slot 5 (bt_negative) goes
        // first and slot 1 (tv_large_title) goes fourth.
        super(databindingcomponent, view, (Button) bindings[5], (Button) bindings[4], (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so the library can find it again from that view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to write to the views, so running the bindings only marks the
            // binding clean.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Returns true for any variable id but stores nothing, so setting a variable has no effect
        // on the views.
        return true;
    }
}
