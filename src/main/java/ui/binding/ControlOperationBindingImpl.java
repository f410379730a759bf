/*
 * Binds a control screen layout to a control view model and its hosting activity. A bitmask of
 * dirty flags records which observable fields, variables or full invalidates have changed, and
 * executeBindings reads only the affected fields and pushes them into three image views and three
 * text views. Field changes arrive through onFieldChange, and variable changes through setVariable
 * and setActivity. Each of these marks bits and then requests a rebind. Clicks on two images and
 * two texts come back through onIndexedClick, which forwards them to the activity's left or right
 * handler along with the current view model.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.taltato.ear.stick.R;
import com.taltato.ear.stick.control.ControlOperationActivity;

import adapter.TextBindingAdapter;
import app.ear.control.ControlViewModel;
import telrolio.control.BaseControlViewModel;
import telrolio.control.ControlItemViewModel;
import binding.listener.IndexedClickListener;
import app.ui.ViewBindings;

public final class ControlOperationBindingImpl extends ControlOperationBinding implements IndexedClickListener.IndexedClickCallback {
    /**
     * Maps view ids that carry no binding expression to slots 7 to 15 in the 16-element array
     * built by mapBindings; slots 0 to 6 hold the root layout and the six bound views.
     */
    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.cl_top, 7);
        viewIdToIndex.put(R.id.left_lottie, 8);
        viewIdToIndex.put(R.id.space_left, 9);
        viewIdToIndex.put(R.id.space_right, 10);
        viewIdToIndex.put(R.id.right_lottie, 11);
        viewIdToIndex.put(R.id.center_line, 12);
        viewIdToIndex.put(R.id.ll_operation, 13);
        viewIdToIndex.put(R.id.rv_operation, 14);
        viewIdToIndex.put(R.id.v_bottom, 15);
    }

    /**
     * Each listener carries the source id that onIndexedClick switches on: ids 1 and 3 lead to
     * onLeftClick, and ids 2 and 4 lead to onRightClick.
     */
    public final IndexedClickListener mCallback1;
    public final IndexedClickListener mCallback2;
    public final IndexedClickListener mCallback3;
    public final IndexedClickListener mCallback4;
    /**
     * Pending work as bits: 0x1 to 0x40 are the seven observed fields in registration-slot order,
     * 0x80 is the activity, 0x100 the view model and 0x200 a full invalidate. It starts at -1, so
     * every bit reads dirty until invalidateAll in the constructor narrows it to 0x200.
     */
    public long mDirtyFlags = -1L;

    public ControlOperationBindingImpl(
            @Nullable DataBindingComponent dataBindingComponent,
            @NonNull View root) {
        // Walks the view tree once into a 16-slot array using viewIdToIndex, then delegates to the
        // private constructor that casts the slots.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 16,
                null, viewIdToIndex));
    }

    private ControlOperationBindingImpl(
            DataBindingComponent dataBindingComponent,
            View root,
            Object[] objects) {
        // Each cast index must match the view's slot from mapBindings; a wrong index fails with a
        // ClassCastException when the layout is bound.
        super(dataBindingComponent, root,
                (androidx.appcompat.widget.AppCompatImageView) objects[1],
                (androidx.appcompat.widget.AppCompatImageView) objects[2],
                (androidx.appcompat.widget.AppCompatImageView) objects[5],
                (com.airbnb.lottie.LottieAnimationView) objects[8],
                (com.airbnb.lottie.LottieAnimationView) objects[11],
                (androidx.recyclerview.widget.RecyclerView) objects[14],
                (androidx.appcompat.widget.AppCompatTextView) objects[3],
                (androidx.appcompat.widget.AppCompatTextView) objects[4],
                (androidx.appcompat.widget.AppCompatTextView) objects[6]);
        
        // Clears the binding tags on the bound views now that they have been located.
        ivStart.setTag(null);
        ivCenter.setTag(null);
        ivEnd.setTag(null);
        ((LinearLayoutCompat) objects[0]).setTag(null);
        tvFirst.setTag(null);
        tvSecond.setTag(null);
        tvThird.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        
        // Initialize listeners
        mCallback1 = new IndexedClickListener(this, 3);
        mCallback2 = new IndexedClickListener(this, 1);
        mCallback3 = new IndexedClickListener(this, 4);
        mCallback4 = new IndexedClickListener(this, 2);
        
        // Schedules the first full pass; until it runs, no click listener is attached and no
        // observable field is registered.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, so each case
        // sets the dirty bit for that slot; unknown slots return false and schedule nothing.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTopRightConnected((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelTopLeftConnected((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelTopSelectedItem((ObservableField<ControlItemViewModel>) object, fieldId);
            case 3:
                return onChangeViewModelTopSelectedItemTitle((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelTopLeftImageRes((ObservableField<Integer>) object, fieldId);
            case 5:
                return onChangeViewModelTopSelectedItemIconRes((ObservableField<Integer>) object, fieldId);
            case 6:
                return onChangeViewModelTopRightImageRes((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTopRightConnected(ObservableField<Boolean> field, int fieldId) {
        // Only fieldId 0, a change of the whole ObservableField value, marks dirty, and returning
        // true makes the base class request a rebind. The six handlers below follow the same
        // pattern, each with its own bit.
        if (fieldId == 0) {
            // The lock pairs with the read-and-clear in executeBindings, so a bit set during a
            // pass is not lost.
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTopLeftConnected(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTopSelectedItem(ObservableField<ControlItemViewModel> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTopSelectedItemTitle(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTopLeftImageRes(ObservableField<Integer> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTopSelectedItemIconRes(ObservableField<Integer> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTopRightImageRes(ObservableField<Integer> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids other than 4 and 7 leave everything untouched and return false.
        boolean answered = true;
        // variable id 4 is the activity, 7 the view model
        if (4 == variableId) {
            setActivity((ControlOperationActivity) variable);
        } else if (7 == variableId) {
            // Assigned directly rather than through a setter; bit 0x100 is in every read mask, so
            // each view-model-derived block re-reads and re-registers its fields.
            this.viewModel = (ControlViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(7);
            super.requestRebind();
        } else {
            answered = false;
        }
        return answered;
    }

    @Override
    public final void setActivity(@Nullable ControlOperationActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Bit 0x80 appears in no mask in executeBindings, because the click handlers read the
            // activity field at click time, so a new activity needs no view update.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Takes and clears the flags in one locked step, so a change arriving mid-pass sets
            // fresh bits and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String viewModelTopSelectedItemTitle = null;
        Boolean viewModelTopRightConnected = null;
        Boolean viewModelTopLeftConnected = null;
        ControlItemViewModel viewModelTopSelectedItem = null;
        BaseControlViewModel viewModel = this.viewModel;
        Integer viewModelTopLeftImageRes = null;
        Integer viewModelTopSelectedItemIconRes = null;
        Integer viewModelTopRightImageRes = null;

        // 0x37f is every bit except the activity bit, so any field change, view model change or
        // full invalidate enters this block.
        if ((dirtyFlags & 0x37fL) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                ObservableField<Boolean> viewModelTopRightConnectedOverride =
                        viewModel != null ? viewModel.getRightConnected() : null;
                // Re-points slot 0 at the current view model's field, so replacing the view model
                // moves the observer; with a null view model, null is registered instead.
                updateRegistration(0, viewModelTopRightConnectedOverride);
                if (viewModelTopRightConnectedOverride != null) {
                    viewModelTopRightConnected = viewModelTopRightConnectedOverride.get();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                ObservableField<Boolean> viewModelTopLeftConnectedOverride =
                        viewModel != null ? viewModel.getLeftConnected() : null;
                updateRegistration(1, viewModelTopLeftConnectedOverride);
                if (viewModelTopLeftConnectedOverride != null) {
                    viewModelTopLeftConnected = viewModelTopLeftConnectedOverride.get();
                }
            }
            // The selected item is re-read whenever it, its title or its icon changes, because
            // both nested fields are reached through it. Example: a title change sets 0x8, which
            // passes 0x32c and 0x30c but not 0x324, so the item and title are re-read while the
            // icon keeps its registration.
            if ((dirtyFlags & 0x32cL) != 0) {
                ObservableField<ControlItemViewModel> viewModelTopSelectedItemOverride =
                        viewModel != null ? viewModel.getSelectedItem() : null;
                // Choosing a different item fires bit 0x4, which passes both nested masks and so
                // refreshes the title and icon registrations.
                updateRegistration(2, viewModelTopSelectedItemOverride);
                if (viewModelTopSelectedItemOverride != null) {
                    viewModelTopSelectedItem = viewModelTopSelectedItemOverride.get();
                }

                if ((dirtyFlags & 0x30cL) != 0) {
                    ObservableField<String> viewModelTopSelectedItemTitleOverride =
                            viewModelTopSelectedItem != null
                                    ? viewModelTopSelectedItem.getTitle()
                                    : null;
                    updateRegistration(3, viewModelTopSelectedItemTitleOverride);
                    if (viewModelTopSelectedItemTitleOverride != null) {
                        viewModelTopSelectedItemTitle =
                                viewModelTopSelectedItemTitleOverride.get();
                    }
                }

                if ((dirtyFlags & 0x324L) != 0) {
                    ObservableField<Integer> viewModelTopSelectedItemIconResOverride =
                            viewModelTopSelectedItem != null
                                    ? viewModelTopSelectedItem.getIconRes()
                                    : null;
                    updateRegistration(5, viewModelTopSelectedItemIconResOverride);
                    if (viewModelTopSelectedItemIconResOverride != null) {
                        viewModelTopSelectedItemIconRes =
                                viewModelTopSelectedItemIconResOverride.get();
                    }
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                ObservableField<Integer> viewModelTopLeftImageResOverride =
                        viewModel != null ? viewModel.getLeftImageRes() : null;
                updateRegistration(4, viewModelTopLeftImageResOverride);
                if (viewModelTopLeftImageResOverride != null) {
                    viewModelTopLeftImageRes = viewModelTopLeftImageResOverride.get();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                ObservableField<Integer> viewModelTopRightImageResOverride =
                        viewModel != null ? viewModel.getRightImageRes() : null;
                updateRegistration(6, viewModelTopRightImageResOverride);
                if (viewModelTopRightImageResOverride != null) {
                    viewModelTopRightImageRes = viewModelTopRightImageResOverride.get();
                }
            }
        }
        // Listeners and fonts do not depend on data, so they are set only on a full invalidate.
        if ((dirtyFlags & 0x200L) != 0) {
            ViewBindings.setThrottledClickListener(ivStart, this.mCallback2);
            ViewBindings.setThrottledClickListener(ivCenter, this.mCallback4);
            ViewBindings.setThrottledClickListener(tvFirst, this.mCallback1);
            ViewBindings.setRegularFont(tvFirst);
            ViewBindings.setThrottledClickListener(tvSecond, this.mCallback3);
            ViewBindings.setRegularFont(tvSecond);
        }
        // Each view update uses the same mask as the read that fetched its value, so a view is
        // touched only when its value was fetched in this pass.
        if ((dirtyFlags & 0x310L) != 0) {
            // The left image goes to ivStart, the right image to ivCenter and the selected item's
            // icon to ivEnd.
            ViewBindings.setImageResourceOrClear(ivStart, viewModelTopLeftImageRes);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            ViewBindings.setImageResourceOrClear(ivCenter, viewModelTopRightImageRes);
        }
        if ((dirtyFlags & 0x324L) != 0) {
            ViewBindings.setImageResourceOrClear(ivEnd, viewModelTopSelectedItemIconRes);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // tvFirst follows the left connection and tvSecond follows the right one; the Boolean
            // stays null when the view model or its field is null.
            ViewBindings.setVisibleIf(tvFirst, viewModelTopLeftConnected);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            ViewBindings.setVisibleIf(tvSecond, viewModelTopRightConnected);
        }
        if ((dirtyFlags & 0x30cL) != 0) {
            TextBindingAdapter.setText(tvThird, viewModelTopSelectedItemTitle);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: pending field bits are dropped because 0x200 alone passes
            // every read mask.
            mDirtyFlags = 0x200L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void onIndexedClick(int sourceId, @Nullable View callbackArg) {
        // Reads activity and viewModel at click time; a null activity drops the click, while a
        // null view model is passed through to the handler.
        switch (sourceId) {
            // Source ids 1 and 3 come from ivStart and tvFirst; ids 2 and 4 come from ivCenter and
            // tvSecond.
            case 1: {
                ControlOperationActivity anyNull1 = activity;
                ControlViewModel anyNull3 = viewModel;
                boolean anyNull =
                        (anyNull1 != null);
                if (anyNull) {
                    anyNull1.onLeftClick(anyNull3);
                }
                break;
            }
            case 2: {
                ControlOperationActivity anyNull1 = activity;
                ControlViewModel anyNull3 = viewModel;
                boolean anyNull =
                        (anyNull1 != null);
                if (anyNull) {
                    anyNull1.onRightClick(anyNull3);
                }
                break;
            }
            case 3: {
                ControlOperationActivity anyNull1 = activity;
                ControlViewModel anyNull3 = viewModel;
                boolean anyNull =
                        (anyNull1 != null);
                if (anyNull) {
                    anyNull1.onLeftClick(anyNull3);
                }
                break;
            }
            case 4: {
                ControlOperationActivity anyNull1 = activity;
                ControlViewModel anyNull3 = viewModel;
                boolean anyNull =
                        (anyNull1 != null);
                if (anyNull) {
                    anyNull1.onRightClick(anyNull3);
                }
                break;
            }
        }
    }
}
