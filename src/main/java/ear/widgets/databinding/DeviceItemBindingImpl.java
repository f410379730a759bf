/*
 * Binds one WidgetSelectItem to a list row made of a check box, two image views and a title.
 * setVariable stores the item, and onFieldChange turns changes to its four observable fields into
 * bits in dirtyFlags. executeBindings takes and clears those bits under the lock, re-registers the
 * observables it reads, and writes only the views whose bits are set. invalidateAll sets the
 * full-rebind bit, so the first pass writes every view.
 */
package ear.widgets.databinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.binding3.SettingsBaseBinding;
import app.ui.ViewBindings;

import com.taltato.base.wiget.MyCheckBox;
import com.taltato.base.wiget.RoundRelativeLayout;
import com.taltato.smart.widgets.R;
import com.taltato.smart.widgets.entity.WidgetSelectItem;

public final class DeviceItemBindingImpl extends SettingsBaseBinding {
    /**
     * Maps the deviceIvRelative id to slot 5 of the six-element array that mapBindings fills and
     * the constructor reads.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    // Bits 0-3: observable fields of the item, bit 4: the item itself, bit 5: full rebind.
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.deviceIvRelative, 5);
    }

    public DeviceItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private DeviceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Slot order matters: 4 is the check box, 5 the round layout, 0 the outer layout, 2 and 1
        // the two image views, and 3 the title.
        super(bindingComponent, root, (MyCheckBox) views[4], (RoundRelativeLayout) views[5], (RelativeLayout) views[0], (ImageView) views[2], (ImageView) views[1], (TextView) views[3]);
        ((MyCheckBox) this.leadingView).setTag(null);
        ((RelativeLayout) this.extraView).setTag(null);
        ((ImageView) this.trailingView).setTag(null);
        ((ImageView) this.middleView).setTag(null);
        // Clears the view tags that data binding uses to find bound views, then tags the root with
        // this binding. invalidateAll schedules the first full bind.
        this.titleView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int fieldIndex, Object source, int flags) {
        // Each fieldIndex matches the slot passed to updateRegistration in executeBindings: 0
        // thumb image, 1 checked, 2 circle, 3 not-circle. Any other index returns false.
        if (fieldIndex == 0) {
            return onChangeViewModelThumbImage((ObservableInt) source, flags);
        }
        if (fieldIndex == 1) {
            return onChangeViewModelChecked((ObservableBoolean) source, flags);
        }
        if (fieldIndex == 2) {
            return onChangeViewModelCircle((ObservableBoolean) source, flags);
        }
        if (fieldIndex != 3) {
            return false;
        }
        return onChangeViewModelIsNotCircle((ObservableBoolean) source, flags);
    }

    private boolean onChangeViewModelThumbImage(ObservableInt item, int flags) {
        // Only property id 0 sets the dirty bit; any other id returns false, so no rebind is
        // requested.
        if (flags != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeViewModelChecked(ObservableBoolean item, int flags) {
        if (flags != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeViewModelCircle(ObservableBoolean item, int flags) {
        if (flags != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeViewModelIsNotCircle(ObservableBoolean item, int flags) {
        if (flags != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object value) {
        // Only variable id 3 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (3 != variableId) {
            return false;
        }
        this.viewModel = (WidgetSelectItem) value;
        synchronized (this) {
            // Bit 16 is part of every field mask in executeBindings, so a new item re-reads all
            // four observables and the name.
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long mask;
        // Reading and clearing the bits under the lock means a change that arrives while views are
        // being written sets fresh bits for the next pass.
        synchronized (this) {
            mask = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        WidgetSelectItem item = (WidgetSelectItem) this.viewModel;
        int thumbImage;
        String name;
        boolean circle;
        boolean isNotCircle;
        boolean checked;
        // 63 covers all six bits; when none are set, every value keeps its default and no view is
        // written.
        if ((63 & mask) != 0) {
            if ((mask & 49) != 0) {
                ObservableInt thumbImageField = item != null ? item.getThumbImage() : null;
                // Re-registering moves slot 0's listener to the new item's field; a null item or
                // field leaves nothing registered there and yields 0.
                updateRegistration(0, thumbImageField);
                thumbImage = thumbImageField != null ? thumbImageField.get() : 0;
            } else {
                thumbImage = 0;
            }
            if ((mask & 50) != 0) {
                ObservableBoolean checkedField = item != null ? item.isChecked() : null;
                updateRegistration(1, checkedField);
                checked = checkedField != null ? checkedField.get() : false;
            } else {
                checked = false;
            }
            if ((mask & 52) != 0) {
                ObservableBoolean circleField = item != null ? item.isCircle() : null;
                updateRegistration(2, circleField);
                circle = circleField != null ? circleField.get() : false;
            } else {
                circle = false;
            }
            // The name is not observed, so it refreshes only on bit 16 or 32. For example, a thumb
            // change alone (mask 1) leaves the title unchanged.
            name = (mask & 48) != 0 && item != null ? item.getName() : null;
            if ((mask & 56) != 0) {
                ObservableBoolean isNotCircleField = item != null ? item.isNotCircle() : null;
                updateRegistration(3, isNotCircleField);
                isNotCircle = isNotCircleField != null ? isNotCircleField.get() : false;
            } else {
                isNotCircle = false;
            }
        } else {
            isNotCircle = false;
            thumbImage = 0;
            name = null;
            checked = false;
            circle = false;
        }
        // Worked case: a checked change gives mask 2, and 50 & 2 is nonzero, so only the check box
        // is written.
        if ((50 & mask) != 0) {
            CompoundButtonBindingAdapter.setChecked((MyCheckBox) this.leadingView, checked);
        }
        if ((52 & mask) != 0) {
            // trailingView and middleView receive the same thumb image; circle goes to
            // setVisibleIf for the first view, isNotCircle for the second.
            ViewBindings.setVisibleIf((ImageView) this.trailingView, circle);
        }
        if ((49 & mask) != 0) {
            ViewBindings.setImageResourceOrClear((ImageView) this.trailingView, thumbImage);
            ViewBindings.setImageResourceOrClear((ImageView) this.middleView, thumbImage);
        }
        if ((56 & mask) != 0) {
            ViewBindings.setVisibleIf((ImageView) this.middleView, isNotCircle);
        }
        if ((mask & 48) != 0) {
            TextViewBindingAdapter.setText(this.titleView, name);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings, because
            // invalidateAll leaves bit 32 set.
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-rebind bit, which every mask in
            // executeBindings includes.
            this.dirtyFlags = 32L;
        }
        super.requestRebind();
    }
}
