/*
 * Binds the control-operation layout to a ControlViewModel and a ControlOperationActivity. The
 * constructor locates the views through mapBindings, creates four click callbacks and calls
 * invalidateAll. The variable setters and onFieldChange record each change as a bit in mDirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits, re-reads only the
 * observable fields whose bits are set, moves each field's change registration to the current
 * instance, and writes the results into the image and text views. Clicks on the left or right icon
 * or label come back through onItemClick, which passes the view model to the activity's selectLeft
 * or selectRight.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.taltato.dalnerel.R;
import com.taltato.dalnerel.control.ControlOperationActivity;

import adapter.TextBindingAdapter;
import app.control.ControlViewModel;
import listener.ClickListener;
import app.ui.ViewBindings;
import telrolio.control.BaseControlViewModel;
import telrolio.control.ControlItemViewModel;

/**
 * Bit layout of mDirtyFlags: 1 to 0x40 mark changes in the seven registered observable fields (bit
 * n for local field id n), 0x80 the activity, 0x100 the view model and 0x200 a full invalidate.
 */
public final class ControlOperationBindingImpl extends ControlOperationBinding implements ClickListener.ClickCallback {

    /**
     * Maps views that have an id but no binding expression to their slot in the 16-entry array
     * that mapBindings fills; slots 0 to 6 hold the bound views.
     */
    public static final SparseIntArray sViewsWithIds;

    // Bit flags of the bindings that still have to be evaluated
    public long mDirtyFlags;
    /**
     * Each callback carries its source id back to onItemClick: executeBindings attaches 1 to
     * ivLeft, 2 to ivRight, 3 to tvLeft and 4 to tvRight.
     */
    public final ClickListener mCallback3;
    public final ClickListener mCallback1;
    public final ClickListener mCallback4;
    public final ClickListener mCallback2;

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

    public ControlOperationBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into 16 slots, and the private constructor casts those
        // slots to the view types the superclass expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private ControlOperationBindingImpl(@NonNull DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[5], (LottieAnimationView) bindings[8], (LottieAnimationView) bindings[11], (RecyclerView) bindings[14], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[6], (View) bindings[15]);

        long j = -1L;
        this.mDirtyFlags = j;
        this.ivLeft.setTag(null);
        this.ivRight.setTag(null);
        this.statusIcon.setTag(null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.tvLeft.setTag(null);
        this.tvRight.setTag(null);
        this.valueText.setTag(null);
        // Stores this binding on the root view under the data-binding tag key, so the binding can
        // be found again from that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.mCallback3 = new ClickListener(this, 3);
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback4 = new ClickListener(this, 4);
        this.mCallback2 = new ClickListener(this, 2);
        // invalidateAll leaves only 0x200, which is in every mask executeBindings tests, so the
        // first pass binds listeners, fonts and all values.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORs: 0x200 matches every mask, so other bits add nothing until
            // executeBindings clears it.
            this.mDirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 8L;
                    }
                    return true;
                }
                return false;
            case 4:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            case 5:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            case 6:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean res = true;

        if (4 == variableId) {
            setActivity((ControlOperationActivity) variable);
        } else if (7 == variableId) {
            this.viewModel = (ControlViewModel) variable;
            synchronized (this) {
                // 0x100 is in every mask except the listener block, so a new view model makes all
                // seven fields be re-read and re-registered against its own instances.
                mDirtyFlags |= 256;
            }
            notifyPropertyChanged(7);
            requestRebind();
        } else {
            res = false;
        }

        return res;
    }

    @Override
    public final void setActivity(@Nullable ControlOperationActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            // 0x80 is in no mask that executeBindings tests, so the rebind requested here updates
            // no view.
            mDirtyFlags |= 128;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                ControlOperationActivity activity = this.activity;
                ControlViewModel viewModel = this.viewModel;
                boolean flag = false;
                if (activity != null) {
                    flag = true;
                }
                if (flag) {
                    activity.selectLeft(viewModel);
                }
                break;
            }
            case 2: {
                ControlOperationActivity activity = this.activity;
                ControlViewModel viewModel = this.viewModel;
                boolean flag = false;
                if (activity != null) {
                    flag = true;
                }
                if (flag) {
                    activity.selectRight(viewModel);
                }
                break;
            }
            case 3: {
                ControlOperationActivity activity = this.activity;
                ControlViewModel viewModel = this.viewModel;
                boolean flag = false;
                if (activity != null) {
                    flag = true;
                }
                if (flag) {
                    activity.selectLeft(viewModel);
                }
                break;
            }
            case 4: {
                ControlOperationActivity activity = this.activity;
                ControlViewModel viewModel = this.viewModel;
                boolean flag = false;
                if (activity != null) {
                    flag = true;
                }
                if (flag) {
                    activity.selectRight(viewModel);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock means a change reported while this pass runs sets
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BaseControlViewModel viewModel = this.viewModel;
        Boolean rightSelectedValue;
        Boolean leftSelectedValue;
        String itemTitleValue;
        Integer itemIconValue;
        Integer leftIconValue;
        Integer rightIconValue;
        // 0x37f is every bit except the activity's 0x80, so an activity change alone skips all
        // reads.
        if ((dirtyFlags & 0x37fL) != 0L) {
            if ((dirtyFlags & 0x301L) != 0L) {
                ObservableField rightSelectedField;
                if (viewModel != null) {
                    rightSelectedField = viewModel.getRightConnected();
                } else {
                    rightSelectedField = null;
                }
                // updateRegistration listens to this field under local id 0 and drops any earlier
                // field in that slot; a null field only clears the slot.
                updateRegistration(0, rightSelectedField);
                if (rightSelectedField != null) {
                    rightSelectedValue = (Boolean) rightSelectedField.get();
                } else {
                    rightSelectedValue = null;
                }
            } else {
                rightSelectedValue = null;
            }
            if ((dirtyFlags & 0x302L) != 0L) {
                ObservableField leftSelectedField;
                if (viewModel != null) {
                    leftSelectedField = viewModel.getLeftConnected();
                } else {
                    leftSelectedField = null;
                }
                updateRegistration(1, leftSelectedField);
                if (leftSelectedField != null) {
                    leftSelectedValue = (Boolean) leftSelectedField.get();
                } else {
                    leftSelectedValue = null;
                }
            } else {
                leftSelectedValue = null;
            }
            // 0x32c covers the selected item (4), its title (8) and its icon (0x20). If the item
            // is replaced, both inner branches run and move registrations 3 and 5 to the new
            // item's fields. If only the title changes, the item is re-read but 0x324 fails, so
            // the icon is neither read nor written.
            if ((dirtyFlags & 0x32cL) != 0L) {
                ObservableField currentItemField;
                if (viewModel != null) {
                    currentItemField = viewModel.getSelectedItem();
                } else {
                    currentItemField = null;
                }
                updateRegistration(2, currentItemField);
                ControlItemViewModel currentItem;
                // A null item gives null title and icon, and the inner branches then clear slots 3
                // and 5.
                if (currentItemField != null) {
                    currentItem = (ControlItemViewModel) currentItemField.get();
                } else {
                    currentItem = null;
                }
                if ((dirtyFlags & 0x30cL) != 0L) {
                    ObservableField titleField;
                    if (currentItem != null) {
                        titleField = currentItem.getTitle();
                    } else {
                        titleField = null;
                    }
                    updateRegistration(3, titleField);
                    if (titleField != null) {
                        itemTitleValue = (String) titleField.get();
                    } else {
                        itemTitleValue = null;
                    }
                } else {
                    itemTitleValue = null;
                }
                if ((dirtyFlags & 0x324L) != 0L) {
                    ObservableField iconField;
                    if (currentItem != null) {
                        iconField = currentItem.getIconRes();
                    } else {
                        iconField = null;
                    }
                    updateRegistration(5, iconField);
                    if (iconField != null) {
                        itemIconValue = (Integer) iconField.get();
                    } else {
                        itemIconValue = null;
                    }
                } else {
                    itemIconValue = null;
                }
            } else {
                itemIconValue = null;
                itemTitleValue = null;
            }
            if ((dirtyFlags & 0x310L) != 0L) {
                ObservableField leftIconField;
                if (viewModel != null) {
                    leftIconField = viewModel.getLeftImageRes();
                } else {
                    leftIconField = null;
                }
                updateRegistration(4, leftIconField);
                if (leftIconField != null) {
                    leftIconValue = (Integer) leftIconField.get();
                } else {
                    leftIconValue = null;
                }
            } else {
                leftIconValue = null;
            }
            if ((dirtyFlags & 0x340L) != 0L) {
                ObservableField rightIconField;
                if (viewModel != null) {
                    rightIconField = viewModel.getRightImageRes();
                } else {
                    rightIconField = null;
                }
                updateRegistration(6, rightIconField);
                if (rightIconField != null) {
                    rightIconValue = (Integer) rightIconField.get();
                } else {
                    rightIconValue = null;
                }
            } else {
                rightIconValue = null;
            }
        } else {
            rightIconValue = null;
            rightSelectedValue = null;
            leftSelectedValue = null;
            itemIconValue = null;
            itemTitleValue = null;
            leftIconValue = null;
        }
        // Listeners and fonts are set only on a full invalidate. The callbacks read the
        // activity and view model when clicked, so a later setActivity or setVariable needs no
        // rebind here.
        if ((dirtyFlags & 0x200L) != 0L) {
            ViewBindings.setThrottledClickListener(this.ivLeft, mCallback1);
            ViewBindings.setThrottledClickListener(this.ivRight, mCallback2);
            ViewBindings.setThrottledClickListener(this.tvLeft, mCallback3);
            ViewBindings.setRegularFont(this.tvLeft);
            ViewBindings.setThrottledClickListener(this.tvRight, mCallback4);
            ViewBindings.setRegularFont(this.tvRight);
        }
        // Each write uses the same mask as the read that produced its value, so a null left by a
        // skipped branch never reaches a view; a null read from a missing view model or field
        // does.
        if ((dirtyFlags & 0x310L) != 0L) {
            ViewBindings.setImageResourceOrClear(this.ivLeft, leftIconValue);
        }
        if ((dirtyFlags & 0x340L) != 0L) {
            ViewBindings.setImageResourceOrClear(this.ivRight, rightIconValue);
        }
        if ((dirtyFlags & 0x324L) != 0L) {
            ViewBindings.setImageResourceOrClear(this.statusIcon, itemIconValue);
        }
        if ((dirtyFlags & 0x302L) != 0L) {
            // Left label visibility follows leftConnected; the right label below follows
            // rightConnected.
            ViewBindings.setVisibleIf(this.tvLeft, leftSelectedValue);
        }
        if ((dirtyFlags & 0x301L) != 0L) {
            ViewBindings.setVisibleIf(this.tvRight, rightSelectedValue);
        }
        if ((dirtyFlags & 0x30cL) != 0L) {
            // 0x30c excludes the icon bit 0x20, so an icon change alone leaves this text
            // untouched.
            TextBindingAdapter.setText(this.valueText, itemTitleValue);
        }
    }
}
