/*
 * Binds the control screen layout to a view model and an activity, tracking what needs updating in
 * a bitmask of dirty flags. The setters and the observable-field callbacks set bits and request a
 * rebind. executeBindings then takes and clears the mask under the lock and updates only the views
 * whose bits are set. Four observable fields of the view model (two connection flags and two image
 * resources) are registered under field ids 0 to 3, which is how each change callback finds its
 * bit.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltato.ear.stick.R;
import com.taltato.ear.stick.control.ControlActivity;

import app.ear.control.ControlViewModel;
import app.ui.ViewBindings;
import binding.listener.IndexedClickListener;
import telrolio.control.BaseControlViewModel;

public final class ControlActivityBindingImpl extends ControlActivityBinding implements IndexedClickListener.IndexedClickCallback {
    /**
     * Maps the layout ids of views that have no binding expression to slots 5 to 9 of the array
     * built by mapBindings. Slots 0 to 4 hold the tagged views.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Each listener carries the index that onIndexedClick switches on: 1 for ivStart, 2 for ivEnd,
     * 3 for tvFirst and 4 for tvSecond, as attached in executeBindings.
     */
    public final IndexedClickListener mCallback1;
    public final IndexedClickListener mCallback2;
    public final IndexedClickListener mCallback3;
    public final IndexedClickListener mCallback4;
    /**
     * Bits: 1 rightConnected, 2 leftConnected, 4 leftImageRes, 8 rightImageRes, 16 activity, 32
     * view model, 64 full rebind. After construction the mask is read and updated only under the
     * instance lock.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.cl_top, 5);
        sparseIntArray.put(R.id.space_left, 6);
        sparseIntArray.put(R.id.space_right, 7);
        sparseIntArray.put(R.id.center_line, 8);
        sparseIntArray.put(R.id.rv_control, 9);
    }

    public ControlActivityBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Ten slots cover the five tagged views plus the five id-mapped views. The null means the
        // layout has no included layouts.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, null, sViewsWithIds));
    }

    private ControlActivityBindingImpl(View view, DataBindingComponent dataBindingComponent, Object[] objArr) {
        // Slots 1 to 4 come from layout tags and slot 9 from the rv_control id. Slot 0 is the root
        // layout, whose tag is cleared below.
        super(dataBindingComponent, view, (AppCompatImageView) objArr[1], (AppCompatImageView) objArr[2], (RecyclerView) objArr[9], (AppCompatTextView) objArr[3], (AppCompatTextView) objArr[4]);
        // Starts as all ones, then invalidateAll narrows it to the full-rebind bit.
        this.mDirtyFlags = -1L;
        this.ivStart.setTag((Object) null);
        this.ivEnd.setTag((Object) null);
        ((LinearLayoutCompat) objArr[0]).setTag((Object) null);
        this.tvFirst.setTag((Object) null);
        this.tvSecond.setTag((Object) null);
        // Registers this binding on the root view so the library can find it from that view later.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.mCallback3 = new IndexedClickListener(this, 3);
        this.mCallback4 = new IndexedClickListener(this, 4);
        this.mCallback2 = new IndexedClickListener(this, 2);
        this.mCallback1 = new IndexedClickListener(this, 1);
        // Schedules the first full bind, which attaches the click listeners and reads every field.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because bit 64 is part of every mask in executeBindings,
            // so any earlier bits add nothing.
            this.mDirtyFlags = 64L;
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
        // Variable id 4 is the activity and id 7 the view model. Any other id returns false,
        // meaning not handled.
        if (4 == i) {
            setActivity((ControlActivity) obj);
        } else if (7 != i) {
            return false;
        } else {
            // Only the reference and bit 32 change here. The new model's fields are registered on
            // the next executeBindings.
            this.mViewModel = (ControlViewModel) obj;
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            notifyPropertyChanged(7);
            super.requestRebind();
        }
        return true;
    }

    @Override
    public final void setActivity(ControlActivity controlActivity) {
        // Bit 16 is in none of the masks in executeBindings, so replacing the activity updates no
        // view. The activity is used only when a click arrives.
        this.mActivity = controlActivity;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override // binding.listener.IndexedClickListener.IndexedClickCallback
    public final void onIndexedClick(int i, View view) {
        // Indexes 1 and 3 (start image, first text) call onLeftClick, and indexes 2 and 4 (end
        // image, second text) call onRightClick. Each call passes the view model read at click
        // time, which may be null. With no activity set, or an unknown index, the click is
        // ignored.
        boolean controlActivityNotNull = true;
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i == 4) {
                        ControlActivity controlActivity = this.mActivity;
                        ControlViewModel controlViewModel = this.mViewModel;
                        if (controlActivity == null) {
                            controlActivityNotNull = false;
                        }
                        if (controlActivityNotNull) {
                            controlActivity.onRightClick(controlViewModel);
                            return;
                        }
                        return;
                    }
                    return;
                }
                ControlActivity controlActivity2 = this.mActivity;
                ControlViewModel controlViewModel2 = this.mViewModel;
                if (controlActivity2 == null) {
                    controlActivityNotNull = false;
                }
                if (controlActivityNotNull) {
                    controlActivity2.onLeftClick(controlViewModel2);
                    return;
                }
                return;
            }
            ControlActivity controlActivity3 = this.mActivity;
            ControlViewModel controlViewModel3 = this.mViewModel;
            if (controlActivity3 == null) {
                controlActivityNotNull = false;
            }
            if (controlActivityNotNull) {
                controlActivity3.onRightClick(controlViewModel3);
                return;
            }
            return;
        }
        ControlActivity controlActivity4 = this.mActivity;
        ControlViewModel controlViewModel4 = this.mViewModel;
        if (controlActivity4 == null) {
            controlActivityNotNull = false;
        }
        if (controlActivityNotNull) {
            controlActivity4.onLeftClick(controlViewModel4);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Field ids match the updateRegistration calls in executeBindings: 0 rightConnected, 1
        // leftConnected, 2 leftImageRes, 3 rightImageRes.
        if (i == 0) {
            return onChangeViewModelRightConnected((ObservableField) obj, i2);
        }
        if (i == 1) {
            return onChangeViewModelLeftConnected((ObservableField) obj, i2);
        }
        if (i == 2) {
            return onChangeViewModelLeftImageRes((ObservableField) obj, i2);
        }
        if (i != 3) {
            return false;
        }
        return onChangeViewModelRightImageRes((ObservableField) obj, i2);
    }

    private boolean onChangeViewModelRightConnected(ObservableField observableField, int i) {
        // Only property id 0, the id ObservableField sends when its value is set, marks the bit.
        // Any other id returns false, so no rebind follows.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelLeftConnected(ObservableField observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelLeftImageRes(ObservableField observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelRightImageRes(ObservableField observableField, int i) {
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
        ObservableField observableField4;
        Integer viewModelRightImageResGet;
        long dirtyFlags;
        Boolean viewModelLeftConnectedGet;
        Boolean viewModelRightConnectedGet;
        Integer viewModelLeftImageResGet;
        // Reading and clearing the mask in one locked step means a change that arrives during the
        // bind sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BaseControlViewModel controlViewModel = this.mViewModel;
        // 111 is every bit except 16, since the activity never feeds a view value.
        if ((dirtyFlags & 111) != 0) {
            // 97 is 64 + 32 + 1: a full rebind, a new view model, or a rightConnected change. For
            // example, a leftImageRes change alone leaves only bit 4, so only the branch guarded
            // by 100 reads a value.
            if ((dirtyFlags & 97) != 0) {
                if (controlViewModel != null) {
                    observableField4 = controlViewModel.getRightConnected();
                } else {
                    observableField4 = null;
                }
                // Registering, even with null, moves the listener off any earlier view model's
                // field, so a replaced model stops triggering rebinds.
                updateRegistration(0, observableField4);
                if (observableField4 != null) {
                    viewModelRightConnectedGet = (Boolean) observableField4.get();
                } else {
                    viewModelRightConnectedGet = null;
                }
            } else {
                // Values left null in skipped branches are never applied, because each view update
                // below is guarded by the same mask as its read.
                viewModelRightConnectedGet = null;
            }
            if ((dirtyFlags & 98) != 0) {
                if (controlViewModel != null) {
                    observableField3 = controlViewModel.getLeftConnected();
                } else {
                    observableField3 = null;
                }
                updateRegistration(1, observableField3);
                if (observableField3 != null) {
                    viewModelLeftConnectedGet = (Boolean) observableField3.get();
                } else {
                    viewModelLeftConnectedGet = null;
                }
            } else {
                viewModelLeftConnectedGet = null;
            }
            if ((dirtyFlags & 100) != 0) {
                if (controlViewModel != null) {
                    observableField2 = controlViewModel.getLeftImageRes();
                } else {
                    observableField2 = null;
                }
                updateRegistration(2, observableField2);
                if (observableField2 != null) {
                    viewModelLeftImageResGet = (Integer) observableField2.get();
                } else {
                    viewModelLeftImageResGet = null;
                }
            } else {
                viewModelLeftImageResGet = null;
            }
            if ((dirtyFlags & 104) != 0) {
                if (controlViewModel != null) {
                    observableField = controlViewModel.getRightImageRes();
                } else {
                    observableField = null;
                }
                updateRegistration(3, observableField);
                if (observableField != null) {
                    viewModelRightImageResGet = (Integer) observableField.get();
                } else {
                    viewModelRightImageResGet = null;
                }
            } else {
                viewModelRightImageResGet = null;
            }
        } else {
            viewModelLeftConnectedGet = null;
            viewModelLeftImageResGet = null;
            viewModelRightConnectedGet = null;
            viewModelRightImageResGet = null;
        }
        // Click listeners and fonts depend on no data, so they are set only on a full rebind.
        if ((dirtyFlags & 64) != 0) {
            ViewBindings.setThrottledClickListener(this.ivStart, this.mCallback1);
            ViewBindings.setThrottledClickListener(this.ivEnd, this.mCallback2);
            ViewBindings.setThrottledClickListener(this.tvFirst, this.mCallback3);
            ViewBindings.setRegularFont(this.tvFirst);
            ViewBindings.setThrottledClickListener(this.tvSecond, this.mCallback4);
            ViewBindings.setRegularFont(this.tvSecond);
        }
        if ((100 & dirtyFlags) != 0) {
            // A null view model or a null field value passes null here.
            ViewBindings.setImageResourceOrClear(this.ivStart, viewModelLeftImageResGet);
        }
        if ((dirtyFlags & 104) != 0) {
            ViewBindings.setImageResourceOrClear(this.ivEnd, viewModelRightImageResGet);
        }
        if ((dirtyFlags & 98) != 0) {
            // The first text follows leftConnected and the second follows rightConnected, matching
            // the left and right click handlers.
            ViewBindings.setVisibleIf(this.tvFirst, viewModelLeftConnectedGet);
        }
        if ((dirtyFlags & 97) != 0) {
            ViewBindings.setVisibleIf(this.tvSecond, viewModelRightConnectedGet);
        }
    }
}
