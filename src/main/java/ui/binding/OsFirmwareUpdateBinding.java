/*
 * Shows the state of a firmware download: texts for file size, update message, release note and a
 * hint, a progress bar and an expandable layout. Nine observed values of a firmware view model and
 * one flag of a fragment feed them. The fragment sits in footerText and the view model in
 * listView; setting either, or any observed value changing, only sets a dirty bit. executeBindings
 * takes and clears the bits, re-reads the changed values and updates just the dependent views. A
 * click on the action button goes through retryClickListener to onIndexedClick, which calls the
 * fragment's onCheckBatteryAndStatus.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import adapter.TextBindingAdapter;
import app.binding3.BaseScreenBinding;
import app.ui.ViewBindings;
import binding.listener.IndexedClickListener;
import com.taltato.base.wiget.RoundRelativeLayout;
import com.taltato.base.wiget.RoundTextView;
import com.taltato.ear.stick.R;
import com.taltato.telrolio.ota.entity.ServerFirmware;
import firmware.FirmwareViewModel;
import firmware3.NewFirmwareFragment;

public final class OsFirmwareUpdateBinding extends BaseScreenBinding implements IndexedClickListener.IndexedClickCallback {
    /**
     * One view, the nested scroll view, is found by id and lands in slot 9.
     */
    public static final SparseIntArray viewIndices;
    /**
     * Bits: 1 hint message, 2 file size text, 4 server firmware LiveData, 8 update message, 16
     * hint title, 32 hint visibility, 64 fragment flag, 128 downloading flag, 256 progress value,
     * 512 indeterminate flag, 1024 fragment variable, 2048 view model variable, 4096 full refresh.
     * Bits 1 to 512 are 1 << slot for observable slots 0 to 9.
     */
    public long dirtyFlags;
    /**
     * Set to the hint title; shown or hidden together with subtitleText2 by the hint visibility
     * flag.
     */
    public final TextView titleText4;
    /**
     * Set to the hint message.
     */
    public final TextView subtitleText2;
    /**
     * Its visibility follows the indeterminate flag, and its bottom margin is applied whenever the
     * fragment bits are dirty.
     */
    public final RoundRelativeLayout expandLayout;
    /**
     * Created with source 1 and attached to the action button on a full refresh; its clicks come
     * back to onIndexedClick.
     */
    public final IndexedClickListener retryClickListener;

    public OsFirmwareUpdateBinding(DataBindingComponent component, View root) {
        // Ten views are collected; nine carry binding tags and slot 9 comes from viewIndices.
        this(component, root, mapBindings(component, root, 10, null, viewIndices));
    }

    private OsFirmwareUpdateBinding(DataBindingComponent component, View root, Object[] bindings) {
        // 10 is the number of observable slots, 0 to 9, used by updateRegistration and
        // updateLiveDataRegistration in executeBindings.
        super(component, root, 10, (RoundTextView) bindings[8], (ProgressBar) bindings[3], (NestedScrollView) bindings[9], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[4]);
        this.dirtyFlags = -1L;
        ((RoundTextView) this.actionButton).setTag(null);
        ((ProgressBar) this.progressBar).setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        TextView textView = (TextView) bindings[5];
        this.titleText4 = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) bindings[6];
        this.subtitleText2 = textView2;
        textView2.setTag(null);
        RoundRelativeLayout roundRelativeLayout = (RoundRelativeLayout) bindings[7];
        this.expandLayout = roundRelativeLayout;
        roundRelativeLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.hintText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Must exist before the full-refresh pass requested below attaches it to the action
        // button.
        this.retryClickListener = new IndexedClickListener(this, 1);
        // Bit 4096 is in every update mask, so the first pass fills every view and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Id 4 takes the fragment and sets bit 1024, which is part of the 5184 mask that re-reads
        // the fragment's flag.
        if (4 == variableId) {
            this.footerText = (NewFirmwareFragment) obj;
            synchronized (this) {
                this.dirtyFlags |= 1024;
            }
            notifyPropertyChanged(4);
            requestRebind();
            return true;
        }
        // Id 7 takes the view model and sets bit 2048, present in every view-model mask, so all
        // nine view-model values are re-read and re-registered; any other id returns false.
        if (7 != variableId) {
            return false;
        }
        listView = (FirmwareViewModel) obj;
        synchronized (this) {
            this.dirtyFlags |= 2048;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }

    @Override
    public final void invalidateAll() {
        // Bit 4096 marks every binding as dirty
        synchronized (this) {
            this.dirtyFlags = 4096L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports true until executeBindings clears the flags.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int index, Object obj, int localFieldId) {
        boolean changed;
        // The slot maps to bit 1 << index, e.g. slot 8, the progress value, sets 256. Only a
        // whole-value change with field id 0 counts; other ids and unknown slots return false
        // without touching the flags.
        switch (index) {
            case 0:
                ObservableField observableValue = (ObservableField) obj;
                if (localFieldId != 0) {
                    return false;
                }
                changed = true;
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return changed;
            case 1:
                ObservableField observableValue2 = (ObservableField) obj;
                if (localFieldId != 0) {
                    return false;
                }
                changed = true;
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return changed;
            case 2:
                MutableLiveData liveData = (MutableLiveData) obj;
                if (localFieldId != 0) {
                    return false;
                }
                changed = true;
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return changed;
            case 3:
                ObservableField observableValue3 = (ObservableField) obj;
                if (localFieldId != 0) {
                    return false;
                }
                changed = true;
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return changed;
            case 4:
                ObservableField observableValue4 = (ObservableField) obj;
                if (localFieldId != 0) {
                    return false;
                }
                changed = true;
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return changed;
            case 5:
                ObservableField observableValue5 = (ObservableField) obj;
                if (localFieldId != 0) {
                    return false;
                }
                changed = true;
                synchronized (this) {
                    this.dirtyFlags |= 32;
                }
                return changed;
            case 6:
                ObservableField observableValue6 = (ObservableField) obj;
                if (localFieldId != 0) {
                    return false;
                }
                changed = true;
                synchronized (this) {
                    this.dirtyFlags |= 64;
                }
                return changed;
            case 7:
                ObservableField observableValue7 = (ObservableField) obj;
                if (localFieldId != 0) {
                    return false;
                }
                changed = true;
                synchronized (this) {
                    this.dirtyFlags |= 128;
                }
                return changed;
            case 8:
                ObservableInt observableInt = (ObservableInt) obj;
                if (localFieldId != 0) {
                    return false;
                }
                changed = true;
                synchronized (this) {
                    this.dirtyFlags |= 256;
                }
                return changed;
            case 9:
                ObservableBoolean observableBoolean = (ObservableBoolean) obj;
                if (localFieldId != 0) {
                    return false;
                }
                changed = true;
                synchronized (this) {
                    this.dirtyFlags |= 512;
                }
                return changed;
            default:
                return false;
        }
    }

    @Override
    public final void onIndexedClick(int source, View view) {
        // The source is not checked: every click goes to the fragment, and with no fragment set
        // the click does nothing.
        NewFirmwareFragment newFirmwareFragment = (NewFirmwareFragment) this.footerText;
        boolean fragmentNotNull = false;
        if (newFirmwareFragment != null) {
            fragmentNotNull = true;
        }
        if (fragmentNotNull) {
            newFirmwareFragment.onCheckBatteryAndStatus();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock so changes arriving during this pass are kept for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NewFirmwareFragment newFirmwareFragment = (NewFirmwareFragment) this.footerText;
        FirmwareViewModel firmwireViewModel = (FirmwareViewModel) this.listView;
        // 5184 = 4096 | 1024 | 64: a full refresh, a new fragment or a change to its flag. The
        // result is kept because the bottom-margin step below reuses it.
        long fragmentDirtyFlags = 5184 & dirtyFlags;
        if (fragmentDirtyFlags != 0) {
            ObservableField flag = newFirmwareFragment != null ? newFirmwareFragment.getFlag() : null;
            // Registering slot 6 makes later changes to the fragment's flag set bit 64, which
            // reruns the bottom-margin step.
            updateRegistration(6, flag);
            if (flag != null) {
                Boolean flagValue = (Boolean) flag.get();
            }
        }
        String viewModelHintMessageGet;
        String viewModelHintTitleGet;
        Boolean viewModelIsHintVisibleGet;
        boolean viewModelIsIndeterminateGet;
        String viewModelFileSizeTextGet;
        int viewModelProgressValueGet;
        String serverFirmwareReleaseNote;
        String viewModelUpdateMessageGet;
        Boolean viewModelIsDownloadingGet;
        // 7103 is the full-refresh bit, the view-model bit and the nine view-model slot bits,
        // without the fragment bits 64 and 1024. When none is set, every value keeps its null,
        // false or 0 default and no view-model write below runs.
        if ((7103 & dirtyFlags) != 0) {
            // Each mask is 6144 (4096 | 2048) plus one slot bit, e.g. 6145 for the hint message.
            // Example: a progress change sets only 256, so only the 6400 branch reads a value and
            // only setProgress runs.
            if ((dirtyFlags & 6145) != 0) {
                ObservableField hintMessage = firmwireViewModel != null ? firmwireViewModel.getHintMessage() : null;
                updateRegistration(0, hintMessage);
                if (hintMessage != null) {
                    viewModelHintMessageGet = (String) hintMessage.get();
                } else {
                    viewModelHintMessageGet = null;
                }
            } else {
                viewModelHintMessageGet = null;
            }
            if ((dirtyFlags & 6146) != 0) {
                ObservableField fileSizeText = firmwireViewModel != null ? firmwireViewModel.getFileSizeText() : null;
                updateRegistration(1, fileSizeText);
                if (fileSizeText != null) {
                    viewModelFileSizeTextGet = (String) fileSizeText.get();
                } else {
                    viewModelFileSizeTextGet = null;
                }
            } else {
                viewModelFileSizeTextGet = null;
            }
            if ((dirtyFlags & 6148) != 0) {
                LiveData serverFirmwareLiveData = firmwireViewModel != null ? firmwireViewModel.getServerFirmwareLiveData() : null;
                // Slot 2 holds LiveData, so it goes through updateLiveDataRegistration instead of
                // updateRegistration; its changes set bit 4 through onFieldChange.
                updateLiveDataRegistration(2, serverFirmwareLiveData);
                ServerFirmware serverFirmware;
                if (serverFirmwareLiveData != null) {
                    serverFirmware = (ServerFirmware) serverFirmwareLiveData.getValue();
                } else {
                    serverFirmware = null;
                }
                // A missing view model, LiveData or firmware value yields a null release note.
                if (serverFirmware != null) {
                    serverFirmwareReleaseNote = serverFirmware.getRelease_note();
                } else {
                    serverFirmwareReleaseNote = null;
                }
            } else {
                serverFirmwareReleaseNote = null;
            }
            if ((dirtyFlags & 6152) != 0) {
                ObservableField updateMessage = firmwireViewModel != null ? firmwireViewModel.getUpdateMessage() : null;
                updateRegistration(3, updateMessage);
                if (updateMessage != null) {
                    viewModelUpdateMessageGet = (String) updateMessage.get();
                } else {
                    viewModelUpdateMessageGet = null;
                }
            } else {
                viewModelUpdateMessageGet = null;
            }
            if ((dirtyFlags & 6160) != 0) {
                ObservableField hintTitle = firmwireViewModel != null ? firmwireViewModel.getHintTitle() : null;
                updateRegistration(4, hintTitle);
                if (hintTitle != null) {
                    viewModelHintTitleGet = (String) hintTitle.get();
                } else {
                    viewModelHintTitleGet = null;
                }
            } else {
                viewModelHintTitleGet = null;
            }
            if ((dirtyFlags & 6176) != 0) {
                ObservableField isHintVisible = firmwireViewModel != null ? firmwireViewModel.isHintVisible() : null;
                updateRegistration(5, isHintVisible);
                if (isHintVisible != null) {
                    viewModelIsHintVisibleGet = (Boolean) isHintVisible.get();
                } else {
                    viewModelIsHintVisibleGet = null;
                }
            } else {
                viewModelIsHintVisibleGet = null;
            }
            if ((dirtyFlags & 6272) != 0) {
                ObservableField isDownloading = firmwireViewModel != null ? firmwireViewModel.isDownloading() : null;
                updateRegistration(7, isDownloading);
                if (isDownloading != null) {
                    viewModelIsDownloadingGet = (Boolean) isDownloading.get();
                } else {
                    viewModelIsDownloadingGet = null;
                }
            } else {
                viewModelIsDownloadingGet = null;
            }
            if ((dirtyFlags & 6400) != 0) {
                // A missing view model or observable gives progress 0, just as the indeterminate
                // flag below defaults to false.
                ObservableInt progressValue = firmwireViewModel != null ? firmwireViewModel.getProgressValue() : null;
                updateRegistration(8, progressValue);
                if (progressValue != null) {
                    viewModelProgressValueGet = progressValue.get();
                } else {
                    viewModelProgressValueGet = 0;
                }
            } else {
                viewModelProgressValueGet = 0;
            }
            if ((dirtyFlags & 6656) != 0) {
                ObservableBoolean isIndeterminate = firmwireViewModel != null ? firmwireViewModel.isIndeterminate() : null;
                updateRegistration(9, isIndeterminate);
                if (isIndeterminate != null) {
                    viewModelIsIndeterminateGet = isIndeterminate.get();
                } else {
                    viewModelIsIndeterminateGet = false;
                }
            } else {
                viewModelIsIndeterminateGet = false;
            }
        } else {
            viewModelProgressValueGet = 0;
            viewModelIsIndeterminateGet = false;
            viewModelHintMessageGet = null;
            viewModelFileSizeTextGet = null;
            viewModelIsDownloadingGet = null;
            viewModelIsHintVisibleGet = null;
            viewModelUpdateMessageGet = null;
            viewModelHintTitleGet = null;
            serverFirmwareReleaseNote = null;
        }
        if ((dirtyFlags & 4096) != 0) {
            // Only on a full refresh; value changes do not attach the listener again.
            ViewBindings.setThrottledClickListener((RoundTextView) this.actionButton, this.retryClickListener);
        }
        // Progress is written first, then the 6272 step sets the bar's visibility from the
        // downloading flag.
        if ((dirtyFlags & 6400) != 0) {
            ((ProgressBar) this.progressBar).setProgress(viewModelProgressValueGet);
        }
        if ((dirtyFlags & 6272) != 0) {
            ViewBindings.setVisibleIf((ProgressBar) this.progressBar, viewModelIsDownloadingGet);
        }
        if ((dirtyFlags & 6160) != 0) {
            TextBindingAdapter.setText(this.titleText4, viewModelHintTitleGet);
        }
        if ((dirtyFlags & 6176) != 0) {
            // Both hint views share this flag; their texts come from the 6160 and 6145 steps.
            ViewBindings.setVisibleIf(this.titleText4, viewModelIsHintVisibleGet);
            ViewBindings.setVisibleIf(this.subtitleText2, viewModelIsHintVisibleGet);
        }
        if ((dirtyFlags & 6145) != 0) {
            TextBindingAdapter.setText(this.subtitleText2, viewModelHintMessageGet);
        }
        if ((dirtyFlags & 6656) != 0) {
            ViewBindings.setInvisibleIf(this.expandLayout, viewModelIsIndeterminateGet);
        }
        if (fragmentDirtyFlags != 0) {
            // Runs under the same 5184 condition that re-read the flag; the margin call itself
            // always gets FALSE.
            ViewBindings.applyBottomMargin(this.expandLayout, Boolean.FALSE);
        }
        if ((dirtyFlags & 6146) != 0) {
            TextBindingAdapter.setText(this.titleText, viewModelFileSizeTextGet);
        }
        if ((dirtyFlags & 6152) != 0) {
            TextBindingAdapter.setText(this.subtitleText, viewModelUpdateMessageGet);
        }
        if ((dirtyFlags & 6148) != 0) {
            // The release note of the server firmware is written into hintText.
            TextBindingAdapter.setText(this.hintText, serverFirmwareReleaseNote);
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndices = sparseIntArray;
        // nestedScroll goes to slot 9, matching the NestedScrollView cast in the constructor.
        sparseIntArray.put(R.id.nestedScroll, 9);
    }
}
