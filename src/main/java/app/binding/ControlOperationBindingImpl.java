/*
 * Binds a control screen's view model to its images and texts, and sends four clicks to the
 * activity. Each observable field reports changes through onFieldChange, which sets one bit of
 * mDirtyFlags; setVariable and bindActivity set the variable bits. After requestRebind,
 * executeBindings takes and clears the flags under the lock. It then re-reads and re-registers
 * only the fields whose masks match and updates only those views. Clicks arrive as numbered
 * ClickListener callbacks in onItemClick, which reads activity and viewModel at click time rather
 * than from the last bind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapter.TextBindingAdapter;
import app.ui.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.taltato.ear.two.R;
import com.taltato.ear.two.control.ControlOperationActivity;
import control.ControlViewModel;
import telrolio.control.BaseControlViewModel;
import telrolio.control.ControlItemViewModel;
import listener.ClickListener;

public final class ControlOperationBindingImpl extends ControlOperationBinding implements ClickListener.ClickCallback {

    /**
     * Maps the ids of views that carry no binding expression to their slot in the array that
     * mapBindings fills. Slots 1 to 6 are found through the layout's binding tags instead, and
     * slot 0 holds the root LinearLayoutCompat.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_top, 7);
        sViewsWithIds.put(R.id.left_lottie, 8);
        sViewsWithIds.put(R.id.space_left, 9);
        sViewsWithIds.put(R.id.space_right, 10);
        sViewsWithIds.put(R.id.right_lottie, 11);
        sViewsWithIds.put(R.id.center_line, 12);
        sViewsWithIds.put(R.id.ll_operation, 13);
        sViewsWithIds.put(R.id.rv_operation, 14);
        sViewsWithIds.put(R.id.v_bottom, 15);
    }
    // OnClickListener
    public final ClickListener mCallback4;
    /**
     * Each callback carries its id, 1 to 4, which onItemClick switches on to pick the handler.
     */
    public final ClickListener mCallback2;
    public final ClickListener mCallback3;
    public final ClickListener mCallback1;
    // dirty flag: 0x1-0x40 observable fields, 0x80 activity, 0x100 view model, 0x200 full rebind
    public long mDirtyFlags = -1L;

    public ControlOperationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 16 is the array size, one slot per indexed view from 0 to 15. The private constructor
        // unpacks the array by position, so the slot numbers here, in sViewsWithIds and in the
        // casts must agree.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private ControlOperationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[5]
            , (LottieAnimationView) bindings[8]
            , (LottieAnimationView) bindings[11]
            , (RecyclerView) bindings[14]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[6]
            , (View) bindings[15]
            );
        // Clearing the tags removes the binding markers mapBindings used to find these views. The
        // root instead gets this binding under the dataBinding id, so the binding can be found
        // from the view.
        this.imageOne.setTag(null);
        this.imageTwo.setTag(null);
        this.imageThree.setTag(null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback4 = new ClickListener(this, 4);
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        // Starts with only the full-rebind bit 0x200, so the first executeBindings reads every
        // field and attaches listeners and fonts.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since every mask in executeBindings includes 0x200, so
                // that bit alone refreshes everything.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, and slot n maps
        // to bit 1<<n; e.g. slot 5, the selected item's icon, sets 0x20. Unknown slots return
        // false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRightConnected((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLeftConnected((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSelectedItem((ObservableField<ControlItemViewModel>) object, fieldId);
            case 3 :
                return onChangeSelectedItemTitle((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelLeftImageRes((ObservableField<Integer>) object, fieldId);
            case 5 :
                return onChangeSelectedItemIconRes((ObservableField<Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelRightImageRes((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRightConnected(ObservableField<Boolean> ViewModelRightConnected, int fieldId) {
        // Only fieldId 0, the id an ObservableField reports when its value is set, marks the bit;
        // returning true lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLeftConnected(ObservableField<Boolean> ViewModelLeftConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A new selected item sets 0x4, which makes executeBindings read the title and icon of the new
     * item and move registrations 3 and 5 onto its fields.
     */
    private boolean onChangeViewModelSelectedItem(ObservableField<ControlItemViewModel> ViewModelSelectedItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectedItemTitle(ObservableField<String> SelectedItemTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLeftImageRes(ObservableField<Integer> ViewModelLeftImageRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectedItemIconRes(ObservableField<Integer> SelectedItemIconRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRightImageRes(ObservableField<Integer> ViewModelRightImageRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 4 and 7 are the activity and view model; any other id returns false to report that
        // the variable does not belong to this layout.
        if (4 == variableId) {
            bindActivity((ControlOperationActivity) variable);
        }
        else if (7 == variableId) {
            // Bit 0x100 is in every field mask, so each field is re-read from the new model and
            // its registration replaced.
            viewModel = (ControlViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(7);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the activity for click handling. Its bit 0x80 is in no mask of executeBindings, so a
     * new activity changes no view and is read only when a click arrives.
     */
    @Override
    public final void bindActivity(ControlOperationActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means changes arriving during this pass set
            // fresh bits and trigger another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One local read keeps the whole pass on a single view model even if setVariable replaces
        // it meanwhile.
        BaseControlViewModel viewModel1 = viewModel;
        Boolean viewModelRightConnectedGetValue;
        Boolean viewModelLeftConnectedGetValue;
        String selectedItemTitleGet;
        Integer selectedItemIconResGet;
        Integer viewModelLeftImageResGet;
        Integer viewModelRightImageResGet;


        // 0x37f is every field bit plus the view-model and full-rebind bits. A pass caused only by
        // the activity bit skips every read, and since no view mask matches, no view is touched.
        if ((dirtyFlags & 0x37fL) != 0) {


            // Each block reads its field only when the field's own bit, the view-model bit or the
            // full bit is set; e.g. 0x301 fires for rightConnected (0x1). A null view model yields
            // a null field and a null value.
            if ((dirtyFlags & 0x301L) != 0) {
                    // read viewModel == null ? null : viewModel.rightConnected
                    ObservableField<Boolean> viewModelRightConnected = ((viewModel1) == (null)) ? (null) : viewModel1.getRightConnected();
                    // Moves slot 0's listener to the current field, so a later set on it reaches
                    // onFieldChange as slot 0.
                    updateRegistration(0, viewModelRightConnected);
                    viewModelRightConnectedGetValue = ((viewModelRightConnected) == (null)) ? (null) : viewModelRightConnected.get();
            } else {
                    viewModelRightConnectedGetValue = null;
            }
            if ((dirtyFlags & 0x302L) != 0) {
                    // read viewModel == null ? null : viewModel.leftConnected
                    ObservableField<Boolean> viewModelLeftConnected = ((viewModel1) == (null)) ? (null) : viewModel1.getLeftConnected();
                    updateRegistration(1, viewModelLeftConnected);
                    viewModelLeftConnectedGetValue = ((viewModelLeftConnected) == (null)) ? (null) : viewModelLeftConnected.get();
            } else {
                    viewModelLeftConnectedGetValue = null;
            }
            // 0x32c also holds the title (0x8) and icon (0x20) bits, because both nested fields
            // need the selected item first. For example, a title change alone (0x8) re-reads the
            // item and passes 0x30c but not 0x324, so only the title is refreshed.
            if ((dirtyFlags & 0x32cL) != 0) {
                    // read viewModel == null ? null : viewModel.selectedItem
                    ObservableField<ControlItemViewModel> viewModelSelectedItem = ((viewModel1) == (null)) ? (null) : viewModel1.getSelectedItem();
                    updateRegistration(2, viewModelSelectedItem);
                    ControlItemViewModel viewModelSelectedItemGetValue = ((viewModelSelectedItem) == (null)) ? (null) : viewModelSelectedItem.get();
                    if((dirtyFlags & 0x30cL) != 0) {
                        // read viewModel.selectedItem.get().title
                        ObservableField<String> selectedItemTitle = ((viewModelSelectedItemGetValue) == (null)) ? (null) : viewModelSelectedItemGetValue.getTitle();
                        updateRegistration(3, selectedItemTitle);
                        selectedItemTitleGet = ((selectedItemTitle) == (null)) ? (null) : selectedItemTitle.get();
                    } else {
                        selectedItemTitleGet = null;
                    }
                    if((dirtyFlags & 0x324L) != 0) {
                        // read viewModel.selectedItem.get().iconRes
                        ObservableField<Integer> selectedItemIconRes = ((viewModelSelectedItemGetValue) == (null)) ? (null) : viewModelSelectedItemGetValue.getIconRes();
                        updateRegistration(5, selectedItemIconRes);
                        selectedItemIconResGet = ((selectedItemIconRes) == (null)) ? (null) : selectedItemIconRes.get();
                    } else {
                        selectedItemIconResGet = null;
                    }
            } else {
                    selectedItemIconResGet = null;
                    selectedItemTitleGet = null;
            }
            if ((dirtyFlags & 0x310L) != 0) {
                    // read viewModel == null ? null : viewModel.leftImageRes
                    ObservableField<Integer> viewModelLeftImageRes = ((viewModel1) == (null)) ? (null) : viewModel1.getLeftImageRes();
                    updateRegistration(4, viewModelLeftImageRes);
                    viewModelLeftImageResGet = ((viewModelLeftImageRes) == (null)) ? (null) : viewModelLeftImageRes.get();
            } else {
                    viewModelLeftImageResGet = null;
            }
            if ((dirtyFlags & 0x340L) != 0) {
                    // read viewModel == null ? null : viewModel.rightImageRes
                    ObservableField<Integer> viewModelRightImageRes = ((viewModel1) == (null)) ? (null) : viewModel1.getRightImageRes();
                    updateRegistration(6, viewModelRightImageRes);
                    viewModelRightImageResGet = ((viewModelRightImageRes) == (null)) ? (null) : viewModelRightImageRes.get();
            } else {
                    viewModelRightImageResGet = null;
            }
        } else {
            viewModelRightImageResGet = null;
            viewModelRightConnectedGetValue = null;
            viewModelLeftConnectedGetValue = null;
            selectedItemIconResGet = null;
            selectedItemTitleGet = null;
            viewModelLeftImageResGet = null;
        }

        // Listeners and fonts depend on no data, so only the full rebind sets them.
        if ((dirtyFlags & 0x200L) != 0) {
            this.imageOne.setOnClickListener(mCallback1);
            this.imageTwo.setOnClickListener(mCallback2);
            this.titleText.setOnClickListener(mCallback3);
            ViewBindings.setRegularFont(this.titleText);
            this.subtitleText.setOnClickListener(mCallback4);
            ViewBindings.setRegularFont(this.subtitleText);
        }
        // Each view is written under the same mask as the read that fed it, so a skipped branch's
        // placeholder null never reaches a view.
        if ((dirtyFlags & 0x310L) != 0) {
            ViewBindings.setImageResourceOrClear(this.imageOne, viewModelLeftImageResGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            ViewBindings.setImageResourceOrClear(this.imageTwo, viewModelRightImageResGet);
        }
        if ((dirtyFlags & 0x324L) != 0) {
            ViewBindings.setImageResourceOrClear(this.imageThree, selectedItemIconResGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // The left connection value goes to titleText and the right one to subtitleText.
            ViewBindings.setVisibleIf(this.titleText, viewModelLeftConnectedGetValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            ViewBindings.setVisibleIf(this.subtitleText, viewModelRightConnectedGetValue);
        }
        if ((dirtyFlags & 0x30cL) != 0) {
            // footerText gets the selected item's title, or null when there is no view model or no
            // item.
            TextBindingAdapter.setText(this.footerText, selectedItemTitleGet);
        }
    }

    @Override
    public final void onItemClick(int callbackArg_0, View callbackArg_1) {
        // Ids 1 and 3 (imageOne, titleText) both call onLeftClick, and ids 2 and 4 (imageTwo,
        // subtitleText) call onRightClick. The view model passed is the current one and may be
        // null, and with no activity the click is dropped.
        switch(callbackArg_0) {
            case 1: {
                // localize variables for thread safety
                ControlOperationActivity activityGet = activity;
                ControlViewModel viewModel1 = viewModel;
                if (activityGet != null) {
                    activityGet.onLeftClick(viewModel1);
                }
                break;
            }
            case 2: {
                ControlOperationActivity activityGet = activity;
                ControlViewModel viewModel1 = viewModel;
                if (activityGet != null) {
                    activityGet.onRightClick(viewModel1);
                }
                break;
            }
            case 3: {
                ControlOperationActivity activityGet = activity;
                ControlViewModel viewModel1 = viewModel;
                if (activityGet != null) {
                    activityGet.onLeftClick(viewModel1);
                }
                break;
            }
            case 4: {
                ControlOperationActivity activityGet = activity;
                ControlViewModel viewModel1 = viewModel;
                if (activityGet != null) {
                    activityGet.onRightClick(viewModel1);
                }
                break;
            }
        }
    }
}
