/*
 * Binds one ItemModel's title into a TextView for a list row. setItem, or setVariable with id 3,
 * stores the item, sets dirty bit 1 and requests a rebind, while invalidateAll sets bit 2.
 * executeBindings clears the bits and, if either was set, writes the title through
 * TextBindingAdapter, or null when no item is present.
 */
package app.control.binding;

import adapter.TextBindingAdapter;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import model.ItemModel;

public final class ItemTitleBindingImpl extends AbstractItemBinding {
    public long dirtyFlags;
    public final TextView mboundView1;
    public ItemTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and the title view at 1; no ID map is needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemTitleBindingImpl(DataBindingComponent bindingComponent, View view2, Object[] objArr) {
        super(bindingComponent, view2);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        TextView textView = (TextView) objArr[1];
        this.mboundView1 = textView;
        textView.setTag(null);
        view2.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // The item is a plain object and is not observed, so a title changed after setItem is not
        // shown until setItem or invalidateAll runs again.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (3 == variableId) {
            setItem((ItemModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String itemTitle;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ItemModel itemModel = this.item;
        // Mask 3 covers a new item (1) and a full rebind (2); for example, setItem(null) yields a
        // null title, which is passed on to the text view.
        if ((dirtyFlags & 3) != 0) {
            itemTitle = itemModel != null ? itemModel.title : null;
        } else {
            itemTitle = null;
        }
        if ((dirtyFlags & 3) != 0) {
            TextBindingAdapter.setText(this.mboundView1, itemTitle);
        }
    }

    @Override
    public final void setItem(ItemModel item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Uses the same property id, 3, that setVariable accepts.
        notifyPropertyChanged(3);
        requestRebind();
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
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
