/*
 * Binds the personalised ANC test screen, whose one bound view, statusText, starts the test when
 * tapped. Setting the activity, or a change in its configChangeToggle, marks a dirty bit and
 * requests a rebind. executeBindings then takes and clears the bits under the lock, re-registers
 * configChangeToggle and applies the bottom margin. On a tap, onItemClick drops repeats within 700
 * ms, launches runAncTest in the view model's coroutine scope and logs a run_anc_test event.
 */
package app.binding;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.bigdata.EventLogger;
import com.taltato.base.view.BaseActivity;
import com.taltato.ear.two.R;
import com.taltato.ear.two.anc.personalised.os.PersonalisedOsTestActivity;
import com.taltato.event.log.database.entity.EventParams;
import kotlin.jvm.internal.Intrinsics;
import listener.ClickListener;
import anctest.PersonalisedTestViewModel;
import anctest.RunAncTestCoroutineKt;
import app.ui.ViewBindings;

/**
 * Binds the personalised ANC test screen. Its one callback starts the test. Dirty bits: 0x1
 * configChangeToggle, 0x2 activity, 0x4 first binding.
 */
public final class PersonalisedOsTestBindingImpl extends PersonalisedOsTestBinding implements ClickListener.ClickCallback {

    /**
     * Callback id 1, attached to statusText on the first binding. onItemClick ignores the id
     * because this is the only callback.
     */
    public final ClickListener mCallback3;

    public long mDirtyFlags = -1L;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @Override // listener.ClickListener.ClickCallback
    public final void onItemClick(int i, View view) {
        // A null activity, as before setVariable has run, makes the tap a no-op.
        PersonalisedOsTestActivity personalisedOsTestActivity = this.activity;
        if (personalisedOsTestActivity != null) {
            // Ignore taps that come within 700 ms of the last accepted one.
            if (personalisedOsTestActivity.startedAt > System.currentTimeMillis() - 700L) {
                return;
            }
            // The stamp is taken before the view model check. Example: after a tap accepted at
            // 10,000 ms, a tap at 10,500 is dropped because 10,000 > 9,800. A tap at 10,800 passes
            // because 10,000 > 10,100 is false, and startedAt becomes 10,800.
            personalisedOsTestActivity.startedAt = System.currentTimeMillis();
            PersonalisedTestViewModel personalisedTestViewModel = personalisedOsTestActivity.viewModel;
            if (personalisedTestViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // Runs runAncTest on the IO dispatcher in the view model's scope. The click
            // thread does not wait for the test.
            BuildersKt.launch(ViewModelKt.getViewModelScope(personalisedTestViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> RunAncTestCoroutineKt.runAncTest(personalisedTestViewModel, continuation));
            // Logged as soon as launch returns, without waiting for the test to finish.
            EventLogger.INSTANCE.logEvent(new EventParams("run_anc_test", "0", "int"), "App_Device", true);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means bits set during this pass start another
            // pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BaseActivity baseActivity = this.activity;
        ObservableField<Boolean> loadingField = null;
        // 7 covers configChangeToggle, the activity and first binding. Any of them re-registers
        // configChangeToggle.
        long loadingDirty = 7L & dirtyFlags;
        if (loadingDirty != 0L) {
            if (baseActivity != null) {
                loadingField = baseActivity.configChangeToggle;
            }
            // Slot 0 ties configChangeToggle to bit 0x1; registering null unregisters the slot.
            updateRegistration(0, loadingField);
            if (loadingField != null) {
                Boolean loading = loadingField.get();
            }
        }
        // First binding only, so the click listener is attached once.
        if ((dirtyFlags & 4L) != 0L) {
            ViewBindings.setThrottledClickListener(this.statusText, this.mCallback3);
        }
        if (loadingDirty != 0L) {
            // Always gets FALSE and is reapplied whenever the activity or configChangeToggle
            // changes.
            ViewBindings.applyBottomMargin(this.statusText, Boolean.FALSE);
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
            // Sets only the first-binding bit 0x4. It lies inside the mask 7, so the next pass
            // re-registers the field, reattaches the listener and reapplies the margin.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Only local id 0 (configChangeToggle) is observed. Only whole-object notifications (field id
     * 0) mark it dirty.
     */
    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        boolean changed = false;
        if (i != 0) {
            return false;
        }
        ObservableField<?> field = (ObservableField<?>) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Only variable id 4, the activity, is accepted; other ids return false. A wrong type
        // throws ClassCastException before any bit is set.
        if (4 != i) {
            return false;
        }
        this.activity = (PersonalisedOsTestActivity) obj;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(4);
        requestRebind();
        return true;
    }

    static {
        // Thirteen views are located by id into slots 2 to 14, leaving slot 0 for the
        // ConstraintLayout and slot 1 for statusText.
        sViewsWithIds.put(R.id.msg, 2);
        sViewsWithIds.put(R.id.earbuds_on, 3);
        sViewsWithIds.put(R.id.icon_earbuds_on, 4);
        sViewsWithIds.put(R.id.title_earbuds_on, 5);
        sViewsWithIds.put(R.id.msg_earbuds_on, 6);
        sViewsWithIds.put(R.id.remain_still, 7);
        sViewsWithIds.put(R.id.icon_remain_still, 8);
        sViewsWithIds.put(R.id.title_remain_still, 9);
        sViewsWithIds.put(R.id.msg_remain_still, 10);
        sViewsWithIds.put(R.id.no_calls, 11);
        sViewsWithIds.put(R.id.icon_no_calls, 12);
        sViewsWithIds.put(R.id.title_no_calls, 13);
        sViewsWithIds.put(R.id.msg_no_calls, 14);
    }

    public PersonalisedOsTestBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Fifteen slots, filled from binding tags and from sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 15, null, sViewsWithIds));
    }

    private PersonalisedOsTestBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 1 becomes statusText in the base class, which is the view the click listener and
        // margin use.
        super(dataBindingComponent, view, (TextView) bindings[1]);
        ConstraintLayout earbudsOn = (ConstraintLayout) bindings[3];
        ImageView iconEarbudsOn = (ImageView) bindings[4];
        ImageView iconNoCalls = (ImageView) bindings[12];
        ImageView iconRemainStill = (ImageView) bindings[8];
        TextView msg = (TextView) bindings[2];
        TextView msgEarbudsOn = (TextView) bindings[6];
        TextView msgNoCalls = (TextView) bindings[14];
        TextView msgRemainStill = (TextView) bindings[10];
        ConstraintLayout noCalls = (ConstraintLayout) bindings[11];
        ConstraintLayout remainStill = (ConstraintLayout) bindings[7];
        TextView statusTextView = (TextView) bindings[1];
        TextView titleEarbudsOn = (TextView) bindings[5];
        TextView titleNoCalls = (TextView) bindings[13];
        TextView titleRemainStill = (TextView) bindings[9];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.statusText.setTag(null);
        // Tags the root view with this binding so the library can find the binding again from the
        // view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Created before invalidateAll because the first executeBindings attaches it.
        this.mCallback3 = new ClickListener(this, 1);
        invalidateAll();
    }
}
