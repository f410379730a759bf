/*
 * Binds one dialog list row to a DialogItemViewModel, a GestureOperationItem and the operation
 * activity, which are held in the inherited layout, list and label fields. Setting a variable, or
 * a change in one of four registered observable fields, sets a dirty bit and requests a rebind.
 * executeBindings then reads only the fields whose bits are set and updates the title, icon,
 * content description, click handling and content view. A click sends the row's gesture command
 * through the activity's view model and marks the activity as changed.
 */
package ui.binding;

import androidx.databinding.adapters.ViewBindingAdapter;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.os.Build;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.taltato.ear.stick.control.ControlOperationActivity;

import app.ear.control.GestureOperationItem;
import app.ui.ViewBindings;
import binding.listener.IndexedClickListener;
import app.binding3.ListBinding;
import telrolio.control.DialogItemViewModel;

public final class ControlDialogItemBindingImpl extends ListBinding implements IndexedClickListener.IndexedClickCallback {
    public final IndexedClickListener mCallback1;
    /**
     * Bits: 1 title, 2 checked, 4 content description, 8 hide, 16 gesture item, 32 activity, 64
     * view model, 128 full rebind.
     */
    public long mDirtyFlags;
    public final LinearLayoutCompat mainLayout1;
    public final AppCompatTextView tvTitle;
    public final AppCompatImageView ivIcon;

    public ControlDialogItemBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Five slots for the five tagged views. The two nulls mean there are no included layouts
        // and no id-mapped views.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, null));
    }

    private ControlDialogItemBindingImpl(View view, DataBindingComponent dataBindingComponent, Object[] objArr) {
        // The 4 reserves the four field ids used by updateRegistration. Slot 1 becomes the
        // inherited contentView.
        super(dataBindingComponent, view, 4, (View) objArr[1]);
        this.mDirtyFlags = -1L;
        ((LinearLayoutCompat) objArr[0]).setTag((Object) null);
        this.mainLayout1 = (LinearLayoutCompat) objArr[2];
        this.mainLayout1.setTag((Object) null);
        this.tvTitle = (AppCompatTextView) objArr[3];
        this.tvTitle.setTag((Object) null);
        this.ivIcon = (AppCompatImageView) objArr[4];
        this.ivIcon.setTag((Object) null);
        this.contentView.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        // The row has a single click target, so onIndexedClick never looks at the index.
        this.mCallback1 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 128 is part of every mask in executeBindings, so it alone forces a full read.
            this.mDirtyFlags = 128L;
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
        // Variable id 5 is the gesture item, 4 the activity and 7 the view model. Bits 16 and 32
        // are in no mask of executeBindings, so setting those two variables only affects what a
        // later click sends.
        if (5 == i) {
            this.list = (GestureOperationItem) obj;
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            notifyPropertyChanged(5);
            super.requestRebind();
        } else if (4 == i) {
            this.label = (ControlOperationActivity) obj;
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        } else if (7 != i) {
            return false;
        } else {
            this.layout = (DialogItemViewModel) obj;
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            notifyPropertyChanged(7);
            super.requestRebind();
        }
        return true;
    }

    @Override // binding.listener.IndexedClickListener.IndexedClickCallback
    public final void onIndexedClick(int i, View view) {
        // All three variables are read from the inherited fields at click time. The item and view
        // model may be null and are passed on as they are. The changed flag is set only after a
        // command is sent, so a click before the activity is bound has no effect.
        GestureOperationItem gestureOperationItem = (GestureOperationItem) this.list;
        ControlOperationActivity controlOperationActivity = (ControlOperationActivity) this.label;
        DialogItemViewModel dialogItemViewModel = (DialogItemViewModel) this.layout;
        boolean controlOperationActivityNotNull = false;
        if (controlOperationActivity != null) {
            controlOperationActivityNotNull = true;
        }
        if (controlOperationActivityNotNull) {
            controlOperationActivity.viewModel.sendGestureCommand(gestureOperationItem, dialogItemViewModel);
            controlOperationActivity.changed = true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Field ids follow executeBindings: 0 and 2 both watch dialogItemViewModel.label, 1
        // watches checked and 3 watches hidden. Because label is registered twice, one change to
        // it marks bits 1 and 4 together.
        if (i == 0) {
            return onChangeViewModelTitle((ObservableField) obj, i2);
        }
        if (i == 1) {
            return onChangeViewModelChecked((ObservableField) obj, i2);
        }
        if (i == 2) {
            return onChangeViewModelContentDescription((ObservableField) obj, i2);
        }
        if (i != 3) {
            return false;
        }
        return onChangeViewModelHide((ObservableField) obj, i2);
    }

    private boolean onChangeViewModelTitle(ObservableField observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelChecked(ObservableField observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelContentDescription(ObservableField observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelHide(ObservableField observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        ObservableField observableField;
        ObservableField observableField2;
        ObservableField observableField3;
        long dirtyFlags;
        boolean notHidden;
        boolean hidden;
        Boolean viewModelCheckedGet;
        Boolean viewModelHiddenGet;
        String viewModelLabelGet;
        String contentDescription;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DialogItemViewModel dialogItemViewModel = (DialogItemViewModel) this.layout;
        // 207 covers the four field bits, the view model bit and the full-rebind bit. For example,
        // a checked change alone gives 2, so only the 194 branch reads and only setSelectedIf
        // runs.
        if ((dirtyFlags & 207) != 0) {
            if ((dirtyFlags & 193) != 0) {
                if (dialogItemViewModel != null) {
                    observableField3 = dialogItemViewModel.label;
                } else {
                    observableField3 = null;
                }
                updateRegistration(0, observableField3);
                if (observableField3 != null) {
                    viewModelLabelGet = (String) observableField3.get();
                } else {
                    viewModelLabelGet = null;
                }
            } else {
                viewModelLabelGet = null;
            }
            if ((dirtyFlags & 194) != 0) {
                if (dialogItemViewModel != null) {
                    observableField2 = dialogItemViewModel.checked;
                } else {
                    observableField2 = null;
                }
                updateRegistration(1, observableField2);
                if (observableField2 != null) {
                    viewModelCheckedGet = (Boolean) observableField2.get();
                } else {
                    viewModelCheckedGet = null;
                }
            } else {
                viewModelCheckedGet = null;
            }
            if ((dirtyFlags & 196) != 0) {
                if (dialogItemViewModel != null) {
                    // The content description reads the same label field as the title, but under
                    // its own field id 2.
                    observableField = dialogItemViewModel.label;
                } else {
                    observableField = null;
                }
                updateRegistration(2, observableField);
                if (observableField != null) {
                    contentDescription = (String) observableField.get();
                } else {
                    contentDescription = null;
                }
            } else {
                contentDescription = null;
            }
            if ((dirtyFlags & 200) != 0) {
                ObservableField observableField4 = dialogItemViewModel != null ? dialogItemViewModel.hidden : null;
                updateRegistration(3, observableField4);
                if (observableField4 != null) {
                    viewModelHiddenGet = (Boolean) observableField4.get();
                } else {
                    viewModelHiddenGet = null;
                }
                // safeUnbox maps a null hide to false, so a missing value shows the selector; notHidden is
                // always the inverse of hidden.
                hidden = ViewDataBinding.safeUnbox(viewModelHiddenGet);
                notHidden = !hidden;
            } else {
                // These defaults are never applied, because the views that use them are guarded by
                // the same 200 mask.
                viewModelHiddenGet = null;
                hidden = false;
                notHidden = false;
            }
        } else {
            viewModelHiddenGet = null;
            viewModelLabelGet = null;
            viewModelCheckedGet = null;
            hidden = false;
            contentDescription = null;
            notHidden = false;
        }
        if ((dirtyFlags & 196) != 0 && Build.VERSION.SDK_INT >= 4) {
            // A null view model or null label clears the description by passing null.
            this.mainLayout1.setContentDescription(contentDescription);
        }
        if ((200 & dirtyFlags) != 0) {
            // ViewBindingAdapter.setOnClick attaches the listener and sets the row clickable only
            // when hidden is true. A null hide value therefore leaves the row not clickable.
            ViewBindingAdapter.setOnClick(this.mainLayout1, this.mCallback1, hidden);
            ViewBindings.setInvisibleIf(this.ivIcon, viewModelHiddenGet);
            // contentView is shown when the row is not hidden, while ivIcon is set from the raw
            // hide value, which may be null.
            ViewBindings.setVisibleIf(this.contentView, notHidden);
        }
        if ((193 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, viewModelLabelGet);
        }
        if ((dirtyFlags & 194) != 0) {
            // The icon's selected state follows checked, which may be null.
            ViewBindings.setSelectedIf(this.ivIcon, viewModelCheckedGet);
        }
    }
}
