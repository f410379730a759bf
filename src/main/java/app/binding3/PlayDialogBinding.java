/*
 * Binds a dialog layout with a title and two buttons, none of which carries a binding expression,
 * so rebinding does nothing beyond clearing the single dirty bit. The views are reached only
 * through the mapped array handed to the constructor.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.BaseDialogBinding;
import com.taltato.dalnerel.R;

public final class PlayDialogBinding extends BaseDialogBinding {
    /**
     * Maps the title and the play and cancel buttons to slots 1 to 3; slot 0 is the root
     * LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.title, 1);
        sViewsWithIds.put(R.id.bt_Play, 2);
        sViewsWithIds.put(R.id.bt_Cancel, 3);
    }

    public PlayDialogBinding(DataBindingComponent component, View root) {
        // 4 is the slot count: the root plus the three ids above.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, sViewsWithIds));
    }

    private PlayDialogBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root);
        Button cancelButton = (Button) bindings[3];
        Button playButton = (Button) bindings[2];
        TextView titleText = (TextView) bindings[1];
        this.dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // No view here depends on data, so clearing the mask is the whole rebind.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns true for every id and stores nothing.
        return true;
    }
}
