/*
 * Binds the views of a device detail screen to a DaldeVelActivity and a DaldeVelViewModel, and
 * turns taps and switch changes into navigation, dialogs, analytics events and coroutines.
 * Observable fields reach onFieldChange, which only sets a bit in mDirtyFlags and returns true.
 * setVariable sets a bit for each of the two variables, and invalidateAll sets a full-refresh bit;
 * both then call requestRebind. executeBindings takes and clears the flags, then updates only the
 * views tied to the bits that were set. Every listener built in the constructor carries a numeric
 * source id, and its callback comes back into onItemClick or onChecked, which switch on that id
 * and act only while an activity is bound.
 */
package app.binding;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.ear.detail.ConfirmWarningAction;
import app.ear.detail.DismissWarningAltAction;
import app.ear.detail.DaldeVelViewModel;
import app.ear.detail.ForgetDeviceAction;
import app.ear.detail.ForgetDialogDismissAction;
import app.ear.detail.MimiLaunchCoroutineKt;
import app.ear.detail.OpenFirmwareAction;
import detail.SetAncSwitchCoroutine;
import app.ear.detail.SetInEarCoroutine;
import app.ear.detail.SetLowModeCoroutine;
import tws.device.TwsDevice;
import app.dialog.ConfirmDialogParams;
import app.bigdata.EventLogger;
import device.firmware.DeviceFirmwareHelper;
import ui.binding2.DetailStyleBaseBinding;
import ui.binding2.SwitchClickBinding;
import kotlin.UninitializedPropertyAccessException;
import listener.CheckedListener;
import listener.ClickListener;
import app.ui.ViewBindings;
import app.router3.RouterHub;
import app.ui2.ActivityTrackerViewModel;
import app.text.ActivityNavigator;
import app.databinding.ClockSource;

import com.taltato.base.dialog.confirm.ConfirmDialog;
import com.taltato.base.dialog.confirm.ConfirmMsgDialog;
import com.taltato.base.view.BaseActivity;
import com.taltato.base.wiget.DeviceDetailItemView;
import com.taltato.base.wiget.RoundTextView;
import com.taltato.ear.two.R;
import com.taltato.ear.two.anc.personalised.PersonalisedTestActivity;
import com.taltato.ear.two.detail.DaldeVelActivity;
import com.taltato.ear.two.dual.CynoRiaActivity;
import com.taltato.ear.two.find.MelvoVanActivity;
import com.taltato.ear.two.ota.FirmwareActivity;
import com.taltato.ear.two.seal.StartFitTestActivity;
import com.taltato.event.log.database.entity.EventParams;

import java.lang.ref.WeakReference;
import java.util.Objects;

public final class ActivityDaldeVelBinding extends DaldeVelBinding implements ClickListener.ClickCallback, CheckedListener.CheckedCallback {

    /**
     * Maps view ids that have no binding expression to their slot in the bindings array. Only
     * tips_cl is listed, at slot 19, and the constructor hands that slot to the superclass.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tips_cl, 19);
    }

    /**
     * Shown only while connected. No click listener is set on it here.
     */
    public final DeviceDetailItemView advancedFeaturesItem;

    /**
     * Its switch shows inEarEnabled and reports changes as source 1 (in-ear detection) through
     * onChecked.
     */
    public final DeviceDetailItemView ancItem;

    /**
     * Its title line is shown or hidden through applyTitleLineGone, using the connected value.
     */
    public final DeviceDetailItemView deviceDetailItem;

    /**
     * Clicking it runs source 13, which shows the forget-device confirm dialog.
     */
    public final RoundTextView disconnectButton;

    /**
     * Clicking it runs source 14, which disconnects the controller's connected device right away,
     * with no dialog.
     */
    public final RoundTextView forgetButton;

    /**
     * Shows serialNumber as copyable text and is visible only when hasSerialNumber allows it.
     */
    public final DeviceDetailItemView deviceInfoItem;

    /**
     * Shows deviceSn as an arrow message and as copyable text.
     */
    public final DeviceDetailItemView deviceNameItem;

    /**
     * Clicking it runs source 8, which opens CynoRiaActivity and records this activity in the app
     * cache.
     */
    public final DeviceDetailItemView cynoRiaItem;

    /**
     * Clicking it runs source 9, which opens the fit test or offers a firmware update, depending
     * on the firmware version.
     */
    public final DeviceDetailItemView feedbackItem;

    /**
     * Clicking it runs source 7, which launches mimiLaunchCoroutine in the view model scope.
     */
    public final DeviceDetailItemView melvoVanItem;

    /**
     * Shows modelName as an arrow message and as copyable text.
     */
    public final DeviceDetailItemView firmwareItem;

    /**
     * Its switch mirrors ancSwitchOn and reports source 2. Its switch click is source 3, and the
     * text under its switch is source 4. ancCalibrated decides whether the switch needs a click.
     */
    public final DeviceDetailItemView dallaLinItem;

    /**
     * Visible only when routerSupported allows it. Clicking it runs source 12, which opens support
     * through the feedback router.
     */
    public final DeviceDetailItemView inEarDetectionItem;

    /**
     * Clicking it runs source 10, which opens MelvoVanActivity.
     */
    public final DeviceDetailItemView legalItem;

    /**
     * Shows firmwareVersion and gets the featureEnabled field for its firmware-update marker.
     * Clicking it runs source 11, which opens FirmwareActivity.
     */
    public final DeviceDetailItemView lowLatencyModeItem;

    /**
     * The constructor gives each listener a source id. That id, not the field name, picks the
     * branch in onItemClick or onChecked; for example, onAdvancedFeaturesClick carries id 11 and
     * ends up opening FirmwareActivity.
     */
    public final ClickListener onAdvancedFeaturesClick;

    public final ClickListener onDisconnectClick;

    public final ClickListener onFirmwareUpdateClick;

    public final ClickListener onForgetClick;

    public final ClickListener onCynoRiaClick;

    public final CheckedListener onInEarDetectionClick;

    public final CheckedListener onAncClick;

    public final CheckedListener onDallaLinClick;

    public final ClickListener onLowLatencyClick;

    public final ClickListener onMelvoVanClick;

    public final ClickListener onFirmwareClick;

    public final ClickListener onLegalClick;

    public final ClickListener onFeedbackClick;

    public final ClickListener onDallaLinSwitch;

    /**
     * Its switch mirrors lowModel and reports source 5 through onChecked.
     */
    public final DeviceDetailItemView soundLowLatencyItem;

    /**
     * Its switch mirrors lhdcEnabled. Its switch click is source 6, which opens a confirm dialog
     * before anything changes.
     */
    public final DeviceDetailItemView soundLowLatencyTipsItem;

    /**
     * Bits 0x1 to 0x2000 follow local field ids 0 to 13; for example, 0x40 is id 6,
     * firmwareVersion. 0x4000 marks a new activity, 0x8000 a new view model and 0x10000 a full
     * refresh. The starting value -1 has every bit set until invalidateAll in the constructor
     * overwrites it. After construction, every read and write happens under synchronized(this).
     */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings collects the layout's views into a 20-slot array indexed by binding slot, and
     * this constructor hands that array to the private one.
     */
    public ActivityDaldeVelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, VIEW_IDS));
    }

    private ActivityDaldeVelBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot 16 goes to the superclass as contentLayout and slot 19 (tips_cl) as its second
        // view. The root scroll view in slot 0 only has its tag cleared and keeps no field.
        super(bindingComponent, root, (LinearLayout) bindings[16], (View) bindings[19]);
        // Each view's tag is cleared after it is picked up, because mapBindings used that tag only
        // to locate the view.
        this.contentLayout.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.advancedFeaturesItem = (DeviceDetailItemView) bindings[1];
        this.advancedFeaturesItem.setTag(null);
        this.deviceDetailItem = (DeviceDetailItemView) bindings[10];
        this.deviceDetailItem.setTag(null);
        this.lowLatencyModeItem = (DeviceDetailItemView) bindings[11];
        this.lowLatencyModeItem.setTag(null);
        this.deviceNameItem = (DeviceDetailItemView) bindings[12];
        this.deviceNameItem.setTag(null);
        this.firmwareItem = (DeviceDetailItemView) bindings[13];
        this.firmwareItem.setTag(null);
        this.deviceInfoItem = (DeviceDetailItemView) bindings[14];
        this.deviceInfoItem.setTag(null);
        this.inEarDetectionItem = (DeviceDetailItemView) bindings[15];
        this.inEarDetectionItem.setTag(null);
        this.disconnectButton = (RoundTextView) bindings[17];
        this.disconnectButton.setTag(null);
        this.forgetButton = (RoundTextView) bindings[18];
        this.forgetButton.setTag(null);
        this.ancItem = (DeviceDetailItemView) bindings[2];
        this.ancItem.setTag(null);
        this.dallaLinItem = (DeviceDetailItemView) bindings[3];
        this.dallaLinItem.setTag(null);
        this.soundLowLatencyItem = (DeviceDetailItemView) bindings[4];
        this.soundLowLatencyItem.setTag(null);
        this.soundLowLatencyTipsItem = (DeviceDetailItemView) bindings[5];
        this.soundLowLatencyTipsItem.setTag(null);
        this.melvoVanItem = (DeviceDetailItemView) bindings[6];
        this.melvoVanItem.setTag(null);
        this.cynoRiaItem = (DeviceDetailItemView) bindings[7];
        this.cynoRiaItem.setTag(null);
        this.feedbackItem = (DeviceDetailItemView) bindings[8];
        this.feedbackItem.setTag(null);
        this.legalItem = (DeviceDetailItemView) bindings[9];
        this.legalItem.setTag(null);
        // Ties the root view to this binding object.
        setRootTag(root);
        // listeners
        this.onAdvancedFeaturesClick = new ClickListener(this, 11);
        // The source ids run from 1 to 14 with no gaps, and each is used once. ClickListener ids
        // go to onItemClick, and the CheckedListener ids (1, 2 and 5) go to onChecked.
        this.onLowLatencyClick = new ClickListener(this, 6);
        this.onAncClick = new CheckedListener(this, 2);
        this.onCynoRiaClick = new ClickListener(this, 12);
        this.onFeedbackClick = new ClickListener(this, 9);
        this.onDallaLinClick = new CheckedListener(this, 5);
        this.onInEarDetectionClick = new CheckedListener(this, 1);
        this.onDisconnectClick = new ClickListener(this, 13);
        this.onMelvoVanClick = new ClickListener(this, 8);
        this.onFirmwareClick = new ClickListener(this, 4);
        this.onForgetClick = new ClickListener(this, 14);
        this.onLegalClick = new ClickListener(this, 10);
        this.onFirmwareUpdateClick = new ClickListener(this, 7);
        this.onDallaLinSwitch = new ClickListener(this, 3);
        // Runs last, so every view and listener field is assigned before a rebind can read them.
        invalidateAll();
    }

    // A fieldId of 0 means the whole observable changed; each observed field owns one dirty bit.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object changes (fieldId 0) mark a bit; any other fieldId returns false and
        // leaves the flags alone. The local ids match the first argument of the updateRegistration
        // calls in executeBindings. For example, a firmwareVersion change arrives as id 6 and sets
        // 0x40, which the mask 0x18040 picks up.
        switch (localFieldId) {
            case 0:
                // detailViewModel.ancSwitchOn
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                // detailViewModel.inEarEnabled
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2:
                // activity.configChangeToggle
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3:
                // detailViewModel.lowModel
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            case 4:
                // detailViewModel.deviceSn
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            case 5:
                // detailViewModel.modelName
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            case 6:
                // detailViewModel.firmwareVersion
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            case 7:
                // detailViewModel.routerSupported
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
            case 8:
                // detailViewModel.featureEnabled
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x100L;
                    }
                    return true;
                }
                return false;
            case 9:
                // detailViewModel.lhdcEnabled
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x200L;
                    }
                    return true;
                }
                return false;
            case 10:
                // detailViewModel.serialNumber
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x400L;
                    }
                    return true;
                }
                return false;
            case 11:
                // detailViewModel.hasSerialNumber
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x800L;
                    }
                    return true;
                }
                return false;
            case 12:
                // detailViewModel.connected
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1000L;
                    }
                    return true;
                }
                return false;
            case 13:
                // detailViewModel.ancCalibrated
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2000L;
                    }
                    return true;
                }
                return false;
            // Ids above 13 are never registered here, so they report no change.
            default:
                return false;
        }
    }

    // Variable id 4 is the activity, 7 the detail view model.
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The activity id marks 0x4000 and the view model id marks 0x8000. Any other id returns
        // false and changes nothing. A new activity alone falls only under the activity mask
        // 0x14004, so only the configChangeToggle registration and the margin are redone. A new
        // view model falls under every view-model mask, so all its fields are read and registered
        // again.
        if (4 == variableId) {
            this.activity = (DaldeVelActivity) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        } else {
            if (7 != variableId) {
                return false;
            }
            this.detailViewModel = (DaldeVelViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            notifyPropertyChanged(7);
            super.requestRebind();
        }
        return true;
    }

    /**
     * The flags are copied and zeroed under the lock, so a change that arrives during the pass
     * sets a fresh bit for the next pass instead of being lost. Each observable is read only when
     * its own bit, 0x8000 or 0x10000 is set. Its value then reaches the views under the same mask
     * further down.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DaldeVelActivity Activity = this.activity;
        DaldeVelViewModel DetailViewModel = this.detailViewModel;
        // 0x14004 joins the full refresh (0x10000), a new activity (0x4000) and a
        // configChangeToggle change (0x4).
        long activityDirtyFlags = dirtyFlags & 0x14004L;
        String deviceDetailViewModelDeviceSn = null;
        String deviceDetailViewModelModelName = null;
        String deviceDetailViewModelFirmwareVersion = null;
        String deviceDetailViewModelSerialNumber1 = null;
        Boolean deviceDetailViewModelAncSwitchOn2 = null;
        Boolean deviceDetailViewModelInEarEnabled1 = null;
        Boolean deviceDetailViewModelLowModel1 = null;
        Boolean deviceDetailViewModelRouterSupported1 = null;
        Boolean deviceDetailViewModelLhdcEnabled1 = null;
        Boolean deviceDetailViewModelHasSerialNumber2 = null;
        Boolean deviceDetailViewModelConnected = null;
        Boolean deviceDetailViewModelAncCalibrated1 = null;
        ObservableField<Boolean> DetailViewModelFeatureEnabled = null;

        if (activityDirtyFlags != 0) {
            ObservableField<Boolean> activityConfigChangeToggle1;
            if (Activity != null) {
                activityConfigChangeToggle1 = Activity.configChangeToggle;
            } else {
                activityConfigChangeToggle1 = null;
            }
            // Points local id 2 at the current activity's toggle, or drops that listener when no
            // activity is bound. The value read below is not kept; the registration is what
            // counts, since a toggle change sets 0x4 and reruns the margin step.
            updateRegistration(2, activityConfigChangeToggle1);

            if (activityConfigChangeToggle1 != null) {
                activityConfigChangeToggle1.get();
            }
        }
        // 0x1bffb covers every view-model field bit plus 0x8000 and 0x10000, but not the activity
        // bits 0x4 and 0x4000. A new activity alone therefore skips all these reads.
        if ((dirtyFlags & 0x1bffbL) != 0) {
            // If only ancSwitchOn changed, dirtyFlags is 0x1 and 0x1 & 0x18001 is non-zero, so
            // only this read and the dallaLinItem applySwitchCheck at the end run. The other
            // locals stay null, and their apply blocks are skipped because their masks miss 0x1.
            if ((dirtyFlags & 0x18001L) != 0) {
                ObservableField<Boolean> DetailViewModelAncSwitchOn;
                if (DetailViewModel != null) {
                    DetailViewModelAncSwitchOn = DetailViewModel.getAncSwitchOn();
                } else {
                    DetailViewModelAncSwitchOn = null;
                }
                // When no view model is bound, a null observable is passed and the listener for id
                // 0 is dropped.
                updateRegistration(0, DetailViewModelAncSwitchOn);

                if (DetailViewModelAncSwitchOn != null) {
                    deviceDetailViewModelAncSwitchOn2 = DetailViewModelAncSwitchOn.get();
                }
            }
            if ((dirtyFlags & 0x18002L) != 0) {
                ObservableField<Boolean> DetailViewModelInEarEnabled;
                if (DetailViewModel != null) {
                    DetailViewModelInEarEnabled = DetailViewModel.getInEarEnabled();
                } else {
                    DetailViewModelInEarEnabled = null;
                }
                updateRegistration(1, DetailViewModelInEarEnabled);

                if (DetailViewModelInEarEnabled != null) {
                    deviceDetailViewModelInEarEnabled1 = DetailViewModelInEarEnabled.get();
                }
            }
            if ((dirtyFlags & 0x18008L) != 0) {
                ObservableField<Boolean> DetailViewModelLowModel;
                if (DetailViewModel != null) {
                    DetailViewModelLowModel = DetailViewModel.getLowModel();
                } else {
                    DetailViewModelLowModel = null;
                }
                updateRegistration(3, DetailViewModelLowModel);

                if (DetailViewModelLowModel != null) {
                    deviceDetailViewModelLowModel1 = DetailViewModelLowModel.get();
                }
            }
            if ((dirtyFlags & 0x18010L) != 0) {
                ObservableField<String> DetailViewModelDeviceSn;
                if (DetailViewModel != null) {
                    DetailViewModelDeviceSn = DetailViewModel.getDeviceSn();
                } else {
                    DetailViewModelDeviceSn = null;
                }
                updateRegistration(4, DetailViewModelDeviceSn);

                if (DetailViewModelDeviceSn != null) {
                    deviceDetailViewModelDeviceSn = DetailViewModelDeviceSn.get();
                }
            }
            if ((dirtyFlags & 0x18020L) != 0) {
                ObservableField<String> DetailViewModelModelName;
                if (DetailViewModel != null) {
                    DetailViewModelModelName = DetailViewModel.getModelName();
                } else {
                    DetailViewModelModelName = null;
                }
                updateRegistration(5, DetailViewModelModelName);

                if (DetailViewModelModelName != null) {
                    deviceDetailViewModelModelName = DetailViewModelModelName.get();
                }
            }
            if ((dirtyFlags & 0x18040L) != 0) {
                ObservableField<String> DetailViewModelFirmwareVersion;
                if (DetailViewModel != null) {
                    DetailViewModelFirmwareVersion = DetailViewModel.getFirmwareVersion();
                } else {
                    DetailViewModelFirmwareVersion = null;
                }
                updateRegistration(6, DetailViewModelFirmwareVersion);

                if (DetailViewModelFirmwareVersion != null) {
                    deviceDetailViewModelFirmwareVersion = DetailViewModelFirmwareVersion.get();
                }
            }
            if ((dirtyFlags & 0x18080L) != 0) {
                ObservableField<Boolean> DetailViewModelRouterSupported;
                if (DetailViewModel != null) {
                    DetailViewModelRouterSupported = DetailViewModel.getRouterSupported();
                } else {
                    DetailViewModelRouterSupported = null;
                }
                updateRegistration(7, DetailViewModelRouterSupported);

                if (DetailViewModelRouterSupported != null) {
                    deviceDetailViewModelRouterSupported1 = DetailViewModelRouterSupported.get();
                }
            }
            // The field itself is kept here, not its value, because applyFirmwareUpdate takes the
            // ObservableField. The get() result is not stored.
            if ((dirtyFlags & 0x18100L) != 0) {
                if (DetailViewModel != null) {
                    DetailViewModelFeatureEnabled = DetailViewModel.getFeatureEnabled();
                } else {
                    DetailViewModelFeatureEnabled = null;
                }
                updateRegistration(8, DetailViewModelFeatureEnabled);

                if (DetailViewModelFeatureEnabled != null) {
                    DetailViewModelFeatureEnabled.get();
                }
            }
            if ((dirtyFlags & 0x18200L) != 0) {
                ObservableField<Boolean> DetailViewModelLhdcEnabled;
                if (DetailViewModel != null) {
                    DetailViewModelLhdcEnabled = DetailViewModel.getLhdcEnabled();
                } else {
                    DetailViewModelLhdcEnabled = null;
                }
                updateRegistration(9, DetailViewModelLhdcEnabled);

                if (DetailViewModelLhdcEnabled != null) {
                    deviceDetailViewModelLhdcEnabled1 = DetailViewModelLhdcEnabled.get();
                }
            }
            if ((dirtyFlags & 0x18400L) != 0) {
                ObservableField<String> DetailViewModelSerialNumber;
                if (DetailViewModel != null) {
                    DetailViewModelSerialNumber = DetailViewModel.getSerialNumber();
                } else {
                    DetailViewModelSerialNumber = null;
                }
                updateRegistration(10, DetailViewModelSerialNumber);

                if (DetailViewModelSerialNumber != null) {
                    deviceDetailViewModelSerialNumber1 = DetailViewModelSerialNumber.get();
                }
            }
            if ((dirtyFlags & 0x18800L) != 0) {
                ObservableField<Boolean> DetailViewModelHasSerialNumber;
                if (DetailViewModel != null) {
                    DetailViewModelHasSerialNumber = DetailViewModel.getHasSerialNumber();
                } else {
                    DetailViewModelHasSerialNumber = null;
                }
                updateRegistration(11, DetailViewModelHasSerialNumber);

                if (DetailViewModelHasSerialNumber != null) {
                    deviceDetailViewModelHasSerialNumber2 = DetailViewModelHasSerialNumber.get();
                }
            }
            // connected uses bit 0x1000. Its value drives the visibility of eleven rows below.
            if ((dirtyFlags & 0x19000L) != 0) {
                ObservableField<Boolean> DetailViewModelConnected;
                if (DetailViewModel != null) {
                    DetailViewModelConnected = DetailViewModel.getConnected();
                } else {
                    DetailViewModelConnected = null;
                }
                updateRegistration(12, DetailViewModelConnected);

                if (DetailViewModelConnected != null) {
                    deviceDetailViewModelConnected = DetailViewModelConnected.get();
                }
            }
            // ancCalibrated uses bit 0x2000, so its mask is 0x1a000.
            if ((dirtyFlags & 0x1a000L) != 0) {
                ObservableField<Boolean> DetailViewModelAncCalibrated;
                if (DetailViewModel != null) {
                    DetailViewModelAncCalibrated = DetailViewModel.getAncCalibrated();
                } else {
                    DetailViewModelAncCalibrated = null;
                }
                updateRegistration(13, DetailViewModelAncCalibrated);

                if (DetailViewModelAncCalibrated != null) {
                    deviceDetailViewModelAncCalibrated1 = DetailViewModelAncCalibrated.get();
                }
            }
        }
        // The bottom margin of contentLayout is always applied with Boolean.FALSE. This happens on
        // the first bind, when a new activity is set, and each time configChangeToggle changes.
        if (activityDirtyFlags != 0) {
            ViewBindings.applyBottomMargin(this.contentLayout, Boolean.FALSE);
        }
        // This bit is set only by invalidateAll. Content descriptions and listeners depend on no
        // observable, so they are set here once per full refresh.
        if ((dirtyFlags & 0x10000L) != 0) {

            // setContentDescription exists from API level 4, hence the check before each call.
            if (getBuildSdkInt() >= 4) {
                this.advancedFeaturesItem.setContentDescription(this.advancedFeaturesItem.getResources().getString(R.string.title_desc, this.advancedFeaturesItem.getResources().getString(R.string.advanced_features)));
            }
            if (getBuildSdkInt() >= 4) {
                this.deviceDetailItem.setContentDescription(this.deviceDetailItem.getResources().getString(R.string.title_desc, this.deviceDetailItem.getResources().getString(R.string.device_detail)));
            }
            if (getBuildSdkInt() >= 4) {
                // soundLowLatencyItem, soundLowLatencyTipsItem and melvoVanItem all get the same
                // description: two strings joined with no separator.
                this.soundLowLatencyItem.setContentDescription(this.soundLowLatencyItem.getResources().getString(R.string.sound_low_latency_mode) + this.soundLowLatencyItem.getResources().getString(R.string.sound_low_latency_mode_tips));
            }
            if (getBuildSdkInt() >= 4) {
                this.soundLowLatencyTipsItem.setContentDescription(this.soundLowLatencyTipsItem.getResources().getString(R.string.sound_low_latency_mode) + this.soundLowLatencyTipsItem.getResources().getString(R.string.sound_low_latency_mode_tips));
            }
            if (getBuildSdkInt() >= 4) {
                this.melvoVanItem.setContentDescription(this.melvoVanItem.getResources().getString(R.string.sound_low_latency_mode) + this.melvoVanItem.getResources().getString(R.string.sound_low_latency_mode_tips));
            }
            // Row clicks go through ViewBindings helpers. lowLatencyModeItem gets source 11,
            // inEarDetectionItem source 12, disconnectButton 13 and forgetButton 14.
            ViewBindings.setThrottledGroupClickListener(this.lowLatencyModeItem, this.onAdvancedFeaturesClick);
            ViewBindings.setThrottledGroupClickListener(this.inEarDetectionItem, this.onCynoRiaClick);
            ViewBindings.setThrottledClickListener(this.disconnectButton, this.onDisconnectClick);
            ViewBindings.setThrottledClickListener(this.forgetButton, this.onForgetClick);
            // The switch of each item is wired to the same observable shown by its bindSwitchCheck
            // below: ancItem to inEarEnabled (source 1), dallaLinItem to ancSwitchOn (source
            // 2), soundLowLatencyItem to lowModel (source 5).
            DeviceDetailItemView.setSwitchOnCheckedChangeListeners(this.ancItem, this.onInEarDetectionClick);
            DeviceDetailItemView.setSwitchOnCheckedChangeListeners(this.dallaLinItem, this.onAncClick);
            if (this.onDallaLinSwitch != null) {
                this.dallaLinItem.setSwitchClick(this.onDallaLinSwitch);
            }
            // the text under the switch of the hearing test item gets its own click listener
            if (this.onFirmwareClick != null) {
                // The under-text view is reached through getBinding().switchStyle.underTextView.
                // If any link on that path is null, the view gets no listener and no error is
                // raised.
                DetailStyleBaseBinding itemBinding = this.dallaLinItem.getBinding();
                if (itemBinding != null) {
                    SwitchClickBinding switchBinding = itemBinding.switchStyle;
                    if (switchBinding != null) {
                        View underText = switchBinding.underTextView;
                        if (underText != null) {
                            underText.setOnClickListener(this.onFirmwareClick);
                        }
                    }
                }
            }
            // soundLowLatencyItem's switch reports source 5, and soundLowLatencyTipsItem's switch
            // click reports source 6.
            DeviceDetailItemView.setSwitchOnCheckedChangeListeners(this.soundLowLatencyItem, this.onDallaLinClick);
            if (this.onLowLatencyClick != null) {
                this.soundLowLatencyTipsItem.setSwitchClick(this.onLowLatencyClick);
            }
            // melvoVanItem gets source 7, cynoRiaItem 8, feedbackItem 9 and legalItem 10.
            ViewBindings.setThrottledGroupClickListener(this.melvoVanItem, this.onFirmwareUpdateClick);
            ViewBindings.setThrottledGroupClickListener(this.cynoRiaItem, this.onMelvoVanClick);
            ViewBindings.setThrottledGroupClickListener(this.feedbackItem, this.onFeedbackClick);
            ViewBindings.setThrottledGroupClickListener(this.legalItem, this.onLegalClick);
        }

        // The same connected value, possibly null, goes to ten setVisibleIf calls and one
        // applyTitleLineGone call.
        if ((dirtyFlags & 0x19000L) != 0) {

            ViewBindings.setVisibleIf(this.advancedFeaturesItem, deviceDetailViewModelConnected);
            DeviceDetailItemView.applyTitleLineGone(this.deviceDetailItem, deviceDetailViewModelConnected);
            ViewBindings.setVisibleIf(this.lowLatencyModeItem, deviceDetailViewModelConnected);
            ViewBindings.setVisibleIf(this.ancItem, deviceDetailViewModelConnected);
            ViewBindings.setVisibleIf(this.dallaLinItem, deviceDetailViewModelConnected);
            ViewBindings.setVisibleIf(this.soundLowLatencyItem, deviceDetailViewModelConnected);
            ViewBindings.setVisibleIf(this.soundLowLatencyTipsItem, deviceDetailViewModelConnected);
            ViewBindings.setVisibleIf(this.melvoVanItem, deviceDetailViewModelConnected);
            ViewBindings.setVisibleIf(this.cynoRiaItem, deviceDetailViewModelConnected);
            ViewBindings.setVisibleIf(this.feedbackItem, deviceDetailViewModelConnected);
            ViewBindings.setVisibleIf(this.legalItem, deviceDetailViewModelConnected);
        }
        // firmwareVersion is shown on lowLatencyModeItem as both an arrow message and copyable
        // text.
        if ((dirtyFlags & 0x18040L) != 0) {

            DeviceDetailItemView.applyArrowMsg(this.lowLatencyModeItem, deviceDetailViewModelFirmwareVersion);
            ViewBindings.bindCopyableText(this.lowLatencyModeItem, deviceDetailViewModelFirmwareVersion);
        }
        if ((dirtyFlags & 0x18100L) != 0) {

            DeviceDetailItemView.applyFirmwareUpdate(this.lowLatencyModeItem, DetailViewModelFeatureEnabled);
        }
        if ((dirtyFlags & 0x18010L) != 0) {

            DeviceDetailItemView.applyArrowMsg(this.deviceNameItem, deviceDetailViewModelDeviceSn);
            ViewBindings.bindCopyableText(this.deviceNameItem, deviceDetailViewModelDeviceSn);
        }
        if ((dirtyFlags & 0x18020L) != 0) {

            DeviceDetailItemView.applyArrowMsg(this.firmwareItem, deviceDetailViewModelModelName);
            ViewBindings.bindCopyableText(this.firmwareItem, deviceDetailViewModelModelName);
        }
        // deviceInfoItem's visibility and its text come from separate bits (0x800 and 0x400), so
        // either can update without the other.
        if ((dirtyFlags & 0x18800L) != 0) {

            ViewBindings.setVisibleIf(this.deviceInfoItem, deviceDetailViewModelHasSerialNumber2);
        }
        if ((dirtyFlags & 0x18400L) != 0) {

            DeviceDetailItemView.applyArrowMsg(this.deviceInfoItem, deviceDetailViewModelSerialNumber1);
            ViewBindings.bindCopyableText(this.deviceInfoItem, deviceDetailViewModelSerialNumber1);
        }
        // inEarDetectionItem follows routerSupported.
        if ((dirtyFlags & 0x18080L) != 0) {

            ViewBindings.setVisibleIf(this.inEarDetectionItem, deviceDetailViewModelRouterSupported1);
        }
        // Setting a switch here from the model can fire its checked listener. onChecked ignores
        // that, because the new checked state then equals the model value.
        if ((dirtyFlags & 0x18002L) != 0) {

            DeviceDetailItemView.applySwitchCheck(this.ancItem, deviceDetailViewModelInEarEnabled1);
        }
        if ((dirtyFlags & 0x18001L) != 0) {

            DeviceDetailItemView.applySwitchCheck(this.dallaLinItem, deviceDetailViewModelAncSwitchOn2);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {

            // Objects.equals against TRUE turns a null ancCalibrated into false before it reaches
            // applySwitchNeedClick.
            DeviceDetailItemView.applySwitchNeedClick(this.dallaLinItem, Objects.equals(deviceDetailViewModelAncCalibrated1, Boolean.TRUE));
        }
        if ((dirtyFlags & 0x18008L) != 0) {

            DeviceDetailItemView.applySwitchCheck(this.soundLowLatencyItem, deviceDetailViewModelLowModel1);
        }
        // The direction chosen by source 6 is taken from this same lhdcEnabled value.
        if ((dirtyFlags & 0x18200L) != 0) {

            DeviceDetailItemView.applySwitchCheck(this.soundLowLatencyTipsItem, deviceDetailViewModelLhdcEnabled1);
        }
    }

    /**
     * Handles switch changes from sources 1, 2 and 5. Each case acts only when an activity is
     * bound and isChecked differs from the model's current value. A change that merely echoes the
     * model therefore does nothing.
     */
    @Override
    public final void onChecked(int sourceId, CompoundButton view, boolean isChecked) {
        switch(sourceId) {
            case 5:
            {
                DaldeVelActivity activity = this.activity;
                DaldeVelViewModel viewModel = this.detailViewModel;

                if ((activity != null)) {
                    // Take lowModel as null and the user turning the switch on.
                    // Objects.equals(true, null) is false, so the case proceeds, and null counts
                    // as false, giving enable = true. The event value is then "1", and
                    // SetLowModeCoroutine gets true.
                    if (!Objects.equals(isChecked, viewModel.getLowModel().get())) {
                        Boolean lowModel = viewModel.getLowModel().get();
                        boolean enable = !(lowModel == null ? Boolean.FALSE : lowModel);
                        String value = enable ? "1" : "0";
                        // The low_latency event, typed "int", is logged in the App_Device group
                        // before the change is sent.
                        EventLogger.INSTANCE.logEvent(new EventParams("low_latency", value, "int"), "App_Device", false);
                        // Runs SetLowModeCoroutine on the IO dispatcher within viewModelScope, so
                        // it is cancelled when the view model is cleared.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new SetLowModeCoroutine(viewModel, enable).invoke(continuation));
                    }
                }
                break;
            }
            case 1:
            {
                DaldeVelActivity activity = this.activity;
                DaldeVelViewModel viewModel = this.detailViewModel;

                if ((activity != null)) {
                    // Same pattern for inEarEnabled: enable is the negation of the current value,
                    // with null taken as false, and it is logged as in_ear_detection before
                    // SetInEarCoroutine runs.
                    if (!Objects.equals(isChecked, viewModel.getInEarEnabled().get())) {
                        Boolean inEarEnabled = viewModel.getInEarEnabled().get();
                        boolean enable = !(inEarEnabled == null ? Boolean.FALSE : inEarEnabled);
                        String value = enable ? "1" : "0";
                        EventLogger.INSTANCE.logEvent(new EventParams("in_ear_detection", value, "int"), "App_Device", false);
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new SetInEarCoroutine(viewModel, enable).invoke(continuation));
                    }
                }
                break;
            }
            // Source 2 is the switch bound on dallaLinItem, which mirrors ancSwitchOn.
            case 2:
            {
                DaldeVelActivity activity = this.activity;
                DaldeVelViewModel viewModel = this.detailViewModel;

                if ((activity != null)) {
                    if (!Objects.equals(isChecked, viewModel.getAncSwitchOn().get())) {
                        // Unlike sources 1 and 5, no target state is passed to the coroutine, and
                        // no event is logged.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new SetAncSwitchCoroutine(viewModel).invoke(continuation));
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Handles clicks for sources 3, 4 and 6 to 14, and every case does nothing while no activity
     * is bound. Sources 1, 2 and 5 fall to default here, since they arrive through onChecked.
     */
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 13:
            {

                DaldeVelActivity activity = this.activity;

                boolean activityNonNull = false;

                activityNonNull = (activity) != (null);
                if (activityNonNull) {
                    // If the activity's dialog is still null, an
                    // UninitializedPropertyAccessException naming forgetDialog is thrown and no
                    // dialog is shown.
                    ConfirmDialog dialog = activity.getConfirmDialog8();
                    if (dialog == null) {
                        throw new UninitializedPropertyAccessException("forgetDialog");
                    }
                    // Shows the forget texts with a ForgetDeviceAction and a
                    // ForgetDialogDismissAction, both built on the activity.
                    dialog.show(activity, activity.getForgetDialogTexts(), new ForgetDeviceAction(activity), new ForgetDialogDismissAction(activity));
                }
                break;
            }
            case 14:
            {

                DaldeVelActivity activity = this.activity;

                boolean activityNonNull = false;

                activityNonNull = (activity) != (null);
                if (activityNonNull) {
                    // Reaches the device through the activity's own view model controller. With no
                    // connected device, nothing happens.
                    TwsDevice device = activity.getViewModel().getController().getConnectedDevice();
                    if (device != null) device.disconnect();
                }
                break;
            }
            case 6:
            {

                DaldeVelActivity activity = this.activity;
                DaldeVelViewModel viewModel = this.detailViewModel;

                boolean activityNonNull = false;

                activityNonNull = (activity) != (null);
                if (activityNonNull) {
                    // nothing to do while a switch is already in progress
                    if (Objects.equals(viewModel.getLhdcLoading().getValue(), Boolean.TRUE)) {
                        break;
                    }
                    // The four texts are written into the activity's shared pendingTexts before
                    // the dialog is shown with them.
                    activity.getPendingTexts().confirmText.set(activity.getString(R.string.dual_connection_reboot));
                    activity.getPendingTexts().cancelText.set(activity.getString(R.string.cancel));
                    activity.getPendingTexts().title.set(activity.getString(R.string.dual_connection_pop_title));
                    activity.getPendingTexts().message.set(activity.getString(R.string.hight_quality_audio_reboot_body));
                    // enable is true unless lhdcEnabled is exactly TRUE. So TRUE gives false,
                    // while FALSE or null give true.
                    boolean enable = !Objects.equals(viewModel.getLhdcEnabled().get(), Boolean.TRUE);
                    ConfirmMsgDialog dialog = activity.getConfirmMsgDialog2();
                    if (dialog == null) {
                        throw new UninitializedPropertyAccessException("warningDialog");
                    }
                    // A null dialog throws with the name warningDialog. Otherwise
                    // ConfirmWarningAction carries the view model, the chosen direction and the
                    // activity.
                    dialog.show(activity, activity.getPendingTexts(), new ConfirmWarningAction(viewModel, enable, activity), new DismissWarningAltAction(activity));
                }
                break;
            }
            case 4:
            {

                DaldeVelActivity activity = this.activity;

                boolean activityNonNull = false;

                activityNonNull = (activity) != (null);
                if (activityNonNull) {
                    // Source 4 logs run_anc_test with value "0" and then opens
                    // PersonalisedTestActivity. Source 3 opens the same screen without logging.
                    EventLogger.INSTANCE.logEvent(new EventParams("run_anc_test", "0", "int"), "App_Device", false);
                    ActivityNavigator.start(activity, PersonalisedTestActivity.class, null);
                }
                break;
            }
            case 9:
            {

                DaldeVelActivity activity = this.activity;

                boolean activityNonNull = false;

                activityNonNull = (activity) != (null);
                if (activityNonNull) {
                    // Compares the current firmware version with 85. At or above it, the event is
                    // logged, StartFitTestActivity opens, and the inner break leaves the switch
                    // before the dialog code.
                    if (ClockSource.INSTANCE.isVersionAtLeast(DeviceFirmwareHelper.INSTANCE.getCurrentVersion(), 85)) {
                        EventLogger.INSTANCE.logEvent(new EventParams("run_hearing_test", "0", "int"), "App_Device", false);
                        ActivityNavigator.start(activity, StartFitTestActivity.class, null);
                        break;
                    }
                    // firmware too old for the fit test: offer a firmware update instead
                    ConfirmDialogParams params = new ConfirmDialogParams();
                    params.title.set(activity.getString(R.string.firmware_update));
                    params.message.set(activity.getString(R.string.firmware_update_fit_funtion_msg));
                    params.confirmText.set(activity.getString(R.string.update));
                    params.cancelText.set(activity.getString(R.string.cancel));
                    // The third argument is null, so only the confirm side carries an action:
                    // OpenFirmwareAction on the activity.
                    activity.showConfirmDialog(params, new OpenFirmwareAction(activity), null);
                }
                break;
            }
            case 11:
            {

                DaldeVelActivity activity = this.activity;

                boolean activityNonNull = false;

                activityNonNull = (activity) != (null);
                if (activityNonNull) {
                    ActivityNavigator.start(activity, FirmwareActivity.class, null);
                }
                break;
            }
            case 8:
            {

                DaldeVelActivity activity = this.activity;

                boolean activityNonNull = false;

                activityNonNull = (activity) != (null);
                if (activityNonNull) {
                    ActivityNavigator.start(activity, CynoRiaActivity.class, null);
                    // A null app cache skips the bookkeeping, but the new screen is already
                    // started.
                    ActivityTrackerViewModel tracker = activity.getAppCache();
                    if (tracker != null) {
                        if (tracker.getActivitiesByKey().get("deviceDetailActivity") != null) {
                            tracker.getActivitiesByKey().remove("deviceDetailActivity");
                        }
                        // Any earlier entry is removed first, so the key ends up pointing at this
                        // activity. The WeakReference does not stop the activity from being
                        // garbage collected.
                        tracker.getActivitiesByKey().put("deviceDetailActivity", new WeakReference<>(activity));
                    }
                }
                break;
            }
            case 3:
            {

                DaldeVelActivity activity = this.activity;

                boolean activityNonNull = false;

                activityNonNull = (activity) != (null);
                if (activityNonNull) {
                    ActivityNavigator.start(activity, PersonalisedTestActivity.class, null);
                }
                break;
            }
            case 10:
            {

                DaldeVelActivity activity = this.activity;

                boolean activityNonNull = false;

                activityNonNull = (activity) != (null);
                if (activityNonNull) {
                    ActivityNavigator.start(activity, MelvoVanActivity.class, null);
                }
                break;
            }
            case 7:
            {

                DaldeVelActivity activity = this.activity;
                DaldeVelViewModel viewModel = this.detailViewModel;

                boolean activityNonNull = false;

                activityNonNull = (activity) != (null);
                if (activityNonNull) {
                    // No IO dispatcher is added here, unlike the switch cases, so the coroutine
                    // runs on viewModelScope's own dispatcher and receives the activity.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> MimiLaunchCoroutineKt.mimiLaunchCoroutine(viewModel, activity, continuation));
                }
                break;
            }
            case 12:
            {

                DaldeVelActivity activity = this.activity;

                boolean activityNonNull = false;

                activityNonNull = (activity) != (null);
                if (activityNonNull) {
                    // Source 12 hands the activity to the feedback router's support screen.
                    RouterHub.INSTANCE.getFeedBackRouter().startSupport(activity);
                }
                break;
            }
            default:
                break;
        }
    }


    /**
     * Reports true while any dirty bit is set, from a flag set in onFieldChange, setVariable or
     * invalidateAll, until executeBindings zeroes the flags.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    /**
     * Assigns 0x10000 instead of OR-ing it, which drops any pending bits. Nothing is lost, because
     * every mask in executeBindings includes 0x10000, so a full refresh reruns every block.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

}
