/*
 * Binds the home screen to two variables, a HomeFragment for clicks and a flag, and a
 * HomeViewModel for names, images and connection state. Its eight observables and the two
 * variables each own a dirty bit, and invalidateAll sets 0x400. executeBindings takes the bits
 * under the lock, re-registers only the changed observables and writes only the matching views. It
 * attaches six click adapters only on a full invalidate. Clicks come back through onItemClick,
 * which reads the current fragment at click time. Depending on the source id, it shows the guide,
 * navigates through the product's page config, opens the ANC popup or starts the Bluetooth
 * permission request.
 */
package app.control.binding;

import navigation.DevicePageNavigator;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.taltato.base.popupwindow.ForBottomPopupWindow;
import com.taltato.base.view.BaseActivity;
import com.taltato.base.wiget.BatteryView;
import com.taltato.base.wiget.HighlyAdaptableConstraintLayout;
import com.taltato.base.wiget.HighlyAdaptableRelativeLayout;
import com.taltato.base.wiget.RoundRelativeLayout;
import com.taltato.base.wiget.RoundTextView;
import com.taltato.control.R;

import adapter.TextBindingAdapter;
import listener.ClickListener;
import app.ui2.BaseFragment;
import app.home2.ConnectAction;
import app.home2.DeniedPermissionCallback;
import app.home2.HomeFragment;
import app.home2.PermissionSettingsCallback;
import app.home2.PopupDismissListener;
import log.LogUtil;
import tws.device.TwsDevice;
import app.ui.ViewBindings;
import kotlin.Pair;
import app.device3.Product;
import home.HomeViewModel;

public final class HomeScreenBinding
extends BatteryCardBinding implements ClickListener.ClickCallback {
    /**
     * Maps ids of views with no binding expression to array slots 12 to 21, so that mapBindings
     * can return them alongside the tagged views in slots 0 to 11 of a 22-entry array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits 0x1 to 0x80 are observable slots 0 to 7, 0x100 is the HomeFragment variable, 0x200 the
     * HomeViewModel variable and 0x400 a full invalidate. The constructor's invalidateAll replaces
     * the all-ones start value with 0x400.
     */
    public long mDirtyFlags = -1L;
    public final HighlyAdaptableConstraintLayout mboundView0;
    public final RoundTextView mboundView7;
    public final RoundTextView mboundView8;
    public final RoundRelativeLayout mboundView9;
    /**
     * Each adapter passes its number, 1 to 6, back to onItemClick. They are built once in the
     * constructor and attached only when a pass sees 0x400.
     */
    public final ClickListener mCallback4;
    public final ClickListener mCallback2;
    public final ClickListener mCallback6;
    public final ClickListener mCallback5;
    public final ClickListener mCallback3;
    public final ClickListener mCallback1;

    static {
        sViewsWithIds.put(R.id.center, 12);
        sViewsWithIds.put(R.id.caseBattery, 13);
        sViewsWithIds.put(R.id.leftBattery, 14);
        sViewsWithIds.put(R.id.rightBattery, 15);
        sViewsWithIds.put(R.id.equalizer_controls, 16);
        sViewsWithIds.put(R.id.connectingRl, 17);
        sViewsWithIds.put(R.id.connecting, 18);
        sViewsWithIds.put(R.id.progressRl, 19);
        sViewsWithIds.put(R.id.whiteRound, 20);
        sViewsWithIds.put(R.id.redRound, 21);
    }

    public HomeScreenBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 22, null, sViewsWithIds));
    }

    private HomeScreenBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The parent receives the battery views in slots 13 to 15, the layouts in slots 17 and 19,
        // the views in slots 1 to 5, 10 and 11, and the container in slot 6. Slots 0 and 7 to 9
        // are kept in this class.
        super(dataBindingComponent, view, (BatteryView)bindings[13], (RoundTextView)bindings[11], (RelativeLayout)bindings[17], (RoundTextView)bindings[3], (RoundTextView)bindings[5], (ImageView)bindings[2], (TextView)bindings[1], (ImageView)bindings[4], (BatteryView)bindings[14], (ImageView)bindings[10], (RelativeLayout)bindings[19], (BatteryView)bindings[15], (HighlyAdaptableRelativeLayout)bindings[6]);
        this.btnPercent.setTag(null);
        this.leftChargeBtn.setTag(null);
        this.leftChargeShutDownBtn.setTag(null);
        this.leftChargeStatus.setTag(null);
        this.leftChargeTitle.setTag(null);
        this.leftQuickCharge.setTag(null);
        this.mboundView0 = (HighlyAdaptableConstraintLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (RoundTextView)bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (RoundTextView)bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (RoundRelativeLayout)bindings[9];
        this.mboundView9.setTag(null);
        this.leftQuickChargeStatus.setTag(null);
        this.rlContainer.setTag(null);
        // Storing this binding under the dataBinding tag lets later binding lookups on the root
        // view find this instance.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.mCallback4 = new ClickListener(this, 4);
        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback6 = new ClickListener(this, 6);
        this.mCallback5 = new ClickListener(this, 5);
        this.mCallback3 = new ClickListener(this, 3);
        this.mCallback1 = new ClickListener(this, 1);
        // The pass scheduled here sees 0x400, so it is the one that attaches the click adapters
        // created just above.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled = true;
        switch (localFieldId) {
            case 0: {
                ObservableField<?> field = (ObservableField<?>)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 1: {
                ObservableField<?> field = (ObservableField<?>)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 2: {
                ObservableField<?> field = (ObservableField<?>)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 3: {
                ObservableField<?> field = (ObservableField<?>)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 4: {
                ObservableField<?> field = (ObservableField<?>)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 5: {
                ObservableField<?> field = (ObservableField<?>)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x20L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 6: {
                ObservableField<?> field = (ObservableField<?>)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x40L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 7: {
                ObservableField<?> field = (ObservableField<?>)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x80L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        boolean handled = true;
        if (4 == variableId) {
            this.mBatteryViewModel = (HomeFragment)object;
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
            this.notifyPropertyChanged(4);
            this.requestRebind();
            return handled;
        }
        if (7 == variableId) {
            this.mStatusViewModel = (HomeViewModel)object;
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
            }
            this.notifyPropertyChanged(7);
            this.requestRebind();
            return handled;
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        ForBottomPopupWindow window = null;
        switch (sourceId) {
            // Sources 1 and 4 run the same action.
            case 1: {
                HomeFragment homeFragment = this.mBatteryViewModel;
                if (homeFragment != null) {
                    homeFragment.showGuideIfNeeded();
                }
                break;
            }
            case 2: {
                HomeFragment homeFragment = this.mBatteryViewModel;
                if (homeFragment != null) {
                    HomeViewModel homeViewModel = homeFragment.homeViewModel;
                    TwsDevice device = homeViewModel.currentDevice();
                    // The control page opens only for a connected current device and a click that
                    // isDoubleClick does not reject. The activity, the product and its page config
                    // must all be present as well.
                    if (device != null && device.isConnected() && !homeFragment.isDoubleClick()) {
                        FragmentActivity activity = homeFragment.getActivity();
                        if (activity != null) {
                            Product config = homeFragment.homeViewModel.product();
                            if (config != null) {
                                DevicePageNavigator controller = config.getPageConfig();
                                if (controller != null) {
                                    // The pair carries the fragment binding's leftChargeStatus
                                    // view first and leftQuickCharge second. These are the two
                                    // views that executeBindings fills with the right and left ear
                                    // images.
                                    ImageView rightEar = ((BatteryCardBinding)homeFragment.getBinding()).leftChargeStatus;
                                    ImageView leftEar = ((BatteryCardBinding)homeFragment.getBinding()).leftQuickCharge;
                                    controller.navigateToControl(activity, new Pair<>(rightEar, leftEar), false);
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 3: {
                HomeFragment homeFragment = this.mBatteryViewModel;
                // Unlike source 2, this path needs no connected device, only a non-repeated click
                // and the product's page config.
                if (homeFragment != null && !homeFragment.isDoubleClick()) {
                    FragmentActivity activity = homeFragment.getActivity();
                    if (activity != null) {
                        Product config = homeFragment.homeViewModel.product();
                        if (config != null) {
                            DevicePageNavigator controller = config.getPageConfig();
                            if (controller != null) {
                                controller.navigateToEqualizer(activity);
                            }
                        }
                    }
                }
                break;
            }
            case 4: {
                HomeFragment homeFragment = this.mBatteryViewModel;
                if (homeFragment != null) {
                    homeFragment.showGuideIfNeeded();
                }
                break;
            }
            case 5: {
                HomeFragment homeFragment = this.mBatteryViewModel;
                // A popup the fragment already holds blocks a second one from opening.
                if (homeFragment != null && homeFragment.getBottomPopup() == null) {
                    FragmentActivity activity = homeFragment.getActivity();
                    if (activity != null) {
                        Product config = homeFragment.homeViewModel.product();
                        if (config != null) {
                            DevicePageNavigator controller = config.getPageConfig();
                            if (controller != null) {
                                window = controller.createAncDialog();
                            }
                        }
                        // The result is stored even when it is null because no product or page
                        // config was found; a null stored value lets the next click try again.
                        homeFragment.setBottomPopup(window);
                        if (window != null) {
                            // The state listener is bound to the fragment before the window is
                            // shown on the activity.
                            window.setOnStateChanged(new PopupDismissListener(homeFragment));
                        }
                        if (window != null) {
                            window.show(activity);
                        }
                    }
                }
                break;
            }
            case 6: {
                HomeFragment homeFragment = this.mBatteryViewModel;
                if (homeFragment != null) {
                    LogUtil logger = LogUtil.INSTANCE;
                    TwsDevice device = homeFragment.homeViewModel.currentDevice();
                    String address;
                    // A missing device or address is logged as an empty string, so the entry is
                    // written in every case.
                    if (device == null || (address = device.getAddress()) == null) {
                        address = "";
                    }
                    logger.writeEntry(address, "User click connect", "HOME_CLICK_CONNECT start");
                    FragmentActivity activity = homeFragment.getActivity();
                    if (activity != null) {
                        // The host activity must be a BaseActivity; any other activity makes this
                        // cast throw ClassCastException.
                        BaseActivity baseActivity = (BaseActivity)activity;
                        DeniedPermissionCallback deniedCallback = new DeniedPermissionCallback(homeFragment);
                        PermissionSettingsCallback settingsCallback = new PermissionSettingsCallback(homeFragment, activity);
                        ConnectAction connectAction = new ConnectAction(homeFragment);
                        // Each of the three callbacks is built around the fragment; which of them
                        // runs is left to requestBluetoothPermissions.
                        baseActivity.requestBluetoothPermissions(connectAction, deniedCallback, settingsCallback, true);
                    }
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the bits under the lock means a change arriving during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The HomeFragment variable is used here only through its BaseFragment type, to read the
        // flag.
        BaseFragment baseFragment = this.mBatteryViewModel;
        HomeViewModel homeViewModel = this.mStatusViewModel;
        // 0x510 is the flag's own bit 0x10, a new HomeFragment 0x100 or a full invalidate 0x400. A
        // new HomeViewModel alone leaves the flag unread and its views untouched.
        long flagChanged = 0x510L & dirtyFlags;
        Boolean flag;
        if (flagChanged != 0L) {
            ObservableField<?> flagField = baseFragment != null ? baseFragment.getFlag() : null;
            updateRegistration(4, flagField);
            flag = flagField != null ? (Boolean)flagField.get() : null;
        } else {
            flag = null;
        }
        Integer noiseIcon;
        Boolean rightDisconnected;
        Boolean ancSupported;
        Integer leftEarImage;
        Integer rightEarImage;
        Boolean leftDisconnected;
        String deviceName;
        // 0x6ef gathers the seven HomeViewModel slots, every low bit except 0x10, plus 0x200 and
        // 0x400. Each read below is guarded by its own bit combined with 0x600.
        if ((0x6efL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x601L) != 0L) {
                // Values are boxed and null for a missing view model or an unset field. The cast
                // follows the type stored in each field, and any other stored type throws
                // ClassCastException.
                ObservableField<?> noiseIconField = homeViewModel != null ? homeViewModel.getNoiseIcon() : null;
                updateRegistration(0, noiseIconField);
                noiseIcon = noiseIconField != null ? (Integer)noiseIconField.get() : null;
            } else {
                noiseIcon = null;
            }
            if ((dirtyFlags & 0x602L) != 0L) {
                ObservableField<?> rightDisconnectedField = homeViewModel != null ? homeViewModel.getRightDisconnected() : null;
                updateRegistration(1, rightDisconnectedField);
                rightDisconnected = rightDisconnectedField != null ? (Boolean)rightDisconnectedField.get() : null;
            } else {
                rightDisconnected = null;
            }
            // Example: the device name field fires and onFieldChange sets 0x4. Here 0x4 & 0x6ef is
            // nonzero, but only 0x604 matches, so the name alone is re-read and only
            // leftChargeTitle is rewritten; 0x510 gives zero, so the flag views stay as they are.
            if ((dirtyFlags & 0x604L) != 0L) {
                ObservableField<?> deviceNameField = homeViewModel != null ? homeViewModel.getDeviceName() : null;
                updateRegistration(2, deviceNameField);
                deviceName = deviceNameField != null ? (String)deviceNameField.get() : null;
            } else {
                deviceName = null;
            }
            if ((dirtyFlags & 0x608L) != 0L) {
                ObservableField<?> ancSupportedField = homeViewModel != null ? homeViewModel.isAncSupported() : null;
                updateRegistration(3, ancSupportedField);
                ancSupported = ancSupportedField != null ? (Boolean)ancSupportedField.get() : null;
            } else {
                ancSupported = null;
            }
            if ((dirtyFlags & 0x620L) != 0L) {
                // updateRegistration moves the slot's listener onto the newly read field, or drops
                // it when the view model is null.
                ObservableField<?> leftEarImageField = homeViewModel != null ? homeViewModel.getLeftEarImage() : null;
                updateRegistration(5, leftEarImageField);
                leftEarImage = leftEarImageField != null ? (Integer)leftEarImageField.get() : null;
            } else {
                leftEarImage = null;
            }
            if ((dirtyFlags & 0x640L) != 0L) {
                ObservableField<?> rightEarImageField = homeViewModel != null ? homeViewModel.getRightEarImage() : null;
                updateRegistration(6, rightEarImageField);
                rightEarImage = rightEarImageField != null ? (Integer)rightEarImageField.get() : null;
            } else {
                rightEarImage = null;
            }
            if ((dirtyFlags & 0x680L) != 0L) {
                ObservableField<?> leftDisconnectedField = homeViewModel != null ? homeViewModel.getLeftDisconnected() : null;
                updateRegistration(7, leftDisconnectedField);
                leftDisconnected = leftDisconnectedField != null ? (Boolean)leftDisconnectedField.get() : null;
            } else {
                leftDisconnected = null;
            }
        } else {
            // None of these placeholders reach a view, because every write below is guarded by the
            // same mask as its read.
            deviceName = null;
            noiseIcon = null;
            rightDisconnected = null;
            leftDisconnected = null;
            ancSupported = null;
            rightEarImage = null;
            leftEarImage = null;
        }
        // Listeners are attached only on a full invalidate. Because they read the variables at
        // click time, setting a new fragment needs no re-attach.
        if ((dirtyFlags & 0x400L) != 0L) {
            ViewBindings.setThrottledClickListener(this.btnPercent, this.mCallback6);
            ViewBindings.setThrottledClickListener(this.leftChargeStatus, this.mCallback1);
            ViewBindings.setRegularFont(this.leftChargeTitle);
            ViewBindings.setThrottledClickListener(this.leftQuickCharge, this.mCallback2);
            ViewBindings.setThrottledClickListener(this.mboundView7, this.mCallback3);
            ViewBindings.setThrottledClickListener(this.mboundView8, this.mCallback4);
            ViewBindings.setThrottledGroupClickListener(this.mboundView9, this.mCallback5);
        }
        if ((dirtyFlags & 0x680L) != 0L) {
            // Each visibility call receives a boxed value that is null when its field or view
            // model is missing.
            ViewBindings.setVisibleIf(this.leftChargeBtn, leftDisconnected);
        }
        if ((dirtyFlags & 0x602L) != 0L) {
            ViewBindings.setVisibleIf(this.leftChargeShutDownBtn, rightDisconnected);
        }
        if ((0x640L & dirtyFlags) != 0L) {
            // leftChargeStatus takes the image from getRightEarImage, while leftQuickCharge below
            // takes getLeftEarImage.
            ViewBindings.setImageResourceOrClear(this.leftChargeStatus, rightEarImage);
        }
        if ((0x604L & dirtyFlags) != 0L) {
            TextBindingAdapter.setText(this.leftChargeTitle, deviceName);
        }
        if ((dirtyFlags & 0x620L) != 0L) {
            ViewBindings.setImageResourceOrClear(this.leftQuickCharge, leftEarImage);
        }
        if (flagChanged != 0L) {
            // The root layout receives the flag as it is, including null, every time the 0x510
            // mask matches.
            ViewBindings.refreshLayout(this.mboundView0, flag);
            HighlyAdaptableRelativeLayout layout = this.rlContainer;
            // A null flag leaves rlContainer untouched. Any non-null value, true or false,
            // turns adaptation off and redraws.
            if (flag != null) {
                layout.getHelper().setAnimated(false);
                layout.invalidate();
            }
        }
        if ((dirtyFlags & 0x608L) != 0L) {
            // mboundView9, the view wired to click source 5, gets its visibility from the boxed
            // ANC value, which may be null.
            ViewBindings.setInvisibleIf(this.mboundView9, ancSupported);
        }
        if ((dirtyFlags & 0x601L) != 0L) {
            // leftQuickChargeStatus shows the noise icon from slot 0.
            ViewBindings.setImageResourceOrClear(this.leftQuickChargeStatus, noiseIcon);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any set bit, including one added after the last pass took the bits, reports pending
        // work.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x400 is in every mask, so assigning it re-runs every read, re-registers every
            // observable and re-attaches the click adapters. Any pending bits it overwrites are
            // covered by this full pass.
            this.mDirtyFlags = 1024L;
        }
        this.requestRebind();
    }

}
