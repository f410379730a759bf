/*
 * Binds an OTA firmware-update screen to two variables, an OsNewFirmwareFragment and a
 * ControlSharedViewModel, by turning change callbacks into bits of one dirtyFlags mask and later
 * applying only the view updates those bits affect. Observable callbacks go through onFieldChange
 * into per-field handlers, which set a bit and return true so the framework schedules a rebind;
 * setVariable and invalidateAll also set bits and request a rebind. executeBindings takes and
 * clears the mask under the object lock, re-reads the observables whose bits are set, re-registers
 * observers on them, and writes text, visibility and progress to the views. Clicks on the action
 * button reach the fragment through retryListener.
 */
package app.databinding2;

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
import app.earbud.detail.ClickForwarder;
import app.ui.ViewBindings;
import app.firmware.FirmwareViewModel;
import ear.one.ota.OsNewFirmwareFragment;
import control.viewmodel.ControlSharedViewModel;

import com.taltato.base.wiget.RoundRelativeLayout;
import com.taltato.base.wiget.RoundTextView;
import com.taltato.ear.one.R;
import com.taltato.telrolio.ota.entity.ServerFirmware;

public final class OtaUpdateBinding extends BaseScreenBinding implements ClickForwarder.ClickListener {

    /**
     * Maps layout view ids to slots in the array built by mapBindings; the scroll view is found by
     * id at slot 9, and mapBindings fills the other slots itself.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    public final RoundRelativeLayout progressContainer;
    public final TextView statusText;
    public final TextView versionText;
    public final ClickForwarder retryListener;
    /**
     * Pending-work bits: 0x1 to 0x200 match local field ids 0 to 9 of onFieldChange, 0x400 is the
     * fragment variable, 0x800 the view model variable and 0x1000 a full rebind. Outside the
     * constructor, each read and write is made under synchronized (this).
     */
    public long dirtyFlags;

    static {
        viewIdIndex.put(R.id.nestedScroll, 9);
    }

    public OtaUpdateBinding(DataBindingComponent bindingComponent, View root) {
        // 10 is the slot count, so the array handed to the private constructor is indexed 0 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIdIndex));
    }

    private OtaUpdateBinding(DataBindingComponent bindingComponent, View root, Object[] _allIncludedViews) {
        // The 10 passed to the base is the number of local field ids, matching ids 0 to 9 used in
        // executeBindings. Slots 8, 3 and 9 become the action button, progress bar and scroll
        // view, and slots 2, 1 and 4 the three base-class TextViews; a cast throws
        // ClassCastException if the layout puts another widget type in a slot.
        super(bindingComponent, root, 10, (RoundTextView) _allIncludedViews[8], (ProgressBar) _allIncludedViews[3],
                (NestedScrollView) _allIncludedViews[9], (TextView) _allIncludedViews[2], (TextView) _allIncludedViews[1],
                (TextView) _allIncludedViews[4]);
        // Replaced at the end of the constructor by invalidateAll, which sets the mask to the
        // full-rebind bit only.
        this.dirtyFlags = -1L;
        ((RoundTextView) this.actionButton).setTag(null);
        ((ProgressBar) this.progressBar).setTag(null);
        ((RelativeLayout) _allIncludedViews[0]).setTag(null);
        this.statusText = (TextView) _allIncludedViews[5];
        this.statusText.setTag(null);
        this.versionText = (TextView) _allIncludedViews[6];
        this.versionText.setTag(null);
        this.progressContainer = (RoundRelativeLayout) _allIncludedViews[7];
        this.progressContainer.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.hintText.setTag(null);
        // Stores this binding on the root under the library's dataBinding tag key, so the binding
        // can be found again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Created once and reused; executeBindings hands it to the action button only when it sees
        // the full-rebind bit.
        this.retryListener = new ClickForwarder(this, 1);
        // Sets the full-rebind bit and requests the first binding pass.
        this.invalidateAll();
    }

    @SuppressWarnings("unchecked")
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings; for example, id 8
        // is the progress value and marks 0x100. Ids outside 0 to 9 return false and mark nothing.
        switch (localFieldId) {
            case 0:
                return onChangeListViewModelFileSizeDesc((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeListViewModelUpdateMessage((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeListViewModelServerFirmware((LiveData<ServerFirmware>) object, fieldId);
            case 3:
                return onChangeListViewModelFileSizeStr((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeListViewModelHintTitle((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeListViewModelHintVisible((ObservableField<Boolean>) object, fieldId);
            case 6:
                return onChangeFragmentStateFlag((ObservableField<Boolean>) object, fieldId);
            case 7:
                return onChangeListViewModelIsDownloading((ObservableField<Boolean>) object, fieldId);
            case 8:
                return onChangeListViewModelProgress((ObservableInt) object, fieldId);
            case 9:
                return onChangeListViewModelIsIndeterminate((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeListViewModelFileSizeDesc(ObservableField<String> viewModelFileSizeDesc, int fieldId) {
        // Only fieldId 0, the library's whole-object change id, dirties the binding; returning
        // true lets the framework schedule a rebind, and false leaves the binding alone. The
        // handlers below follow the same pattern.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeListViewModelUpdateMessage(ObservableField<String> viewModelUpdateMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * LiveData changes arrive here through updateLiveDataRegistration; the 0x4 bit makes the next
     * pass re-read the server firmware's release note.
     */
    private boolean onChangeListViewModelServerFirmware(LiveData<ServerFirmware> viewModelServerFirmware, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeListViewModelFileSizeStr(ObservableField<String> viewModelFileSizeStr, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeListViewModelHintTitle(ObservableField<String> viewModelHintTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeListViewModelHintVisible(ObservableField<Boolean> viewModelHintVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x40 only reruns the fragment-flag group (mask 0x1440), not any view model group.
     */
    private boolean onChangeFragmentStateFlag(ObservableField<Boolean> fragmentStateFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeListViewModelIsDownloading(ObservableField<Boolean> viewModelIsDownloading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeListViewModelProgress(ObservableInt viewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeListViewModelIsIndeterminate(ObservableBoolean viewModelIsIndeterminate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 4 and 7 returns false and leaves the fields untouched. For a known id,
        // the variable is stored, its bit is set, listeners on this binding are told through
        // notifyPropertyChanged, and a rebind is requested.
        if (4 == variableId) {
            // Stored in the inherited footerText field; a non-null value of another type throws
            // ClassCastException here.
            this.footerText = (OsNewFirmwareFragment) variable;
            synchronized (this) {
                this.dirtyFlags |= 0x400L;
            }
            this.notifyPropertyChanged(4);
            this.requestRebind();

        } else if (7 == variableId) {
            this.listView = (ControlSharedViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 0x800L;
            }
            this.notifyPropertyChanged(7);
            this.requestRebind();

        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onItemClicked(int viewId, View view) {
        // viewId is not checked, so every click routed here does the same thing; nothing happens
        // while no fragment is set.
        OsNewFirmwareFragment fragment = (OsNewFirmwareFragment) this.footerText;
        boolean fragmentNotNull = fragment != null;
        if (fragmentNotNull) {
            fragment.onCheckBatteryAndStatus();
        }
    }

    @Override
    public final void executeBindings() {
        long previousDirtyFlags;
        synchronized (this) {
            // The mask is taken and cleared in one locked step, so a change that arrives during
            // the pass sets fresh bits that the next pass handles.
            previousDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        OsNewFirmwareFragment fragmentFooterText = (OsNewFirmwareFragment) this.footerText;
        FirmwareViewModel fragmentListViewModel = (ControlSharedViewModel) this.listView;
        // 0x1440 combines the full-rebind, fragment-variable and fragment-flag bits; setting a new
        // view model (0x800) does not touch this group.
        long fragmentStateFlagDirty = previousDirtyFlags & 0x1440L;

        String listViewModelFileSizeDescGet = null;
        String listViewModelUpdateMessageGet = null;
        String listViewModelServerFirmwareReleaseNote = null;
        String listViewModelFileSizeStrGet = null;
        String listViewModelHintTitleGet = null;
        Boolean listViewModelHintVisibleGet = null;
        Boolean listViewModelIsDownloadingGet = null;
        int listViewModelProgressGet = 0;
        boolean listViewModelIsIndeterminateGet = false;

        // The fragment flag is observed, but the container is always bound with false
        if (fragmentStateFlagDirty != 0) {
            ObservableField<Boolean> fragmentStateFlag = fragmentFooterText != null ? fragmentFooterText.getFlag() : null;
            this.updateRegistration(6, fragmentStateFlag);
            if (fragmentStateFlag != null) {
                Boolean fragmentStateFlagGet = fragmentStateFlag.get();
            }
        }
        // 0x1BBF covers every view-model-derived bit plus 0x800 and 0x1000, leaving out only the
        // fragment bits 0x40 and 0x400. Each inner test pairs one field bit with 0x1800, so a new
        // view model or a full rebind refreshes every value. For example, a progress change sets
        // only 0x100: 0x100 & 0x1900 passes and the bar is updated, while 0x100 & 0x1880 is 0, so
        // its visibility is left alone.
        if ((previousDirtyFlags & 0x1BBFL) != 0) {
            if ((previousDirtyFlags & 0x1801L) != 0) {
                // With no view model the source is null, updateRegistration drops any earlier
                // observer for id 0, and the value stays null.
                ObservableField<String> listViewModelFileSizeDesc = fragmentListViewModel != null ? fragmentListViewModel.getHintMessage() : null;
                // Registering on every pass moves the observer to whatever object the current view
                // model returns.
                this.updateRegistration(0, listViewModelFileSizeDesc);
                if (listViewModelFileSizeDesc != null) {
                    listViewModelFileSizeDescGet = listViewModelFileSizeDesc.get();
                }
            }
            if ((previousDirtyFlags & 0x1802L) != 0) {
                ObservableField<String> listViewModelUpdateMessage = fragmentListViewModel != null ? fragmentListViewModel.getUpdateMessage() : null;
                this.updateRegistration(1, listViewModelUpdateMessage);
                if (listViewModelUpdateMessage != null) {
                    listViewModelUpdateMessageGet = listViewModelUpdateMessage.get();
                }
            }
            if ((previousDirtyFlags & 0x1804L) != 0) {
                LiveData<ServerFirmware> listViewModelServerFirmware = fragmentListViewModel != null ? fragmentListViewModel.getServerFirmwareLiveData() : null;
                // LiveData uses updateLiveDataRegistration rather than updateRegistration; a null
                // getValue result or a missing view model leaves the release note null.
                this.updateLiveDataRegistration(2, listViewModelServerFirmware);
                ServerFirmware listViewModelServerFirmwareGetValue = listViewModelServerFirmware != null ? listViewModelServerFirmware.getValue() : null;
                if (listViewModelServerFirmwareGetValue != null) {
                    listViewModelServerFirmwareReleaseNote = listViewModelServerFirmwareGetValue.getRelease_note();
                }
            }
            if ((previousDirtyFlags & 0x1808L) != 0) {
                ObservableField<String> listViewModelFileSizeStr = fragmentListViewModel != null ? fragmentListViewModel.getFileSizeText() : null;
                this.updateRegistration(3, listViewModelFileSizeStr);
                if (listViewModelFileSizeStr != null) {
                    listViewModelFileSizeStrGet = listViewModelFileSizeStr.get();
                }
            }
            if ((previousDirtyFlags & 0x1810L) != 0) {
                ObservableField<String> listViewModelHintTitle = fragmentListViewModel != null ? fragmentListViewModel.getHintTitle() : null;
                this.updateRegistration(4, listViewModelHintTitle);
                if (listViewModelHintTitle != null) {
                    listViewModelHintTitleGet = listViewModelHintTitle.get();
                }
            }
            if ((previousDirtyFlags & 0x1820L) != 0) {
                ObservableField<Boolean> listViewModelHintVisible = fragmentListViewModel != null ? fragmentListViewModel.isHintVisible() : null;
                this.updateRegistration(5, listViewModelHintVisible);
                if (listViewModelHintVisible != null) {
                    listViewModelHintVisibleGet = listViewModelHintVisible.get();
                }
            }
            if ((previousDirtyFlags & 0x1880L) != 0) {
                ObservableField<Boolean> listViewModelIsDownloading = fragmentListViewModel != null ? fragmentListViewModel.isDownloading() : null;
                this.updateRegistration(7, listViewModelIsDownloading);
                if (listViewModelIsDownloading != null) {
                    listViewModelIsDownloadingGet = listViewModelIsDownloading.get();
                }
            }
            if ((previousDirtyFlags & 0x1900L) != 0) {
                ObservableInt listViewModelProgress = fragmentListViewModel != null ? fragmentListViewModel.getProgressValue() : null;
                this.updateRegistration(8, listViewModelProgress);
                if (listViewModelProgress != null) {
                    // With no view model the progress stays 0, and the bar is still set to 0
                    // further down instead of being left as it was.
                    listViewModelProgressGet = listViewModelProgress.get();
                }
            }
            if ((previousDirtyFlags & 0x1A00L) != 0) {
                ObservableBoolean listViewModelIsIndeterminate = fragmentListViewModel != null ? fragmentListViewModel.isIndeterminate() : null;
                this.updateRegistration(9, listViewModelIsIndeterminate);
                if (listViewModelIsIndeterminate != null) {
                    // Without a view model or field this stays false.
                    listViewModelIsIndeterminateGet = listViewModelIsIndeterminate.get();
                }
            }
        }

        if ((previousDirtyFlags & 0x1000L) != 0) {
            // Only a full rebind attaches the listener; the listener object never changes, so
            // later passes skip this step.
            ViewBindings.setThrottledClickListener((RoundTextView) this.actionButton, this.retryListener);
        }
        if ((previousDirtyFlags & 0x1900L) != 0) {
            ((ProgressBar) this.progressBar).setProgress(listViewModelProgressGet);
        }
        if ((previousDirtyFlags & 0x1880L) != 0) {
            // Receives null when the view model or its isDownloading field is missing.
            ViewBindings.setVisibleIf((ProgressBar) this.progressBar, listViewModelIsDownloadingGet);
        }
        if ((previousDirtyFlags & 0x1810L) != 0) {
            ViewBindings.bindCopyableText(this.statusText, listViewModelHintTitleGet);
        }
        if ((previousDirtyFlags & 0x1820L) != 0) {
            // One hint-visibility value drives both statusText and versionText.
            ViewBindings.setVisibleIf(this.statusText, listViewModelHintVisibleGet);
            ViewBindings.setVisibleIf(this.versionText, listViewModelHintVisibleGet);
        }
        if ((previousDirtyFlags & 0x1801L) != 0) {
            ViewBindings.bindCopyableText(this.versionText, listViewModelFileSizeDescGet);
        }
        if ((previousDirtyFlags & 0x1A00L) != 0) {
            // The container follows isIndeterminate, which is read as false when no view model is
            // set.
            ViewBindings.setInvisibleIf(this.progressContainer, listViewModelIsIndeterminateGet);
        }
        if (fragmentStateFlagDirty != 0) {
            ViewBindings.applyBottomMargin(this.progressContainer, Boolean.FALSE);
        }
        if ((previousDirtyFlags & 0x1802L) != 0) {
            ViewBindings.bindCopyableText(this.titleText, listViewModelUpdateMessageGet);
        }
        if ((previousDirtyFlags & 0x1808L) != 0) {
            ViewBindings.bindCopyableText(this.subtitleText, listViewModelFileSizeStrGet);
        }
        if ((previousDirtyFlags & 0x1804L) != 0) {
            // Receives null when there is no view model, no LiveData value or no release note.
            ViewBindings.bindCopyableText(this.hintText, listViewModelServerFirmwareReleaseNote);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True after any change callback, setVariable or invalidateAll, until executeBindings
            // clears the mask.
            return (this.dirtyFlags != 0L);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x1000 is in every mask tested by executeBindings, so this
            // bit alone makes the next pass rebind all views and re-attach the click listener.
            this.dirtyFlags = 0x1000L;
        }
        this.requestRebind();
    }
}
