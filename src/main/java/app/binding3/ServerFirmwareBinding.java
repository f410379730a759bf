/*
 * Binds a firmware update screen to a DeviceViewModel, used as a FirmwareViewModel, and to an
 * OsNewFirmwareFragment, kept in the base class's listView and footerText fields. Eight observable
 * fields and one LiveData of ServerFirmware feed text, visibility and progress on the views. Each
 * change callback ORs one dirty bit, and executeBindings reads and registers only the sources
 * whose masks match before writing to the views. A tap on the action button is relayed through a
 * ClickListener to onItemClick, which asks the fragment to check battery and status.
 */
package app.binding3;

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
import androidx.lifecycle.LiveData;

import adapter.TextBindingAdapter;
import listener.ClickListener;
import com.taltato.base.wiget.RoundRelativeLayout;
import com.taltato.base.wiget.RoundTextView;
import com.taltato.dalnerel.R;
import com.taltato.telrolio.ota.entity.ServerFirmware;
import device.detail.DeviceViewModel;
import app.firmware.FirmwareViewModel;
import firmware.ui.OsNewFirmwareFragment;
import app.ui.ViewBindings;

public final class ServerFirmwareBinding extends BaseScreenBinding implements ClickListener.ClickCallback {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // nestedScroll has no binding tag, so it is found by id and put in slot 9, the last of
        // ten.
        sViewsWithIds.put(R.id.nestedScroll, 9);
    }

    /**
     * Bits 1 to 256 are the nine sources at local ids 0 to 8 in order. 512 is the fragment
     * variable, 1024 the view model variable and 2048 a full invalidate.
     */
    public long mDirtyFlags;
    public final TextView sizeText;
    public final TextView statusText;
    public final RoundRelativeLayout actionLayout;
    /**
     * Relay with id 1, attached to actionButton on the first full pass. onItemClick ignores the id
     * because this is the only relay.
     */
    public final ClickListener mCallback15;

    public ServerFirmwareBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ServerFirmwareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 9 local fields, one per source registered in executeBindings. Slot 8 is the
        // action button, 3 the progress bar, 2 the subtitle, 1 the title and 4 the hint, and slots
        // 5 to 7 are this class's own views.
        super(bindingComponent, root, 9, (RoundTextView) bindings[8], (ProgressBar) bindings[3],
                (NestedScrollView) bindings[9], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[4]);
        this.mDirtyFlags = -1L;
        // Tags are cleared for each tagged view. scrollView is left alone since it was found by
        // id.
        this.actionButton.setTag((Object) null);
        this.progressBar.setTag((Object) null);
        ((RelativeLayout) bindings[0]).setTag((Object) null);
        this.sizeText = (TextView) bindings[5];
        this.sizeText.setTag((Object) null);
        this.statusText = (TextView) bindings[6];
        this.statusText.setTag((Object) null);
        this.actionLayout = (RoundRelativeLayout) bindings[7];
        this.actionLayout.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        this.hintText.setTag((Object) null);

        // Lets DataBindingUtil.getBinding return this binding from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        this.mCallback15 = new ClickListener(this, 1);

        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2048 is part of every mask executeBindings tests. The next pass therefore reads
            // all sources and also sets the click listener and margin.
            this.mDirtyFlags = 2048L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases follow the local ids passed to updateRegistration and updateLiveDataRegistration.
        // Returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0:
                return this.onChangeVm$HintMessageBinding((ObservableField<?>) object, fieldId);
            case 1:
                return this.onChangeVm$FileSizeTextBinding((ObservableField<?>) object, fieldId);
            case 2:
                return this.onChangeVmServerFirmwareLiveDataBinding((MutableLiveData) object, fieldId);
            case 3:
                return this.onChangeVm$UpdateMessageBinding((ObservableField<?>) object, fieldId);
            case 4:
                return this.onChangeVm$HintTitleBinding((ObservableField<?>) object, fieldId);
            case 5:
                return this.onChangeVm$IsHintVisibleBinding((ObservableField<?>) object, fieldId);
            case 6:
                return this.onChangeVm$IsDownloadingBinding((ObservableField<?>) object, fieldId);
            case 7:
                return this.onChangeVm$ProgressValueBinding((ObservableInt) object, fieldId);
            case 8:
                return this.onChangeVm$IsIndeterminateBinding((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeVm$HintMessageBinding(ObservableField<?> vm$HintMessage, int fieldId) {
        // Field id 0 is the whole-object change an observable reports when set, and other ids are
        // ignored. The handlers below repeat this with bits 2 to 256.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeVm$FileSizeTextBinding(ObservableField<?> vm$FileSizeText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeVmServerFirmwareLiveDataBinding(MutableLiveData vm$ServerFirmwareLiveData, int fieldId) {
        // For the LiveData source the base class also reports changes with field id 0.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeVm$UpdateMessageBinding(ObservableField<?> vm$UpdateMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeVm$HintTitleBinding(ObservableField<?> vm$HintTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeVm$IsHintVisibleBinding(ObservableField<?> vm$IsHintVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeVm$IsDownloadingBinding(ObservableField<?> vm$IsDownloading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeVm$ProgressValueBinding(ObservableInt vm$ProgressValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeVm$IsIndeterminateBinding(ObservableBoolean vm$IsIndeterminate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Id 4 stores the fragment and id 7 the view model. Both go into inherited Object fields.
        if (4 == variableId) {
            this.setFooterText((OsNewFirmwareFragment) value);
        } else if (7 == variableId) {
            this.setListView((DeviceViewModel) value);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setFooterText(OsNewFirmwareFragment FooterText) {
        this.footerText = FooterText;
        synchronized (this) {
            // Bit 512 is in none of executeBindings' masks, so a new fragment updates no view and
            // only changes which fragment onItemClick calls.
            this.mDirtyFlags |= 512L;
        }

        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setListView(DeviceViewModel ListView) {
        this.listView = ListView;
        synchronized (this) {
            // Bit 1024 is part of every data mask, so a new view model makes the next pass re-read
            // and re-register all nine sources.
            this.mDirtyFlags |= 1024L;
        }

        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock lets changes made during the pass set bits for a
            // later pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // listView is null until setListView runs, so the first pass can see a null vm. Every
        // source then stays null, and the defaults below reach the views: null values, progress 0
        // and indeterminate false.
        FirmwareViewModel vm = (DeviceViewModel) this.listView;
        String vm$FileSizeTextGet = null;
        String vm$UpdateMessageGet = null;
        String vm$HintTitleGet = null;
        boolean vm$IsIndeterminateGet = false;
        String vm$HintMessageGet = null;
        int vm$ProgressValueGet = 0;
        String serverFirmware$GetReleaseNote = null;
        Boolean vm$IsHintVisibleGet = null;
        ServerFirmware serverFirmware = null;
        Boolean vm$IsDownloadingGet = null;
        // 3583 is 2048|1024 plus bits 1 to 256, so this block runs for any change except a new
        // fragment alone. Each inner mask is 3072 plus one source bit. For example, a progress
        // change sets 128, so only the 3200 block runs.
        if ((3583L & dirtyFlags) != 0) {
            if ((3073L & dirtyFlags) != 0) {
                ObservableField<String> vm$HintMessage = null;
                if (vm != null) {
                    vm$HintMessage = vm.getHintMessage();
                }

                // Registering the current observable, or null when there is no view model, moves
                // the listener at local id 0 off any earlier observable.
                this.updateRegistration(0, vm$HintMessage);
                if (vm$HintMessage != null) {
                    vm$HintMessageGet = vm$HintMessage.get();
                }
            }

            if ((3074L & dirtyFlags) != 0) {
                ObservableField<String> vm$FileSizeText = null;
                if (vm != null) {
                    vm$FileSizeText = vm.getFileSizeText();
                }

                this.updateRegistration(1, vm$FileSizeText);
                if (vm$FileSizeText != null) {
                    vm$FileSizeTextGet = vm$FileSizeText.get();
                }
            }

            if ((3076L & dirtyFlags) != 0) {
                LiveData<ServerFirmware> vm$ServerFirmwareLiveData = null;
                if (vm != null) {
                    vm$ServerFirmwareLiveData = vm.getServerFirmwareLiveData();
                }

                // LiveData is observed through the binding's lifecycle owner, so updates to it
                // arrive only once an owner has been set.
                this.updateLiveDataRegistration(2, vm$ServerFirmwareLiveData);
                if (vm$ServerFirmwareLiveData != null) {
                    serverFirmware = vm$ServerFirmwareLiveData.getValue();
                }

                // A missing firmware value leaves the release note null, and that null is still
                // written to hintText.
                if (serverFirmware != null) {
                    serverFirmware$GetReleaseNote = serverFirmware.getRelease_note();
                }
            }

            if ((3080L & dirtyFlags) != 0) {
                ObservableField<String> vm$UpdateMessage = null;
                if (vm != null) {
                    vm$UpdateMessage = vm.getUpdateMessage();
                }

                this.updateRegistration(3, vm$UpdateMessage);
                if (vm$UpdateMessage != null) {
                    vm$UpdateMessageGet = vm$UpdateMessage.get();
                }
            }

            if ((3088L & dirtyFlags) != 0) {
                ObservableField<String> vm$HintTitle = null;
                if (vm != null) {
                    vm$HintTitle = vm.getHintTitle();
                }

                this.updateRegistration(4, vm$HintTitle);
                if (vm$HintTitle != null) {
                    vm$HintTitleGet = vm$HintTitle.get();
                }
            }

            if ((3104L & dirtyFlags) != 0) {
                ObservableField<Boolean> vm$IsHintVisible = null;
                if (vm != null) {
                    vm$IsHintVisible = vm.isHintVisible();
                }

                this.updateRegistration(5, vm$IsHintVisible);
                if (vm$IsHintVisible != null) {
                    vm$IsHintVisibleGet = vm$IsHintVisible.get();
                }
            }

            if ((3136L & dirtyFlags) != 0) {
                ObservableField<Boolean> vm$IsDownloading = null;
                if (vm != null) {
                    vm$IsDownloading = vm.isDownloading();
                }

                this.updateRegistration(6, vm$IsDownloading);
                if (vm$IsDownloading != null) {
                    vm$IsDownloadingGet = vm$IsDownloading.get();
                }
            }

            if ((3200L & dirtyFlags) != 0) {
                ObservableInt vm$ProgressValue = null;
                if (vm != null) {
                    vm$ProgressValue = vm.getProgressValue();
                }

                this.updateRegistration(7, vm$ProgressValue);
                if (vm$ProgressValue != null) {
                    vm$ProgressValueGet = vm$ProgressValue.get();
                }
            }

            if ((3328L & dirtyFlags) != 0) {
                ObservableBoolean vm$IsIndeterminate = null;
                if (vm != null) {
                    vm$IsIndeterminate = vm.isIndeterminate();
                }

                this.updateRegistration(8, vm$IsIndeterminate);
                if (vm$IsIndeterminate != null) {
                    vm$IsIndeterminateGet = vm$IsIndeterminate.get();
                }
            }
        }

        // Set only on a full invalidate, since no variable feeds them. actionButton and
        // progressBar are cast back from the base class's View fields.
        if ((2048L & dirtyFlags) != 0) {
            ViewBindings.setThrottledClickListener((RoundTextView) this.actionButton, this.mCallback15);
            ViewBindings.applyBottomMargin(this.actionLayout, false);
        }

        // Progress and its visibility use separate masks: 3200 follows progressValue and 3136
        // follows isDownloading.
        if ((3200L & dirtyFlags) != 0) {
            ((ProgressBar) this.progressBar).setProgress(vm$ProgressValueGet);
        }

        if ((3136L & dirtyFlags) != 0) {
            ViewBindings.setVisibleIf((ProgressBar) this.progressBar, vm$IsDownloadingGet);
        }

        if ((3088L & dirtyFlags) != 0) {
            // hintTitle fills sizeText and hintMessage fills statusText below. isHintVisible shows
            // or hides both together.
            TextBindingAdapter.setText(this.sizeText, vm$HintTitleGet);
        }

        if ((3104L & dirtyFlags) != 0) {
            ViewBindings.setVisibleIf(this.sizeText, vm$IsHintVisibleGet);
            ViewBindings.setVisibleIf(this.statusText, vm$IsHintVisibleGet);
        }

        if ((3073L & dirtyFlags) != 0) {
            TextBindingAdapter.setText(this.statusText, vm$HintMessageGet);
        }

        if ((3328L & dirtyFlags) != 0) {
            // actionLayout's visibility follows isIndeterminate through setInvisibleIf. With no
            // view model the value passed is false.
            ViewBindings.setInvisibleIf(this.actionLayout, vm$IsIndeterminateGet);
        }

        if ((3074L & dirtyFlags) != 0) {
            // fileSizeText fills subtitleText, updateMessage fills titleText and the release note
            // fills hintText.
            TextBindingAdapter.setText(this.subtitleText, vm$FileSizeTextGet);
        }

        if ((3080L & dirtyFlags) != 0) {
            TextBindingAdapter.setText(this.titleText, vm$UpdateMessageGet);
        }

        if ((3076L & dirtyFlags) != 0) {
            TextBindingAdapter.setText(this.hintText, serverFirmware$GetReleaseNote);
        }

    }

    @Override
    public final void onItemClick(int sourceViewId, View viewClicked) {
        // The fragment is read from footerText at click time. A tap before setFooterText, or after
        // it is set to null, does nothing.
        OsNewFirmwareFragment view$FooterTextCallback$ActionButtonBinding = (OsNewFirmwareFragment) this.footerText;
        if (view$FooterTextCallback$ActionButtonBinding != null) {
            view$FooterTextCallback$ActionButtonBinding.onCheckBatteryAndStatus();
        }

    }
}
