/*
 * Binds a second connection screen to a CynoRiaViewModel and an OSCynoRiaActivity. The switch
 * follows the connected flag, two texts and the device list show or hide with the online flag, and
 * one text shows the title. A tap on the switch opens a confirm dialog, and the activity's
 * configChangeToggle triggers a fresh bottom margin on the device list. Setters and observed
 * fields only set bits; executeBindings() takes and clears them under the lock and updates only
 * the views their masks cover. Bits 0x1 to 0x8 are connected, online, title and toggle; 0x10 is
 * the activity, 0x20 the view model and 0x40 a full bind.
 */
package app.binding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import com.taltato.base.view.BaseActivity;
import com.taltato.base.wiget.SwitchClickCompat;
import com.taltato.ear.two.R;
import com.taltato.ear.two.dual.os.OSCynoRiaActivity;
import dual.CynoRiaViewModel;
import cynoria.ui.ToggleConnectionAction;

import listener.ClickListener;
import app.ui.ViewBindings;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class OsCynoRiaBinding extends CynoRiaBaseBinding implements ClickListener.ClickCallback
{
    /**
     * Views located by id, landing in slots 5 to 7 of the eight mapped.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * invalidateAll() in the constructor replaces this with 0x40 before the first pass.
     */
    public long dirtyFlags = -1L;
    public final TextView mboundView2;
    public final TextView mboundView3;
    /**
     * Click handler with id 1; it is attached to the switch on a full bind and calls
     * onItemClick().
     */
    public final ClickListener clickCallback;
    
    static {
        OsCynoRiaBinding.sViewsWithIds.put(R.id.tv_summary, 5);
        OsCynoRiaBinding.sViewsWithIds.put(R.id.rl_switch, 6);
        OsCynoRiaBinding.sViewsWithIds.put(R.id.my_device, 7);
    }
    
    public OsCynoRiaBinding(final DataBindingComponent dataBindingComponent, final View view) {
        // Maps all eight views in one walk of the inflated tree.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, OsCynoRiaBinding.sViewsWithIds));
    }
    
    // Takes the views mapped once from the layout.
    private OsCynoRiaBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindViews) {
        // Slot 1 becomes the switch and slot 4 the device list in the base class; slots 2 and 3
        // are kept here.
        super(dataBindingComponent, view, (SwitchClickCompat)bindViews[1], (RecyclerView)bindViews[4]);
        ((ConstraintLayout)bindViews[0]).setTag((Object)null);
        this.mboundView2 = (TextView)bindViews[2];
        this.mboundView2.setTag((Object)null);
        this.mboundView3 = (TextView)bindViews[3];
        this.mboundView3.setTag((Object)null);
        this.switchView.setTag((Object)null);
        this.deviceList.setTag((Object)null);
        // Stores this binding on the root view so it can be looked up from that view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, (Object)this);
        // The callback must exist before invalidateAll(), because the first pass attaches it to
        // the switch.
        this.clickCallback = new ClickListener((ClickListener.ClickCallback)this, 1);
        this.invalidateAll();
    }
    
    /**
     * Index 3 is the activity's configChangeToggle, and indices 0 to 2 are the view-model values, matching
     * the first argument to updateRegistration in executeBindings(). Only n2 of 0 marks a bit.
     */
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        final boolean b = true;
        switch (n) {
            default: {
                return false;
            }
            case 3: {
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x8L;
                        return b;
                    }
                }
                return false;
            }
            case 2: {
                if (n2 == 0) {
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
     * Variable 4 is the activity (0x10) and 7 the view model (0x20); other ids return false. A new
     * activity does rebind here, because 0x10 is in the configChangeToggle mask.
     */
    @Override
    public final boolean setVariable(final int n, final Object o) {
        if (4 == n) {
            this.osActivity = (OSCynoRiaActivity)o;
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            this.notifyPropertyChanged(4);
            this.requestRebind();
            return true;
        }
        if (7 == n) {
            this.viewModel = (CynoRiaViewModel)o;
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            this.notifyPropertyChanged(7);
            this.requestRebind();
            return true;
        }
        return false;
    }
    
    /**
     * Runs when the switch is tapped. It needs an activity, throws if the view model is null, and
     * ignores the tap while switching is TRUE. Otherwise it records the connected state, with null
     * read as false, fills the reboot popup texts, and asks the activity for a confirm dialog
     * whose confirm action toggles from that recorded state. The third argument is null, so no
     * dismiss action is passed.
     */
    @Override
    public final void onItemClick(final int n, final View view) {
        final OSCynoRiaActivity osActivity = this.osActivity;
        final CynoRiaViewModel viewModel = this.viewModel;
        final boolean b = osActivity != null;
        if (b) {
            Objects.requireNonNull(osActivity);
            Intrinsics.checkNotNullParameter(viewModel, "viewModel");
            // areEqual treats null as not TRUE, so an unset switching value still lets the dialog
            // open.
            if (!Intrinsics.areEqual(viewModel.switching.getValue(), Boolean.TRUE)) {
                final Boolean connected = viewModel.connected.get();
                final boolean booleanValue = connected == null ? Boolean.FALSE : connected;
                // The texts go into rebootPopup before the dialog is requested, so it opens with
                // them.
                osActivity.getRebootPopup().confirmText.set(osActivity.getString(R.string.dual_connection_reboot));
                osActivity.getRebootPopup().cancelText.set(osActivity.getString(R.string.cancel));
                osActivity.getRebootPopup().titleText.set(osActivity.getString(R.string.dual_connection_pop_title));
                osActivity.getRebootPopup().content.set(osActivity.getString(R.string.dual_connection_pop_detail));
                osActivity.showConfirmDialog(osActivity.getRebootPopup(), new ToggleConnectionAction(viewModel, booleanValue), null);
            }
        }
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read through its BaseActivity type, which is where configChangeToggle is reached.
        final BaseActivity osActivity = this.osActivity;
        final CynoRiaViewModel viewModel = this.viewModel;
        String text = null;
        Boolean online = null;
        // 0x58 = status flag 0x8 + activity 0x10 + full bind 0x40. It gates both the configChangeToggle
        // read and the applyBottomMargin call below.
        final long n = 0x58L & dirtyFlags;
        if (n != 0L) {
            final ObservableField statusFlag = (osActivity != null) ? osActivity.configChangeToggle : null;
            // Registering index 3 is what lets a toggle change reach onFieldChange(3) and set bit
            // 0x8; a null activity drops the old subscription.
            this.updateRegistration(3, statusFlag);
            if (statusFlag != null) {
                final Boolean b = (Boolean)statusFlag.get();
            }
        }
        boolean checked = false;
        // 0x67 joins the three view-model field bits with the view model 0x20 and full bind 0x40,
        // and leaves out the activity bit. For example, a new activity sets 0x10, which passes
        // only the 0x58 test, so only the margin step runs.
        if ((dirtyFlags & 0x67L) != 0x0L) {
            if ((dirtyFlags & 0x61L) != 0x0L) {
                final ObservableField connected = (viewModel != null) ? viewModel.connected : null;
                this.updateRegistration(0, connected);
                // safeUnbox turns a null Boolean into false, so the switch is unchecked with no
                // view model.
                checked = ViewDataBinding.safeUnbox((connected != null) ? (Boolean)connected.get() : null);
            }
            if ((dirtyFlags & 0x62L) != 0x0L) {
                final ObservableField onlineValue = (viewModel != null) ? viewModel.online : null;
                this.updateRegistration(1, onlineValue);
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
            if ((dirtyFlags & 0x64L) != 0x0L) {
                final ObservableField title = (viewModel != null) ? viewModel.title : null;
                this.updateRegistration(2, title);
                if (title != null) {
                    text = (String)title.get();
                }
            }
        }
        else {
            text = null;
        }
        if ((dirtyFlags & 0x62L) != 0x0L) {
            // Both texts and the device list share one online flag and are always updated
            // together.
            ViewBindings.setVisibleIf(this.mboundView2, online);
            ViewBindings.setVisibleIf(this.mboundView3, online);
            ViewBindings.setVisibleIf(this.deviceList, online);
        }
        if ((dirtyFlags & 0x64L) != 0x0L) {
            // The title lands in the second of the two online-gated texts.
            TextViewBindingAdapter.setText(this.mboundView3, text);
        }
        if ((dirtyFlags & 0x61L) != 0x0L) {
            CompoundButtonBindingAdapter.setChecked(this.switchView, checked);
        }
        if ((dirtyFlags & 0x40L) != 0x0L) {
            // Set only on a full bind, since the callback is final and never changes.
            ViewBindings.setThrottledClickListener(this.switchView, this.clickCallback);
        }
        // applyBottomMargin always receives FALSE here. configChangeToggle only decides when it is applied again.
        if (n != 0L) {
            ViewBindings.applyBottomMargin(this.deviceList, Boolean.FALSE);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    /**
     * Sets only 0x40. Every mask in executeBindings() includes that bit, so every view is rebound.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 64L;
        }
        this.requestRebind();
    }
}
