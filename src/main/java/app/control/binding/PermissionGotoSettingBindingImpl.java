/*
 * Binds the permission screen that sends the user to system settings. The constructor resolves
 * eight slots, clears their binding tags and creates two click callbacks; the first pass then
 * picks icon visibility and texts by whether the SDK level is below 31. Clicks come back through
 * onItemClick, which reads the activity variable at click time and either finishes it or calls
 * openAppSettings.
 */
package app.control.binding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltato.base.wiget.RoundRelativeLayout;
import com.taltato.base.wiget.RoundTextView;
import com.taltato.control.R;
import com.taltato.control.permission.PermissionGotoSettingActivity;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.ViewBindings;
import listener.ClickListener;

public final class PermissionGotoSettingBindingImpl extends PermissionGotoSettingBinding implements ClickListener.ClickCallback {

    /**
     * Only centerRL is found by id, in slot 7; slots 0 to 6 come from binding tags.
     */
    public static final SparseIntArray sViewsWithIds;

    public final ImageView mboundView1;
    public final ImageView mboundView4;
    public final ImageView mboundView5;
    public final RoundTextView mboundView6;
    /**
     * Each gets this binding as callback and an id, 1 or 2, that onItemClick switches on.
     */
    public final ClickListener mCallback1;
    public final ClickListener mCallback2;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.centerRL, 7);
    }

    public PermissionGotoSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private PermissionGotoSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes messageText and slot 2 titleText, following the parent's parameter order.
        super(bindingComponent, root, (TextView) bindings[3], (TextView) bindings[2]);
        mDirtyFlags = -1;
        RoundRelativeLayout centerRL = (RoundRelativeLayout) bindings[7];
        ((ConstraintLayout) bindings[0]).setTag(null);
        mboundView1 = (ImageView) bindings[1];
        mboundView1.setTag(null);
        mboundView4 = (ImageView) bindings[4];
        mboundView4.setTag(null);
        mboundView5 = (ImageView) bindings[5];
        mboundView5.setTag(null);
        mboundView6 = (RoundTextView) bindings[6];
        mboundView6.setTag(null);
        messageText.setTag(null);
        titleText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Made before invalidateAll so the first executeBindings has listeners to attach.
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind bit; setVariable adds bit 1 for a new activity.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean hasPendingBindings = false;
        synchronized (this) {
            if (mDirtyFlags != 0) {
                hasPendingBindings = true;
            }
        }
        return hasPendingBindings;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Id 4 stores the activity, sets bit 1, notifies property 4 and requests a rebind; any
        // other id returns false.
        if (4 == variableId) {
            mActivity = (PermissionGotoSettingActivity) variable;
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            notifyPropertyChanged(4);
            requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String string;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long dirtyFlagsOrMessageId2 = dirtyFlags & 2;
        if (dirtyFlagsOrMessageId2 != 0) {
            if (dirtyFlagsOrMessageId2 != 0) {
                if (Build.VERSION.SDK_INT < 31) {
                    dirtyFlags |= 8;
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 4;
                    dirtyFlags |= 16;
                }
            }
        }
        // All view work waits for bit 2, so setting the activity alone (bit 1) changes no views;
        // that is enough because the click handlers look up mActivity only when clicked.
        if ((dirtyFlags & 2) != 0) {
            int sdkInt = Build.VERSION.SDK_INT;
            ViewBindings.setThrottledClickListener(mboundView1, mCallback1);
            // API 31 splits the two states: on SDK 30, mboundView4 shows, mboundView5 hides, and
            // the texts come from R.string.location_hint and R.string.location; on SDK 31
            // mboundView5 shows and R.string.bluetooth_msg and R.string.bluetooth_title are used.
            ViewBindings.setVisibleIf(mboundView4, sdkInt < 31);
            ViewBindings.setVisibleIf(mboundView5, sdkInt >= 31);
            ViewBindings.setThrottledClickListener(mboundView6, mCallback2);
            TextView messageText = this.messageText;
            String messageString = messageText.getResources().getString(sdkInt < 31 ? R.string.location_hint : R.string.bluetooth_msg);
            TextViewBindingAdapter.setText(messageText, messageString);
            TextView titleText = this.titleText;
            if (sdkInt < 31) {
                string = titleText.getResources().getString(R.string.location);
            } else {
                string = titleText.getResources().getString(R.string.bluetooth_title);
            }
            TextViewBindingAdapter.setText(titleText, string);
            ViewBindings.setMonoFontStyle(this.titleText, Boolean.TRUE);
        }
    }

    @Override
    public void onItemClick(int sourceId, View callbackArg_0) {
        // Named mActivity but local: it stays true when no activity is set, and then both cases
        // return without acting.
        boolean mActivity = true;
        switch (sourceId) {
            // Source 1, attached to mboundView1, finishes the activity; source 2, on mboundView6,
            // opens the app settings.
            case 1:
                PermissionGotoSettingActivity permissionGotoSettingActivity = this.mActivity;
                if (permissionGotoSettingActivity != null) {
                    mActivity = false;
                }
                if (!mActivity) {
                    permissionGotoSettingActivity.finish();
                    return;
                }
                return;
            case 2:
                PermissionGotoSettingActivity permissionGotoSettingActivity2 = this.mActivity;
                if (permissionGotoSettingActivity2 != null) {
                    mActivity = false;
                }
                if (!mActivity) {
                    permissionGotoSettingActivity2.openAppSettings();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
