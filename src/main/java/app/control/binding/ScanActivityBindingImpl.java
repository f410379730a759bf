/*
 * Binds the scan screen to its activity and keeps its margins in step with the activity's
 * configChangeToggle. Dirty bit 4 is the full rebind, bit 2 a newly set activity and bit 1 a
 * toggle change reported through onFieldChange; executeBindings re-registers the toggle and
 * re-applies margins for any of them, but sets the back click listener and fonts only for bit 4. A
 * back click either finishes the activity or opens the drawer, depending on a stored preference.
 */
package app.control.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.taltato.base.wiget.WaveView;
import com.taltato.control.R;
import com.taltato.control.scan.ScanActivity;
import com.taltato.control.scan.view.ScanView;

import app.data.AppPreferences;
import app.router3.RouterHub;
import app.ui.ViewBindings;
import listener.ClickListener;

public final class ScanActivityBindingImpl extends ScanActivityBinding implements ClickListener.ClickCallback {

    /**
     * Slots 10 to 16 are found by view id; slots 0 to 9 come from binding tags, which the
     * constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;

    public final ClickListener mCallback1;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.wave_view, 10);
        sViewsWithIds.put(R.id.scanViewRl, 11);
        sViewsWithIds.put(R.id.deviceList, 12);
        sViewsWithIds.put(R.id.backRl, 13);
        sViewsWithIds.put(R.id.bottom_view, 14);
        sViewsWithIds.put(R.id.indicatorLL, 15);
        sViewsWithIds.put(R.id.getHelp, 16);
    }

    public ScanActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private ScanActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[8] becomes backIcon, bindings[12] scanView and the root in bindings[0]
        // contentLayout; arguments follow the parent's order, not slot order.
        super(bindingComponent, root, (ImageView) bindings[8], (RelativeLayout) bindings[13], (View) bindings[14], (ImageView) bindings[1], (ImageView) bindings[2], (ScanView) bindings[12], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[9], (LinearLayout) bindings[5], (TextView) bindings[4], (ConstraintLayout) bindings[0], (TextView) bindings[3], (WaveView) bindings[10], (LinearLayout) bindings[15], (TextView) bindings[16]);
        mDirtyFlags = -1;
        RelativeLayout scanViewRl = (RelativeLayout) bindings[11];
        this.backIcon.setTag(null);
        this.deviceImage.setTag(null);
        this.ringImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.tipText.setTag(null);
        this.bottomLayout.setTag(null);
        this.bottomText.setTag(null);
        this.contentLayout.setTag(null);
        this.problemText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Id 1 is the only source, so onItemClick does not switch on it.
        this.mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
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
        // Id 4 stores the activity and raises bit 2, so the next pass re-registers its toggle and
        // re-applies margins; other ids return false.
        if (4 == variableId) {
            mActivity = (ScanActivity) variable;
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            notifyPropertyChanged(4);
            requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Slot 0 holds the toggle registered in executeBindings; returning true makes ViewDataBinding
     * request a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeActivityConfigChangeToggle((ObservableField<Boolean>) object, fieldId);
    }

    private boolean onChangeActivityConfigChangeToggle(ObservableField<Boolean> configChangeToggle, int fieldId) {
        // fieldId 0 is the whole-object change an ObservableField reports from set; it raises bit
        // 1.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        ObservableField<Boolean> configChangeToggle;
        Boolean valueOf;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ScanActivity scanActivity = this.mActivity;
        // Mask 7 covers bits 1, 2 and 4, so the toggle registration is refreshed on any change;
        // with no activity, updateRegistration gets null and slot 0 is released.
        if ((dirtyFlags & 7) != 0) {
            if (scanActivity != null) {
                configChangeToggle = scanActivity.configChangeToggle;
            } else {
                configChangeToggle = null;
            }
            // Re-registering each pass keeps slot 0 on the current activity's toggle after
            // setVariable swaps the activity.
            updateRegistration(0, configChangeToggle);
            if (configChangeToggle != null) {
                valueOf = configChangeToggle.get();
            } else {
                valueOf = null;
            }
            ViewDataBinding.safeUnbox(valueOf);
        }
        // The listener and fonts depend on neither the activity nor the toggle, so only the full
        // rebind sets them.
        if ((dirtyFlags & 4) != 0) {
            ViewBindings.setThrottledClickListener(this.backIcon, this.mCallback1);
            TextView title = this.titleText;
            ViewBindings.setRegularFont(title);
            ViewBindings.setMonoFontStyle(this.problemText, Boolean.TRUE);
        }
        // A toggle change sets dirtyFlags to 1; 1 & 7 = 1, so margins are recomputed while the
        // bit-4 block above is skipped. The numbers are passed unchanged to applyScaledMargins.
        if ((7 & dirtyFlags) != 0) {
            ViewBindings.applyScaledMargins(this.deviceImage, 94, 94, null, null, null, null, null, null);
            ViewBindings.applyScaledMargins(this.ringImage, 94, 94, 271, null, null, null, null, null);
            ViewBindings.applyScaledMargins(this.titleText, null, null, 664, null, null, null, null, null);
            ViewBindings.applyScaledMargins(this.subtitleText, null, null, 664, null, null, null, null, null);
            ViewBindings.applyScaledMargins(this.tipText, null, null, null, null, 8, 8, null, null);
            ViewBindings.applyScaledMargins(this.bottomLayout, null, null, 760, null, null, null, null, null);
            ViewBindings.applyScaledMargins(this.bottomText, null, null, null, null, 8, 8, null, null);
            ViewBindings.applyScaledMargins(this.problemText, null, null, null, null, 8, 8, null, null);
        }
    }

    @Override
    public void onItemClick(int sourceId, View callbackArg_0) {
        // The local mActivity stays true when no activity is set, and the click then does nothing.
        boolean mActivity = true;
        ScanActivity scanActivity = this.mActivity;
        if (scanActivity != null) {
            mActivity = false;
        }
        if (!mActivity) {
            AppPreferences preferences = AppPreferences.INSTANCE;
            // When the preference is set, the activity finishes and the flag is cleared, so a
            // later click takes the drawer path; otherwise the drawer activity starts and this
            // activity is not finished here.
            if (preferences.getWidgetGoto()) {
                scanActivity.finish();
                preferences.setWidgetGoto(false);
                return;
            }
            RouterHub.INSTANCE.getDeviceRouter().startDrawerActivity(scanActivity, false, null);
        }
    }
}
