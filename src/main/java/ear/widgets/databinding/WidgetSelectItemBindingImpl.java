/*
 * Binds one WidgetSelectItem to a row of two images and a name. setItem, called directly or
 * through setVariable with id 3, stores the item and sets bit 2. onFieldChange sets bit 0 or 1
 * when the left or right image observable changes, and invalidateAll sets bit 3. executeBindings
 * takes and clears the bits under the lock, re-registers the observables it reads, and writes only
 * the views whose bits are set.
 */
package ear.widgets.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.ui.ViewBindings;

import com.taltato.smart.widgets.entity.WidgetSelectItem;

public final class WidgetSelectItemBindingImpl extends WidgetSelectItemBinding {
    public long dirtyFlags = -1;

    public WidgetSelectItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots, which the constructor casts to the left image, right image, root layout and
        // name.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private WidgetSelectItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, (ImageView) views[1], (ImageView) views[2], (RelativeLayout) views[0], (TextView) views[3]);
        this.leftImageView.setTag(null);
        this.rightImageView.setTag(null);
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int fieldIndex, Object source, int flags) {
        // Slot 0 is the left image field and slot 1 the right, matching the updateRegistration
        // calls in executeBindings.
        if (fieldIndex == 0) {
            return onChangeItemLeftImage((ObservableInt) source, flags);
        }
        if (fieldIndex != 1) {
            return false;
        }
        return onChangeItemRightImage((ObservableInt) source, flags);
    }

    private boolean onChangeItemLeftImage(ObservableInt item, int flags) {
        // Only property id 0 sets the bit; any other id returns false.
        if (flags != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeItemRightImage(ObservableInt item, int flags) {
        if (flags != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override // ear.widgets.databinding.WidgetSelectItemBinding
    public final void setItem(WidgetSelectItem value) {
        this.item = value;
        synchronized (this) {
            // Bit 4 is in every field mask, so a new item refreshes both images and the name.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        WidgetSelectItem item = this.item;
        String value = null;
        int rightImage;
        int leftImage;
        // 15 covers bits 0 to 3. Mask 13 means a left image change, new item or full bind; 14 is
        // the same with the right image; 12 means only a new item or full bind.
        if ((15 & flags) != 0) {
            if ((flags & 13) != 0) {
                ObservableInt leftImageField = item != null ? item.getLeftImage() : null;
                updateRegistration(0, leftImageField);
                // A null item or field gives 0, which is passed on to setImageResourceOrClear.
                leftImage = leftImageField != null ? leftImageField.get() : 0;
            } else {
                leftImage = 0;
            }
            if ((flags & 14) != 0) {
                ObservableInt rightImageField = item != null ? item.getRightImage() : null;
                updateRegistration(1, rightImageField);
                rightImage = rightImageField != null ? rightImageField.get() : 0;
            } else {
                rightImage = 0;
            }
            if ((flags & 12) != 0 && item != null) {
                // The name is read only on a new item or full bind. For example, flags 2 updates
                // just the right image and leaves the text unchanged.
                value = item.getName();
            }
        } else {
            leftImage = 0;
            rightImage = 0;
        }
        if ((flags & 13) != 0) {
            ViewBindings.setImageResourceOrClear(this.leftImageView, leftImage);
        }
        if ((flags & 14) != 0) {
            ViewBindings.setImageResourceOrClear(this.rightImageView, rightImage);
        }
        if ((flags & 12) != 0) {
            TextViewBindingAdapter.setText(this.nameView, value);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 3 is in all three masks, so the next pass writes every view.
            this.dirtyFlags = 8L;
        }
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object value) {
        // Id 3 is the only accepted variable; any other id returns false and changes nothing.
        if (3 != variableId) {
            return false;
        }
        setItem((WidgetSelectItem) value);
        return true;
    }
}
