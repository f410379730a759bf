/*
 * Binds a noise-level view model to a title, a value text, two progress bars and a retry button,
 * and keeps the button's bottom margin in step with the activity's configChangeToggle. Each of six
 * observable fields sets one bit of mDirtyFlags through onFieldChange, and setVariable sets the
 * activity or view-model bit. executeBindings takes and clears the flags and refreshes only the
 * views whose mask matches. A full rebind also applies fixed scaled margins and a throttled
 * listener, whose single callback calls retryTest on the current activity.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapter.TextBindingAdapter;
import app.ui.ViewBindings;
import com.taltato.base.view.BaseActivity;
import com.taltato.base.wiget.RoundTextView;
import com.taltato.ear.two.R;
import com.taltato.ear.two.anc.personalised.level.NoiseLevelActivity;
import listener.ClickListener;
import noise.NoiseLevelViewModel;

public final class NoiseLevelBinding extends NoiseLevelBaseBinding implements ClickListener.ClickCallback {

    /**
     * Only msg, slot 7, is found by id; slots 1 to 6 come from binding tags, and slot 0 is the
     * root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.msg, 7);
    }
    // views
    public final TextView mValueText;
    // listeners
    public final ClickListener mCallback1;
    // dirty flag: 0x1-0x20 observable fields, 0x40 activity, 0x80 view model, 0x100 full rebind
    public long mDirtyFlags = -1L;

    public NoiseLevelBinding(DataBindingComponent bindingComponent, View root) {
        // 8 slots, 0 to 7, which the private constructor reads by position, so they must match the
        // casts there and sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private NoiseLevelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RoundTextView) bindings[2]
            , (TextView) bindings[4]
            , (ProgressBar) bindings[1]
            , (ProgressBar) bindings[3]
            , (RoundTextView) bindings[6]
            );
        this.mFirstButton.setTag(null);
        this.mTitle.setTag(null);
        this.mProgressPrimary.setTag(null);
        this.mProgressSecondary.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Kept in this class because the base binding has no field for the value text.
        this.mValueText = (TextView) bindings[5];
        this.mValueText.setTag(null);
        this.mSecondButton.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // Starts with only the full-rebind bit 0x100, which every mask in executeBindings
        // includes.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n maps to bit 1<<n. Slot 4 is the activity's configChangeToggle, not a view-model
        // field, and its bit 0x10 only feeds the bottom-margin step. Each handler marks its bit
        // only for fieldId 0, reported when a value is set, and returns true so the base class
        // schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNoiseDbTextLower((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelResultText((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelLevelMinus50((ObservableField<Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelNoiseLevel((ObservableField<Integer>) object, fieldId);
            case 4 :
                return onChangeObservableFieldActivity((ObservableField<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelResultOk((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNoiseDbTextLower(ObservableField<String> ViewModelNoiseDbTextLower, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelResultText(ObservableField<String> ViewModelResultText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLevelMinus50(ObservableField<Integer> ViewModelLevelMinus50, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoiseLevel(ObservableField<Integer> ViewModelNoiseLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservableFieldActivity(ObservableField<Boolean> ObservableFieldActivity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelResultOk(ObservableField<Boolean> ViewModelResultOk, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            // Bit 0x40 is only in mask 0x150, so a new activity re-registers slot 4 on its toggle
            // and reapplies the margin but re-reads no view-model field; onItemClick reads
            // mActivity at click time.
            mActivity = (NoiseLevelActivity) variable;
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(4);
            requestRebind();
        }
        else if (7 == variableId) {
            // Bit 0x80 is in every field mask, so all five fields are re-read from the new model.
            mViewModel = (NoiseLevelViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(7);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals keep one activity and one view model for the whole pass.
        BaseActivity activity = mActivity;
        NoiseLevelViewModel viewModel = mViewModel;
        // 0x150 is the full, activity and toggle bits; any of them re-registers slot 4 and reruns
        // applyBottomMargin at the end of the pass.
        long configToggleFlags = dirtyFlags & 0x150L;
        if (configToggleFlags != 0) {
                    // read activity.configChangeToggle
                    ObservableField<Boolean> observableFieldActivityGet = ((activity) == (null)) ? (null) : activity.configChangeToggle;
                    updateRegistration(4, observableFieldActivityGet);
                    if (observableFieldActivityGet != null) {
                        Boolean observableFieldActivityGetValue = observableFieldActivityGet.get();
                    }
        }
        String viewModelResultTextGet;
        int viewModelNoiseLevelGet;
        boolean viewModelResultOkGet;
        int viewModelLevelMinus50Get;
        String viewModelNoiseDbTextLowerGet;


        // 0x1af holds the five view-model field bits plus the view-model and full bits, but not
        // the toggle (0x10) or activity (0x40) bits, so passes caused only by those skip every
        // read.
        if ((dirtyFlags & 0x1afL) != 0) {


            // A field is read when its own bit, the view-model bit or the full bit is set, e.g.
            // 0x181 for noiseDbTextLower (0x1). Registering the slot makes a later set on that
            // field report back under the same slot.
            if ((dirtyFlags & 0x181L) != 0) {
                    // read viewModel == null ? null : viewModel.noiseDbTextLower
                    ObservableField<String> viewModelNoiseDbTextLower = ((viewModel) == (null)) ? (null) : viewModel.noiseDbTextLower;
                    updateRegistration(0, viewModelNoiseDbTextLower);
                    viewModelNoiseDbTextLowerGet = ((viewModelNoiseDbTextLower) == (null)) ? (null) : viewModelNoiseDbTextLower.get();
            } else {
                    viewModelNoiseDbTextLowerGet = null;
            }
            if ((dirtyFlags & 0x182L) != 0) {
                    // read viewModel == null ? null : viewModel.resultText
                    ObservableField<String> viewModelResultText = ((viewModel) == (null)) ? (null) : viewModel.resultText;
                    updateRegistration(1, viewModelResultText);
                    viewModelResultTextGet = ((viewModelResultText) == (null)) ? (null) : viewModelResultText.get();
            } else {
                    viewModelResultTextGet = null;
            }
            if ((dirtyFlags & 0x184L) != 0) {
                    // read viewModel == null ? null : viewModel.levelMinus50
                    ObservableField<Integer> viewModelLevelMinus50 = ((viewModel) == (null)) ? (null) : viewModel.levelMinus50;
                    updateRegistration(2, viewModelLevelMinus50);
                    // safeUnbox turns a missing view model or field into 0, so the bar is set to 0
                    // rather than failing on a null Integer.
                    viewModelLevelMinus50Get = ViewDataBinding.safeUnbox(((viewModelLevelMinus50) == (null)) ? (null) : viewModelLevelMinus50.get());
            } else {
                    viewModelLevelMinus50Get = 0;
            }
            if ((dirtyFlags & 0x188L) != 0) {
                    // read viewModel == null ? null : viewModel.noiseLevel
                    ObservableField<Integer> viewModelNoiseLevel = ((viewModel) == (null)) ? (null) : viewModel.noiseLevel;
                    updateRegistration(3, viewModelNoiseLevel);
                    viewModelNoiseLevelGet = ViewDataBinding.safeUnbox(((viewModelNoiseLevel) == (null)) ? (null) : viewModelNoiseLevel.get());
            } else {
                    viewModelNoiseLevelGet = 0;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                    // read viewModel == null ? null : viewModel.resultOk
                    ObservableField<Boolean> viewModelResultOk = ((viewModel) == (null)) ? (null) : viewModel.resultOk;
                    updateRegistration(5, viewModelResultOk);
                    // A missing resultOk likewise unboxes to false, which disables the second
                    // button.
                    viewModelResultOkGet = ViewDataBinding.safeUnbox(((viewModelResultOk) == (null)) ? (null) : viewModelResultOk.get());
            } else {
                    viewModelResultOkGet = false;
            }
        } else {
            viewModelLevelMinus50Get = 0;
            viewModelResultOkGet = false;
            viewModelResultTextGet = null;
            viewModelNoiseDbTextLowerGet = null;
            viewModelNoiseLevelGet = 0;
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // The numbers go straight to applyScaledMargins; they never change, so they run only
            // on a full rebind.
            ViewBindings.applyScaledMargins(this.mFirstButton, 90, 2, 51, null, null, null, null, null);
            ViewBindings.applyScaledMargins(this.mTitle, null, null, 109, null, null, null, null, null);
            ViewBindings.applyScaledMargins(this.mProgressPrimary, 90, 2, 145, null, null, null, null, null);
            ViewBindings.applyScaledMargins(this.mProgressSecondary, 90, 2, 51, null, null, null, null, null);
            ViewBindings.applyScaledMargins(this.mValueText, null, null, 40, null, null, null, null, null);
            // The throttled listener fires mCallback1, which leads to retryTest.
            ViewBindings.setThrottledClickListener(this.mSecondButton, mCallback1);
            ViewBindings.applyScaledMargins(this.mSecondButton, null, null, null, 24, 16, 16, null, null);
        }
        // Each view is written under the same mask as its read, so placeholder 0, false or null
        // never reaches a view; e.g. a noiseLevel change (0x8) updates only mProgressPrimary.
        if ((dirtyFlags & 0x181L) != 0) {
            TextBindingAdapter.setText(this.mTitle, viewModelNoiseDbTextLowerGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // noiseLevel drives the primary bar, and levelMinus50 the secondary one.
            this.mProgressPrimary.setProgress(viewModelNoiseLevelGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            this.mProgressSecondary.setProgress(viewModelLevelMinus50Get);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextBindingAdapter.setText(this.mValueText, viewModelResultTextGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.mSecondButton.setEnabled(viewModelResultOkGet);
        }
        if (configToggleFlags != 0) {
            // Runs in every pass where the toggle, activity or full bit was set, always passing
            // FALSE.
            ViewBindings.applyBottomMargin(this.mSecondButton, Boolean.FALSE);
        }
    }

    @Override
    public final void onItemClick(int callbackArg_0, View callbackArg_1) {
        // localize variables for thread safety
        NoiseLevelActivity activity1 = mActivity;
        // Only one callback exists, so its id is not checked; with no activity bound the click is
        // dropped.
        if (activity1 != null) {
            activity1.retryTest();
        }
    }
}
