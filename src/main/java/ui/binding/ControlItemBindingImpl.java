/*
 * Binds one control list item to a ControlItemViewModel and the control activity, which are stored
 * in the inherited panelView and contentLayout fields. Six observable fields of the view model
 * (five ObservableField values and one ObservableFloat) are registered under field ids 0 to 5.
 * Their change callbacks, the two setters and invalidateAll set dirty bits and request a rebind.
 * executeBindings takes and clears the bits under the lock, rereads only the affected fields, and
 * sets the item's icon visibility, gesture image, alpha, click handling and texts.
 */
package ui.binding;

import androidx.databinding.adapters.ViewBindingAdapter;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.os.Build;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.taltato.base.wiget.RoundLinearLayout;
import com.taltato.ear.stick.control.ControlActivity;

import app.ui.ViewBindings;
import binding.listener.IndexedClickListener;
import telrolio.control.ControlItemViewModel;
import app.control.binding.EarLayoutBinding;

public final class ControlItemBindingImpl extends EarLayoutBinding implements IndexedClickListener.IndexedClickCallback {
    public final IndexedClickListener mCallback1;
    /**
     * Bits: 1 gesture id, 2 key text, 4 enabled state, 8 title, 16 detail text, 32 progress, 64
     * activity, 128 view model, 256 full rebind.
     */
    public long mDirtyFlags;
    public final ConstraintLayout mainLayout;
    public final AppCompatTextView tvPrimaryOption;

    public ControlItemBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Six slots, all filled from layout tags. No views are mapped by id and there are no
        // included layouts.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, null));
    }

    private ControlItemBindingImpl(View view, DataBindingComponent dataBindingComponent, Object[] objArr) {
        // The 6 reserves the six field ids registered in executeBindings. Slot 0 is the root, slot
        // 1 mainLayout and slot 4 tvPrimaryOption; slots 5, 2 and 3 go to the superclass.
        super(dataBindingComponent, view, 6, (AppCompatImageView) objArr[5], (AppCompatImageView) objArr[2], (AppCompatTextView) objArr[3]);
        this.mDirtyFlags = -1L;
        ((AppCompatImageView) this.iconView).setTag((Object) null);
        ((AppCompatImageView) this.labelView).setTag((Object) null);
        ((RoundLinearLayout) objArr[0]).setTag((Object) null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[1];
        this.mainLayout = constraintLayout;
        constraintLayout.setTag((Object) null);
        this.tvPrimaryOption = (AppCompatTextView) objArr[4];
        this.tvPrimaryOption.setTag((Object) null);
        ((AppCompatTextView) this.inputField).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        // The item has one click target, so the index is never read.
        this.mCallback1 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 256 is part of every mask in executeBindings, so it alone forces every field to
            // be read and the constant line spacing to be applied.
            this.mDirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Variable id 4 is the activity and id 7 the view model; other ids return false. Bit 64
        // appears in no mask of executeBindings, so setting the activity updates no view.
        if (4 == i) {
            this.contentLayout = (ControlActivity) obj;
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        } else if (7 != i) {
            return false;
        } else {
            this.panelView = (ControlItemViewModel) obj;
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            notifyPropertyChanged(7);
            super.requestRebind();
        }
        return true;
    }

    @Override // binding.listener.IndexedClickListener.IndexedClickCallback
    public final void onIndexedClick(int i, View view) {
        // Both variables are read when the click happens. With no activity the click does nothing;
        // otherwise onItemClick runs before setChanged(true). The view model passed may be null.
        ControlActivity controlActivity = (ControlActivity) this.contentLayout;
        ControlItemViewModel controlItemViewModel = (ControlItemViewModel) this.panelView;
        boolean controlActivityNotNull = false;
        if (controlActivity != null) {
            controlActivityNotNull = true;
        }
        if (controlActivityNotNull) {
            controlActivity.onItemClick(controlItemViewModel);
            controlActivity.setChanged(true);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Field ids follow the registrations: 0 gesture id, 1 key text, 2 enabled state, 3 title,
        // 4 detail text, 5 progress. Each handler sets the bit of the getter listed here, whatever
        // its own name says.
        if (i == 0) {
            return onChangeViewModelGestureIcon((ObservableField) obj, i2);
        }
        if (i == 1) {
            return onChangeViewModelKey((ObservableField) obj, i2);
        }
        if (i == 2) {
            return onChangeViewModelCheck((ObservableField) obj, i2);
        }
        if (i == 3) {
            return onChangeViewModelTitle((ObservableField) obj, i2);
        }
        if (i == 4) {
            return onChangeViewModelOption((ObservableField) obj, i2);
        }
        if (i != 5) {
            return false;
        }
        // Field 5 is the only ObservableFloat, which is why its cast differs from the others.
        return onChangeViewModelItemAlpha((ObservableFloat) obj, i2);
    }

    private boolean onChangeViewModelGestureIcon(ObservableField observableField, int i) {
        // Each handler marks its bit only for property id 0, the id observable fields send when
        // their value is set. Other ids return false and request no rebind.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelKey(ObservableField observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelCheck(ObservableField observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelTitle(ObservableField observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelOption(ObservableField observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModelItemAlpha(ObservableFloat observableFloat, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        ObservableField observableField;
        ObservableFloat observableFloat;
        ObservableField observableField2;
        ObservableField observableField3;
        ObservableField observableField4;
        ObservableField observableField5;
        long dirtyFlags;
        int viewModelEnabledStateGet;
        String viewModelDetailTextGet;
        boolean viewModelIsDefault;
        String viewModelTitleGet;
        Integer viewModelGestureIdGet;
        String viewModelKeyTextGet;
        float viewModelProgressGet;
        synchronized (this) {
            // Reading and clearing the mask in the same lock means a change during this bind sets
            // new bits and schedules another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ControlItemViewModel controlItemViewModel = (ControlItemViewModel) this.panelView;
        // 447 is every bit except 64. For example, a title change alone gives 8, so only the 392
        // branch reads, and only inputField's text is set.
        if ((dirtyFlags & 447) != 0) {
            if ((dirtyFlags & 385) != 0) {
                if (controlItemViewModel != null) {
                    observableField5 = controlItemViewModel.getGestureId();
                } else {
                    observableField5 = null;
                }
                updateRegistration(0, observableField5);
                if (observableField5 != null) {
                    viewModelGestureIdGet = (Integer) observableField5.get();
                } else {
                    viewModelGestureIdGet = null;
                }
            } else {
                viewModelGestureIdGet = null;
            }
            if ((dirtyFlags & 386) != 0) {
                if (controlItemViewModel != null) {
                    observableField4 = controlItemViewModel.getKeyText();
                } else {
                    observableField4 = null;
                }
                updateRegistration(1, observableField4);
                if (observableField4 != null) {
                    viewModelKeyTextGet = (String) observableField4.get();
                } else {
                    viewModelKeyTextGet = null;
                }
            } else {
                viewModelKeyTextGet = null;
            }
            if ((dirtyFlags & 388) != 0) {
                if (controlItemViewModel != null) {
                    observableField3 = controlItemViewModel.getEnabledState();
                } else {
                    observableField3 = null;
                }
                updateRegistration(2, observableField3);
                // safeUnbox turns a missing field or a null value into 0.
                viewModelEnabledStateGet = ViewDataBinding.safeUnbox(observableField3 != null ? (Integer) observableField3.get() : null);
            } else {
                viewModelEnabledStateGet = 0;
            }
            // 384 is only full rebind and view model: isDefault is not observable, so it is
            // reread only when the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 384) != 0) {
                if (controlItemViewModel != null) {
                    // With no view model the item counts as not default, which leaves it not
                    // clickable.
                    viewModelIsDefault = controlItemViewModel.isDefault();
                } else {
                    viewModelIsDefault = false;
                }
            } else {
                viewModelIsDefault = false;
            }
            if ((dirtyFlags & 392) != 0) {
                if (controlItemViewModel != null) {
                    observableField2 = controlItemViewModel.getTitle();
                } else {
                    observableField2 = null;
                }
                updateRegistration(3, observableField2);
                if (observableField2 != null) {
                    viewModelTitleGet = (String) observableField2.get();
                } else {
                    viewModelTitleGet = null;
                }
            } else {
                viewModelTitleGet = null;
            }
            if ((dirtyFlags & 400) != 0) {
                if (controlItemViewModel != null) {
                    observableField = controlItemViewModel.getDetailText();
                } else {
                    observableField = null;
                }
                updateRegistration(4, observableField);
                if (observableField != null) {
                    viewModelDetailTextGet = (String) observableField.get();
                } else {
                    viewModelDetailTextGet = null;
                }
            } else {
                viewModelDetailTextGet = null;
            }
            if ((dirtyFlags & 416) != 0) {
                if (controlItemViewModel != null) {
                    observableFloat = controlItemViewModel.getProgress();
                } else {
                    observableFloat = null;
                }
                updateRegistration(5, observableFloat);
                if (observableFloat != null) {
                    viewModelProgressGet = observableFloat.get();
                } else {
                    // A missing progress field gives 0.0f, which the alpha step below applies as
                    // fully transparent.
                    viewModelProgressGet = 0.0f;
                }
            } else {
                viewModelProgressGet = 0.0f;
            }
        } else {
            // This branch is reached only when bit 64 alone is set, which no update below checks,
            // so these defaults are never applied.
            viewModelGestureIdGet = null;
            viewModelDetailTextGet = null;
            viewModelIsDefault = false;
            viewModelTitleGet = null;
            viewModelKeyTextGet = null;
            viewModelProgressGet = 0.0f;
            viewModelEnabledStateGet = 0;
        }
        // The unboxed state goes straight to setVisibility, so it must be one of View's visibility
        // constants. A null state becomes 0, which is VISIBLE.
        if ((dirtyFlags & 388) != 0) {
            ((AppCompatImageView) this.iconView).setVisibility(viewModelEnabledStateGet);
        }
        if ((dirtyFlags & 385) != 0) {
            // A null view model or gesture id passes null to the helper.
            ViewBindings.setImageResourceOrClear((AppCompatImageView) this.labelView, viewModelGestureIdGet);
        }
        if ((dirtyFlags & 416) != 0 && Build.VERSION.SDK_INT >= 11) {
            this.mainLayout.setAlpha(viewModelProgressGet);
        }
        if ((dirtyFlags & 384) != 0) {
            // Bound on 384 because the flag comes from isDefault; field changes alone never update it.
            ViewBindingAdapter.setOnClick(this.mainLayout, this.mCallback1, viewModelIsDefault);
        }
        if ((dirtyFlags & 386) != 0) {
            TextViewBindingAdapter.setText(this.tvPrimaryOption, viewModelKeyTextGet);
        }
        if ((dirtyFlags & 256) != 0) {
            // The spacing values are constants, so they are applied only on a full rebind.
            ViewBindings.setLineSpacingCompensated(this.tvPrimaryOption, 22);
            ViewBindings.setLineSpacingCompensated((AppCompatTextView) this.inputField, 24);
        }
        // A null detail text clears inputField's content description.
        if ((dirtyFlags & 400) != 0 && Build.VERSION.SDK_INT >= 4) {
            ((AppCompatTextView) this.inputField).setContentDescription(viewModelDetailTextGet);
        }
        // The title fills inputField's text, while its content description takes the detail text.
        if ((dirtyFlags & 392) != 0) {
            TextViewBindingAdapter.setText((AppCompatTextView) this.inputField, viewModelTitleGet);
        }
    }
}
