/*
 * Keeps the control operation screen's icons and texts in step with a ControlViewModel and sends
 * taps on them to the ControlOperationActivity. Observed fields on the view model and its selected
 * item set dirty bits through onFieldChange. setVariable and setActivity set bits for the two
 * variables, and invalidateAll sets the full-rebind bit. executeBindings takes and clears all bits
 * under the lock, then re-reads and re-registers only the fields whose masks are hit, and writes
 * only the views those fields feed. Clicks come back through four ClickForwarder objects into
 * onItemClicked, which reads the activity and view model at the moment of the tap.
 */
package app.databinding2;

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
import app.earbud.detail.ClickForwarder;
import app.ui.ViewBindings;
import app.control.ui.ControlViewModel;
import telrolio.control.BaseControlViewModel;
import telrolio.control.ControlItemViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.taltato.ear.one.R;
import com.taltato.ear.one.control.ControlOperationActivity;

/**
 * Binds the control operation screen. Bits 0x1 to 0x40 follow observed fields 0 to 6, 0x80 is the
 * activity, 0x100 is the view model and 0x200 means rebind everything.
 */
public final class EarOneControlOperationActivityBindingImpl extends EarOneControlOperationActivityBinding implements ClickForwarder.ClickListener {

    /**
     * Maps the layout ids of views that carry no binding tag to slots 7 to 15, so mapBindings can
     * fill those slots and the animations and list can be taken from slots 8, 11 and 14.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    /**
     * Built once in the constructor with fixed source ids. They are attached to views only on a
     * full rebind, so they stay in place across any change of activity or view model.
     */
    public final ClickForwarder removeListener;
    public final ClickForwarder startListener;
    public final ClickForwarder stopListener;
    public final ClickForwarder pauseListener;
    /**
     * Pending bits, read and cleared by executeBindings. Every access locks on this binding, so a
     * bit set while a rebind runs is either seen by that pass or kept for the next one.
     */
    public long dirtyFlags;

    static {
        viewIdIndex.put(R.id.cl_top, 7);
        viewIdIndex.put(R.id.left_lottie, 8);
        viewIdIndex.put(R.id.space_left, 9);
        viewIdIndex.put(R.id.space_right, 10);
        viewIdIndex.put(R.id.right_lottie, 11);
        viewIdIndex.put(R.id.center_line, 12);
        viewIdIndex.put(R.id.ll_operation, 13);
        viewIdIndex.put(R.id.rv_operation, 14);
        viewIdIndex.put(R.id.v_bottom, 15);
    }

    public EarOneControlOperationActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Sixteen slots: 0 to 6 come from binding tags, and 7 to 15 come from the view ids in
        // viewIdIndex.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, viewIdIndex));
    }

    private EarOneControlOperationActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] _allIncludedViews) {
        // Slot order does not follow field order: the third icon is slot 5, the first text slot 4
        // and the second text slot 3, so these casts must match the layout's binding tags.
        super(bindingComponent, root, (AppCompatImageView) _allIncludedViews[1], (AppCompatImageView) _allIncludedViews[2],
                (AppCompatImageView) _allIncludedViews[5], (LottieAnimationView) _allIncludedViews[8], (LottieAnimationView) _allIncludedViews[11],
                (RecyclerView) _allIncludedViews[14], (AppCompatTextView) _allIncludedViews[4], (AppCompatTextView) _allIncludedViews[3],
                (AppCompatTextView) _allIncludedViews[6]);
        // All bits stay set until invalidateAll below narrows them to 0x200, so the binding counts
        // as pending from the moment it is built.
        this.dirtyFlags = -1L;
        // mapBindings found these views by their binding tags; the tags are cleared once the views
        // are held in fields.
        this.mIconFirst.setTag(null);
        this.mIconSecond.setTag(null);
        this.mIconThird.setTag(null);
        ((LinearLayoutCompat) _allIncludedViews[0]).setTag(null);
        this.mTextFirst.setTag(null);
        this.mTextSecond.setTag(null);
        this.mTextThird.setTag(null);
        // Stores this binding on the root view under the library's dataBinding key, so the binding
        // can be found again from that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // These ids pick the branch in onItemClicked. 1 and 4 go to the left handler, and 2 and 3
        // go to the right handler.
        this.removeListener = new ClickForwarder(this, 3);
        this.startListener = new ClickForwarder(this, 1);
        this.stopListener = new ClickForwarder(this, 4);
        this.pauseListener = new ClickForwarder(this, 2);
        // Comes after the four listeners are built, because the full-rebind pass it schedules
        // attaches them to the views.
        this.invalidateAll();
    }

    @SuppressWarnings("unchecked")
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration. Slot n sets
        // bit 1 shifted left by n, so slot 3, the title, sets 0x8.
        switch (localFieldId) {
            case 0:
                return onChangeVmRightConnected((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeVmLeftConnected((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onChangeVmSelectedItem((ObservableField<ControlItemViewModel>) object, fieldId);
            case 3:
                return onChangeVmSelectedItemTitle((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeVmLeftSideAsset((ObservableField<Integer>) object, fieldId);
            case 5:
                return onChangeVmSelectedItemIcon((ObservableField<Integer>) object, fieldId);
            case 6:
                return onChangeVmRightSideAsset((ObservableField<Integer>) object, fieldId);
        }
        // A slot with no registration reports no change, so no rebind is requested.
        return false;
    }

    private boolean onChangeVmRightConnected(ObservableField<Boolean> vmRightConnected, int fieldId) {
        // fieldId 0 is what an ObservableField reports when its value is set. Other ids return
        // false and leave the bits untouched.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            // Returning true tells the library that the binding is dirty, and the library then
            // schedules executeBindings.
            return true;
        }
        return false;
    }

    private boolean onChangeVmLeftConnected(ObservableField<Boolean> vmLeftConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * A new selected item sets 0x4, and executeBindings then re-registers the title and icon
     * fields of that new item as well.
     */
    private boolean onChangeVmSelectedItem(ObservableField<ControlItemViewModel> vmSelectedItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * A title change sets 0x8. executeBindings then re-reads the item and its title, but not its
     * icon.
     */
    private boolean onChangeVmSelectedItemTitle(ObservableField<String> vmSelectedItemTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmLeftSideAsset(ObservableField<Integer> vmLeftSideAsset, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmSelectedItemIcon(ObservableField<Integer> vmSelectedItemIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmRightSideAsset(ObservableField<Integer> vmRightSideAsset, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 4 is the activity's variable id and 7 the view model's; any other id returns false.
        if (4 == variableId) {
            // This goes through setActivity so that the bit and the notification are set in one
            // place.
            this.setActivity((ControlOperationActivity) variable);


        } else if (7 == variableId) {
            // The view model is stored before its bit is set, so the rebind reads the new one.
            // 0x100 is in every field mask, so all seven fields are re-read and re-registered from
            // it.
            this.mViewModel = (ControlViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
            // Tells observers of this binding that variable 7 changed, then schedules
            // executeBindings.
            this.notifyPropertyChanged(7);
            this.requestRebind();

        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setActivity(ControlOperationActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            // 0x80 is not part of any mask in executeBindings. The activity is only read when a
            // click happens, so changing it redraws nothing.
            this.dirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(4);
        this.requestRebind();
    }

    @Override
    public final void onItemClicked(int viewId, View view) {
        // viewId is the source id given to the ClickForwarder that fired.
        switch (viewId) {
            case 4: {
                ControlOperationActivity activity = this.mActivity;
                // The current view model is passed as it stands when the click happens, and may be
                // null.
                ControlViewModel tempOperation = mViewModel;

                // A null activity drops the click with no call.
                boolean activityNotNull = activity != null;
                if (activityNotNull) {
                    activity.onLeftClicked(tempOperation);
                }
                break;
            }
            // startListener on the first icon and stopListener on the first text both land in the
            // left handler.
            case 1: {
                ControlOperationActivity activity = this.mActivity;
                ControlViewModel tempOperation = mViewModel;

                boolean activityNotNull = activity != null;
                if (activityNotNull) {
                    activity.onLeftClicked(tempOperation);
                }
                break;
            }
            // removeListener on the second text and pauseListener on the second icon both land in
            // the right handler.
            case 3:
            case 2: {
                ControlOperationActivity activity = this.mActivity;
                ControlViewModel tempOperation = mViewModel;

                boolean activityNotNull = activity != null;
                if (activityNotNull) {
                    activity.onRightClicked(tempOperation);
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long previousDirtyFlags;
        // Copying and clearing the bits inside one lock means a bit set after this point is kept
        // for the next pass instead of being lost.
        synchronized (this) {
            previousDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // The view model is read once, so every field read in this pass comes from the same object
        // even if setVariable runs during the pass.
        BaseControlViewModel tempOperation = mViewModel;
        // These stay null unless their mask is hit. Each view below is written only under the same
        // mask that filled its value, so a null here never overwrites a view whose field was not
        // re-read.
        Boolean vmRightConnectedGetValue = null;
        Boolean vmLeftConnectedGetValue = null;
        String vmSelectedItemTitleGetValue = null;
        Integer vmSelectedItemIconGetValue = null;
        Integer vmLeftSideAssetGetValue = null;
        Integer vmRightSideAssetGetValue = null;

        // 0x37F covers every field plus the full-rebind and view-model bits. It leaves out 0x80,
        // the activity bit.
        if ((previousDirtyFlags & 0x37FL) != 0) {
            // 0x301 is the right-connected bit 0x1 plus the view-model bit 0x100 and the
            // full-rebind bit 0x200.
            if ((previousDirtyFlags & 0x301L) != 0) {
                ObservableField<Boolean> vmRightConnected = tempOperation != null ? tempOperation.getRightConnected() : null;
                // Re-registering slot 0 moves the listener onto the current view model's field. A
                // null field removes the listener left by an earlier view model.
                this.updateRegistration(0, vmRightConnected);
                if (vmRightConnected != null) {
                    vmRightConnectedGetValue = vmRightConnected.get();
                }
            }
            if ((previousDirtyFlags & 0x302L) != 0) {
                ObservableField<Boolean> vmLeftConnected = tempOperation != null ? tempOperation.getLeftConnected() : null;
                this.updateRegistration(1, vmLeftConnected);
                if (vmLeftConnected != null) {
                    vmLeftConnectedGetValue = vmLeftConnected.get();
                }
            }
            // 0x32C is the item bit 0x4 plus the title bit 0x8, the icon bit 0x20 and 0x300. A new
            // selected item re-registers its own title and icon from the new item.
            if ((previousDirtyFlags & 0x32CL) != 0) {
                // Worked case: only the title changed, so the flags are 0x8. 0x8 hits 0x37F and
                // 0x32C, so the item is read again, and it hits 0x30C, so the title is read. It
                // misses 0x324, 0x301, 0x302, 0x310 and 0x340, so below only mTextThird is
                // written.
                ObservableField<ControlItemViewModel> vmSelectedItem = tempOperation != null ? tempOperation.getSelectedItem() : null;
                this.updateRegistration(2, vmSelectedItem);
                ControlItemViewModel vmSelectedItemGetValue = vmSelectedItem != null ? vmSelectedItem.get() : null;
                // The title is re-read when the item changes (0x4) or when the title itself
                // changes (0x8).
                if ((previousDirtyFlags & 0x30CL) != 0) {
                    ObservableField<String> vmSelectedItemTitle = vmSelectedItemGetValue != null ? vmSelectedItemGetValue.getTitle() : null;
                    // The title registers under id 3 and the icon under id 5. These ids must match
                    // the cases in onFieldChange.
                    this.updateRegistration(3, vmSelectedItemTitle);
                    if (vmSelectedItemTitle != null) {
                        vmSelectedItemTitleGetValue = vmSelectedItemTitle.get();
                    }
                }
                // 0x324 leaves out the title bit 0x8, so a title change does not re-read the icon.
                if ((previousDirtyFlags & 0x324L) != 0) {
                    ObservableField<Integer> vmSelectedItemIcon = vmSelectedItemGetValue != null ? vmSelectedItemGetValue.getIconRes() : null;
                    this.updateRegistration(5, vmSelectedItemIcon);
                    if (vmSelectedItemIcon != null) {
                        vmSelectedItemIconGetValue = vmSelectedItemIcon.get();
                    }
                }
            }
            if ((previousDirtyFlags & 0x310L) != 0) {
                // The left asset feeds the first icon and the right asset feeds the second icon
                // below.
                ObservableField<Integer> vmLeftSideAsset = tempOperation != null ? tempOperation.getLeftImageRes() : null;
                this.updateRegistration(4, vmLeftSideAsset);
                if (vmLeftSideAsset != null) {
                    vmLeftSideAssetGetValue = vmLeftSideAsset.get();
                }
            }
            if ((previousDirtyFlags & 0x340L) != 0) {
                ObservableField<Integer> vmRightSideAsset = tempOperation != null ? tempOperation.getRightImageRes() : null;
                this.updateRegistration(6, vmRightSideAsset);
                if (vmRightSideAsset != null) {
                    vmRightSideAssetGetValue = vmRightSideAsset.get();
                }
            }
        }
        // Click listeners and fonts depend on no variable, so they are set only on a full rebind.
        if ((previousDirtyFlags & 0x200L) != 0) {
            ViewBindings.setThrottledClickListener(this.mIconFirst, this.startListener);
            ViewBindings.setThrottledClickListener(this.mIconSecond, this.pauseListener);
            ViewBindings.setThrottledClickListener(this.mTextFirst, this.stopListener);
            ViewBindings.setRegularFont(this.mTextFirst);
            ViewBindings.setThrottledClickListener(this.mTextSecond, this.removeListener);
            ViewBindings.setRegularFont(this.mTextSecond);
        }
        if ((previousDirtyFlags & 0x310L) != 0) {
            // If the view model or its asset is null, null is passed here.
            ViewBindings.setImageResourceOrClear(this.mIconFirst, vmLeftSideAssetGetValue);
        }
        if ((previousDirtyFlags & 0x340L) != 0) {
            ViewBindings.setImageResourceOrClear(this.mIconSecond, vmRightSideAssetGetValue);
        }
        if ((previousDirtyFlags & 0x324L) != 0) {
            ViewBindings.setImageResourceOrClear(this.mIconThird, vmSelectedItemIconGetValue);
        }
        if ((previousDirtyFlags & 0x302L) != 0) {
            // The first text follows the left connection flag and the second text follows the
            // right one. With no view model set, the flag passed on is null.
            ViewBindings.setVisibleIf(this.mTextFirst, vmLeftConnectedGetValue);
        }
        if ((previousDirtyFlags & 0x301L) != 0) {
            ViewBindings.setVisibleIf(this.mTextSecond, vmRightConnectedGetValue);
        }
        if ((previousDirtyFlags & 0x30CL) != 0) {
            // Because 0x30C includes the item bit, replacing the item rewrites this text, even
            // though the new item's title field has not fired.
            ViewBindings.bindCopyableText(this.mTextThird, vmSelectedItemTitleGetValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any bit counts as pending, including 0x80, although that bit binds nothing.
        synchronized (this) {
            return (this.dirtyFlags != 0L);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Each mask in executeBindings includes 0x200, so this one bit triggers every binding.
            this.dirtyFlags = 0x200L;
        }
        // Schedules executeBindings instead of running it here.
        this.requestRebind();
    }

}
