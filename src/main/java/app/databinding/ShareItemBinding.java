/*
 * Binds one EqGuideItem to its row. setItem stores the item and marks bit 1, and executeBindings
 * copies the item's image, title and message into the icon and the two texts. With no item, the
 * icon gets resource 0 and both texts get null. A full rebind (bit 2) also makes the title bold.
 * All four views are mapped without an id table.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.sylano.dialog.SylanoGuideDialog;
import app.ui.ViewBindings;

public final class ShareItemBinding extends ShareItemBaseBinding {
    public long mDirtyFlags;

    public ShareItemBinding(DataBindingComponent dataBindingComponent, View view) {
        // Passes no id table, so every one of the four slots is found without ids.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, null, null));
    }

    private ShareItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (ImageView) objArr[2], (TextView) objArr[3], (TextView) objArr[1]);
        // Starts with every bit set; invalidateAll at the end overwrites this with 2.
        this.mDirtyFlags = -1L;
        this.mainIcon.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.mainSubtitle.setTag(null);
        this.mainTitle.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int resource = 0;
        SylanoGuideDialog.EqGuideItem eqGuideItem = this.mItem;
        String subtitle = null;
        // Mask 3 covers a new item and a full rebind. For example, setItem(null) sets bit 1, the
        // getters are skipped, and the icon receives 0 while both texts receive null.
        long itemDirtyFlags = dirtyFlags & 3;
        String title;
        if (itemDirtyFlags != 0 && eqGuideItem != null) {
            resource = eqGuideItem.getImage();
            title = eqGuideItem.getTitle();
            subtitle = eqGuideItem.getMsg();
        } else {
            title = null;
        }
        if (itemDirtyFlags != 0) {
            ViewBindings.setImageResourceOrClear(this.mainIcon, resource);
            TextViewBindingAdapter.setText(this.mainSubtitle, subtitle);
            TextViewBindingAdapter.setText(this.mainTitle, title);
        }
        // Only a full rebind sets the bold font; a new item does not.
        if ((dirtyFlags & 2) != 0) {
            ViewBindings.setBoldFont(this.mainTitle);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Variable id 3 is the item and goes through setItem; any other id returns false.
        if (3 != i) {
            return false;
        }
        setItem((SylanoGuideDialog.EqGuideItem) obj);
        return true;
    }

    @Override // app.databinding.ShareItemBaseBinding
    public final void setItem(SylanoGuideDialog.EqGuideItem eqGuideItem) {
        this.mItem = eqGuideItem;
        synchronized (this) {
            // Bit 1 falls inside mask 3, so executeBindings copies the new item's values.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }
}
