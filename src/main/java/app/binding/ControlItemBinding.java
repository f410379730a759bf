/*
 * Binds one row to a ControlOperationItemsViewModel and a ControlActivity. setVariable stores
 * either one and sets a dirty bit. onFieldChange sets a bit when one of six observed fields of the
 * model changes. executeBindings then takes and clears all bits, re-reads and re-registers only
 * the fields whose masks match, and pushes icon visibility, the label image, row alpha,
 * clickability, key text and title text to the views. A click on the row goes through mCallback15
 * to onItemClick, which asks the activity to open the operation for the bound model.
 */
package app.binding;

import androidx.databinding.adapters.ViewBindingAdapter;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.control.binding.EarLayoutBinding;
import app.ui.ViewBindings;

import com.taltato.base.wiget.RoundLinearLayout;
import com.taltato.ear.two.control.ControlActivity;

import control.ControlOperationItemsViewModel;

import telrolio.control.ControlItemViewModel;

import listener.ClickListener;

public final class ControlItemBinding extends EarLayoutBinding implements ClickListener.ClickCallback {
    /**
     * Click callback with id 1, set on rootLayout in executeBindings(). onItemClick ignores the
     * id, so every click on the row takes the same path.
     */
    public final ClickListener mCallback15;
    /**
     * Bits 0x1 to 0x20 mark the observed fields in slots 0 to 5 (slot k is 1 << k). 0x40 marks the
     * activity, 0x80 the items view model and 0x100 a full rebind. The -1 start value is replaced
     * by invalidateAll() in the constructor.
     */
    public long mDirtyFlags = -1L;
    /**
     * Taken from array[1]; it receives the alpha from the progress field and the row click
     * listener.
     */
    public final ConstraintLayout rootLayout;
    /**
     * Shows the model's keyText.
     */
    public final AppCompatTextView mboundView4;

    public ControlItemBinding(final DataBindingComponent dataBindingComponent, final View view) {
        // mapBindings gathers the layout's 6 tagged views into an array by index, and the private
        // constructor hands them out.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, null));
    }

    private ControlItemBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // 6 is the number of observed-field slots. It matches cases 0 to 5 in onFieldChange().
        super(dataBindingComponent, view, 6, (AppCompatImageView) array[5], (AppCompatImageView) array[2], (AppCompatTextView) array[3]);
        ((AppCompatImageView) this.iconView).setTag((Object)null);
        ((AppCompatImageView) this.labelView).setTag((Object)null);
        ((RoundLinearLayout) array[0]).setTag((Object)null);
        (this.rootLayout = (ConstraintLayout) array[1]).setTag((Object)null);
        (this.mboundView4 = (AppCompatTextView) array[4]).setTag((Object)null);
        ((AppCompatTextView) this.inputField).setTag((Object)null);
        // Storing the binding on the root under the dataBinding id lets the library find this
        // binding from the view.
        view.setTag(R.id.dataBinding, (Object) this);
        this.mCallback15 = new ClickListener((ClickListener.ClickCallback)this, 1);
        // Called last, after every view field is assigned, so the pass it schedules sees 0x100 and
        // fills every view.
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        boolean b;
        final boolean b2 = b = false;
        // n is the slot given to updateRegistration in executeBindings() and n2 is the property id
        // reported by the observable. Only id 0, which ObservableField and ObservableFloat send
        // when their value is set, sets the slot's bit and returns true so the library schedules a
        // rebind. Any other id, or an unknown slot, returns false and leaves the flags alone.
        switch (n) {
            default:
                b = false;
                return b;
            case 5:
                if (n2 == 0) {
                    // The lock guards mDirtyFlags against executeBindings(), which reads and
                    // clears it under the same lock.
                    synchronized (this) {
                        this.mDirtyFlags |= 0x20L;
                        b = true;
                        return b;
                    }
                }
                return b2;
            case 4:
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                        b = true;
                        return b;
                    }
                }
                return b2;
            case 3:
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x8L;
                        b = true;
                        return b;
                    }
                }
                return b2;
            case 2:
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4L;
                        b = true;
                        return b;
                    }
                }
                return b2;
            case 1:
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2L;
                        b = true;
                        return b;
                    }
                }
                return b2;
            case 0:
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                        b = true;
                        return b;
                    }
                }
                return b2;
        }
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Only ids 4 and 7 are accepted. 0x40 appears in no mask in executeBindings(), so a new activity changes
        // no view; onItemClick reads it when clicked.
        boolean b = true;
        if (4 == n) {
            this.contentLayout = (ControlActivity)o;
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            this.notifyPropertyChanged(4);
            this.requestRebind();
        }
        else {
            // Any id other than 4 or 7 returns false with no flag set, reporting the variable as
            // unused by this layout.
            if (7 != n) {
                b = false;
                return b;
            }
            // Bit 0x80 is in every mask in executeBindings(), so the next pass re-reads all six
            // fields from the new model, moves each registration to it and recomputes
            // clickability.
            this.panelView = (ControlOperationItemsViewModel)o;
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            this.notifyPropertyChanged(7);
            this.requestRebind();
        }
        return b;
    }

    @Override
    public final void onItemClick(final int n, final View view) {
        // Both variables are read at click time, so a click uses what setVariable last stored even
        // if no rebind has run yet. With no activity the click is dropped, but a null items model
        // is still passed on to openOperation.
        final ControlActivity activity = (ControlActivity)this.contentLayout;
        final ControlOperationItemsViewModel itemsViewModel = (ControlOperationItemsViewModel)this.panelView;
        if (activity != null) {
            activity.openOperation(itemsViewModel);
        }
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags = 0L;
        // Copying and clearing under the lock means a field that changes during this pass sets a
        // fresh bit and gets its own later pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ControlItemViewModel mItemsViewModel = (ControlOperationItemsViewModel)this.panelView;
        // Each mask joins one field's bit with 0x80 (new model) and 0x100 (full rebind). For
        // example, if only progress changes, the flags are 0x20, only b6 is true, and only the row
        // alpha is updated.
        final boolean b = (0x181L & mDirtyFlags) != 0x0L;
        final boolean b2 = (0x182L & mDirtyFlags) != 0x0L;
        final boolean b3 = (0x184L & mDirtyFlags) != 0x0L;
        final boolean b4 = (0x188L & mDirtyFlags) != 0x0L;
        final boolean b5 = (0x190L & mDirtyFlags) != 0x0L;
        final boolean b6 = (0x1A0L & mDirtyFlags) != 0x0L;
        boolean equals = false;
        Integer obj = null;
        Integer value = null;
        String value2 = null;
        String value3 = null;
        String value4 = null;
        float k = 0.0f;
        // isDefault() has no slot, so a change in it is picked up only when 0x80 or 0x100 is set.
        // With a null model it stays false.
        if ((mDirtyFlags & 0x180L) != 0x0L) {
            if (mItemsViewModel != null) {
                equals = mItemsViewModel.isDefault();
            }
        }
        if (b3) {
            ObservableField<Integer> enabledState = null;
            if (mItemsViewModel != null) {
                enabledState = mItemsViewModel.getEnabledState();
            }
            // updateRegistration moves slot 2 to the current field. With a null model it passes
            // null, which drops the old listener so a replaced model no longer triggers rebinds.
            this.updateRegistration(2, enabledState);
            if (enabledState != null) {
                value = enabledState.get();
            }
        }
        if (b) {
            ObservableField<Integer> gestureId = null;
            if (mItemsViewModel != null) {
                gestureId = mItemsViewModel.getGestureId();
            }
            this.updateRegistration(0, gestureId);
            if (gestureId != null) {
                obj = gestureId.get();
            }
        }
        if (b2) {
            ObservableField<String> keyText = null;
            if (mItemsViewModel != null) {
                keyText = mItemsViewModel.getKeyText();
            }
            this.updateRegistration(1, keyText);
            if (keyText != null) {
                value2 = keyText.get();
            }
        }
        if (b4) {
            ObservableField<String> title = null;
            if (mItemsViewModel != null) {
                title = mItemsViewModel.getTitle();
            }
            this.updateRegistration(3, title);
            if (title != null) {
                value3 = title.get();
            }
        }
        if (b5) {
            ObservableField<String> detailText = null;
            if (mItemsViewModel != null) {
                detailText = mItemsViewModel.getDetailText();
            }
            this.updateRegistration(4, detailText);
            if (detailText != null) {
                value4 = detailText.get();
            }
        }
        if (b6) {
            ObservableFloat progress = null;
            if (mItemsViewModel != null) {
                progress = mItemsViewModel.getProgress();
            }
            this.updateRegistration(5, progress);
            if (progress != null) {
                k = progress.get();
            }
        }
        // safeUnbox turns a null Integer into 0, which is View.VISIBLE, so the icon shows when the
        // model or its enabledState value is missing.
        if ((mDirtyFlags & 0x184L) != 0x0L) {
            ((AppCompatImageView) this.iconView).setVisibility(ViewDataBinding.safeUnbox(value));
        }
        if (b) {
            // gestureId goes to the helper as labelView's image resource, and it is null when the
            // model or field is missing.
            ViewBindings.setImageResourceOrClear((AppCompatImageView) this.labelView, obj);
        }
        if ((mDirtyFlags & 0x1A0L) != 0x0L) {

            // With no progress field k stays 0.0f, which makes the row fully transparent.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.rootLayout.setAlpha(k);
            }
        }
        if ((mDirtyFlags & 0x180L) != 0x0L) {
            // The listener is set either way, but the row is clickable only when isDefault()
            // returned true.
            ViewBindingAdapter.setOnClick(this.rootLayout, this.mCallback15, equals);
        }
        if ((mDirtyFlags & 0x182L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView4, value2);
        }
        // applied once, on the first full rebind
        if ((mDirtyFlags & 0x100L) != 0x0L) {
            ViewBindings.setLineSpacingCompensated(this.mboundView4, 22);
            ViewBindings.setLineSpacingCompensated((AppCompatTextView) this.inputField, 24);
        }
        if ((mDirtyFlags & 0x188L) != 0x0L) {
            TextViewBindingAdapter.setText((AppCompatTextView) this.inputField, value3);
        }
        if ((mDirtyFlags & 0x190L) != 0x0L) {

            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                ((AppCompatTextView) this.inputField).setContentDescription((CharSequence)value4);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // This counts 0x40 too, which no view depends on, so setting only the activity still
            // reports pending work until the next pass clears it.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 256 is 0x100, the bit every mask includes, so the next pass re-reads every field,
            // rebinds every view and applies the line spacing.
            this.mDirtyFlags = 256L;
        }
        this.requestRebind();
    }
}
