/*
 * Binds the pairing screen to a BasePairActivity: it spaces views through ViewBindings, sets a
 * font on the title, and sends clicks on the main button and the footer text to the activity.
 * setVariable stores the activity. executeBindings then registers the activity's
 * configChangeToggle, so a later toggle change comes back through onFieldChange and the margins
 * are applied again. Bit 1 marks a toggle change, bit 2 a new activity, and bit 4 a full rebind
 * from invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;

import com.airbnb.lottie.LottieAnimationView;
import com.taltato.base.view.BaseActivity;
import com.taltato.base.wiget.RoundTextView;
import com.taltato.ear.base.R;
import com.taltato.telrolio.pair.BasePairActivity;

import listener.ClickListener;
import app.ui.ViewBindings;

public final class PairBinding extends PairActivityBindingBase implements ClickListener.ClickCallback {
    /**
     * Listener with id 1, put on textFooter, which leads to finishWithSuccess.
     */
    public final ClickListener mCallback10;
    /**
     * Listener with id 2, put on buttonMain, which leads to startPairing.
     */
    public final ClickListener mCallback9;
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 7 to 13 are filled by id; the constructor asks mapBindings for 14 slots in all.
        sViewsWithIds.put(R.id.center_view, 7);
        sViewsWithIds.put(R.id.left_ear_relative, 8);
        sViewsWithIds.put(R.id.ear_left, 9);
        sViewsWithIds.put(R.id.right_ear_relative, 10);
        sViewsWithIds.put(R.id.ear_right, 11);
        sViewsWithIds.put(R.id.animalLeftView, 12);
        sViewsWithIds.put(R.id.animalRightView, 13);
    }

    public PairBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 14, null, sViewsWithIds));
    }

    @Override // listener.ClickListener.ClickCallback
    public final void onItemClick(int i, View view) {
        // Both branches do nothing until an activity has been set.
        if (i == 1) {
            BasePairActivity basePairActivity = this.activity;
            boolean basePairActivityNotNull = basePairActivity != null;
            if (basePairActivityNotNull) {
                basePairActivity.finishWithSuccess();
                return;
            }
            return;
        }
        if (i == 2) {
            BasePairActivity basePairActivity2 = this.activity;
            boolean basePairActivity2NotNull = basePairActivity2 != null;
            if (basePairActivity2NotNull) {
                basePairActivity2.startPairing();
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BaseActivity baseActivity = this.activity;
        // Mask 7 covers bits 1, 2 and 4, so a toggle change, a new activity or a full rebind each
        // re-reads the toggle and reapplies the margins.
        long activityDirtyFlags = 7 & dirtyFlags;
        if (activityDirtyFlags != 0) {
            ObservableField observableField = baseActivity != null ? baseActivity.configChangeToggle : null;
            // Registers under local id 0, so later changes arrive at onFieldChange case 0.
            updateRegistration(0, observableField);
            ViewDataBinding.safeUnbox(observableField != null ? (Boolean) observableField.get() : null);
        }
        if (activityDirtyFlags != 0) {
            // Reapplied whenever mask 7 matches, so a configuration toggle spaces every view in
            // this block again.
            ViewBindings.applyScaledMargins(this.layoutTop, 1080, 920, null, null, null, null, null, null);
            ViewBindings.applyScaledMargins(this.textTitle, null, null, null, 64, null, null, null, null);
            ViewBindings.applyScaledMargins(this.layoutMiddle, 1080, 920, null, null, null, null, null, null);
            ViewBindings.applyScaledMargins(this.textFooter, null, null, null, null, 16, 16, null, null);
            ViewBindings.applyBottomMargin(this.textFooter, Boolean.FALSE);
            ViewBindings.applyScaledMargins(this.animationView, null, null, null, null, null, null, null, null);
            ViewBindings.applyScaledMargins(this.buttonMain, null, null, null, 16, 16, 16, null, null);
        }
        // Bit 4 comes only from invalidateAll, so the font and click listeners are set once per
        // full rebind.
        if ((dirtyFlags & 4) != 0) {
            ViewBindings.setRegularFont(this.textTitle);
            ViewBindings.setThrottledClickListener(this.textFooter, this.mCallback10);
            ViewBindings.setThrottledClickListener(this.buttonMain, this.mCallback9);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Only local field 0, the toggle, is observed; any other id asks for no rebind.
        if (i != 0) {
            return false;
        }
        return onChangeActivityConfigChangeToggle((ObservableField) obj, i2);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Only variable id 4, the activity, is accepted; setting it marks bit 2, which mask 7
        // includes.
        if (4 != i) {
            return false;
        }
        this.activity = (BasePairActivity) obj;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(4);
        requestRebind();
        return true;
    }

    private PairBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (ImageView) objArr[12], (ImageView) objArr[13], (RelativeLayout) objArr[3], (ImageView) objArr[9], (TextView) objArr[6], (ImageView) objArr[11], (RelativeLayout) objArr[2], (RelativeLayout) objArr[8], (ConstraintLayout) objArr[0], (RelativeLayout) objArr[10], (TextView) objArr[4], (LottieAnimationView) objArr[1], (RoundTextView) objArr[5]);
        // Starts with every bit set; invalidateAll at the end overwrites this with 4.
        this.mDirtyFlags = -1L;
        // The center view has no field; it is only looked up and type-checked.
        View centerView = (View) objArr[7];
        this.layoutTop.setTag(null);
        this.textTitle.setTag(null);
        this.layoutMiddle.setTag(null);
        this.contentLayout.setTag(null);
        this.textFooter.setTag(null);
        this.animationView.setTag(null);
        this.buttonMain.setTag(null);
        // Lets the binding be found again from its root view through the data binding tag key.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // These ids must match the branches in onItemClick: 2 is startPairing and 1
        // is finishWithSuccess.
        this.mCallback9 = new ClickListener(this, 2);
        this.mCallback10 = new ClickListener(this, 1);
        // Must come after both callbacks exist, because executeBindings installs them.
        invalidateAll();
    }

    /**
     * Called when the registered toggle reports a change. Field id 0 sets bit 1 and returns true,
     * which schedules a rebind; any other field id is ignored.
     */
    private boolean onChangeActivityConfigChangeToggle(ObservableField observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }
}
