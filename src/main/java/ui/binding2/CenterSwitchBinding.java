/*
 * Static binding for a switch row centred in a constraint layout. It holds title, message,
 * under-text and switch views and has no variables or observable fields. The constructor maps the
 * six views, hands them to the base class and calls invalidateAll. executeBindings only clears the
 * pending flag.
 */
package ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltato.base.wiget.SwitchClickCompat;
import com.taltato.util.R;

public final class CenterSwitchBinding extends SwitchClickBinding {
    /**
     * Id to slot: center 1, title 2, switch_view 3, msg 4, under_text 5. Slot 0 is the tagged
     * root.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.center, 1);
        viewIdMap.put(R.id.title, 2);
        viewIdMap.put(R.id.switch_view, 3);
        viewIdMap.put(R.id.msg, 4);
        viewIdMap.put(R.id.under_text, 5);
    }

    public CenterSwitchBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, viewIdMap));
    }

    private CenterSwitchBinding(DataBindingComponent component, View view, Object[] views) {
        // The base constructor takes the views in its own order: msg (slot 4) as the message, the
        // root (slot 0) as the layout, then the switch (slot 3), the title (slot 2) and under_text
        // (slot 5).
        super(component, view, (TextView) views[4], (ConstraintLayout) views[0], (SwitchClickCompat) views[3], (TextView) views[2], (AppCompatTextView) views[5]);
        this.dirtyFlags = -1;
        View centerView = (View) views[1];
        // rootLayout is slot 0, the only tagged view, so its tag is the one cleared.
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields exist, so every change report is refused.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Any id is accepted and its value is dropped.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view depends on data; the pass only marks the binding clean.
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
