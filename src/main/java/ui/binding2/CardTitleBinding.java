/*
 * Static binding for a card title layout with no variables and no observable fields: it only finds
 * the views and keeps a pending flag. The constructor maps the views and calls invalidateAll.
 * executeBindings then only clears the flag, so hasPendingBindings turns false after the first
 * pass.
 */
package ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltato.util.R;

public final class CardTitleBinding extends ImageTitleBinding {
    /**
     * Maps each view id to its slot in the six-entry array from mapBindings. Slot 0 is the tagged
     * root.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.ll_title, 1);
        viewIdMap.put(R.id.title, 2);
        viewIdMap.put(R.id.update_iv, 3);
        viewIdMap.put(R.id.arrow_input, 4);
        viewIdMap.put(R.id.msg, 5);
    }

    public CardTitleBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, viewIdMap));
    }

    private CardTitleBinding(DataBindingComponent component, View view, Object[] views) {
        // Slot 4 (arrow_input) becomes arrowView, slot 5 (msg) titleView, slot 2 (title)
        // subtitleView and slot 3 (update_iv) updateView.
        super(component, view, (AppCompatImageView) views[4], (AppCompatTextView) views[5], (TextView) views[2], (ImageView) views[3]);
        this.dirtyFlags = -1;
        LinearLayoutCompat titleLayout = (LinearLayoutCompat) views[1];
        ((ConstraintLayout) views[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable field is registered, so every change report is refused.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Accepts any variable id, ignores the value and reports it as set.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view depends on data, so clearing the flag is the whole pass.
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
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
