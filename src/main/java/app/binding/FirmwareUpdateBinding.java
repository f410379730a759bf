/*
 * Binds the firmware update screen to a NewFirmwareFragment (variable 4, held in footerText) and a
 * PairingViewModel (variable 7, held in listView). Each of ten observable slots sets one dirty
 * bit, from 1 through 512; the fragment and the model set 1024 and 2048, and invalidateAll sets
 * 4096. executeBindings clears the bits under the lock and re-reads and re-registers only the
 * sources whose masks match. It then pushes each value to its view: texts, visibility, the
 * progress bar and the content layout. Clicks on the title text go through ClickListener to
 * onItemClick, which asks the fragment to run onCheckBatteryAndStatus.
 */
package app.binding;

import androidx.lifecycle.MutableLiveData;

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
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import adapter.TextBindingAdapter;
import app.binding3.BaseScreenBinding;
import app.ui.ViewBindings;
import firmware.ui2.NewFirmwareFragment;
import listener.ClickListener;
import pairing.PairingViewModel;

import com.taltato.base.wiget.RoundRelativeLayout;
import com.taltato.ear.two.R;
import com.taltato.telrolio.ota.entity.ServerFirmware;

public final class FirmwareUpdateBinding extends BaseScreenBinding implements ClickListener.ClickCallback {

    /**
     * Places the nested scroll view in slot 9 of the mapped array by its id.
     */
    public static final SparseIntArray idToViewIndex;

    /**
     * Calls onItemClick with id 1; it is attached to titleText on the full-refresh pass.
     */
    public final ClickListener clickListener;
    /**
     * Receives the indeterminate flag through setInvisibleIf, and a bottom margin on fragment-side
     * passes.
     */
    public final RoundRelativeLayout contentLayout;
    /**
     * Pending-update bits under this object's lock: 1 to 512 for the observable slots, 1024 and
     * 2048 for the variables, 4096 for a full refresh.
     */
    public long dirtyFlags;
    /**
     * Shows the model's hint message and takes the hint-visible flag for its visibility.
     */
    public final TextView sizeText;
    /**
     * Shows the model's hint title and takes the hint-visible flag for its visibility.
     */
    public final TextView versionText;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idToViewIndex = sparseIntArray;
        sparseIntArray.put(R.id.nestedScroll, 9);
    }

    public FirmwareUpdateBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills ten slots, with slot 9 found by the id in idToViewIndex.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, idToViewIndex));
    }

    // The views are mapped once and handed to the superclass constructor.
    private FirmwareUpdateBinding(DataBindingComponent bindingComponent, View root, Object[] TmpBinding) {
        // Slots 0, 5, 6 and 7 are handled in this class; the other six are passed to the
        // superclass.
        super(bindingComponent, root, (TextView) TmpBinding[8], (ProgressBar) TmpBinding[3], (NestedScrollView) TmpBinding[9], (TextView) TmpBinding[2], (TextView) TmpBinding[1], (TextView) TmpBinding[4]);
        // The -1 is overwritten by invalidateAll at the end of the constructor.
        this.dirtyFlags = -1L;
        this.titleText.setTag(null);
        ((ProgressBar) this.progressBar).setTag(null);
        ((RelativeLayout) TmpBinding[0]).setTag(null);
        TextView textView = (TextView) TmpBinding[5];
        this.versionText = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) TmpBinding[6];
        this.sizeText = textView2;
        textView2.setTag(null);
        RoundRelativeLayout roundRelativeLayout = (RoundRelativeLayout) TmpBinding[7];
        this.contentLayout = roundRelativeLayout;
        roundRelativeLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.hintText.setTag(null);
        ((TextView) this.actionButton).setTag(null);
        // Lets the data binding library find this binding from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Created before invalidateAll so that the first pass has a listener to attach.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4096 appears in every mask in executeBindings, so one full pass reads every source
            // and sets every view.
            this.dirtyFlags = 4096L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int position, Object view, int ignoredId) {
        // Slot n sets bit 1 << n for n from 0 to 9: slot 2 is the server-firmware LiveData, slot 6
        // the fragment's flag, and slots 8 and 9 the int and boolean observables. A change with an
        // id other than 0, or an unknown slot, returns false with the flags untouched.
        switch (position) {
            case 0:
                ObservableField<?> value = (ObservableField<?>) view;
                if (ignoredId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            case 1:
                ObservableField<?> value2 = (ObservableField<?>) view;
                if (ignoredId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            case 2:
                MutableLiveData liveData = (MutableLiveData) view;
                if (ignoredId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            case 3:
                ObservableField<?> value3 = (ObservableField<?>) view;
                if (ignoredId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            case 4:
                ObservableField<?> value4 = (ObservableField<?>) view;
                if (ignoredId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            case 5:
                ObservableField<?> value5 = (ObservableField<?>) view;
                if (ignoredId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 32;
                }
                return true;
            case 6:
                ObservableField<?> value6 = (ObservableField<?>) view;
                if (ignoredId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 64;
                }
                return true;
            case 7:
                ObservableField<?> value7 = (ObservableField<?>) view;
                if (ignoredId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 128;
                }
                return true;
            case 8:
                ObservableInt observableInt = (ObservableInt) view;
                if (ignoredId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 256;
                }
                return true;
            case 9:
                ObservableBoolean observableBoolean = (ObservableBoolean) view;
                if (ignoredId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 512;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object bindingComponent) {
        // The fragment goes to footerText with bit 1024 and the model to listView with bit 2048;
        // other ids return false. Bit 1024 is only in mask 5184, so a new fragment re-registers
        // its flag and reapplies the margin, while 2048 is in every model mask, so a new model
        // re-reads all nine model sources.
        if (4 == variableId) {
            this.footerText = (NewFirmwareFragment) bindingComponent;
            synchronized (this) {
                this.dirtyFlags |= 1024;
            }
            notifyPropertyChanged(4);
            requestRebind();
            return true;
        } else if (7 != variableId) {
            return false;
        } else {
            this.listView = (PairingViewModel) bindingComponent;
            synchronized (this) {
                this.dirtyFlags |= 2048;
            }
            notifyPropertyChanged(7);
            requestRebind();
            return true;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String fileSizeTextValue;
        String updateMessageValue;
        String hintTitleValue;
        String hintMessageValue;
        String releaseNote;
        Boolean hintVisibleValue;
        Boolean downloadingValue;
        int progress;
        boolean indeterminateValue;
        synchronized (this) {
            // Reading and clearing in one locked step keeps a change that arrives mid-pass for the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NewFirmwareFragment newFirmwareFragment = (NewFirmwareFragment) this.footerText;
        PairingViewModel pairingViewModel = (PairingViewModel) this.listView;
        // 5184 is 4096 | 1024 | 64: a full refresh, a new fragment or a change to its flag.
        long fragmentDirtyFlags = 5184 & dirtyFlags;
        if (fragmentDirtyFlags != 0) {
            ObservableField<Boolean> flag = newFirmwareFragment != null ? newFirmwareFragment.getFlag() : null;
            // Slot 6 is released when the fragment or its flag is null.
            updateRegistration(6, flag);
            if (flag != null) {
                // Only registered for change notifications; the value itself is not bound.
                Boolean flagValue = flag.get();
            }
        }
        // 7103 covers the full refresh, the model and every model slot (bits 1 to 512 except 64).
        // Each inner mask is 6144 plus one slot bit, so a single field change re-reads only that
        // field.
        if ((dirtyFlags & 7103) != 0) {
            if ((dirtyFlags & 6145) != 0) {
                ObservableField<String> hintMessage = pairingViewModel != null ? pairingViewModel.getHintMessage() : null;
                updateRegistration(0, hintMessage);
                // Each value falls back to null, 0 or false when the model or its observable is
                // missing, and the views then receive that default.
                hintMessageValue = hintMessage != null ? hintMessage.get() : null;
            } else {
                hintMessageValue = null;
            }
            if ((dirtyFlags & 6146) != 0) {
                ObservableField<String> fileSizeText = pairingViewModel != null ? pairingViewModel.getFileSizeText() : null;
                updateRegistration(1, fileSizeText);
                fileSizeTextValue = fileSizeText != null ? fileSizeText.get() : null;
            } else {
                fileSizeTextValue = null;
            }
            if ((dirtyFlags & 6148) != 0) {
                LiveData<ServerFirmware> serverFirmwareLiveData = pairingViewModel != null ? pairingViewModel.getServerFirmwareLiveData() : null;
                updateLiveDataRegistration(2, serverFirmwareLiveData);
                // A null LiveData and a LiveData with no value yet both give a null release note.
                ServerFirmware value = serverFirmwareLiveData != null ? serverFirmwareLiveData.getValue() : null;
                if (value != null) {
                    releaseNote = value.getRelease_note();
                } else {
                    releaseNote = null;
                }
            } else {
                releaseNote = null;
            }
            if ((dirtyFlags & 6152) != 0) {
                ObservableField<String> updateMessage = pairingViewModel != null ? pairingViewModel.getUpdateMessage() : null;
                updateRegistration(3, updateMessage);
                updateMessageValue = updateMessage != null ? updateMessage.get() : null;
            } else {
                updateMessageValue = null;
            }
            if ((dirtyFlags & 6160) != 0) {
                ObservableField<String> hintTitle = pairingViewModel != null ? pairingViewModel.getHintTitle() : null;
                updateRegistration(4, hintTitle);
                hintTitleValue = hintTitle != null ? hintTitle.get() : null;
            } else {
                hintTitleValue = null;
            }
            if ((dirtyFlags & 6176) != 0) {
                ObservableField<Boolean> hintVisible = pairingViewModel != null ? pairingViewModel.isHintVisible() : null;
                updateRegistration(5, hintVisible);
                hintVisibleValue = hintVisible != null ? hintVisible.get() : null;
            } else {
                hintVisibleValue = null;
            }
            if ((dirtyFlags & 6272) != 0) {
                ObservableField<Boolean> downloading = pairingViewModel != null ? pairingViewModel.isDownloading() : null;
                updateRegistration(7, downloading);
                downloadingValue = downloading != null ? downloading.get() : null;
            } else {
                downloadingValue = null;
            }
            if ((dirtyFlags & 6400) != 0) {
                ObservableInt progressValue = pairingViewModel != null ? pairingViewModel.getProgressValue() : null;
                updateRegistration(8, progressValue);
                progress = progressValue != null ? progressValue.get() : 0;
            } else {
                progress = 0;
            }
            if ((dirtyFlags & 6656) != 0) {
                ObservableBoolean indeterminate = pairingViewModel != null ? pairingViewModel.isIndeterminate() : null;
                updateRegistration(9, indeterminate);
                indeterminateValue = indeterminate != null ? indeterminate.get() : false;
            } else {
                indeterminateValue = false;
            }
        } else {
            // These assignments only satisfy Java's definite-assignment rule. Every mask that
            // later applies a value is contained in 7103, so none of these defaults reaches a
            // view.
            progress = 0;
            indeterminateValue = false;
            hintMessageValue = null;
            fileSizeTextValue = null;
            downloadingValue = null;
            hintVisibleValue = null;
            updateMessageValue = null;
            hintTitleValue = null;
            releaseNote = null;
        }
        if ((dirtyFlags & 4096) != 0) {
            // The listener is attached only on the full-refresh pass; setting the model or the
            // fragment does not reattach it.
            ViewBindings.setThrottledClickListener(this.titleText, this.clickListener);
        }
        // A progress change sets bit 256, and 6400 & 256 is nonzero, so only the bar's progress is
        // updated.
        if ((dirtyFlags & 6400) != 0) {
            ((ProgressBar) this.progressBar).setProgress(progress);
        }
        if ((dirtyFlags & 6272) != 0) {
            ViewBindings.setVisibleIf((ProgressBar) this.progressBar, downloadingValue);
        }
        if ((dirtyFlags & 6160) != 0) {
            TextBindingAdapter.setText(this.versionText, hintTitleValue);
        }
        if ((dirtyFlags & 6176) != 0) {
            // Both text views receive the same hint-visible value, so their visibility always
            // changes together.
            ViewBindings.setVisibleIf(this.versionText, hintVisibleValue);
            ViewBindings.setVisibleIf(this.sizeText, hintVisibleValue);
        }
        if ((dirtyFlags & 6145) != 0) {
            TextBindingAdapter.setText(this.sizeText, hintMessageValue);
        }
        if ((dirtyFlags & 6656) != 0) {
            ViewBindings.setInvisibleIf(this.contentLayout, indeterminateValue);
        }
        if (fragmentDirtyFlags != 0) {
            // No bound value feeds this call; it repeats the same fixed FALSE on every
            // fragment-side pass.
            ViewBindings.applyBottomMargin(this.contentLayout, Boolean.FALSE);
        }
        if ((dirtyFlags & 6146) != 0) {
            TextBindingAdapter.setText(this.subtitleText, fileSizeTextValue);
        }
        if ((dirtyFlags & 6152) != 0) {
            TextBindingAdapter.setText(this.hintText, updateMessageValue);
        }
        if ((dirtyFlags & 6148) != 0) {
            TextBindingAdapter.setText((TextView) this.actionButton, releaseNote);
        }
    }

    @Override
    public final void onItemClick(int positionInFeed, View view) {
        NewFirmwareFragment newFirmwareFragment = (NewFirmwareFragment) this.footerText;
        // With no fragment set, a click does nothing.
        if ((newFirmwareFragment != null) != false) {
            newFirmwareFragment.onCheckBatteryAndStatus();
        }
    }
}
