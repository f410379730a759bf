/*
 * Binds a row holding a title and three check boxes to two view models: the title text comes from
 * an observable field of the control item, and the checked states come from three observable
 * fields of the dialog item. setVariable and onFieldChange only set dirty bits and ask for a
 * rebind. executeBindings later reads the bits, registers on whichever fields are current, and
 * writes just the views whose bits are set. The flag word is shared by these callers and is only
 * read or written while holding the lock on this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import adapter.TextBindingAdapter;
import com.taltato.base.wiget.RoundLinearLayout;
import com.taltato.ear.base.R;
import telrolio.control.ControlItemViewModel;
import telrolio.control.DialogItemViewModel;

public final class CheckableItemBinding extends CheckBoxGroupBinding {

    /**
     * tv_title goes to slot 5, and slots 0 to 4 are filled from the layout's binding tags.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts as all ones, but the constructor's call to invalidateAll resets it to 64.
     */
    public long mDirtyFlags = -1L;

    static {
        viewIds.put(R.id.tv_title, 5);
    }

    public CheckableItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIds));
    }

    // Takes the views found once by mapBindings and hands them to the base binding.
    private CheckableItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (AppCompatCheckBox) bindings[3], (AppCompatCheckBox) bindings[4], (AppCompatCheckBox) bindings[2], (TextView) bindings[1]);
        firstCheckBox.setTag(null);
        secondCheckBox.setTag(null);
        thirdCheckBox.setTag(null);
        titleView.setTag(null);
        ((RoundLinearLayout) bindings[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 64 is part of every mask in executeBindings, so on a full rebind each view is
            // written.
            mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int indx, Object obj, int id) {
        // indx is the slot passed to updateRegistration: 0 second box, 1 first box, 2 title, 3
        // third box. id 0 is the whole-object change an ObservableField reports when set, and it
        // marks that slot's bit.
        switch (indx) {
            case 0: {
                ObservableField obj_ = (ObservableField) obj;
                if (id == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                ObservableField obj_ = (ObservableField) obj;
                if (id == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                ObservableField obj_ = (ObservableField) obj;
                if (id == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
            }
            case 3: {
                ObservableField obj_ = (ObservableField) obj;
                if (id == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 8L;
                    }
                    return true;
                }
                return false;
            }
            default:
                // Unknown slots are ignored and do not mark the binding dirty.
                return false;
        }
    }

    @Override
    public final boolean setVariable(int id, Object value) {
        // Id 5 is the control item (bit 16) and id 7 the dialog item (bit 32). Any other id
        // returns false, so the caller knows it is not declared here.
        if (5 == id) {
            this.itemViewModel = (ControlItemViewModel) value;
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            notifyPropertyChanged(5);
            requestRebind();
        } else if (7 == id) {
            this.dialogViewModel = (DialogItemViewModel) value;
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            notifyPropertyChanged(7);
            requestRebind();
        } else {
            return false;
        }
        return true;
    }

    // Flag bits: 1, 2, 4, 8 for the observed fields 0-3, 16 for the control item,
    // 32 for the dialog item, 64 for a full rebind.
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        boolean isSecondChecked;
        boolean isFirstChecked;
        boolean isThirdChecked;
        String noiseDescriptionText;
        ObservableField titleField;
        ObservableField firstCheckedField;
        ObservableField secondCheckedField;
        ObservableField thirdCheckedField;
        // Reads and clears the flags in one locked step, so a change that arrives while views are
        // being written sets new bits and requests another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ControlItemViewModel controlItemViewModel = itemViewModel;
        DialogItemViewModel dialogItemViewModel = dialogViewModel;
        // 84 is 64 + 16 + 4: a full rebind, a new control item, or a changed title field.
        long textFlags = dirtyFlags & 84L;
        if (textFlags != 0) {
            if (controlItemViewModel != null) {
                titleField = controlItemViewModel.getTitle();
            } else {
                titleField = null;
            }
            // Registering on slot 2 moves the listener to the current title field. Passing null
            // drops the listener left from a previous control item.
            updateRegistration(2, titleField);
            if (titleField != null) {
                noiseDescriptionText = (String) titleField.get();
            } else {
                noiseDescriptionText = null;
            }
        } else {
            noiseDescriptionText = null;
        }
        // 107 is 64 + 32 + 8 + 2 + 1, the union of the three box masks below, so the dialog item
        // is read only when some box needs it.
        if ((107L & dirtyFlags) != 0) {
            // 97 is 64 + 32 + 1: a full rebind, a new dialog item, or a change in the field for
            // the second box.
            if ((dirtyFlags & 97) != 0) {
                if (dialogItemViewModel != null) {
                    secondCheckedField = dialogItemViewModel.secondChecked;
                } else {
                    secondCheckedField = null;
                }
                updateRegistration(0, secondCheckedField);
                // safeUnbox turns a null field or a null value into false, so a missing dialog
                // item leaves the box unchecked.
                isSecondChecked = ViewDataBinding.safeUnbox(secondCheckedField != null ? (Boolean) secondCheckedField.get() : null);
            } else {
                isSecondChecked = false;
            }
            // 98 is 64 + 32 + 2, the mask for the first box.
            if ((dirtyFlags & 98) != 0) {
                if (dialogItemViewModel != null) {
                    firstCheckedField = dialogItemViewModel.firstChecked;
                } else {
                    firstCheckedField = null;
                }
                updateRegistration(1, firstCheckedField);
                isFirstChecked = ViewDataBinding.safeUnbox(firstCheckedField != null ? (Boolean) firstCheckedField.get() : null);
            } else {
                isFirstChecked = false;
            }
            // 104 is 64 + 32 + 8, the mask for the third box.
            if ((dirtyFlags & 104) != 0) {
                if (dialogItemViewModel != null) {
                    thirdCheckedField = dialogItemViewModel.thirdChecked;
                } else {
                    thirdCheckedField = null;
                }
                updateRegistration(3, thirdCheckedField);
                isThirdChecked = ViewDataBinding.safeUnbox(thirdCheckedField != null ? (Boolean) thirdCheckedField.get() : null);
            } else {
                isThirdChecked = false;
            }
        } else {
            isThirdChecked = false;
            isSecondChecked = false;
            isFirstChecked = false;
        }
        // Each write uses the same mask as the value it reads, so the false defaults from skipped
        // branches are never applied. For example, if only firstChecked fires, the flags are 2: 2
        // & 84 and 2 & 97 are zero but 2 & 98 is not, so only the first box is updated.
        if ((98 & dirtyFlags) != 0) {
            // The library adapter calls setChecked only when the box's current state differs.
            CompoundButtonBindingAdapter.setChecked(firstCheckBox, isFirstChecked);
        }
        if ((dirtyFlags & 97) != 0) {
            CompoundButtonBindingAdapter.setChecked(secondCheckBox, isSecondChecked);
        }
        if ((dirtyFlags & 104) != 0) {
            CompoundButtonBindingAdapter.setChecked(thirdCheckBox, isThirdChecked);
        }
        if (textFlags != 0) {
            // noiseDescriptionText is null here when there is no control item or no title field.
            TextBindingAdapter.setText(titleView, noiseDescriptionText);
        }
    }
}
