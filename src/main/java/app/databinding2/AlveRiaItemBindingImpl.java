/*
 * Binds an ItemAlveRia to a row: nameView shows the item's name, and valueView shows the current
 * content of the item's observable value. setItem and changes to the observed value set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and refreshes only the views whose bits are set. Bit 1 means the value observable changed,
 * bit 2 means a new item, and bit 4 means invalidateAll.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.taltato.base.wiget.RoundTextView;
import com.taltato.ear.one.R;
import com.taltato.ear.one.core.protocol.entity.ItemAlveRia;

public final class AlveRiaItemBindingImpl extends AlveRiaItemBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with bit 4.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // These views are found by ID rather than by binding tag: the colour swatch goes to slot 3
        // and the icon to slot 4 of the array from mapBindings.
        sViewsWithIds.put(R.id.color, 3);
        sViewsWithIds.put(R.id.iv_icon, 4);
    }

    public AlveRiaItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root layout, 1 and 2 are the tagged name and value text views, and
        // 3 and 4 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // The views are mapped once, before the super constructor runs.
    private AlveRiaItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (RoundTextView) bindings[3],
                (TextView) bindings[1],
                (TextView) bindings[2]);
        ImageView icon = (ImageView) bindings[4];
        ConstraintLayout box0 = (ConstraintLayout) bindings[0];
        // Clearing the tags removes the binding markers that the layout left on these views.
        box0.setTag(null);
        this.nameView.setTag(null);
        this.valueView.setTag(null);
        // Storing the binding on the root lets the data binding library find it again from the
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int bindIdx) {
        boolean changed = false;
        // Only local field 0, the item's value observable registered in executeBindings, is
        // watched; bindIdx 0 is the all-properties notification.
        if (index != 0) {
            return false;
        }
        ObservableField<?> itemValue = (ObservableField<?>) object;
        if (bindIdx == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Variable id 3 is the item; any other id returns false.
        if (3 == variableId) {
            setItem((ItemAlveRia) value);
            return true;
        }
        return false;
    }

    @Override
    public final void setItem(ItemAlveRia item) {
        this.item = item;
        synchronized (this) {
            // Bit 2 makes the next pass re-read both the name and the value observable of the new
            // item.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ItemAlveRia item = this.item;
        String name = null;
        String value = null;
        ObservableField<String> valueObs = null;

        // Mask 7 covers all three bits and mask 6 covers a new item or a full invalidation.
        // Example: if only the observed value fires, dirty is 1, so 1 & 7 re-reads the value, but
        // 1 & 6 is zero and the name is left alone.
        if ((dirty & 7L) != 0L) {
            if ((dirty & 6L) != 0L) {
                name = (item == null) ? null : item.getName();
            }

            // The registration is redone on every pass that touches the value, so a new item's
            // observable replaces the old one; a null item unregisters slot 0.
            valueObs = (item == null) ? null : item.getValue();
            updateRegistration(0, valueObs);
            if (valueObs != null) {
                value = valueObs.get();
            }
        }

        if ((dirty & 6L) != 0L) {
            TextViewBindingAdapter.setText(nameView, name);
        }
        if ((dirty & 7L) != 0L) {
            TextViewBindingAdapter.setText(valueView, value);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 lies in both masks, so a full pass rewrites both text views.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }
}
