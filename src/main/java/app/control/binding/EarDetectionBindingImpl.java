/*
 * Binds a layout whose only bound work is giving one TextView the regular font. mapBindings fills
 * 12 slots: the root at 0, the text view at 1, and ten views found through sViewsWithIds at 2 to
 * 11, none of which is kept. There are no variables or observables, so the single dirty bit 1 is
 * set by invalidateAll and cleared by the first executeBindings.
 */
package app.control.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.taltato.control.R;

import app.ui.ViewBindings;

public final class EarDetectionBindingImpl extends AbstractTextBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    public EarDetectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private EarDetectionBindingImpl(DataBindingComponent bindingComponent, View view2, Object[] objArr) {
        super(bindingComponent, view2, (TextView) objArr[1]);
        this.dirtyFlags = -1L;
        // Clears the tag now that the text view is held by the binding.
        this.textView.setTag(null);
        ((RelativeLayout) objArr[0]).setTag(null);
        view2.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable is ever registered, so no change can call for a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled but stores nothing.
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // After the first pass the bit stays clear, so the font is applied again only after
        // another invalidateAll.
        if ((dirtyFlags & 1) != 0) {
            ViewBindings.setRegularFont(this.textView);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.rightMoveImage, 2);
        sViewsWithIds.put(R.id.rightImage, 3);
        sViewsWithIds.put(R.id.rightIntoImage, 4);
        sViewsWithIds.put(R.id.leftMoveImage, 5);
        sViewsWithIds.put(R.id.leftImage, 6);
        sViewsWithIds.put(R.id.centerMoveImage, 7);
        sViewsWithIds.put(R.id.leftIntoImage, 8);
        sViewsWithIds.put(R.id.centerImage, 9);
        sViewsWithIds.put(R.id.earMac, 10);
        sViewsWithIds.put(R.id.indicatorLL, 11);
    }
}
