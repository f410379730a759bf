/*
 * Binds one device row to a DualDeviceItem. The item's name fills the state text, its owner flag
 * shows or hides a second text, its change-state flag swaps a progress bar for the icon, and its
 * image id sets the icon. bindItem() and the four observed fields only set bits in dirtyFlags and
 * request a rebind. executeBindings() later takes and clears the bits and refreshes only the views
 * those bits cover. Bits 0x1 to 0x8 are change state, image, owner and name, 0x10 the item and
 * 0x20 a full bind.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;

import com.taltato.ear.two.R;
import com.taltato.ear.two.dual.entity.DualDeviceItem;

import app.ui.ViewBindings;

public final class DeviceItemBindingImpl extends DeviceItemBinding
{
    /**
     * Views located by id, not by tag: slots 5 and 6 of the seven mapped, with slot 6 becoming
     * rootLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * invalidateAll() in the constructor replaces this with 0x20 before any pass runs.
     */
    public long dirtyFlags = -1L;
    public final TextView mboundView2;
    public final ProgressBar mboundView3;
    
    static {
        DeviceItemBindingImpl.sViewsWithIds.put(R.id.name_rl, 5);
        DeviceItemBindingImpl.sViewsWithIds.put(R.id.rl_state, 6);
    }
    
    public DeviceItemBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        // Maps all seven views in one walk of the row's tree.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, DeviceItemBindingImpl.sViewsWithIds));
    }
    
    // Takes the views mapped once from the layout.
    private DeviceItemBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindViews) {
        // Slot 1 becomes stateView, slot 6 rootLayout and slot 3 iconView; slots 2 and 4 are kept
        // here as mboundView2 and mboundView3.
        super(dataBindingComponent, view, (TextView)bindViews[1], (RelativeLayout)bindViews[6], (ImageView)bindViews[3]);
        // Tags are cleared only on views found by tag; rootLayout was found by id, so its tag is
        // left alone.
        this.stateView.setTag((Object)null);
        ((ConstraintLayout)bindViews[0]).setTag((Object)null);
        this.mboundView2 = (TextView)bindViews[2];
        this.mboundView2.setTag((Object)null);
        this.mboundView3 = (ProgressBar)bindViews[4];
        this.mboundView3.setTag((Object)null);
        this.iconView.setTag((Object)null);
        // Stores this binding on the row's root view so it can be looked up from that view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, (Object)this);
        this.invalidateAll();
    }
    
    /**
     * Indices 0 to 3 are change state, image, owner and name, matching the first argument to updateRegistration in
     * executeBindings(). Only n2 of 0 marks a bit.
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
     * Only variable 7, the item, is accepted. It goes through bindItem(), so both paths set the
     * same bit. An object of another type fails the cast.
     */
    @Override
    public final boolean setVariable(final int n, final Object o) {
        if (7 == n) {
            this.bindItem((DualDeviceItem)o);
            return true;
        }
        return false;
    }
    
    /**
     * Stores the item, marks bit 0x10 and asks for a rebind; 0x10 is in every mask in
     * executeBindings(), so a new item refreshes all of the row's views.
     */
    @Override
    public final void bindItem(final DualDeviceItem dualDeviceItem) {
        this.item = dualDeviceItem;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(7);
        this.requestRebind();
    }
    
    /**
     * Copies and clears dirtyFlags under the lock, then reads and registers each item field whose
     * mask meets the copy. Each mask is one field bit plus 0x10 and 0x20. For example, a name
     * change alone (0x8) passes only 0x3F and 0x38, so only the state text is reset.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final DualDeviceItem item = this.item;
        boolean b4 = false;
        Boolean changing;
        Integer image;
        Boolean owner;
        String text;
        if ((dirtyFlags & 0x3FL) != 0x0L) {
            if ((dirtyFlags & 0x31L) != 0x0L) {
                final ObservableField isChangeState = (item != null) ? item.isChangeState() : null;
                // Registering at index 0 routes later changes of this field to onFieldChange(0); a
                // null item drops the previous subscription.
                this.updateRegistration(0, isChangeState);
                if (isChangeState != null) {
                    changing = (Boolean)isChangeState.get();
                }
                else {
                    changing = null;
                }
                // b4 is the opposite of the change state, with null read as false: TRUE gives b4
                // false, while FALSE or null gives b4 true.
                b4 = !ViewDataBinding.safeUnbox(changing);
            }
            else {
                changing = null;
            }
            if ((dirtyFlags & 0x32L) != 0x0L) {
                final ObservableField connectImage = (item != null) ? item.getConnectImage() : null;
                this.updateRegistration(1, connectImage);
                if (connectImage != null) {
                    image = (Integer)connectImage.get();
                }
                else {
                    image = null;
                }
            }
            else {
                image = null;
            }
            if ((dirtyFlags & 0x34L) != 0x0L) {
                final ObservableField ownerDevice = (item != null) ? item.getOwnerDevice() : null;
                this.updateRegistration(2, ownerDevice);
                if (ownerDevice != null) {
                    owner = (Boolean)ownerDevice.get();
                }
                else {
                    owner = null;
                }
            }
            else {
                owner = null;
            }
            if ((dirtyFlags & 0x38L) != 0x0L) {
                final ObservableField name = (item != null) ? item.getName() : null;
                this.updateRegistration(3, name);
                if (name != null) {
                    text = (String)name.get();
                }
                else {
                    text = null;
                }
            }
            else {
                text = null;
            }
        }
        else {
            changing = null;
            image = null;
            owner = null;
            text = null;
        }
        if ((dirtyFlags & 0x38L) != 0x0L) {
            // stateView shows the item's name.
            TextViewBindingAdapter.setText(this.stateView, text);
        }
        if ((dirtyFlags & 0x34L) != 0x0L) {
            ViewBindings.setVisibleIf(this.mboundView2, owner);
        }
        if ((dirtyFlags & 0x31L) != 0x0L) {
            // The progress bar follows the change state and the icon follows its opposite, so both
            // are set in the same step.
            ViewBindings.setVisibleIf(this.mboundView3, changing);
            ViewBindings.setVisibleIf(this.iconView, b4);
        }
        if ((dirtyFlags & 0x32L) != 0x0L) {
            // The icon image is set under its own bit, separate from its visibility, so an image
            // change leaves visibility untouched.
            ViewBindings.setImageResourceOrClear(this.iconView, image);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    /**
     * Sets only 0x20. Every mask in executeBindings() includes that bit, so the whole row is rebound.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32L;
        }
        this.requestRebind();
    }
}
