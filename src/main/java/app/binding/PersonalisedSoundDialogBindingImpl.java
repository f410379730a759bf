/*
 * Drives the personalised sound dialog from a PersonalSoundViewModel. Five observable fields of
 * the view model feed the title text, a busy layout, the enable switch, the visibility of the
 * content layout, the three mode labels and the intensity seek bar. Field changes and the two
 * setters only set dirty bits and request a rebind. executeBindings then takes the bits under the
 * lock, re-reads and re-registers only the fields whose masks match, and writes the views. A full
 * invalidate also wires the action button to a throttled click that closes the dialog and opens
 * another screen.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import adapter.TextBindingAdapter;
import app.sound.PersonalSoundViewModel;
import app.ui.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.taltato.base.wiget.RoundLinearLayout;
import com.taltato.base.wiget.RoundRelativeLayout;
import com.taltato.base.wiget.RoundTextView;
import com.taltato.ear.two.R;
import com.taltato.ear.two.equalizer.PersonalisedSoundDialog;
import com.taltato.ear.two.mimi.MimiSdkActivity;
import listener.ClickListener;

public final class PersonalisedSoundDialogBindingImpl extends PersonalisedSoundDialogBinding implements ClickListener.ClickCallback {

    /**
     * Maps view ids to slots 10 to 14 of the mapBindings array.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * The layout in slot 3, which is shown only while the view model is busy and mimiEnabled is
     * true.
     */
    public final RoundLinearLayout mboundView1;
    public final ClickListener callback;

    /**
     * Bits: 1 intensity text, 2 busy, 4 mimiEnabled, 8 selected mode, 16 intensity, 32 dialog, 64
     * view model, 128 full invalidate. Bits 256 and 512 are set only in executeBindings's local
     * copy, for not busy and busy. The value -1 stands until invalidateAll sets 128.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.tv_title, 10);
        viewIdMap.put(R.id.tab_personal, 11);
        viewIdMap.put(R.id.rl_progress_bg, 12);
        viewIdMap.put(R.id.tv_min, 13);
        viewIdMap.put(R.id.tv_max, 14);
    }

    public PersonalisedSoundDialogBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 15, null, viewIdMap));
    }

    private PersonalisedSoundDialogBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots 1, 2, 4 to 9 and 11 go to the base class in its parameter order; slot 0 is the
        // root and slot 3 is the busy layout.
        super(dataBindingComponent, view, (TextView) objArr[7], (SwitchCompat) objArr[1], (RoundLinearLayout) objArr[2], (AppCompatSeekBar) objArr[8], (TabLayout) objArr[11], (TextView) objArr[5], (TextView) objArr[6], (TextView) objArr[4], (RoundTextView) objArr[9]);

        RoundRelativeLayout rlProgressBg = (RoundRelativeLayout) objArr[12];
        TextView tvMax = (TextView) objArr[14];
        TextView tvMin = (TextView) objArr[13];
        TextView tvTitle = (TextView) objArr[10];
        titleText.setTag(null);

        ConstraintLayout constraintLayout1 = (ConstraintLayout) objArr[0];
        constraintLayout1.setTag(null);

        RoundLinearLayout roundLinearLayout1 = (RoundLinearLayout) objArr[3];
        mboundView1 = roundLinearLayout1;
        mboundView1.setTag(null);

        enableSwitch.setTag(null);
        contentLayout.setTag(null);
        seekBar.setTag(null);
        labelFirst.setTag(null);
        labelSecond.setTag(null);
        labelThird.setTag(null);
        actionButton.setTag(null);

        View dataRoot = getRoot();
        dataRoot.setTag(androidx.databinding.library.R.id.dataBinding, this);

        callback = new ClickListener(this, 1);
        invalidateAll();
    }

    // Closes the dialog and opens the Mimi hearing test screen.
    @Override
    public void onItemClick(int position, View view) {
        PersonalisedSoundDialog dialog = this.dialog;
        if (dialog != null) {
            // tearDown runs before the activity is read, so if the dialog has no activity, it is
            // closed and nothing is launched.
            dialog.tearDown();
            AppCompatActivity activity = dialog.activity;
            if (activity != null) {
                MimiSdkActivity.Launcher.start(activity);
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the registration id used in executeBindings and maps to one dirty bit
        // from 1 to 16.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIntensityText((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelIsBusy((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelMimiEnabled((ObservableField<Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelStatusState((ObservableField<Integer>) object, fieldId);
            case 4:
                return onChangeViewModelIntensityLiveData((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIntensityText(ObservableField<String> viewModelIntensityText, int fieldId) {
        // Only field id 0 counts as a change; any other id returns false and leaves the bits as
        // they are.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsBusy(ObservableField<Boolean> viewModelIsBusy, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMimiEnabled(ObservableField<Boolean> viewModelMimiEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStatusState(ObservableField<Integer> viewModelStatusState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIntensityLiveData(ObservableField<Integer> viewModelIntensityLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (4 == variableId) {
            // Variable id 4 is the dialog and variable id 7 is the view model; other ids return
            // false.
            setDialog((PersonalisedSoundDialog) value);
        } else if (7 == variableId) {
            setViewModel((PersonalSoundViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDialog(PersonalisedSoundDialog dialog) {
        this.dialog = dialog;
        synchronized (this) {
            // Bit 32 is in none of the masks that executeBindings checks, so a new dialog
            // refreshes no view; the dialog is read only when the button is clicked.
            dirtyFlags |= 32L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(PersonalSoundViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 64 is in every view-model mask, so a new view model re-reads and re-registers
            // all five fields.
            dirtyFlags |= 64L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PersonalSoundViewModel viewModel = this.viewModel;
        ObservableField<Boolean> viewModelMimiEnabled = null;
        String viewModelIntensityTextValue;
        boolean statusStateTwo;
        boolean viewModelIsBusyValue;
        Boolean viewModelMimiEnabledValue;
        boolean mimiEnabledUnboxed;
        boolean statusStateOne;
        boolean statusStateZero;
        int intensity;

        // Mask 223 is every bit from 1 to 128 except 32, so a change of the dialog alone skips all
        // field reads.
        if ((dirtyFlags & 223L) != 0L) {
            // Mask 193 is bits 1, 64 and 128, so the intensity text is re-read only when it, the
            // view model or everything changed.
            if ((dirtyFlags & 193L) != 0L) {
                // read viewModel.intensityText
                ObservableField<String> viewModelIntensityText = viewModel != null ? viewModel.getIntensityText() : null;
                // Registration slot 0 routes later changes of this field to case 0 of
                // onFieldChange; slots 1 to 4 below follow the same pattern.
                updateRegistration(0, viewModelIntensityText);
                if (viewModelIntensityText != null) {
                    viewModelIntensityTextValue = viewModelIntensityText.get();
                } else {
                    viewModelIntensityTextValue = null;
                }
            } else {
                viewModelIntensityTextValue = null;
            }
            // Starts true and is cleared below unless the selected mode is 2.
            statusStateTwo = true;
            // Mask 198 adds bit 4 to the busy read, so a mimiEnabled change also re-evaluates busy
            // and, with it, the busy layout.
            long busyFlags = dirtyFlags & 198L;
            if (busyFlags != 0L) {
                // read viewModel.isBusy
                ObservableField<Boolean> viewModelIsBusy = viewModel != null ? viewModel.isBusy() : null;
                updateRegistration(1, viewModelIsBusy);
                viewModelIsBusyValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsBusy != null ? viewModelIsBusy.get() : null);
                // Records the busy value as bit 512 or 256 in the local copy, so a later step can
                // tell whether mimiEnabled must be read for the busy layout.
                if (busyFlags != 0L) {
                    if (viewModelIsBusyValue) {
                        dirtyFlags |= 512L;
                    } else {
                        dirtyFlags |= 256L;
                    }
                }
            } else {
                viewModelIsBusyValue = false;
            }
            if ((dirtyFlags & 196L) != 0L) {
                // read viewModel.mimiEnabled
                viewModelMimiEnabled = viewModel != null ? viewModel.getMimiEnabled() : null;
                updateRegistration(2, viewModelMimiEnabled);
                if (viewModelMimiEnabled != null) {
                    viewModelMimiEnabledValue = viewModelMimiEnabled.get();
                } else {
                    viewModelMimiEnabledValue = null;
                }
                mimiEnabledUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMimiEnabledValue);
            } else {
                viewModelMimiEnabledValue = null;
                viewModelMimiEnabled = null;
                mimiEnabledUnboxed = false;
            }
            // Mask 200 is bits 8, 64 and 128. For example, a selected mode of 1 selects
            // labelFirst, 2 selects labelSecond, and 0 or null (unboxed to 0) selects labelThird;
            // any other value selects none.
            if ((dirtyFlags & 200L) != 0L) {
                // read viewModel.statusState
                ObservableField<Integer> viewModelStatusState = viewModel != null ? viewModel.getSelectedMode() : null;
                updateRegistration(3, viewModelStatusState);
                int statusState = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStatusState != null ? viewModelStatusState.get() : null);
                statusStateOne = statusState == 1;
                statusStateZero = statusState == 0;
                if (statusState != 2) {
                    statusStateTwo = false;
                }
            } else {
                statusStateTwo = false;
                statusStateOne = false;
                statusStateZero = false;
            }
            // Mask 208 is bits 16, 64 and 128; a null field or value gives an intensity of 0.
            if ((dirtyFlags & 208L) != 0L) {
                // read viewModel.intensityLiveData
                ObservableField<Integer> viewModelIntensityLiveData = viewModel != null ? viewModel.getIntensityLiveData() : null;
                updateRegistration(4, viewModelIntensityLiveData);
                intensity = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIntensityLiveData != null ? viewModelIntensityLiveData.get() : null);
            } else {
                intensity = 0;
            }
        } else {
            viewModelIntensityTextValue = null;
            viewModelMimiEnabledValue = null;
            statusStateTwo = false;
            mimiEnabledUnboxed = false;
            intensity = 0;
            statusStateOne = false;
            viewModelIsBusyValue = false;
            statusStateZero = false;
        }
        // While busy, mimiEnabled is needed for the busy layout even if it did not change.
        if ((dirtyFlags & 512L) != 0L) {
            if (viewModel != null) {
                viewModelMimiEnabled = viewModel.getMimiEnabled();
            }
            updateRegistration(2, viewModelMimiEnabled);
            if (viewModelMimiEnabled != null) {
                viewModelMimiEnabledValue = viewModelMimiEnabled.get();
            }
            mimiEnabledUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMimiEnabledValue);
        }

        long busyFlags = dirtyFlags & 198L;
        // Parsed as (changed and busy) ? mimiEnabled : false. Example: busy true with mimiEnabled
        // false hides the busy layout, and busy false hides it whatever mimiEnabled is.
        boolean busyLayoutVisible = busyFlags != 0L && viewModelIsBusyValue ? mimiEnabledUnboxed : false;

        if ((dirtyFlags & 193L) != 0L) {
            TextBindingAdapter.setText(this.titleText, viewModelIntensityTextValue);
        }
        if (busyFlags != 0L) {
            ViewBindings.setVisibleIf(this.mboundView1, busyLayoutVisible);
        }
        if ((dirtyFlags & 196L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.enableSwitch, mimiEnabledUnboxed);
            // The visibility step takes the boxed value, so a null mimiEnabled value is passed on
            // as null while the switch gets false.
            ViewBindings.setVisibleIf(this.contentLayout, viewModelMimiEnabledValue);
        }
        if ((dirtyFlags & 208L) != 0L) {
            ProgressBar bar = this.seekBar;
            if (intensity != bar.getProgress()) {
                bar.setProgress(intensity);
            }
        }
        if ((dirtyFlags & 200L) != 0L) {
            ViewBindings.setSelectedIf(this.labelFirst, statusStateOne);
            ViewBindings.setSelectedIf(this.labelSecond, statusStateTwo);
            ViewBindings.setSelectedIf(this.labelThird, statusStateZero);
        }
        // The click listener is attached only on a full invalidate.
        if ((dirtyFlags & 128L) != 0L) {
            ViewBindings.setThrottledClickListener(this.actionButton, this.callback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 128, which is in every mask, so the next pass reads every
            // field and attaches the click listener.
            dirtyFlags = 128;
        }
        requestRebind();
    }
}
