/*
 * Binds a message layout of two images and a text view, with no variables or observables. Its only
 * work is applying fixed scaled margins to the two images on a full rebind. The text view is
 * located by id through textIds and kept in the base class as thirdView.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.ViewBindings;

import com.taltato.ear.base.R;

public final class TextMessageBinding extends ImageTextBindingBase {
    /**
     * Maps textMsg's id to slot 3, which the constructor passes to the base class as the TextView.
     */
    public static final SparseIntArray textIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        textIds.put(R.id.textMsg, 3);
    }

    public TextMessageBinding(final DataBindingComponent bindingComponent, final View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, (ViewDataBinding.IncludedLayouts)null, textIds)
        );
    }

    private TextMessageBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings
    ) {
        // Slot 2 becomes firstView and slot 1 becomes secondView, so the margin values in
        // executeBindings follow that order, not the slot order.
        super(
                bindingComponent,
                root,
                (ImageView)bindings[2],
                (ImageView)bindings[1],
                (TextView)bindings[3]
        );
        // The constructor ends with invalidateAll, which replaces this value.
        this.dirtyFlags = -1L;
        ((ImageView)super.firstView).setTag((Object)null);
        ((ImageView)super.secondView).setTag((Object)null);
        ((RelativeLayout)bindings[0]).setTag((Object)null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        // Accepts any variable id without storing anything.
        return true;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Bit 1 is set only by invalidateAll, so the margins are applied once per full rebind.
        if ((flags & 1L) != 0L) {
            // firstView gets 17 and 8 as its third and fourth arguments, and secondView gets 366,
            // 340 and 45 as its first three; every other position is null.
            ViewBindings.applyScaledMargins((ImageView)super.firstView, (Integer)null, (Integer)null, 17, 8, (Integer)null, (Integer)null, (Integer)null, (Integer)null);
            ViewBindings.applyScaledMargins((ImageView)super.secondView, 366, 340, 45, (Integer)null, (Integer)null, (Integer)null, (Integer)null, (Integer)null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }
}
