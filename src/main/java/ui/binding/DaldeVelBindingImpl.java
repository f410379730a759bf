/*
 * Keeps an earbud detail screen in step with a view model and an activity. setVariable stores the
 * activity (id 4) or view model (id 7), and the onChange handlers record observed-field changes,
 * each by ORing a bit into dirtyFlags and asking for a rebind. executeBindings then copies and
 * clears those bits, re-reads and re-registers only the fields whose bits are set, and writes them
 * into the matching views. Clicks come back through onIndexedClick by a fixed index and start
 * screens, open the forget dialog or disconnect the device. The constructor must finish with
 * invalidateAll, which makes the first pass attach every listener.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;

import kotlin.jvm.internal.Intrinsics;
import app.daldevel.DismissForgetDialogAction;
import app.daldevel.DaldeVelViewModel;
import app.daldevel.ForgetDeviceAction;
import app.bigdata.EventLogger;
import binding.listener.EarToggleListener;
import binding.listener.IndexedClickListener;
import app.text.ActivityNavigator;
import app.router3.RouterHub;
import tws.device.TwsDevice;
import app.ui.ViewBindings;

import com.taltato.base.dialog.confirm.ConfirmDialog;
import com.taltato.base.view.BaseActivity;
import com.taltato.base.wiget.DeviceDetailItemView;
import com.taltato.base.wiget.RoundTextView;
import com.taltato.ear.stick.R;
import com.taltato.ear.stick.anc.NoiseReductionActivity;
import com.taltato.ear.stick.detail.DaldeVelActivity;
import com.taltato.ear.stick.find.MelvoVanActivity;
import com.taltato.ear.stick.ota.FirmwareActivity;
import com.taltato.event.log.database.entity.EventParams;

/**
 * Binds the earbud detail screen. Dirty bits record which observed fields or variables changed.
 * executeBindings() rebinds only the views whose bits are set. Click listeners report back through
 * onIndexedClick by a fixed index.
 */
public final class DaldeVelBindingImpl extends DaldeVelBinding implements IndexedClickListener.IndexedClickCallback, EarToggleListener.ToggleHost {
    /**
     * Lookup from view id to slot in the array that mapBindings fills. Only the public constructor
     * reads it.
     */
    public static final SparseIntArray viewIdMap;
    // Bits 0x1-0x400: observed fields, 0x800: activity, 0x1000: view model, 0x2000: full rebind
    public long dirtyFlags = -1L;
    /**
     * Slot 1. Its visibility follows the view model's connected field, and a full rebind sets its
     * content description from two strings.
     */
    public final DeviceDetailItemView advancedFeaturesItem;
    /**
     * Slot 10. Shows the serial-number input as arrow text and copyable text. Its visibility
     * follows the serial-number-valid field, which has its own bit.
     */
    public final DeviceDetailItemView deviceInfoItem;
    /**
     * Slot 11. Visible when the global-supported field is true. A click sends index 6.
     */
    public final DeviceDetailItemView supportItem;
    /**
     * Slot 13. A click sends index 7, which shows the activity's forget dialog.
     */
    public final RoundTextView forgetButton;
    /**
     * Slot 14. A click sends index 8, which disconnects the connected device.
     */
    public final RoundTextView disconnectButton;
    /**
     * Slot 2. Its switch state follows the in-ear-enabled field, and toggleListener (id 1) is
     * attached to its switch.
     */
    public final DeviceDetailItemView toggleItem;
    /**
     * Slot 3. Its switch state follows the low-mode-enabled field, and lowLatencyListener (id 2)
     * is attached to it.
     */
    public final DeviceDetailItemView lowLatencyModeItem;
    /**
     * Slot 4. A click sends index 3 and starts MelvoVanActivity.
     */
    public final DeviceDetailItemView melvoVanItem;
    /**
     * Slot 5. A click sends index 4 and starts NoiseReductionActivity.
     */
    public final DeviceDetailItemView noiseControlItem;
    /**
     * Slot 6. Only its title line and its content description are bound.
     */
    public final DeviceDetailItemView deviceDetailItem;
    /**
     * Slot 7. Takes three inputs under three bits: version text (0x1), the update indicator field
     * (0x8) and visibility (0x400). A click sends index 5.
     */
    public final DeviceDetailItemView firmwareItem;
    /**
     * Slot 8. Shows the view model's device serial.
     */
    public final DeviceDetailItemView infoItem;
    /**
     * Slot 9. Shows the view model's device address.
     */
    public final DeviceDetailItemView subtitleItem;
    /**
     * Each listener holds the index it reports back to this class. The constructor creates all
     * eight, and only a pass with the full-rebind bit attaches them to views.
     */
    public final IndexedClickListener disconnectListener;
    public final IndexedClickListener supportListener;
    public final IndexedClickListener noiseControlListener;
    /**
     * Toggle listeners report to this class as its ToggleHost, with ids 1 and 2. They go on switch
     * items and not through the click helpers.
     */
    public final EarToggleListener lowLatencyListener;
    public final IndexedClickListener forgetListener;
    public final IndexedClickListener firmwareListener;
    public final IndexedClickListener melvoVanListener;
    public final EarToggleListener toggleListener;

    static {
        viewIdMap = new SparseIntArray();

        // Only tips_cl needs an entry here; it is mapped to slot 15, which the constructor passes
        // to the superclass.
        viewIdMap.put(R.id.tips_cl, 15);
    }

    /**
     * Runs in three phases: snapshot the flags, re-read and re-register each dirty observable,
     * then push values to views. Each view write tests the same mask as the read that feeds it, so
     * a view is never given a null value only because its field was not re-read.
     */
    @Override
    public final void executeBindings() {
        // Copying and zeroing under the lock means a field change raised while this pass runs sets
        // a bit for the next pass and is not lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once into locals, so the whole pass works on one activity and one view model even
        // if setVariable replaces them partway through.
        BaseActivity activity = this.activity;
        DaldeVelViewModel viewModel = this.viewModel;
        // 0x2810 = full rebind 0x2000 | activity 0x800 | config toggle 0x10.
        long activityDirtyFlags = 0x2810L & dirtyFlags;
        if (activityDirtyFlags != 0L) {
            // Without an activity, null is registered at index 4, and updateRegistration then
            // drops whatever listener that slot held on an earlier activity's toggle.
            ObservableField configChangeToggle = activity != null ? activity.configChangeToggle : null;
            // Index 4 must match case 4 in onFieldChange; changing one without the other sends change notices
            // to the wrong dirty bit.
            updateRegistration(4, configChangeToggle);
            if (configChangeToggle != null) {
                Boolean configChanged = (Boolean) configChangeToggle.get();
            }
        }
        // All ten locals are assigned on every path below, from their field or to null. Java needs
        // that before the view writes can read them.
        String firmwareVersion;
        Boolean supportVisible;
        Boolean toggleChecked;
        Boolean lowLatencyEnabled;
        String deviceInfoText;
        Boolean deviceInfoVisible;
        Boolean itemsEnabled;
        ObservableField firmwareIndicator;
        String infoText;
        String subtitleText;
        // 0x37ef is the union of all view-model masks: bits 0x1 to 0x400 except 0x10, plus 0x1000
        // and 0x2000. Bit 0x10 belongs to the activity's toggle and is handled above.
        if ((0x37efL & dirtyFlags) != 0L) {
            // With no view model, each field resolves to null and updateRegistration is still called with null for
            // that index.
            if ((dirtyFlags & 0x3001L) != 0L) {
                // Example: a version change alone gives dirtyFlags 0x1. 0x1 & 0x37ef and 0x1 &
                // 0x3001 are both nonzero, so only this block reads, and below only firmwareItem's
                // text is rewritten.
                ObservableField firmwareVersionField = viewModel != null ? viewModel.getFirmwareVersion() : null;
                updateRegistration(0, firmwareVersionField);
                firmwareVersion = firmwareVersionField != null ? (String) firmwareVersionField.get() : null;
            } else {
                // The null here is never written to a view, because the firmwareItem text write
                // below tests the same 0x3001 mask.
                firmwareVersion = null;
            }
            if ((dirtyFlags & 0x3002L) != 0L) {
                ObservableField supportVisibleField = viewModel != null ? viewModel.getGlobalSupported() : null;
                updateRegistration(1, supportVisibleField);
                supportVisible = supportVisibleField != null ? (Boolean) supportVisibleField.get() : null;
            } else {
                supportVisible = null;
            }
            if ((dirtyFlags & 0x3004L) != 0L) {
                ObservableField toggleCheckedField = viewModel != null ? viewModel.getInEarEnabled() : null;
                updateRegistration(2, toggleCheckedField);
                toggleChecked = toggleCheckedField != null ? (Boolean) toggleCheckedField.get() : null;
            } else {
                toggleChecked = null;
            }
            // Keeps the field object itself rather than its value; applyFirmwareUpdate receives that
            // object.
            if ((dirtyFlags & 0x3008L) != 0L) {
                // Registered at index 3, so a change to this field reaches
                // onChangeFirmwareIndicator and sets bit 0x8.
                firmwareIndicator = viewModel != null ? viewModel.getFirmwareUpdateAvailable() : null;
                updateRegistration(3, firmwareIndicator);
                if (firmwareIndicator != null) {
                    Boolean indicatorShown = (Boolean) firmwareIndicator.get();
                }
            } else {
                firmwareIndicator = null;
            }
            if ((dirtyFlags & 0x3020L) != 0L) {
                ObservableField lowLatencyField = viewModel != null ? viewModel.getLowModeEnabled() : null;
                updateRegistration(5, lowLatencyField);
                lowLatencyEnabled = lowLatencyField != null ? (Boolean) lowLatencyField.get() : null;
            } else {
                lowLatencyEnabled = null;
            }
            if ((dirtyFlags & 0x3040L) != 0L) {
                // infoItem shows the device serial, read from the view model's getDeviceSerial.
                ObservableField infoTextField = viewModel != null ? viewModel.getDeviceSerial() : null;
                updateRegistration(6, infoTextField);
                infoText = infoTextField != null ? (String) infoTextField.get() : null;
            } else {
                infoText = null;
            }
            if ((dirtyFlags & 0x3080L) != 0L) {
                // deviceInfoItem shows the serial-number input, while its visibility comes from a
                // separate field at index 9.
                ObservableField deviceInfoTextField = viewModel != null ? viewModel.getSerialNumberInput() : null;
                updateRegistration(7, deviceInfoTextField);
                deviceInfoText = deviceInfoTextField != null ? (String) deviceInfoTextField.get() : null;
            } else {
                deviceInfoText = null;
            }
            if ((dirtyFlags & 0x3100L) != 0L) {
                // subtitleItem shows the device address.
                ObservableField subtitleTextField = viewModel != null ? viewModel.getDeviceAddress() : null;
                updateRegistration(8, subtitleTextField);
                subtitleText = subtitleTextField != null ? (String) subtitleTextField.get() : null;
            } else {
                subtitleText = null;
            }
            if ((dirtyFlags & 0x3200L) != 0L) {
                ObservableField deviceInfoVisibleField = viewModel != null ? viewModel.getSerialNumberValid() : null;
                updateRegistration(9, deviceInfoVisibleField);
                deviceInfoVisible = deviceInfoVisibleField != null ? (Boolean) deviceInfoVisibleField.get() : null;
            } else {
                deviceInfoVisible = null;
            }
            if ((dirtyFlags & 0x3400L) != 0L) {
                // This one value, from getConnected, drives the visibility of six items and
                // deviceDetailItem's title line below.
                ObservableField itemsEnabledField = viewModel != null ? viewModel.getConnected() : null;
                updateRegistration(10, itemsEnabledField);
                itemsEnabled = itemsEnabledField != null ? (Boolean) itemsEnabledField.get() : null;
            } else {
                itemsEnabled = null;
            }
        } else {
            // Reached when nothing the view model owns is dirty. Example: only the activity bit
            // 0x800 is set; 0x800 & 0x37ef is zero, so every value is null and no view-model view
            // is written.
            toggleChecked = null;
            deviceInfoVisible = null;
            itemsEnabled = null;
            firmwareVersion = null;
            supportVisible = null;
            lowLatencyEnabled = null;
            firmwareIndicator = null;
            infoText = null;
            deviceInfoText = null;
            subtitleText = null;
        }
        if (activityDirtyFlags != 0L) {
            // Binds a constant false, not the toggle's value, to the Forget/Disconnect container's
            // bottom margin, as the other models' settings pages do; the toggle only triggers this
            // rebind.
            ViewBindings.applyBottomMargin(this.containerLayout, Boolean.FALSE);
        }
        // Listeners and content descriptions do not depend on any field, so they are applied only
        // on a full rebind (invalidateAll() sets 0x2000), not on field changes.
        if ((dirtyFlags & 0x2000L) != 0L) {

            // Content descriptions are set only when ViewDataBinding.getBuildSdkInt() is at least 4; the
            // listeners below are bound either way.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {

                DeviceDetailItemView deviceDetailItemView = this.advancedFeaturesItem;
                deviceDetailItemView.setContentDescription
                        (deviceDetailItemView.getResources().getString(R.string.title_desc, this.advancedFeaturesItem.getResources().getString(R.string.advanced_features)));
                // Joins the mode label and its tips text directly, with nothing placed between
                // them.
                this.lowLatencyModeItem.setContentDescription(this.lowLatencyModeItem.getResources().getString(R.string.sound_low_latency_mode)
                        + this.lowLatencyModeItem.getResources().getString(R.string.sound_low_latency_mode_tips)
                );

                DeviceDetailItemView deviceDetailItemView2 = this.deviceDetailItem;
                deviceDetailItemView2.setContentDescription(
                        deviceDetailItemView2.getResources().getString(R.string.title_desc,
                                this.deviceDetailItem.getResources().getString(R.string.device_detail)));
            }
            // Item views get group click listeners; the two round buttons get plain ones from a
            // different helper.
            ViewBindings.setThrottledGroupClickListener(this.supportItem, this.supportListener);
            ViewBindings.setThrottledClickListener(this.forgetButton, this.forgetListener);
            ViewBindings.setThrottledClickListener(this.disconnectButton, this.disconnectListener);
            // Switches take the toggle listeners through DeviceDetailItemView's own static helper,
            // not ViewBindings.
            DeviceDetailItemView.setSwitchOnCheckedChangeListeners(this.toggleItem, this.toggleListener);
            DeviceDetailItemView.setSwitchOnCheckedChangeListeners(this.lowLatencyModeItem, this.lowLatencyListener);
            ViewBindings.setThrottledGroupClickListener(this.melvoVanItem, this.melvoVanListener);
            ViewBindings.setThrottledGroupClickListener(this.noiseControlItem, this.noiseControlListener);
            ViewBindings.setThrottledGroupClickListener(this.firmwareItem, this.firmwareListener);
        }
        // One value shows or hides six items; deviceDetailItem only gets its title line gone.
        if ((dirtyFlags & 0x3400L) != 0L) {
            ViewBindings.setVisibleIf(this.advancedFeaturesItem, itemsEnabled);
            ViewBindings.setVisibleIf(this.toggleItem, itemsEnabled);
            ViewBindings.setVisibleIf(this.lowLatencyModeItem, itemsEnabled);
            ViewBindings.setVisibleIf(this.melvoVanItem, itemsEnabled);
            ViewBindings.setVisibleIf(this.noiseControlItem, itemsEnabled);
            DeviceDetailItemView.applyTitleLineGone(this.deviceDetailItem, itemsEnabled);
            ViewBindings.setVisibleIf(this.firmwareItem, itemsEnabled);
        }
        if ((dirtyFlags & 0x3080L) != 0L) {
            // The same text goes to both the arrow message and the copy helper, so both change
            // together under bit 0x80.
            DeviceDetailItemView.applyArrowMsg(this.deviceInfoItem, deviceInfoText);
            ViewBindings.bindCopyableText(this.deviceInfoItem, deviceInfoText);
        }
        if ((0x3200L & dirtyFlags) != 0L) {
            // Visibility has its own bit 0x200, so the serial text and whether it shows update
            // independently.
            ViewBindings.setVisibleIf(this.deviceInfoItem, deviceInfoVisible);
        }
        if ((dirtyFlags & 0x3002L) != 0L) {
            ViewBindings.setVisibleIf(this.supportItem, supportVisible);
        }
        if ((dirtyFlags & 0x3004L) != 0L) {
            DeviceDetailItemView.applySwitchCheck(this.toggleItem, toggleChecked);
        }
        if ((0x3020L & dirtyFlags) != 0L) {
            DeviceDetailItemView.applySwitchCheck(this.lowLatencyModeItem, lowLatencyEnabled);
        }
        if ((dirtyFlags & 0x3001L) != 0L) {
            DeviceDetailItemView.applyArrowMsg(this.firmwareItem, firmwareVersion);
            ViewBindings.bindCopyableText(this.firmwareItem, firmwareVersion);
        }
        if ((dirtyFlags & 0x3008L) != 0L) {
            // Receives the field object rather than a value; a flip of the indicator sets only 0x8
            // and reruns just this call.
            DeviceDetailItemView.applyFirmwareUpdate(this.firmwareItem, firmwareIndicator);
        }
        if ((dirtyFlags & 0x3040L) != 0L) {
            DeviceDetailItemView.applyArrowMsg(this.infoItem, infoText);
            ViewBindings.bindCopyableText(this.infoItem, infoText);
        }
        if ((dirtyFlags & 0x3100L) != 0L) {
            DeviceDetailItemView.applyArrowMsg(this.subtitleItem, subtitleText);
            ViewBindings.bindCopyableText(this.subtitleItem, subtitleText);
        }
    }

    /**
     * Also true before invalidateAll runs, since dirtyFlags starts at -1 with every bit set.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8192 is 0x2000. Assigning instead of ORing is enough, because 0x2000 is in every
            // mask that executeBindings tests, so any dropped pending bits get handled anyway.
            dirtyFlags = 8192L;
        }
        // Schedules a binding pass instead of calling executeBindings directly.
        requestRebind();
    }

    /**
     * Handles id 4 (activity) and id 7 (view model). Any other id returns false and changes
     * nothing.
     */
    @Override
    public final boolean setVariable(int usingCaptionDirectRefreshes, Object argument) {
        if (4 == usingCaptionDirectRefreshes) {
            // The argument must be an DaldeVelActivity or null; any other type throws
            // ClassCastException.
            this.activity = (DaldeVelActivity) argument;
            synchronized (this) {
                // 0x800 is only in the 0x2810 mask: a new activity re-registers the config toggle
                // and re-applies the margin. 0x800 & 0x37ef is zero, so no view-model field is
                // re-read.
                dirtyFlags |= 0x800L;
            }
            // Tells observers of this binding that variable 4 changed.
            notifyPropertyChanged(4);
            requestRebind();
        } else {
            if (7 != usingCaptionDirectRefreshes) {
                return false;
            }
            // The argument must be an DaldeVelViewModel or null; any other type throws
            // ClassCastException.
            this.viewModel = (DaldeVelViewModel) argument;
            synchronized (this) {
                // 0x1000 is in every view-model mask, so all ten view-model fields are re-read and
                // re-registered. It is not in 0x2810, so the config toggle is left alone.
                dirtyFlags |= 0x1000L;
            }
            notifyPropertyChanged(7);
            requestRebind();
        }
        return true;
    }

    /**
     * Only fieldId 0 counts as a change; other ids set no bit and return false. The same rule
     * holds for each handler below, each owning one bit from 0x1 to 0x400.
     */
    private boolean onChangeFirmwareVersion(ObservableField firmwareVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSupportVisible(ObservableField supportVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToggleChecked(ObservableField toggleChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFirmwareIndicator(ObservableField firmwareIndicator, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeConfigChangeToggle(ObservableField configChangeToggle, int fieldId) {
        // 0x10 is only in the 0x2810 mask, so a toggle change only reruns the margin binding and
        // re-registers the toggle.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLowLatencyEnabled(ObservableField lowLatencyEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInfoText(ObservableField infoText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDeviceInfoText(ObservableField deviceInfoText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitleText(ObservableField subtitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDeviceInfoVisible(ObservableField deviceInfoVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemsEnabled(ObservableField itemsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * localFieldId is the index passed to updateRegistration in executeBindings. An index outside
     * 0 to 10 returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFirmwareVersion((ObservableField) object, fieldId);
            case 1:
                return onChangeSupportVisible((ObservableField) object, fieldId);
            case 2:
                return onChangeToggleChecked((ObservableField) object, fieldId);
            case 3:
                return onChangeFirmwareIndicator((ObservableField) object, fieldId);
            case 4:
                return onChangeConfigChangeToggle((ObservableField) object, fieldId);
            case 5:
                return onChangeLowLatencyEnabled((ObservableField) object, fieldId);
            case 6:
                return onChangeInfoText((ObservableField) object, fieldId);
            case 7:
                return onChangeDeviceInfoText((ObservableField) object, fieldId);
            case 8:
                return onChangeSubtitleText((ObservableField) object, fieldId);
            case 9:
                return onChangeDeviceInfoVisible((ObservableField) object, fieldId);
            case 10:
                return onChangeItemsEnabled((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Each case reads the activity when the click arrives and does nothing if none is set.
     */
    @Override
    public final void onIndexedClick(int viewPosition, View clickedView) {
        switch (viewPosition) {
            case 3: {
                DaldeVelActivity activity = this.activity;
                if (activity != null) {
                    // Starts the target screen from the activity, with null as the third argument.
                    ActivityNavigator.start(activity, MelvoVanActivity.class, null);
                }
                break;
            }
            case 4: {
                DaldeVelActivity activity = this.activity;
                if (activity != null) {
                    ActivityNavigator.start(activity, NoiseReductionActivity.class, null);
                }
                break;
            }
            case 5: {
                DaldeVelActivity activity = this.activity;
                if (activity != null) {
                    ActivityNavigator.start(activity, FirmwareActivity.class, null);
                }
                break;
            }
            case 6: {
                DaldeVelActivity activity = this.activity;
                if (activity != null) {
                    // Logged before routing, so the event is recorded even if startSupport throws.
                    EventLogger.INSTANCE.logEvent(new EventParams(
                            "enter", "device detail", "string"), "App_support", false);
                    // Support is opened through the shared router's feedback entry, with the
                    // activity passed in.
                    RouterHub.INSTANCE.getFeedBackRouter().startSupport(activity);
                }
                break;
            }
            case 7: {
                DaldeVelActivity activity = this.activity;
                if (activity != null) {
                    ConfirmDialog confirmDialog = activity.forgetDialog;
                    // A missing forgetDialog ends in an exception rather than a silent no-op.
                    if (confirmDialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("forgetDialog");
                        throw null;
                    }
                    // Shows the dialog with the activity's labels. The two actions hold the
                    // activity so they can forget the device or dismiss the dialog.
                    confirmDialog.show(activity,
                            activity.getLabels(),
                            new ForgetDeviceAction(activity),
                            new DismissForgetDialogAction(activity));
                }
                break;
            }
            case 8: {
                DaldeVelActivity activity = this.activity;
                if (activity != null) {
                    // The device comes from the activity's own view model, not from the binding's
                    // view model.
                    TwsDevice twsDevice = activity.getViewModel().getDeviceManager().getConnectedDevice();
                    // With no current device there is nothing to disconnect, and the click is
                    // ignored.
                    if (twsDevice != null) {
                        twsDevice.disconnect();
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Calls mapBindings before the private constructor runs, because that constructor needs the
     * filled slot array.
     */
    public DaldeVelBindingImpl(DataBindingComponent component, View root) {
        // Maps 16 slots, indices 0 to 15. Slot 15 is filled through viewIdMap.
        this(component, root, ViewDataBinding.mapBindings(component, root, 16, null, viewIdMap));
    }

    /**
     * All view fields are final, so each is assigned exactly once here. Their order sets what the
     * first binding pass finds.
     */
    private DaldeVelBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 12 (the LinearLayout) and slot 15 (tips_cl) go to the superclass; the other slots
        // are kept in fields here.
        super(component, root,
                (LinearLayout) bindings[12],
                (View) bindings[15]);

        // containerLayout is set by the superclass from slot 12, which is why it is used before
        // any field of this class is assigned.
        this.containerLayout.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        // Slots 1 to 11, 13 and 14 become fields here. Each view's tag is cleared once it has been
        // taken from the array.
        this.advancedFeaturesItem = (DeviceDetailItemView) bindings[1];
        this.advancedFeaturesItem.setTag(null);
        this.deviceInfoItem = (DeviceDetailItemView) bindings[10];
        this.deviceInfoItem.setTag(null);
        this.supportItem = (DeviceDetailItemView) bindings[11];
        this.supportItem.setTag(null);
        this.forgetButton = (RoundTextView) bindings[13];
        this.forgetButton.setTag(null);
        this.disconnectButton = (RoundTextView) bindings[14];
        this.disconnectButton.setTag(null);
        this.toggleItem = (DeviceDetailItemView) bindings[2];
        this.toggleItem.setTag(null);
        this.lowLatencyModeItem = (DeviceDetailItemView) bindings[3];
        this.lowLatencyModeItem.setTag(null);
        this.melvoVanItem = (DeviceDetailItemView) bindings[4];
        this.melvoVanItem.setTag(null);
        this.noiseControlItem = (DeviceDetailItemView) bindings[5];
        this.noiseControlItem.setTag(null);
        this.deviceDetailItem = (DeviceDetailItemView) bindings[6];
        this.deviceDetailItem.setTag(null);
        this.firmwareItem = (DeviceDetailItemView) bindings[7];
        this.firmwareItem.setTag(null);
        this.infoItem = (DeviceDetailItemView) bindings[8];
        this.infoItem.setTag(null);
        this.subtitleItem = (DeviceDetailItemView) bindings[9];
        this.subtitleItem.setTag(null);
        // Stores this binding on the root under the library's dataBinding id, so a lookup from the
        // root view returns this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // These indices must match the cases in onIndexedClick: 3 find, 4 noise control, 5
        // firmware, 6 support, 7 forget, 8 disconnect. The toggles use 1 and 2.
        this.disconnectListener = new IndexedClickListener(this, 8);
        this.supportListener = new IndexedClickListener(this, 6);
        this.noiseControlListener = new IndexedClickListener(this, 4);
        this.lowLatencyListener = new EarToggleListener(this, 2);
        this.forgetListener = new IndexedClickListener(this, 7);
        this.firmwareListener = new IndexedClickListener(this, 5);
        this.melvoVanListener = new IndexedClickListener(this, 3);
        this.toggleListener = new EarToggleListener(this, 1);
        // Must run after the listeners are assigned: it sets the full-rebind bit, so the first executeBindings()
        // attaches those listeners and binds every view.
        invalidateAll();
    }

}
