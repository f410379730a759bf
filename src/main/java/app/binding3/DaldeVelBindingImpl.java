/*
 * Binds the ear detail screen's views to a DaldeVelActivity and a DaldeVelViewModel, and turns
 * taps and switch changes into navigation, dialogs, disconnects and view-model coroutines.
 * setVariable stores either object and sets a dirty bit, and onFieldChange sets one bit per
 * observable slot. executeBindings later takes and clears mDirtyFlags, re-registers the
 * observables it needs and updates only the views whose bits are set. Listener objects built in
 * the constructor carry an id back to onItemClick or onChecked, which act only after the activity
 * (and, for switches, also the view model) has been set. After construction, every change to
 * mDirtyFlags happens under the instance lock.
 */
package app.binding3;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelKt;

import app.bigdata.EventLogger;
import app.router3.RouterHub;
import app.text.ActivityNavigator;
import app.ui.ViewBindings;

import com.taltato.base.dialog.confirm.ConfirmDialog;
import com.taltato.base.view.BaseActivity;
import com.taltato.base.wiget.DeviceDetailItemView;
import com.taltato.base.wiget.RoundTextView;
import com.taltato.dalnerel.R;
import com.taltato.dalnerel.detail.DaldeVelActivity;
import com.taltato.dalnerel.find.MelvoVanActivity;
import com.taltato.dalnerel.ota.FirmwareActivity;
import com.taltato.event.log.database.entity.EventParams;

import ear.detail.DaldeVelDismissAction;
import ear.detail.DaldeVelForgetAction;
import ear.detail.DaldeVelViewModel;
import ear.detail.InEarModeCoroutineKt;
import ear.detail.LowModeCoroutineKt;
import ear.detail.LowSoundSwitchCoroutineKt;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import listener.CheckedListener;
import listener.ClickListener;

import tws.device.TwsDevice;

import java.util.Objects;

/**
 * Binds the ear detail screen to an DaldeVelActivity and an DaldeVelViewModel. Its own click and
 * checked-change listeners call back into this class, carrying an integer id that onItemClick
 * or onChecked switches on.
 */
public final class DaldeVelBindingImpl extends DaldeVelBinding implements ClickListener.ClickCallback, CheckedListener.CheckedCallback {

    /**
     * Maps the tips_cl view id to slot 15 of the bindings array, the only entry in this map; slot
     * 15 is handed to the superclass as its second view.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tips_cl, 15);
    }
    public final DeviceDetailItemView advancedFeaturesItem;
    public final DeviceDetailItemView deviceDetailItem;
    public final DeviceDetailItemView deviceItem;
    public final RoundTextView disconnectTextView;
    public final DeviceDetailItemView feedbackItem;
    public final RoundTextView forgetTextView;
    public final DeviceDetailItemView melvoVanItem;
    public final DeviceDetailItemView firmwareDetailItem;
    public final DeviceDetailItemView firmwareItem;
    public final DeviceDetailItemView lowLatencyItem;
    public final DeviceDetailItemView lowSoundItem;
    /**
     * Dirty bits: 0x1 to 0x800 are observable slots 0 to 11 (slot 1 is the activity's
     * configChangeToggle, the rest are view-model fields), 0x1000 is the activity variable, 0x2000
     * the view model variable and 0x4000 the full refresh set by invalidateAll.
     */
    public long mDirtyFlags;
    public final DeviceDetailItemView nameItem;
    public final DeviceDetailItemView serialItem;
    /**
     * Each listener is created once in the constructor but attached to its view only in the 0x4000
     * block of executeBindings, so none can fire before the first binding pass.
     */
    public final ClickListener feedbackListener;
    public final CheckedListener lowSoundListener;
    public final ClickListener firmwareListener;
    public final CheckedListener melvoVanListener;
    public final ClickListener disconnectListener;
    public final ClickListener deviceListener;
    public final ClickListener forgetListener;
    public final CheckedListener lowLatencyListener;

    public DaldeVelBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Sixteen slots cover indexes 0 to 15, the highest being tips_cl's 15; no included layouts
        // are mapped.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 16, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private DaldeVelBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 12 becomes rootLayout and slot 15 the tips view; slot 0 is the scroll root, which
        // only has its tag cleared below.
        super(dataBindingComponent, view, (LinearLayout) bindings[12], (View) bindings[15]);
        // Every bit is set while the fields are assigned; invalidateAll at the end narrows this to
        // 0x4000 and schedules the first pass.
        this.mDirtyFlags = -1;
        this.rootLayout.setTag((Object) null);
        ((NestedScrollView) bindings[0]).setTag((Object) null);
        DeviceDetailItemView deviceDetailItemView = (DeviceDetailItemView) bindings[1];
        this.advancedFeaturesItem = deviceDetailItemView;
        deviceDetailItemView.setTag((Object) null);
        DeviceDetailItemView deviceDetailItemView2 = (DeviceDetailItemView) bindings[10];
        this.firmwareDetailItem = deviceDetailItemView2;
        deviceDetailItemView2.setTag((Object) null);
        DeviceDetailItemView deviceDetailItemView3 = (DeviceDetailItemView) bindings[11];
        this.feedbackItem = deviceDetailItemView3;
        deviceDetailItemView3.setTag((Object) null);
        RoundTextView roundTextView = (RoundTextView) bindings[13];
        this.forgetTextView = roundTextView;
        roundTextView.setTag((Object) null);
        RoundTextView roundTextView2 = (RoundTextView) bindings[14];
        this.disconnectTextView = roundTextView2;
        roundTextView2.setTag((Object) null);
        DeviceDetailItemView deviceDetailItemView4 = (DeviceDetailItemView) bindings[2];
        this.melvoVanItem = deviceDetailItemView4;
        deviceDetailItemView4.setTag((Object) null);
        DeviceDetailItemView deviceDetailItemView5 = (DeviceDetailItemView) bindings[3];
        this.lowSoundItem = deviceDetailItemView5;
        deviceDetailItemView5.setTag((Object) null);
        DeviceDetailItemView deviceDetailItemView6 = (DeviceDetailItemView) bindings[4];
        this.lowLatencyItem = deviceDetailItemView6;
        deviceDetailItemView6.setTag((Object) null);
        DeviceDetailItemView deviceDetailItemView7 = (DeviceDetailItemView) bindings[5];
        this.deviceItem = deviceDetailItemView7;
        deviceDetailItemView7.setTag((Object) null);
        DeviceDetailItemView deviceDetailItemView8 = (DeviceDetailItemView) bindings[6];
        this.deviceDetailItem = deviceDetailItemView8;
        deviceDetailItemView8.setTag((Object) null);
        DeviceDetailItemView deviceDetailItemView9 = (DeviceDetailItemView) bindings[7];
        this.firmwareItem = deviceDetailItemView9;
        deviceDetailItemView9.setTag((Object) null);
        DeviceDetailItemView deviceDetailItemView10 = (DeviceDetailItemView) bindings[8];
        this.nameItem = deviceDetailItemView10;
        deviceDetailItemView10.setTag((Object) null);
        DeviceDetailItemView deviceDetailItemView11 = (DeviceDetailItemView) bindings[9];
        this.serialItem = deviceDetailItemView11;
        deviceDetailItemView11.setTag((Object) null);
        // Storing this binding under the dataBinding tag lets DataBindingUtil.getBinding find it
        // from the root view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Ids 1 to 3 belong to the checked-change listeners (onChecked) and 4 to 8 to the click
        // listeners (onItemClick), so each id must stay unique and match its branch there.
        this.feedbackListener = new ClickListener((ClickListener.ClickCallback) this, 6);
        this.lowSoundListener = new CheckedListener((CheckedListener.CheckedCallback) this, 2);
        this.firmwareListener = new ClickListener((ClickListener.ClickCallback) this, 5);
        this.melvoVanListener = new CheckedListener((CheckedListener.CheckedCallback) this, 1);
        this.disconnectListener = new ClickListener((ClickListener.ClickCallback) this, 8);
        this.deviceListener = new ClickListener((ClickListener.ClickCallback) this, 4);
        this.forgetListener = new ClickListener((ClickListener.ClickCallback) this, 7);
        this.lowLatencyListener = new CheckedListener((CheckedListener.CheckedCallback) this, 3);
        // Must come after every listener is assigned, because the pass it schedules attaches them
        // to the views.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            case 1:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                }
                return true;
            case 2:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
                }
                return true;
            case 3:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x8L;
                }
                return true;
            case 4:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x10L;
                }
                return true;
            case 5:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x20L;
                }
                return true;
            case 6:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x40L;
                }
                return true;
            case 7:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x80L;
                }
                return true;
            case 8:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x100L;
                }
                return true;
            case 9:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x200L;
                }
                return true;
            case 10:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x400L;
                }
                return true;
            case 11:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x800L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (4 == i) {
            this.mActivity = (DaldeVelActivity) obj;
            synchronized (this) {
                this.mDirtyFlags |= 0x1000L;
            }
            notifyPropertyChanged(4);
            requestRebind();
        } else {
            if (7 != i) {
                return false;
            }
            this.mViewModel = (DaldeVelViewModel) obj;
            synchronized (this) {
                this.mDirtyFlags |= 0x2000L;
            }
            notifyPropertyChanged(7);
            requestRebind();
        }
        return true;
    }

    @Override
    public final void onChecked(int i, CompoundButton button, boolean isChecked) {
        DaldeVelViewModel viewModel = this.mViewModel;
        // Switches changed before the activity is bound are dropped.
        if (this.mActivity == null || viewModel == null) {
            return;
        }
        // Id 1 is in-ear detection (melvoVanItem, extraFeatureEnabled) and 3 low latency (lowLatencyItem,
        // isNotInCall): a switch that already shows the view model's value, as when the binding writes it,
        // sends nothing.
        if (i == 1 && !Objects.equals(isChecked, viewModel.getExtraFeatureEnabled().get())) {
            EventLogger.INSTANCE.logEvent(new EventParams("in_ear_detection", isChecked ? "1" : "0", "int"), "App_Device", false);
            // The write runs on Dispatchers.IO in viewModelScope, so onChecked returns at once and
            // the job is cancelled when the view model is cleared; the event is logged before the
            // launch, whatever the write's outcome.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> InEarModeCoroutineKt.setInEarModel(viewModel, isChecked, continuation));
        } else if (i == 2) {
            // Low sound: setLowSoundSwitch sets no view-model field, so the switch's own state is what it sends.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> LowSoundSwitchCoroutineKt.setLowSoundSwitch(viewModel, isChecked, continuation));
        } else if (i == 3 && !Objects.equals(isChecked, viewModel.isNotInCall().get())) {
            EventLogger.INSTANCE.logEvent(new EventParams("low_latency", isChecked ? "1" : "0", "int"), "App_Device", false);
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> LowModeCoroutineKt.setLowModel(viewModel, isChecked, continuation));
        }
    }

    @Override
    public final void onItemClick(int i, View view) {
        // Every branch needs the activity, and with none bound the click is ignored. Ids 4 and 5
        // open MelvoVanActivity and FirmwareActivity.
        if (i == 4) {
            DaldeVelActivity daldeVelActivity = this.mActivity;
            if (daldeVelActivity != null) {
                ActivityNavigator.start(daldeVelActivity, MelvoVanActivity.class, null);
            }
        } else if (i == 5) {
            DaldeVelActivity daldeVelActivity2 = this.mActivity;
            if (daldeVelActivity2 != null) {
                ActivityNavigator.start(daldeVelActivity2, FirmwareActivity.class, null);
            }
        } else if (i == 6) {
            DaldeVelActivity daldeVelActivity3 = this.mActivity;
            if (daldeVelActivity3 != null) {
                Objects.requireNonNull(daldeVelActivity3);
                // Id 6 hands the activity to the feedback router's support entry.
                RouterHub.INSTANCE.getFeedBackRouter().startSupport(daldeVelActivity3);
            }
        } else if (i == 7) {
            DaldeVelActivity daldeVelActivity4 = this.mActivity;
            if (daldeVelActivity4 != null) {
                // Reaching this before the activity has assigned confirmDialog throws
                // UninitializedPropertyAccessException. The throw null after that call is never
                // reached.
                ConfirmDialog forgetDialog = daldeVelActivity4.confirmDialog;
                if (forgetDialog != null) {
                    // The forget and dismiss actions both wrap the activity, so what follows the
                    // user's answer is decided there, not in this binding.
                    forgetDialog.show(daldeVelActivity4, daldeVelActivity4.getDialogTexts(), new DaldeVelForgetAction(daldeVelActivity4), new DaldeVelDismissAction(daldeVelActivity4));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("confirmDialog");
                    throw null;
                }
            }
        } else if (i == 8) {
            DaldeVelActivity daldeVelActivity5 = this.mActivity;
            if (daldeVelActivity5 != null) {
                // Id 8 reaches the service through the activity's own view model rather than
                // mViewModel, and does nothing when no device is connected.
                TwsDevice twsDevice = daldeVelActivity5.getViewModel().getService().getConnectedDevice();
                if (twsDevice != null) {
                    twsDevice.disconnect();
                }
            }
        }
    }

    @Override
    public final void executeBindings() {
        // Example: after setVariable(7, vm) only 0x2000 is set, which falls inside 0x6ffd and
        // every 0x60xx mask. All eleven view-model fields are therefore registered and every
        // view-model-driven view refreshed, while the activity block (0x5002) is skipped.
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change arriving while views are
            // updated sets a fresh bit and gets its own pass, instead of being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BaseActivity<?> baseActivity = this.mActivity;
        DaldeVelViewModel daldeVelViewModel = this.mViewModel;
        // 0x5002 is the configChangeToggle slot (0x2), the activity variable (0x1000) and a full
        // refresh (0x4000).
        long activityDirty = dirtyFlags & 0x5002L;
        if (activityDirty != 0) {
            ObservableField<Boolean> configChangeToggle = baseActivity != null ? baseActivity.configChangeToggle : null;
            // Registering slot 1 makes a later toggle change call onFieldChange(1) and re-run this
            // block; with no activity, null is registered, so the slot watches nothing.
            updateRegistration(1, configChangeToggle);
            if (configChangeToggle != null) {
                Boolean configChanged = configChangeToggle.get();
            }
        }
        Boolean findMeIsOn;
        Boolean lowSound;
        Boolean globalSupport;
        String serialNumber;
        Boolean hasSerialNo;
        Boolean isConnected;
        Boolean isLowSound;
        ObservableField<Boolean> isSwitching;
        String firmwareVersion;
        String deviceName;
        String deviceAddress;
        // 0x6ffd is every view-model field bit (all slots but 1) plus the view model and refresh
        // bits. When none is set, every value below is null and no view-model-driven view is
        // touched, because each later guard uses a subset of this mask.
        if ((dirtyFlags & 0x6ffdL) != 0) {
            // Each sub-block tests its slot bit plus 0x6000, so a single field change, such as
            // serialNumber's 0x100, re-reads only that field; the other values stay null, and the
            // same masks later skip their views.
            if ((dirtyFlags & 0x6001L) != 0) {
                ObservableField<Boolean> findMeIsOnObs = daldeVelViewModel != null ? daldeVelViewModel.getExtraFeatureEnabled() : null;
                updateRegistration(0, findMeIsOnObs);
                findMeIsOn = findMeIsOnObs != null ? findMeIsOnObs.get() : null;
            } else {
                findMeIsOn = null;
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                ObservableField<Boolean> lowSoundObs = daldeVelViewModel != null ? daldeVelViewModel.isNotInCall() : null;
                updateRegistration(2, lowSoundObs);
                lowSound = lowSoundObs != null ? lowSoundObs.get() : null;
            } else {
                lowSound = null;
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                ObservableField<String> deviceNameObs = daldeVelViewModel != null ? daldeVelViewModel.getCurrentDeviceName() : null;
                updateRegistration(3, deviceNameObs);
                deviceName = deviceNameObs != null ? deviceNameObs.get() : null;
            } else {
                deviceName = null;
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                ObservableField<String> deviceAddressObs = daldeVelViewModel != null ? daldeVelViewModel.getAddress() : null;
                updateRegistration(4, deviceAddressObs);
                deviceAddress = deviceAddressObs != null ? deviceAddressObs.get() : null;
            } else {
                deviceAddress = null;
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                ObservableField<String> firmwareVersionObs = daldeVelViewModel != null ? daldeVelViewModel.getFirmwareVersion() : null;
                updateRegistration(5, firmwareVersionObs);
                firmwareVersion = firmwareVersionObs != null ? firmwareVersionObs.get() : null;
            } else {
                firmwareVersion = null;
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                ObservableField<Boolean> globalSupportObs = daldeVelViewModel != null ? daldeVelViewModel.isSupported() : null;
                updateRegistration(6, globalSupportObs);
                globalSupport = globalSupportObs != null ? globalSupportObs.get() : null;
            } else {
                globalSupport = null;
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                // isSwitching keeps the ObservableField itself, because applyFirmwareUpdate
                // receives the field, not its Boolean value.
                isSwitching = daldeVelViewModel != null ? daldeVelViewModel.getSwitchRunning() : null;
                updateRegistration(7, isSwitching);
                if (isSwitching != null) {
                    Boolean switching = isSwitching.get();
                }
            } else {
                isSwitching = null;
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                ObservableField<String> serialNumberObs = daldeVelViewModel != null ? daldeVelViewModel.getSerialNumber() : null;
                updateRegistration(8, serialNumberObs);
                serialNumber = serialNumberObs != null ? serialNumberObs.get() : null;
            } else {
                serialNumber = null;
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                // hasSerialNo holds isSerialNumberEmpty, and that value decides whether
                // firmwareDetailItem is shown.
                ObservableField<Boolean> hasSerialNoObs = daldeVelViewModel != null ? daldeVelViewModel.isSerialNumberEmpty() : null;
                updateRegistration(9, hasSerialNoObs);
                hasSerialNo = hasSerialNoObs != null ? hasSerialNoObs.get() : null;
            } else {
                hasSerialNo = null;
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                ObservableField<Boolean> isConnectedObs = daldeVelViewModel != null ? daldeVelViewModel.getTwsConnected() : null;
                updateRegistration(10, isConnectedObs);
                isConnected = isConnectedObs != null ? isConnectedObs.get() : null;
            } else {
                isConnected = null;
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                ObservableField<Boolean> isLowSoundObs = daldeVelViewModel != null ? daldeVelViewModel.getAncSwitchOn() : null;
                updateRegistration(11, isLowSoundObs);
                isLowSound = isLowSoundObs != null ? isLowSoundObs.get() : null;
            } else {
                isLowSound = null;
            }
        } else {
            serialNumber = null;
            hasSerialNo = null;
            isConnected = null;
            isLowSound = null;
            findMeIsOn = null;
            lowSound = null;
            deviceName = null;
            deviceAddress = null;
            globalSupport = null;
            isSwitching = null;
            firmwareVersion = null;
        }
        if (activityDirty != 0) {
            // Runs whenever the activity, its toggle or a refresh is dirty, always passing
            // Boolean.FALSE.
            ViewBindings.applyBottomMargin(this.rootLayout, Boolean.FALSE);
        }
        // Runs only when invalidateAll has set 0x4000, since content descriptions and listener
        // wiring depend on no variable.
        if ((dirtyFlags & 0x4000L) != 0) {
            // Content descriptions are set only on build SDK level 4 or later; the advanced and
            // detail rows use the title_desc format, while the two switch rows concatenate their
            // title and tip strings.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                Resources resources = this.advancedFeaturesItem.getResources();
                this.advancedFeaturesItem.setContentDescription(resources.getString(R.string.title_desc, new Object[]{this.advancedFeaturesItem.getResources().getString(R.string.advanced_features)}));
                this.lowSoundItem.setContentDescription(this.lowSoundItem.getResources().getString(R.string.low_sound_title) + this.lowSoundItem.getResources().getString(R.string.low_sound_msg));
                this.lowLatencyItem.setContentDescription(this.lowLatencyItem.getResources().getString(R.string.sound_low_latency_mode) + this.lowLatencyItem.getResources().getString(R.string.sound_low_latency_mode_tips));
                this.deviceDetailItem.setContentDescription(this.deviceDetailItem.getResources().getString(R.string.title_desc, new Object[]{this.deviceDetailItem.getResources().getString(R.string.device_detail)}));
            }
            // feedbackItem, deviceItem and firmwareItem take group click listeners and the two
            // text buttons plain ones; the three switch rows get their CheckedListener.
            ViewBindings.setThrottledGroupClickListener(this.feedbackItem, this.feedbackListener);
            ViewBindings.setThrottledClickListener(this.forgetTextView, this.forgetListener);
            ViewBindings.setThrottledClickListener(this.disconnectTextView, this.disconnectListener);
            DeviceDetailItemView.setSwitchOnCheckedChangeListeners(this.melvoVanItem, this.melvoVanListener);
            DeviceDetailItemView.setSwitchOnCheckedChangeListeners(this.lowSoundItem, this.lowSoundListener);
            DeviceDetailItemView.setSwitchOnCheckedChangeListeners(this.lowLatencyItem, this.lowLatencyListener);
            ViewBindings.setThrottledGroupClickListener(this.deviceItem, this.deviceListener);
            ViewBindings.setThrottledGroupClickListener(this.firmwareItem, this.firmwareListener);
        }
        // Connection state shows or hides five rows; for deviceDetailItem it only decides whether
        // the title line is gone.
        if ((dirtyFlags & 0x6400L) != 0) {
            ViewBindings.setVisibleIf(this.advancedFeaturesItem, isConnected);
            ViewBindings.setVisibleIf(this.melvoVanItem, isConnected);
            ViewBindings.setVisibleIf(this.lowLatencyItem, isConnected);
            ViewBindings.setVisibleIf(this.deviceItem, isConnected);
            DeviceDetailItemView.applyTitleLineGone(this.deviceDetailItem, isConnected);
            ViewBindings.setVisibleIf(this.firmwareItem, isConnected);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            ViewBindings.setVisibleIf(this.firmwareDetailItem, hasSerialNo);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            // firmwareDetailItem shows the serial number and serialItem (below) the device
            // address, and each is also bound as copyable text.
            DeviceDetailItemView.applyArrowMsg(this.firmwareDetailItem, serialNumber);
            ViewBindings.bindCopyableText(this.firmwareDetailItem, serialNumber);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            ViewBindings.setVisibleIf(this.feedbackItem, globalSupport);
        }
        // Each switch reads a different field: melvoVanItem shows extraFeatureEnabled,
        // lowSoundItem shows ancSwitchOn and lowLatencyItem shows isNotInCall.
        if ((dirtyFlags & 0x6001L) != 0) {
            DeviceDetailItemView.applySwitchCheck(this.melvoVanItem, findMeIsOn);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            DeviceDetailItemView.applySwitchCheck(this.lowSoundItem, isLowSound);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            DeviceDetailItemView.applySwitchCheck(this.lowLatencyItem, lowSound);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            DeviceDetailItemView.applyArrowMsg(this.firmwareItem, firmwareVersion);
            ViewBindings.bindCopyableText(this.firmwareItem, firmwareVersion);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            DeviceDetailItemView.applyFirmwareUpdate(this.firmwareItem, isSwitching);
        }
        // The name row shows currentDeviceName and, like the other arrow rows, also gets copyable
        // text.
        if ((dirtyFlags & 0x6008L) != 0) {
            DeviceDetailItemView.applyArrowMsg(this.nameItem, deviceName);
            ViewBindings.bindCopyableText(this.nameItem, deviceName);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            DeviceDetailItemView.applyArrowMsg(this.serialItem, deviceAddress);
            ViewBindings.bindCopyableText(this.serialItem, deviceAddress);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16384;
        }
        requestRebind();
    }
}
