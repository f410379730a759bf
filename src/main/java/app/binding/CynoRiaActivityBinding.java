/*
 * Binds a connection screen's layout to a CynoRiaViewModel and a CynoRiaActivity. A switch follows
 * the connected flag, four views show or hide with the online flag, and one text shows the title.
 * A tap on the status text opens a confirm dialog. Setters and observed-field changes only set
 * bits in dirtyFlags and request a rebind; executeBindings() later takes and clears those bits
 * under the same lock and refreshes only the views whose masks they hit. Bits 0x1, 0x2 and 0x4
 * track the connected, online and title fields, 0x10 the view model and 0x20 a full bind.
 */
package app.binding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import com.taltato.base.dialog.confirm.ConfirmMsgDialog;
import com.taltato.ear.two.R;
import com.taltato.ear.two.dual.CynoRiaActivity;
import dual.DismissWarningDialogAction;
import dual.CynoRiaViewModel;
import dual.ToggleConnectionAction;

import listener.ClickListener;
import app.ui.ViewBindings;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class CynoRiaActivityBinding extends ConnectBaseBinding implements ClickListener.ClickCallback
{
    /**
     * Views located by id instead of by tag, each with the slot it lands in; here slots 7 and 8 of
     * the nine mapped.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The constructor ends by calling invalidateAll(), which replaces this with 0x20, so the first executeBindings() pass
     * sees only the full-bind bit.
     */
    public long dirtyFlags = -1L;
    public final View mboundView2;
    public final TextView mboundView4;
    public final TextView mboundView5;
    /**
     * Click handler with id 1 that forwards taps to onItemClick(); it is attached to the status
     * text only on a full bind.
     */
    public final ClickListener clickCallback;
    
    static {
        CynoRiaActivityBinding.sViewsWithIds.put(R.id.cl_dual_enable, 7);
        CynoRiaActivityBinding.sViewsWithIds.put(R.id.tv_dual_connect, 8);
    }
    
    public CynoRiaActivityBinding(final DataBindingComponent dataBindingComponent, final View view) {
        // Maps all nine views out of the inflated tree in one walk; the array then feeds the
        // private constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, null, CynoRiaActivityBinding.sViewsWithIds));
    }
    
    // Takes the views mapped once from the layout.
    private CynoRiaActivityBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindViews) {
        // Slots 1, 2 and 6 become the switch, the status text and the device list held by the base
        // class; slots 3 to 5 are kept in this class.
        super(dataBindingComponent, view, (SwitchCompat)bindViews[1], (TextView)bindViews[2], (RecyclerView)bindViews[6]);
        // Each view found by tag has its tag cleared once mapped.
        this.mSwitch.setTag((Object)null);
        this.mStatusText.setTag((Object)null);
        ((LinearLayoutCompat)bindViews[0]).setTag((Object)null);
        this.mboundView2 = (View)bindViews[3];
        this.mboundView2.setTag((Object)null);
        this.mboundView4 = (TextView)bindViews[4];
        this.mboundView4.setTag((Object)null);
        this.mboundView5 = (TextView)bindViews[5];
        this.mboundView5.setTag((Object)null);
        this.mDeviceList.setTag((Object)null);
        // Stores this binding on the root view so it can be looked up from that view later.
        view.setTag(androidx.databinding.library.R.id.dataBinding, (Object)this);
        // The callback must exist before invalidateAll(), because the first pass attaches it to
        // the status text.
        this.clickCallback = new ClickListener((ClickListener.ClickCallback)this, 1);
        this.invalidateAll();
    }
    
    /**
     * Sets the dirty bit for index n, which matches the first argument to updateRegistration in executeBindings(). Only n2 of 0
     * marks a bit; any other index or n2 returns false.
     */
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        final boolean b = true;
        // Each case pairs one registration index with one low bit: 0 connected, 1 online, 2 title.
        switch (n) {
            default: {
                return false;
            }
            case 2: {
                if (n2 == 0) {
                    // Uses the same lock as executeBindings(), so a change that lands while a pass
                    // runs sets a bit for the next pass instead of being lost.
                    synchronized (this) {
                        this.dirtyFlags |= 0x4L;
                        return b;
                    }
                }
                return false;
            }
            case 1: {
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                        return b;
                    }
                }
                return false;
            }
            case 0: {
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                        return b;
                    }
                }
                return false;
            }
        }
    }
    
    /**
     * Variable 4 is the activity and 7 the view model; other ids return false, and an object of
     * the wrong type fails the cast. The activity bit 0x8 is in no mask in executeBindings(), so a new activity
     * changes no view and is read only on click.
     */
    @Override
    public final boolean setVariable(final int n, final Object o) {
        if (4 == n) {
            this.mActivity = (CynoRiaActivity)o;
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            this.notifyPropertyChanged(4);
            // requestRebind() schedules executeBindings() rather than running it here.
            this.requestRebind();
            return true;
        }
        if (7 == n) {
            this.mViewModel = (CynoRiaViewModel)o;
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            this.notifyPropertyChanged(7);
            this.requestRebind();
            return true;
        }
        return false;
    }
    
    /**
     * Runs when the status text is tapped; the id n is not checked, since only one callback
     * exists. With no activity it does nothing, and a null view model throws. While the view
     * model's switching value is TRUE the tap is ignored. Otherwise it captures the current
     * connected state, fills the four reboot texts and shows the dialog. The dialog's confirm
     * action gets that state, and its dismiss action gets the activity.
     */
    @Override
    public final void onItemClick(final int n, final View view) {
        final CynoRiaActivity mActivity = this.mActivity;
        final CynoRiaViewModel mViewModel = this.mViewModel;
        final boolean b = mActivity != null;
        if (b) {
            Objects.requireNonNull(mActivity);
            Intrinsics.checkNotNullParameter(mViewModel, "viewModel");
            // areEqual treats null as not TRUE, so a switching value that was never set still lets
            // the dialog open.
            if (!Intrinsics.areEqual(mViewModel.switching.getValue(), Boolean.TRUE)) {
                final Boolean connected = mViewModel.connected.get();
                // A null connected value counts as false, so the toggle action always receives a
                // plain boolean.
                final boolean booleanValue = connected == null ? Boolean.FALSE : connected;
                mActivity.getRebootTexts().confirmText.set(mActivity.getString(R.string.dual_connection_reboot));
                mActivity.getRebootTexts().cancelText.set(mActivity.getString(R.string.cancel));
                mActivity.getRebootTexts().titleText.set(mActivity.getString(R.string.dual_connection_pop_title));
                mActivity.getRebootTexts().content.set(mActivity.getString(R.string.dual_connection_pop_detail));
                final ConfirmMsgDialog warningDialog = mActivity.getRebootDialog();
                // Before the dialog exists this raises Kotlin's uninitialized-property exception
                // instead of a null pointer error.
                if (warningDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("warningDialog");
                    throw null;
                }
                warningDialog.show(mActivity, mActivity.getRebootTexts(), new ToggleConnectionAction(mViewModel, booleanValue, mActivity), new DismissWarningDialogAction(mActivity));
            }
        }
    }
    
    /**
     * Copies dirtyFlags and clears it under the lock, then tests each mask against that copy. Each
     * mask is one field bit plus 0x10 and 0x20. For example, 0x31 is connected 0x1, view model
     * 0x10 and full bind 0x20, so a connected change alone refreshes only the switch. A new view
     * model refreshes every field view.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final CynoRiaViewModel mViewModel = this.mViewModel;
        boolean b = false;
        String text = null;
        Boolean online = null;
        // 0x37 joins all three field bits with the view model and the full bind; the activity bit
        // 0x8 is outside it.
        if ((dirtyFlags & 0x37L) != 0x0L) {
            if ((dirtyFlags & 0x31L) != 0x0L) {
                final ObservableField connected = (mViewModel != null) ? mViewModel.connected : null;
                // Registering index 0 subscribes to the current connected field so its changes
                // reach onFieldChange(0); with a null view model the field is null and the old
                // subscription is dropped.
                this.updateRegistration(0, connected);
                // safeUnbox turns a null Boolean into false, so the switch is unchecked when there
                // is no view model.
                b = ViewDataBinding.safeUnbox((connected != null) ? (Boolean)connected.get() : null);
            }
            if ((dirtyFlags & 0x32L) != 0x0L) {
                final ObservableField onlineValue = (mViewModel != null) ? mViewModel.online : null;
                this.updateRegistration(1, onlineValue);
                // online stays a nullable Boolean and is passed as is to setVisibleIf.
                if (onlineValue != null) {
                    online = (Boolean)onlineValue.get();
                }
                else {
                    online = null;
                }
            }
            else {
                online = null;
            }
            if ((dirtyFlags & 0x34L) != 0x0L) {
                final ObservableField title = (mViewModel != null) ? mViewModel.title : null;
                this.updateRegistration(2, title);
                if (title != null) {
                    text = (String)title.get();
                }
            }
        }
        else {
            text = null;
        }
        if ((dirtyFlags & 0x31L) != 0x0L) {
            CompoundButtonBindingAdapter.setChecked(this.mSwitch, b);
        }
        if ((dirtyFlags & 0x20L) != 0x0L) {
            // Set only on a full bind, since the callback is final and never changes.
            ViewBindings.setThrottledClickListener(this.mStatusText, this.clickCallback);
        }
        if ((dirtyFlags & 0x32L) != 0x0L) {
            // The three views and the device list share one online flag and are always updated
            // together.
            ViewBindings.setVisibleIf(this.mboundView2, online);
            ViewBindings.setVisibleIf(this.mboundView4, online);
            ViewBindings.setVisibleIf(this.mboundView5, online);
            ViewBindings.setVisibleIf(this.mDeviceList, online);
        }
        if ((dirtyFlags & 0x34L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView5, text);
        }
    }
    
    /**
     * Stays true from any setter or field change until the next pass clears the bits.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    /**
     * Sets only 0x20. Every mask in executeBindings() includes that bit, so every view is rebound.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32L;
        }
        this.requestRebind();
    }
}
