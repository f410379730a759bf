/*
 * Drives the screen that asks for Bluetooth or location to be turned on: it binds two observable
 * Booleans on the activity to the icons and texts, and routes clicks on the back and turn-on
 * buttons into onItemClick. Setting the activity, or a change in either Boolean, sets a dirty bit
 * and requests a rebind, and executeBindings re-reads only what those bits cover. The enabled flag
 * decides both the text shown and what the turn-on button does, with null counted as false in
 * each.
 */
package app.control.binding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.picker.ActivityResultHelper;
import listener.ClickListener;
import com.taltato.base.view.BaseActivity;
import com.taltato.base.wiget.RoundTextView;
import com.taltato.control.R;
import com.taltato.control.device.DrawerActivity;
import com.taltato.control.permission.SystemSwitchActivity;
import app.text.ActivityNavigator;
import systemswitch.BluetoothPermissionCallback;
import systemswitch.LocationSettingsCallback;
import app.control.device.EmptyListAction;
import app.ui.ViewBindings;

public final class SystemSwitchBindingImpl extends SystemSwitchBinding implements ClickListener.ClickCallback {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flags: 0x1 activity.isBluetoothDisabled, 0x2 activity.isBluetoothEnabled, 0x4 activity, 0x8 rebind all
    public long mDirtyFlags = 0xffffffffffffffffL;
    @Nullable
    public final ImageView backButton;
    @Nullable
    public final ImageView bluetoothDisabledIcon;
    @Nullable
    public final ImageView bluetoothEnabledIcon;
    @Nullable
    public final RoundTextView turnOnButton;
    /**
     * Both listeners carry a source id, 1 for back and 2 for turn-on, which onItemClick receives
     * to tell them apart.
     */
    @Nullable
    public final ClickListener backClickListener;
    @Nullable
    public final ClickListener turnOnClickListener;

    static {
        // Only the centre layout needs an id entry; it lands in slot 7 and is not kept.
        sViewsWithIds.put(R.id.centerRL, 7);
    }

    public SystemSwitchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private SystemSwitchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes the action view and slot 2 the title; slots 1 and 4 to 6 are stored
        // below.
        super(bindingComponent, root
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        this.bluetoothDisabledIcon = (ImageView) bindings[4];
        this.bluetoothDisabledIcon.setTag(null);
        this.bluetoothEnabledIcon = (ImageView) bindings[5];
        this.bluetoothEnabledIcon.setTag(null);
        this.turnOnButton = (RoundTextView) bindings[6];
        this.turnOnButton.setTag(null);
        this.actionView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        backClickListener = new ClickListener(this, 1);
        turnOnClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActivityIsBluetoothDisabled((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeActivityIsBluetoothEnabled((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 stands for a change of all properties
    private boolean onChangeActivityIsBluetoothDisabled(ObservableField<Boolean> ActivityIsBluetoothDisabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
        return true;
        }
        return false;
    }
    private boolean onChangeActivityIsBluetoothEnabled(ObservableField<Boolean> ActivityIsBluetoothEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
        return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the activity; it is set inline and marks 0x4, which both branch masks include,
        // so both Booleans are re-read.
        if (4 == variableId) {
            this.mActivity = (SystemSwitchActivity) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying then zeroing under the lock means a change during this pass sets fresh bits
            // for a later pass.
            mDirtyFlags = 0;
        }
        SystemSwitchActivity activity = mActivity;
        ObservableField<Boolean> activityIsBluetoothDisabled = null;
        ObservableField<Boolean> activityIsBluetoothEnabled = null;
        Boolean activityIsBluetoothDisabledGet = null;
        Boolean isBluetoothEnabled = null;
        String turnOnText = null;
        String messageText = null;
        String titleText = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is rebind-all, activity or the disabled flag; a change to the enabled flag alone
            // (0x2) skips this branch.
            if ((dirtyFlags & 0xdL) != 0) {
                if (activity != null) {
                    activityIsBluetoothDisabled = activity.isBluetoothDisabled;
                }
                // Moves the slot 0 listener to the current activity's field, so later changes
                // reach onFieldChange with id 0.
                updateRegistration(0, activityIsBluetoothDisabled);
                if (activityIsBluetoothDisabled != null) {
                    activityIsBluetoothDisabledGet = activityIsBluetoothDisabled.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (activity != null) {
                    activityIsBluetoothEnabled = activity.isBluetoothEnabled;
                }
                updateRegistration(1, activityIsBluetoothEnabled);
                if (activityIsBluetoothEnabled != null) {
                    isBluetoothEnabled = activityIsBluetoothEnabled.get();
                }
                // safeUnbox turns a null field or null value into false.
                boolean isBluetoothEnabled1 = safeUnbox(isBluetoothEnabled);
                // flags for the derived state; not read again below
                if((dirtyFlags & 0xeL) != 0) {
                    if(isBluetoothEnabled1) {
                            // These extra bits only mark the local copy; mDirtyFlags is untouched.
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }
                // The flag picks the Bluetooth or the location title and message; the button text
                // is the same in both states.
                titleText = this.titleView.getResources().getString(isBluetoothEnabled1 ? R.string.bluetooth_off_title : R.string.location);
                // Each text is loaded through its own view's resources.
                turnOnText = this.turnOnButton.getResources().getString(R.string.bluetooth_off_turn_on);
                messageText = this.actionView.getResources().getString(isBluetoothEnabled1 ? R.string.bluetooth_off_msg : R.string.location_switch_content);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // Listeners and the mono font are applied only on a full rebind; setting a new
            // activity alone (0x4) does not reattach them, and the listeners read mActivity when
            // clicked, not when attached.
            ViewBindings.setThrottledClickListener(this.backButton, backClickListener);
            ViewBindings.setThrottledClickListener(this.turnOnButton, turnOnClickListener);
            ViewBindings.setMonoFontStyle(this.titleView, Boolean.TRUE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The disabled icon follows the disabled flag and the enabled icon the enabled flag,
            // each passed as a possibly null Boolean.
            ViewBindings.setVisibleIf(this.bluetoothDisabledIcon, activityIsBluetoothDisabledGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ViewBindings.setVisibleIf(this.bluetoothEnabledIcon, isBluetoothEnabled);
            TextViewBindingAdapter.setText(this.turnOnButton, turnOnText);
            TextViewBindingAdapter.setText(this.actionView, messageText);
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // sourceId is the id given to each ClickListener in the constructor.
        switch(sourceId) {
            case 1: {
                // Back: with an activity set, it opens the drawer screen and finishes this one;
                // with none, the click does nothing.
                BaseActivity activity = mActivity;
                if (activity != null) {
                    ActivityNavigator.start(activity, DrawerActivity.class, null);
                    activity.finish();
                }
                break;
            }
            case 2: {
                SystemSwitchActivity activity = mActivity;
                if (activity != null) {
                    // Boolean.TRUE.equals counts null as false, the same way the text binding
                    // unboxes it, so the button acts on the state its text describes.
                    if (Boolean.TRUE.equals(activity.isBluetoothEnabled.get())) {
                        // Enabled flag true: requests Bluetooth permissions with a callback tied
                        // to the activity.
                        activity.requestBluetoothPermissions(new BluetoothPermissionCallback(activity),
                                EmptyListAction.INSTANCE, EmptyListAction.INSTANCE, true);
                    }
                    else {
                        // Otherwise the system location settings screen is opened through the
                        // activity's result helper, and the location callback handles the result.
                        ActivityResultHelper resultHelper = activity.getPermissionRegistry();
                        LocationSettingsCallback callback = new LocationSettingsCallback(activity);
                        resultHelper.launch(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), callback);
                    }
                }
                break;
            }
        }
    }
}
