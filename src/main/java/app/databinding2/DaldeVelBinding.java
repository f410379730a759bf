/*
 * Connects the detail screen's layout to a DaldeVelActivity and its DaldeVelViewModel through
 * Android data binding. Observable fields from the view model, plus one toggle field on the
 * activity, are registered in 11 listener slots. Each change sets one bit of mDirtyFlags, and
 * executeBindings later reads and clears those bits so it refreshes only the views that depend on
 * them. Clicks arrive by ClickForwarder id in onItemClicked, which opens other screens, shows the
 * forget dialog or disconnects. The two switches arrive by CheckedListener id in onChecked, which
 * delays their state on the main-thread handler before launchSwitch starts a view model coroutine
 * on the IO dispatcher.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelKt;

import app.bigdata.EventLogger;
import app.ear.detail2.DismissForgetDialogAction;
import app.ear.detail2.DaldeVelViewModel;
import app.ear.detail2.ForgetDeviceAction;
import app.ear.detail2.SetInEarModeCoroutineKt;
import app.ear.detail2.SetLowModeCoroutineKt;
import app.earbud.detail.ClickForwarder;
import app.router3.RouterHub;
import app.text.ActivityNavigator;
import app.ui.ViewBindings;
import android.widget.CompoundButton;
import listener.CheckedListener;
import com.taltato.base.dialog.confirm.ConfirmDialog;
import com.taltato.base.view.BaseActivity;
import com.taltato.base.wiget.DeviceDetailItemView;
import com.taltato.base.wiget.RoundTextView;
import com.taltato.ear.one.R;
import com.taltato.ear.one.detail.DaldeVelActivity;
import com.taltato.ear.one.find.MelvoVanActivity;
import com.taltato.ear.one.light.SetAlveRiaActivity;
import com.taltato.ear.one.ota.FirmwareActivity;
import com.taltato.event.log.database.entity.EventParams;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import tws.device.TwsDevice;

public final class DaldeVelBinding extends DaldeVelBindingBase implements ClickForwarder.ClickListener, CheckedListener.CheckedCallback {

    /**
     * Maps layout ids that carry no binding tag to binding slots; only tips_cl is listed, at slot
     * 14, which the constructor passes up as divider.
     */
    public static final SparseIntArray sViewIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        sparseIntArray.put(R.id.tips_cl, 14);
    }

    /**
     * Item fields are named by position, not by the id they forward: click id 3 goes to
     * alveRiaItem, and thirdItem carries toggle 1.
     */
    public final DeviceDetailItemView advancedItem;
    public final DeviceDetailItemView alveRiaItem;
    public final DeviceDetailItemView deviceDetailItem;
    public final ClickForwarder fifthClickCallback;
    public final DeviceDetailItemView fifthItem;
    public final RoundTextView firstRoundButton;
    public final CheckedListener firstListenerCallback;
    public final ClickForwarder fourthClickCallback;
    public final DeviceDetailItemView fourthItem;
    public final ClickForwarder seventhClickCallback;
    public final DeviceDetailItemView seventhItem;
    public final ClickForwarder sixthClickCallback;
    public final ClickForwarder eighthClickCallback;
    public final DeviceDetailItemView sixthItem;
    public final ClickForwarder thirdClickCallback;
    public final DeviceDetailItemView thirdItem;
    public final DeviceDetailItemView lowLatencyItem;

    public final DeviceDetailItemView secondItem;
    public final RoundTextView secondRoundButton;
    public final CheckedListener secondListenerCallback;
    /**
     * Bits: 1 firmware text, 2 support, 4 extra feature, 8 update needed, 16 activity config
     * toggle, 32 low mode, 64 device name, 128 supported, 256 product name, 512 connected, 1024
     * wearing, 0x800 activity variable, 0x1000 view model variable, 0x2000 full refresh. Every
     * method except the constructor touches it inside synchronized(this).
     */
    public long mDirtyFlags;
    // The two switches send their state 500 ms after the last toggle, through the activity's view
    // model: in-ear detection for toggle 1, low latency mode for toggle 2.
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept as fixed instances because Handler.removeCallbacks matches the exact Runnable object; a
     * new lambda per toggle could not cancel an earlier post.
     */
    public final Runnable inEarOnRunnable = () -> launchSwitch(true, true);
    public final Runnable inEarOffRunnable = () -> launchSwitch(true, false);
    public final Runnable lowModeOnRunnable = () -> launchSwitch(false, true);
    public final Runnable lowModeOffRunnable = () -> launchSwitch(false, false);

    public DaldeVelBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root once and fills 15 slots: 0 to 13 from the layout's binding tags
        // and 14 from sViewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, (IncludedLayouts) null, sViewIds));
    }

    private DaldeVelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 11 becomes container and slot 14 becomes divider in the base class, whose
        // constructor also reserves the 11 observable slots.
        super(bindingComponent, root, (LinearLayout) bindings[11], (View) bindings[14]);
        // All bits are set until invalidateAll at the end of the constructor narrows the value to
        // 0x2000.
        this.mDirtyFlags = -1;
        this.container.setTag((Object) null);
        NestedScrollView nestedScrollView = (NestedScrollView) bindings[0];
        nestedScrollView.setTag((Object) null);
        DeviceDetailItemView deviceDetailItemView = (DeviceDetailItemView) bindings[1];
        this.advancedItem = deviceDetailItemView;
        deviceDetailItemView.setTag((Object) null);
        DeviceDetailItemView deviceDetailItemView2 = (DeviceDetailItemView) bindings[10];
        this.secondItem = deviceDetailItemView2;
        deviceDetailItemView2.setTag((Object) null);
        RoundTextView roundTextView = (RoundTextView) bindings[12];
        this.firstRoundButton = roundTextView;
        roundTextView.setTag((Object) null);
        RoundTextView roundTextView2 = (RoundTextView) bindings[13];
        this.secondRoundButton = roundTextView2;
        roundTextView2.setTag((Object) null);
        DeviceDetailItemView deviceDetailItemView3 = (DeviceDetailItemView) bindings[2];
        this.thirdItem = deviceDetailItemView3;
        deviceDetailItemView3.setTag((Object) null);
        DeviceDetailItemView deviceDetailItemView4 = (DeviceDetailItemView) bindings[3];
        this.lowLatencyItem = deviceDetailItemView4;
        deviceDetailItemView4.setTag((Object) null);
        DeviceDetailItemView deviceDetailItemView5 = (DeviceDetailItemView) bindings[4];
        this.alveRiaItem = deviceDetailItemView5;
        deviceDetailItemView5.setTag((Object) null);
        DeviceDetailItemView deviceDetailItemView6 = (DeviceDetailItemView) bindings[5];
        this.fourthItem = deviceDetailItemView6;
        deviceDetailItemView6.setTag((Object) null);
        DeviceDetailItemView deviceDetailItemView7 = (DeviceDetailItemView) bindings[6];
        this.deviceDetailItem = deviceDetailItemView7;
        deviceDetailItemView7.setTag((Object) null);
        DeviceDetailItemView deviceDetailItemView8 = (DeviceDetailItemView) bindings[7];
        this.fifthItem = deviceDetailItemView8;
        deviceDetailItemView8.setTag((Object) null);
        DeviceDetailItemView deviceDetailItemView9 = (DeviceDetailItemView) bindings[8];
        this.sixthItem = deviceDetailItemView9;
        deviceDetailItemView9.setTag((Object) null);
        DeviceDetailItemView deviceDetailItemView10 = (DeviceDetailItemView) bindings[9];
        this.seventhItem = deviceDetailItemView10;
        deviceDetailItemView10.setTag((Object) null);
        // Stores this binding on the root view under the library's dataBinding tag, so the binding
        // can be looked up from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Each forwarder's number is the id onItemClicked switches on: 3 case light, 4 find, 5
        // firmware, 6 support, 7 forget dialog, 8 disconnect. Each
        // forwarder is named after its number.
        this.eighthClickCallback = new ClickForwarder(this, 8);
        this.fifthClickCallback = new ClickForwarder(this, 5);
        this.thirdClickCallback = new ClickForwarder(this, 3);
        // Toggle id 1 is wired to thirdItem's switch and 2 to lowLatencyItem's. onChecked
        // treats any id other than 1 as the low-latency switch.
        this.firstListenerCallback = new CheckedListener(this, 1);
        this.seventhClickCallback = new ClickForwarder(this, 7);
        this.sixthClickCallback = new ClickForwarder(this, 6);
        this.fourthClickCallback = new ClickForwarder(this, 4);
        this.secondListenerCallback = new CheckedListener(this, 2);
        // Must come after every field is assigned, because it schedules a rebind that reads the
        // views and callbacks.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2000 is inside every mask in executeBindings, so the next pass rereads each field,
            // re-registers each slot and reattaches every listener.
            this.mDirtyFlags = 8192;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the 0x2000 setup bit before the first
            // executeBindings.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 4 stores the activity and sets 0x800; id 7 stores the view model and sets 0x1000. Any
        // other id returns false, telling the caller this binding has no such variable. The cast
        // throws ClassCastException if the object is of the wrong type.
        if (4 == variableId) {
            this.mActivity = (DaldeVelActivity) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x800;
            }
            // Notifies listeners on this binding, then schedules executeBindings, which
            // re-registers the observables of the new object.
            notifyPropertyChanged(4);
            requestRebind();
        } else if (7 != variableId) {
            return false;
        } else {
            this.mViewModel = (DaldeVelViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x1000;
            }
            notifyPropertyChanged(7);
            requestRebind();
        }
        return true;
    }

    private boolean onChangeActivityConfigChangeToggle(ObservableField<Boolean> configChangeToggle, int fieldId) {
        // ObservableField reports fieldId 0 when its value is set. Any other id is ignored, and
        // false means no rebind; the methods below follow the same rule with their own bit.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 16 belongs to the activity's toggle, so it falls under the 0x2810 activity mask
            // and not the 0x37ef view model mask.
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModelSupportLiveData(ObservableField<Boolean> supportLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelExtraFeatureLiveData(ObservableField<Boolean> extraFeatureLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelUpdateNeededLiveData(ObservableField<Boolean> updateNeededLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelFirmwareVersionText(ObservableField<String> firmwareVersionText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelLowModeLiveData(ObservableField<Boolean> lowModeLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeViewModelDeviceNameText(ObservableField<String> deviceNameText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeViewModelSupportedLiveData(ObservableField<Boolean> supportedLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeViewModelProductNameText(ObservableField<String> productNameText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    private boolean onChangeViewModelConnectedLiveData(ObservableField<Boolean> connectedLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    private boolean onChangeViewModelWearingLiveData(ObservableField<Boolean> wearingLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, from 0 to 10.
        // Slot 4 is the only one that watches the activity instead of the view model. The double
        // cast drops the generic type without a checked cast.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelFirmwareVersionText((ObservableField<String>) (ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelSupportLiveData((ObservableField<Boolean>) (ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelExtraFeatureLiveData((ObservableField<Boolean>) (ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelUpdateNeededLiveData((ObservableField<Boolean>) (ObservableField) object, fieldId);
            case 4:
                return onChangeActivityConfigChangeToggle((ObservableField<Boolean>) (ObservableField) object, fieldId);
            case 5:
                return onChangeViewModelLowModeLiveData((ObservableField<Boolean>) (ObservableField) object, fieldId);
            case 6:
                return onChangeViewModelDeviceNameText((ObservableField<String>) (ObservableField) object, fieldId);
            case 7:
                return onChangeViewModelSupportedLiveData((ObservableField<Boolean>) (ObservableField) object, fieldId);
            case 8:
                return onChangeViewModelProductNameText((ObservableField<String>) (ObservableField) object, fieldId);
            case 9:
                return onChangeViewModelConnectedLiveData((ObservableField<Boolean>) (ObservableField) object, fieldId);
            case 10:
                return onChangeViewModelWearingLiveData((ObservableField<Boolean>) (ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void onItemClicked(int id, View v) {
        // Each case reads mActivity when the click arrives, so a click before setVariable(4, ...)
        // or while the activity is null returns without effect.
        switch (id) {
            case 3:
                // Cases 3, 4 and 5 each open one screen through ActivityNavigator, passing null as
                // the third argument.
                DaldeVelActivity daldeVelActivity = this.mActivity;
                boolean canOpenSetAlveRia = true;
                if (!(daldeVelActivity != null)) {
                    canOpenSetAlveRia = false;
                }
                if (canOpenSetAlveRia) {
                    ActivityNavigator.start(daldeVelActivity, SetAlveRiaActivity.class, null);
                    return;
                }
                return;
            case 4:
                DaldeVelActivity daldeVelActivity2 = this.mActivity;
                boolean canOpenMelvoVan = true;
                if (!(daldeVelActivity2 != null)) {
                    canOpenMelvoVan = false;
                }
                if (canOpenMelvoVan) {
                    ActivityNavigator.start(daldeVelActivity2, MelvoVanActivity.class, null);
                    return;
                }
                return;
            case 5:
                DaldeVelActivity daldeVelActivity3 = this.mActivity;
                boolean canOpenFirmware = true;
                if (!(daldeVelActivity3 != null)) {
                    canOpenFirmware = false;
                }
                if (canOpenFirmware) {
                    ActivityNavigator.start(daldeVelActivity3, FirmwareActivity.class, null);
                    return;
                }
                return;
            case 6:
                DaldeVelActivity daldeVelActivity4 = this.mActivity;
                boolean canOpenSupport = false;
                if (daldeVelActivity4 != null) {
                    canOpenSupport = true;
                }
                if (canOpenSupport) {
                    // The support entry is logged first and then routed through the feedback
                    // router, with the activity as context.
                    EventLogger.INSTANCE.logEvent(new EventParams("enter", "device detail", "string"), "App_support", false);
                    RouterHub.INSTANCE.getFeedBackRouter().startSupport(daldeVelActivity4);
                    return;
                }
                return;
            case 7:
                DaldeVelActivity daldeVelActivity5 = this.mActivity;
                boolean canForgetDevice = true;
                if (!(daldeVelActivity5 != null)) {
                    canForgetDevice = false;
                }
                if (canForgetDevice) {
                    // If confirmDialog was never assigned, this throws
                    // UninitializedPropertyAccessException rather than skipping the click.
                    ConfirmDialog confirmDialog = daldeVelActivity5.confirmDialog;
                    if (confirmDialog != null) {
                        confirmDialog.show(daldeVelActivity5, daldeVelActivity5.getDialogTexts(), new ForgetDeviceAction(daldeVelActivity5), new DismissForgetDialogAction(daldeVelActivity5));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("confirmDialog");
                        // throw null is never reached; it only ends this branch for Java's flow
                        // rules.
                        throw null;
                    }
                } else {
                    return;
                }
            case 8:
                DaldeVelActivity daldeVelActivity6 = this.mActivity;
                boolean canDisconnect = true;
                if (!(daldeVelActivity6 != null)) {
                    canDisconnect = false;
                }
                if (canDisconnect) {
                    // Finds the device through the activity's view model, not mViewModel. With no
                    // connected device the click does nothing.
                    TwsDevice twsDevice = daldeVelActivity6.getViewModel().getRepository().getConnectedDevice();
                    if (twsDevice != null) {
                        twsDevice.disconnect();
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * inEar picks the in-ear call, otherwise low mode, and checked is the state to send. mActivity
     * is read when the post runs, which is 500 ms after the last toggle, not when the toggle
     * happened.
     */
    private void launchSwitch(boolean inEar, boolean checked) {
        DaldeVelViewModel viewModel = this.mActivity.getViewModel();
        // The coroutine runs on the IO dispatcher in the view model's scope, so clearing that view
        // model cancels a send that has not finished.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> inEar
                        ? SetInEarModeCoroutineKt.setInEarMode(viewModel, checked, continuation)
                        : SetLowModeCoroutineKt.setLowMode(viewModel, checked, continuation));
    }

    @Override
    public final void onChecked(int id, CompoundButton button, boolean checked) {
        // Id 1 is the in-ear switch; every other id falls through to the low-latency branch below.
        if (id == 1) {
            DaldeVelActivity daldeVelActivity = this.mActivity;
            boolean activityNotNull = false;
            if (daldeVelActivity != null) {
                activityNotNull = true;
            }
            if (activityNotNull) {
                if (checked) {
                    // Removing before posting keeps at most one pending copy of each runnable. Two
                    // checks 200 ms apart run inEarOnRunnable once, 500 ms after the second. Each
                    // toggle also removes the opposite state's runnable, so only the last state is sent.
                    this.handler.removeCallbacks(this.inEarOffRunnable);
                    this.handler.removeCallbacks(this.inEarOnRunnable);
                    this.handler.postDelayed(this.inEarOnRunnable, 500);
                    return;
                }
                this.handler.removeCallbacks(this.inEarOnRunnable);
                this.handler.removeCallbacks(this.inEarOffRunnable);
                this.handler.postDelayed(this.inEarOffRunnable, 500);
                return;
            }
            return;
        }
        // The activity is only checked here, not used; the posted runnable reads mActivity again
        // when it fires.
        DaldeVelActivity activity = this.mActivity;
        if (!(activity != null)) {
            return;
        }
        if (checked) {
            // Removes the pending runnable for the same state before reposting, so repeated checks
            // within 500 ms send that state once.
            this.handler.removeCallbacks(this.lowModeOnRunnable);
            this.handler.postDelayed(this.lowModeOnRunnable, 500);
        } else {
            this.handler.removeCallbacks(this.lowModeOffRunnable);
            this.handler.postDelayed(this.lowModeOffRunnable, 500);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a field change during this pass
            // sets bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Both variables are read once, so every block in this pass uses the same activity and
        // view model.
        BaseActivity baseActivity = this.mActivity;
        DaldeVelViewModel daldeVelViewModel = this.mViewModel;
        // activity variable or its config toggle changed
        long activityFlags = 0x2810L & dirtyFlags;
        if (activityFlags != 0) {
            ObservableField<Boolean> configChangeToggle = baseActivity != null ? baseActivity.configChangeToggle : null;
            // Re-registering slot 4 follows the current activity's toggle and drops the previous
            // one. A null activity or field leaves the slot empty.
            updateRegistration(4, configChangeToggle);
            if (configChangeToggle != null) {
                Boolean configChangeValue = configChangeToggle.get();
            }
        }
        String firmwareVersion;
        Boolean supportValue;
        Boolean extraFeatureValue;
        Boolean lowModeValue;
        Boolean supportedValue;
        Boolean connectedValue;
        Boolean wearingValue;
        ObservableField<Boolean> updateNeededLiveData;
        String deviceName;
        String productName;
        // 0x37ef covers every view model field bit, 0x1000 and 0x2000, and each per-field mask
        // below is 0x3000 plus that field's bit. Example: the firmware text changes, so dirty is
        // 1. Only 1 & 0x3001 is nonzero, so only the firmware text is reread and only fifthItem's
        // text is rebound.
        if ((0x37efL & dirtyFlags) != 0) {
            if ((dirtyFlags & 0x3001L) != 0) {
                ObservableField<String> firmwareVersionText = daldeVelViewModel != null ? daldeVelViewModel.getFirmwareVersionText() : null;
                // With no view model, null is passed here, which drops the listener in slot 0 and
                // leaves firmwareVersion null.
                updateRegistration(0, firmwareVersionText);
                firmwareVersion = firmwareVersionText != null ? firmwareVersionText.get() : null;
            } else {
                firmwareVersion = null;
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                ObservableField<Boolean> supportLiveData = daldeVelViewModel != null ? daldeVelViewModel.getSupportLiveData() : null;
                updateRegistration(1, supportLiveData);
                supportValue = supportLiveData != null ? supportLiveData.get() : null;
            } else {
                supportValue = null;
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                ObservableField<Boolean> extraFeatureLiveData = daldeVelViewModel != null ? daldeVelViewModel.getExtraFeatureLiveData() : null;
                updateRegistration(2, extraFeatureLiveData);
                extraFeatureValue = extraFeatureLiveData != null ? extraFeatureLiveData.get() : null;
            } else {
                extraFeatureValue = null;
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                // The field itself is kept, not its value, because applyFirmwareUpdate takes the
                // ObservableField.
                updateNeededLiveData = daldeVelViewModel != null ? daldeVelViewModel.getUpdateNeededLiveData() : null;
                updateRegistration(3, updateNeededLiveData);
                if (updateNeededLiveData != null) {
                    Boolean updateNeededValue = updateNeededLiveData.get();
                }
            } else {
                updateNeededLiveData = null;
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                ObservableField<Boolean> lowModeLiveData = daldeVelViewModel != null ? daldeVelViewModel.getLowModeLiveData() : null;
                updateRegistration(5, lowModeLiveData);
                lowModeValue = lowModeLiveData != null ? lowModeLiveData.get() : null;
            } else {
                lowModeValue = null;
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                ObservableField<String> deviceNameText = daldeVelViewModel != null ? daldeVelViewModel.getDeviceNameText() : null;
                updateRegistration(6, deviceNameText);
                deviceName = deviceNameText != null ? deviceNameText.get() : null;
            } else {
                deviceName = null;
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                ObservableField<Boolean> supportedLiveData = daldeVelViewModel != null ? daldeVelViewModel.getSupportedLiveData() : null;
                updateRegistration(7, supportedLiveData);
                supportedValue = supportedLiveData != null ? supportedLiveData.get() : null;
            } else {
                supportedValue = null;
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                ObservableField<String> productNameText = daldeVelViewModel != null ? daldeVelViewModel.getProductNameText() : null;
                updateRegistration(8, productNameText);
                productName = productNameText != null ? productNameText.get() : null;
            } else {
                productName = null;
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                ObservableField<Boolean> connectedLiveData = daldeVelViewModel != null ? daldeVelViewModel.getConnectedLiveData() : null;
                updateRegistration(9, connectedLiveData);
                connectedValue = connectedLiveData != null ? connectedLiveData.get() : null;
            } else {
                connectedValue = null;
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                ObservableField<Boolean> wearingLiveData = daldeVelViewModel != null ? daldeVelViewModel.getWearingLiveData() : null;
                updateRegistration(10, wearingLiveData);
                wearingValue = wearingLiveData != null ? wearingLiveData.get() : null;
            } else {
                wearingValue = null;
            }
        } else {
            // No block below uses these nulls, since each later view model block tests a mask that
            // lies inside 0x37ef.
            extraFeatureValue = null;
            connectedValue = null;
            wearingValue = null;
            firmwareVersion = null;
            supportValue = null;
            lowModeValue = null;
            updateNeededLiveData = null;
            supportedValue = null;
            productName = null;
            deviceName = null;
        }
        if (activityFlags != 0) {
            // Runs on any activity-side change and passes a fixed FALSE, not the toggle's value.
            ViewBindings.applyBottomMargin(this.container, Boolean.FALSE);
        }
        // 0x2000 is set only by invalidateAll, so content descriptions and listeners are applied
        // once per full refresh and not on data changes.
        if ((dirtyFlags & 0x2000L) != 0) {
            if (getBuildSdkInt() >= 4) {
                DeviceDetailItemView deviceDetailItemView = this.advancedItem;
                // Descriptions are built from string resources; title_desc is formatted with the
                // item's title, and the other two join a title and a hint.
                deviceDetailItemView.setContentDescription(deviceDetailItemView.getResources().getString(R.string.title_desc, new Object[]{this.advancedItem.getResources().getString(R.string.advanced_features)}));
                DeviceDetailItemView deviceDetailItemView2 = this.lowLatencyItem;
                deviceDetailItemView2.setContentDescription(deviceDetailItemView2.getResources().getString(R.string.sound_low_latency_mode) + this.lowLatencyItem.getResources().getString(R.string.sound_low_latency_mode_tips));
                DeviceDetailItemView deviceDetailItemView3 = this.alveRiaItem;
                deviceDetailItemView3.setContentDescription(deviceDetailItemView3.getResources().getString(R.string.egg_customize_case_light) + this.alveRiaItem.getResources().getString(R.string.egg_personalize_color));
                DeviceDetailItemView deviceDetailItemView4 = this.deviceDetailItem;
                deviceDetailItemView4.setContentDescription(deviceDetailItemView4.getResources().getString(R.string.title_desc, this.deviceDetailItem.getResources().getString(R.string.device_detail)));
            }
            // Click ids by view: secondItem 6, firstRoundButton 7, secondRoundButton 8,
            // alveRiaItem 3, fourthItem 4, fifthItem 5. The switches in thirdItem and
            // lowLatencyItem get toggle ids 1 and 2. advancedItem, deviceDetailItem, sixthItem and
            // seventhItem get no listener here.
            ViewBindings.setThrottledGroupClickListener(this.secondItem, this.sixthClickCallback);
            ViewBindings.setThrottledClickListener(this.firstRoundButton, this.seventhClickCallback);
            ViewBindings.setThrottledClickListener(this.secondRoundButton, this.eighthClickCallback);
            DeviceDetailItemView.setSwitchOnCheckedChangeListeners(this.thirdItem, this.firstListenerCallback);
            DeviceDetailItemView.setSwitchOnCheckedChangeListeners(this.lowLatencyItem, this.secondListenerCallback);
            ViewBindings.setThrottledGroupClickListener(this.alveRiaItem, this.thirdClickCallback);
            ViewBindings.setThrottledGroupClickListener(this.fourthItem, this.fourthClickCallback);
            ViewBindings.setThrottledGroupClickListener(this.fifthItem, this.fifthClickCallback);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            // connectedValue drives the visibility of four items and deviceDetailItem's title
            // line; a null Boolean is passed on as is.
            ViewBindings.setVisibleIf(this.advancedItem, connectedValue);
            ViewBindings.setVisibleIf(this.thirdItem, connectedValue);
            ViewBindings.setVisibleIf(this.fourthItem, connectedValue);
            DeviceDetailItemView.applyTitleLineGone(this.deviceDetailItem, connectedValue);
            ViewBindings.setVisibleIf(this.fifthItem, connectedValue);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            ViewBindings.setVisibleIf(this.secondItem, supportValue);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            // extraFeatureValue sets the check state of thirdItem's switch, which is the in-ear
            // toggle wired to id 1.
            DeviceDetailItemView.applySwitchCheck(this.thirdItem, extraFeatureValue);
        }
        if ((0x3080L & dirtyFlags) != 0) {
            ViewBindings.setVisibleIf(this.lowLatencyItem, supportedValue);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            // lowModeValue sets lowLatencyItem's switch, the toggle wired to id 2.
            DeviceDetailItemView.applySwitchCheck(this.lowLatencyItem, lowModeValue);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            ViewBindings.setVisibleIf(this.alveRiaItem, wearingValue);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            // fifthItem shows the firmware version, sixthItem the device name and seventhItem the
            // product name, each as arrow text and as copyable text.
            DeviceDetailItemView.applyArrowMsg(this.fifthItem, firmwareVersion);
            ViewBindings.bindCopyableText(this.fifthItem, firmwareVersion);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            DeviceDetailItemView.applyFirmwareUpdate(this.fifthItem, updateNeededLiveData);
        }
        if ((0x3040L & dirtyFlags) != 0) {
            DeviceDetailItemView.applyArrowMsg(this.sixthItem, deviceName);
            ViewBindings.bindCopyableText(this.sixthItem, deviceName);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            DeviceDetailItemView.applyArrowMsg(this.seventhItem, productName);
            ViewBindings.bindCopyableText(this.seventhItem, productName);
        }
    }
}
