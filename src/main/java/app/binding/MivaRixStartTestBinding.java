/*
 * Binds the MivaRix start-test layout to its activity, which is kept in the inherited footerText
 * field under variable id 4. A full invalidate gives two text views the mono font and wires
 * hintText to a throttled click listener whose callback ends in onItemClick. A new activity or a
 * change of its configChangeToggle field re-registers for that field and resets the bottom margin
 * of hintText. The click checks the current device firmware version before it either runs the view
 * model's leak check or shows a firmware-update confirm dialog.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import app.binding3.BaseScreenBinding;
import app.text.ByteUtilsKt;
import app.ui.ViewBindings;
import com.taltato.base.view.BaseActivity;
import com.taltato.ear.two.R;
import com.taltato.ear.two.seal.os.MivaRixStartTestActivity;
import device.firmware.DeviceFirmwareHelper;
import app.dialog.ConfirmDialogParams;
import mivarix.FirmwareStartHandler;
import listener.ClickListener;

/**
 * Binding for the MivaRix start-test layout. It also receives the layout's click callback and routes
 * it to onItemClick.
 */
public final class MivaRixStartTestBinding extends BaseScreenBinding implements ClickListener.ClickCallback {

    /**
     * Maps view ids to slots 4 to 7 of the array that mapBindings fills.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public final ClickListener callback;

    /**
     * Bits: 1 is a configChangeToggle change, 2 is a new activity and 4 is a full invalidate. The
     * value -1 stands until the constructor's invalidateAll sets 4.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.msg, 4);
        viewIdMap.put(R.id.voice_iv, 5);
        viewIdMap.put(R.id.voice_msg, 6);
        viewIdMap.put(R.id.noise_iv, 7);
    }

    public MivaRixStartTestBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 8, null, viewIdMap));
    }

    private MivaRixStartTestBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots 1 to 7 go to the base class in the order its constructor takes them; slot 0 is the
        // root layout.
        super(dataBindingComponent, view, (TextView) objArr[4], (ImageView) objArr[7], (TextView) objArr[2], (TextView) objArr[3], (ImageView) objArr[5], (TextView) objArr[6], (TextView) objArr[1]);

        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        constraintLayout.setTag(null);

        subtitleText.setTag(null);
        hintText.setTag(null);
        ((TextView) listView).setTag(null);

        View dataRoot = getRoot();
        dataRoot.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // Routes clicks back to onItemClick on this binding. executeBindings attaches it to
        // hintText only when bit 4 is set.
        callback = new ClickListener(this, 1);
        invalidateAll();
    }

    // Starts the test when the firmware is recent enough, otherwise offers a firmware update.
    @Override
    public void onItemClick(int position, View view) {
        MivaRixStartTestActivity activity = (MivaRixStartTestActivity) this.footerText;
        // With no activity bound yet, the click does nothing.
        if (activity != null) {
            if (ByteUtilsKt.isUpgradeRequired(DeviceFirmwareHelper.INSTANCE.getCurrentVersion(), "1.0.1.85")) {
                activity.getViewModel().checkLeakStatus();
            } else {
                // The title, the message and both button labels are filled from the activity's
                // string resources before the dialog is shown.
                ConfirmDialogParams params = new ConfirmDialogParams();
                params.title.set(activity.getString(R.string.firmware_update));
                params.message.set(activity.getString(R.string.firmware_update_fit_funtion_msg));
                params.positiveText.set(activity.getString(R.string.update));
                params.negativeText.set(activity.getString(R.string.cancel));
                activity.showConfirmDialog(params, new FirmwareStartHandler(activity), null);
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the configChangeToggle registration made in executeBindings.
                return onChangeActivityConfigChangeToggle((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeActivityConfigChangeToggle(ObservableField<Boolean> configChangeToggle, int fieldId) {
        // Only a field id of 0 marks bit 1; any other id is ignored and reported as no change.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Variable id 4 is the activity; any other id is rejected with false.
        if (4 == variableId) {
            footerText = (MivaRixStartTestActivity) value;
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            notifyPropertyChanged(4);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BaseActivity activity = (MivaRixStartTestActivity) this.footerText;
        ObservableField<Boolean> configChangeToggle = null;

        // Mask 7 makes a toggle change, a new activity or a full invalidate re-register the toggle
        // field and redo the margin step.
        long toggleFlags = dirtyFlags & 7L;
        if (toggleFlags != 0L) {
            if (activity != null) {
                configChangeToggle = activity.configChangeToggle;
            }
            // Registration runs even for a null field, which drops any listener left over from an
            // earlier activity.
            updateRegistration(0, configChangeToggle);
            if (configChangeToggle != null) {
                Boolean configChangeToggleValue = configChangeToggle.get();
            }
        }
        // Bit 4 is set only by invalidateAll, so the fonts and the click listener are applied once
        // per full invalidate and not on toggle changes.
        if ((dirtyFlags & 4L) != 0L) {
            Boolean monoFont = Boolean.TRUE;
            ViewBindings.setMonoFontStyle(subtitleText, monoFont);
            ViewBindings.setThrottledClickListener(hintText, callback);
            ViewBindings.setMonoFontStyle((TextView) listView, monoFont);
        }
        if (toggleFlags != 0L) {
            // Runs after any toggle change, new activity or full invalidate, always with false.
            ViewBindings.applyBottomMargin(hintText, Boolean.FALSE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }
}
