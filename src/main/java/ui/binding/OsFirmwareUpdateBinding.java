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

/**
 * Field ids 0 to 9 set bits 1, 2, 4 up to 512, in this order: hintMessage, fileSizeText,
 * serverFirmwareLiveData, updateMessage, hintTitle, isHintVisible, the fragment's flag,
 * isDownloading, progressValue and isIndeterminate. Bit 1024 is the fragment variable, 2048 the
 * view model variable and 4096 everything.
 */
public final class OsFirmwareUpdateBinding extends BaseScreenBinding implements IndexedClickListener.IndexedClickCallback {
    public static final SparseIntArray viewIndices;
    public long dirtyFlags;
    public final TextView titleText4;
    public final TextView subtitleText2;
    public final RoundRelativeLayout expandLayout;
    public final IndexedClickListener retryClickListener;

    public OsFirmwareUpdateBinding(DataBindingComponent component, View root) {
        // Ten views are located, at indices 0 to 9. Only index 9, the scroll view, is found by id.
        this(component, root, mapBindings(component, root, 10, null, viewIndices));
    }

    private OsFirmwareUpdateBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The 10 is the number of observed fields, ids 0 to 9.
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
        // There is only one listener, with source 1, so onIndexedClick does not check the source.
        this.retryClickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Variable 4 is the fragment, stored in footerText. Variable 7 is the view model, stored
        // in listView.
        if (4 == variableId) {
            this.footerText = (NewFirmwareFragment) obj;
            synchronized (this) {
                this.dirtyFlags |= 1024;
            }
            notifyPropertyChanged(4);
            requestRebind();
            return true;
        }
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
        synchronized (this) {
            long j10 = this.dirtyFlags;
            if (j10 != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int index, Object obj, int localFieldId) {
        boolean z10;
        // Each index casts to its own field type. Index 2 is the LiveData registered in
        // executeBindings.
        switch (index) {
            case 0:
                ObservableField observableValue = (ObservableField) obj;
                if (localFieldId != 0) {
                    return false;
                }
                z10 = true;
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return z10;
            case 1:
                ObservableField observableValue2 = (ObservableField) obj;
                if (localFieldId != 0) {
                    return false;
                }
                z10 = true;
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return z10;
            case 2:
                MutableLiveData liveData = (MutableLiveData) obj;
                if (localFieldId != 0) {
                    return false;
                }
                z10 = true;
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return z10;
            case 3:
                ObservableField observableValue3 = (ObservableField) obj;
                if (localFieldId != 0) {
                    return false;
                }
                z10 = true;
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return z10;
            case 4:
                ObservableField observableValue4 = (ObservableField) obj;
                if (localFieldId != 0) {
                    return false;
                }
                z10 = true;
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return z10;
            case 5:
                ObservableField observableValue5 = (ObservableField) obj;
                if (localFieldId != 0) {
                    return false;
                }
                z10 = true;
                synchronized (this) {
                    this.dirtyFlags |= 32;
                }
                return z10;
            case 6:
                ObservableField observableValue6 = (ObservableField) obj;
                if (localFieldId != 0) {
                    return false;
                }
                z10 = true;
                synchronized (this) {
                    this.dirtyFlags |= 64;
                }
                return z10;
            case 7:
                ObservableField observableValue7 = (ObservableField) obj;
                if (localFieldId != 0) {
                    return false;
                }
                z10 = true;
                synchronized (this) {
                    this.dirtyFlags |= 128;
                }
                return z10;
            case 8:
                ObservableInt observableInt = (ObservableInt) obj;
                if (localFieldId != 0) {
                    return false;
                }
                z10 = true;
                synchronized (this) {
                    this.dirtyFlags |= 256;
                }
                return z10;
            case 9:
                ObservableBoolean observableBoolean = (ObservableBoolean) obj;
                if (localFieldId != 0) {
                    return false;
                }
                z10 = true;
                synchronized (this) {
                    this.dirtyFlags |= 512;
                }
                return z10;
            default:
                return false;
        }
    }

    @Override
    public final void onIndexedClick(int source, View view) {
        // Without a fragment, the retry click does nothing.
        NewFirmwareFragment newFirmwareFragment = (NewFirmwareFragment) this.footerText;
        boolean r11 = false;
        if (newFirmwareFragment != null) {
            r11 = true;
        }
        if (r11) {
            newFirmwareFragment.onCheckBatteryAndStatus();
        }
    }

    @Override
    public final void executeBindings() {
        long j10;
        synchronized (this) {
            j10 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NewFirmwareFragment newFirmwareFragment = (NewFirmwareFragment) this.footerText;
        FirmwareViewModel firmwireViewModel = (FirmwareViewModel) this.listView;
        // 5184 is 4096|1024|64, so the margin step reruns on a full refresh, a new fragment or a
        // flag change. Registering flag as field 6 keeps those flag changes arriving.
        long j11 = 5184 & j10;
        if (j11 != 0) {
            ObservableField flag = newFirmwareFragment != null ? newFirmwareFragment.getFlag() : null;
            updateRegistration(6, flag);
            if (flag != null) {
                Boolean flagValue = (Boolean) flag.get();
            }
        }
        String str;
        String str2;
        Boolean bool;
        boolean z10;
        String str3;
        int i5;
        String str5;
        String str4;
        Boolean bool2;
        // 7103 is 4096|2048 plus every field bit except 64. When none of these is set, all values
        // keep the defaults below and no view model step runs.
        if ((7103 & j10) != 0) {
            // 6145 is 4096|2048|1. Each check below adds its own field bit to the same pair; for
            // example, 6400 is 4096|2048|256 for the progress value.
            if ((j10 & 6145) != 0) {
                ObservableField hintMessage = firmwireViewModel != null ? firmwireViewModel.getHintMessage() : null;
                updateRegistration(0, hintMessage);
                if (hintMessage != null) {
                    str = (String) hintMessage.get();
                } else {
                    str = null;
                }
            } else {
                str = null;
            }
            if ((j10 & 6146) != 0) {
                ObservableField fileSizeText = firmwireViewModel != null ? firmwireViewModel.getFileSizeText() : null;
                updateRegistration(1, fileSizeText);
                if (fileSizeText != null) {
                    str3 = (String) fileSizeText.get();
                } else {
                    str3 = null;
                }
            } else {
                str3 = null;
            }
            if ((j10 & 6148) != 0) {
                LiveData serverFirmwareLiveData = firmwireViewModel != null ? firmwireViewModel.getServerFirmwareLiveData() : null;
                // LiveData goes through its own registration path, but its changes still report as
                // field 2, which sets bit 4.
                updateLiveDataRegistration(2, serverFirmwareLiveData);
                ServerFirmware serverFirmware;
                if (serverFirmwareLiveData != null) {
                    serverFirmware = (ServerFirmware) serverFirmwareLiveData.getValue();
                } else {
                    serverFirmware = null;
                }
                // With no firmware yet, or no view model, the release note text stays null.
                if (serverFirmware != null) {
                    str5 = serverFirmware.getRelease_note();
                } else {
                    str5 = null;
                }
            } else {
                str5 = null;
            }
            if ((j10 & 6152) != 0) {
                ObservableField updateMessage = firmwireViewModel != null ? firmwireViewModel.getUpdateMessage() : null;
                updateRegistration(3, updateMessage);
                if (updateMessage != null) {
                    str4 = (String) updateMessage.get();
                } else {
                    str4 = null;
                }
            } else {
                str4 = null;
            }
            if ((j10 & 6160) != 0) {
                ObservableField hintTitle = firmwireViewModel != null ? firmwireViewModel.getHintTitle() : null;
                updateRegistration(4, hintTitle);
                if (hintTitle != null) {
                    str2 = (String) hintTitle.get();
                } else {
                    str2 = null;
                }
            } else {
                str2 = null;
            }
            if ((j10 & 6176) != 0) {
                ObservableField isHintVisible = firmwireViewModel != null ? firmwireViewModel.isHintVisible() : null;
                updateRegistration(5, isHintVisible);
                if (isHintVisible != null) {
                    bool = (Boolean) isHintVisible.get();
                } else {
                    bool = null;
                }
            } else {
                bool = null;
            }
            if ((j10 & 6272) != 0) {
                ObservableField isDownloading = firmwireViewModel != null ? firmwireViewModel.isDownloading() : null;
                updateRegistration(7, isDownloading);
                if (isDownloading != null) {
                    bool2 = (Boolean) isDownloading.get();
                } else {
                    bool2 = null;
                }
            } else {
                bool2 = null;
            }
            if ((j10 & 6400) != 0) {
                ObservableInt progressValue = firmwireViewModel != null ? firmwireViewModel.getProgressValue() : null;
                updateRegistration(8, progressValue);
                if (progressValue != null) {
                    i5 = progressValue.get();
                } else {
                    // Progress falls back to 0 when there is no view model or no field.
                    i5 = 0;
                }
            } else {
                i5 = 0;
            }
            if ((j10 & 6656) != 0) {
                ObservableBoolean isIndeterminate = firmwireViewModel != null ? firmwireViewModel.isIndeterminate() : null;
                updateRegistration(9, isIndeterminate);
                if (isIndeterminate != null) {
                    z10 = isIndeterminate.get();
                } else {
                    z10 = false;
                }
            } else {
                z10 = false;
            }
        } else {
            i5 = 0;
            z10 = false;
            str = null;
            str3 = null;
            bool2 = null;
            bool = null;
            str4 = null;
            str2 = null;
            str5 = null;
        }
        // The retry listener depends on no variable, so it is set only on a full refresh.
        if ((j10 & 4096) != 0) {
            ViewBindings.setThrottledClickListener((RoundTextView) this.actionButton, this.retryClickListener);
        }
        // Progress value and progress visibility have separate bits, so a progress change does not
        // re-evaluate visibility.
        if ((j10 & 6400) != 0) {
            ((ProgressBar) this.progressBar).setProgress(i5);
        }
        if ((j10 & 6272) != 0) {
            ViewBindings.setVisibleIf((ProgressBar) this.progressBar, bool2);
        }
        if ((j10 & 6160) != 0) {
            TextBindingAdapter.setText(this.titleText4, str2);
        }
        if ((j10 & 6176) != 0) {
            // The hint title and hint message share the isHintVisible flag.
            ViewBindings.setVisibleIf(this.titleText4, bool);
            ViewBindings.setVisibleIf(this.subtitleText2, bool);
        }
        if ((j10 & 6145) != 0) {
            TextBindingAdapter.setText(this.subtitleText2, str);
        }
        if ((j10 & 6656) != 0) {
            // The expand layout follows isIndeterminate, which defaults to false when there is no
            // view model.
            ViewBindings.setInvisibleIf(this.expandLayout, z10);
        }
        if (j11 != 0) {
            ViewBindings.applyBottomMargin(this.expandLayout, Boolean.FALSE);
        }
        if ((j10 & 6146) != 0) {
            TextBindingAdapter.setText(this.titleText, str3);
        }
        if ((j10 & 6152) != 0) {
            TextBindingAdapter.setText(this.subtitleText, str4);
        }
        if ((j10 & 6148) != 0) {
            TextBindingAdapter.setText(this.hintText, str5);
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndices = sparseIntArray;
        sparseIntArray.put(R.id.nestedScroll, 9);
    }
}
