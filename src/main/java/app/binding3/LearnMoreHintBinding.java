/*
 * Binds a layout made of a root LinearLayout and two views with ids, learnMore and tv_hint, which
 * mapBindings locates and the constructor hands to AbstractTabBinding. The binding has no
 * variables or observed fields: onFieldChange always returns false, setVariable reports every id
 * as accepted without storing anything, and executeBindings only clears mDirtyFlags. As a result,
 * a rebind changes no view.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.control.binding.AbstractTabBinding;

import com.taltato.base.wiget.RoundTextView;
import com.taltato.dalnerel.R;

public final class LearnMoreHintBinding extends AbstractTabBinding {

    /**
     * Slot 0 of the three-entry mapBindings array holds the root layout, and slots 1 and 2 hold
     * the views listed here.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.learnMore, 1);
        sViewsWithIds.put(R.id.tv_hint, 2);
    }

    public LearnMoreHintBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LearnMoreHintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RoundTextView) bindings[1], (TextView) bindings[2]);

        long j = -1L;
        this.mDirtyFlags = j;
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag ever set; it marks a pending pass that executeBindings clears
            // without doing further work.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
