/*
 * Keeps one list row in step with a DualDeviceItem. It watches four ObservableFields on the item
 * and turns each into one view property: check box state and visibility, progress bar visibility,
 * owner label visibility and the name text. Changes arrive through setItem or onFieldChange, which
 * set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears the bits and
 * updates only the views whose bits are set. Each bit read, registration and view write is chosen
 * by the same masks.
 */
package app.binding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.taltato.ear.two.R;
import com.taltato.ear.two.dual.entity.DualDeviceItem;

import app.ui.ViewBindings;

public final class EarTwoOsDualDeviceItemBindingImpl extends EarTwoOsDualDeviceItemBinding {

    /**
     * Views located by resource id rather than by binding tag. Their values give their slots, 5 to
     * 7, in the eight-slot array built by mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_state, 5);
        sViewsWithIds.put(R.id.tv_gap_line, 6);
        sViewsWithIds.put(R.id.iv_del, 7);
    }
    // views
    public final ProgressBar progressBar;

    /**
     * Eight slots: 0 is the root, 1 to 4 are views with binding expressions, and 5 to 7 come from
     * sViewsWithIds.
     */
    public EarTwoOsDualDeviceItemBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    /**
     * The casts fix which slot each field takes, for example slot 4 is ownerText and slot 3 is
     * nameText. A layout with a different view type at a slot fails here with ClassCastException.
     */
    private EarTwoOsDualDeviceItemBindingImpl(DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatCheckBox) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[5]
            );
        // views without a field of their own, only type-checked
        ImageView deleteIcon = (ImageView) bindings[7];
        TextView gapLine = (TextView) bindings[6];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Only view here with expressions but no inherited field, so this class keeps its own
        // reference to it.
        this.progressBar = (ProgressBar) bindings[2];
        // Clears the binding tag that mapBindings used to find the view, so the view's tag is free
        // again.
        this.progressBar.setTag(null);
        this.checkBox.setTag(null);
        this.ownerText.setTag(null);
        this.nameText.setTag(null);
        // Stores this binding on the root so that looking up the binding from the view returns
        // this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs last, after every field is set, because it sets the dirty flags that the first
        // executeBindings relies on. Until then mDirtyFlags keeps its all-ones initial value.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is part of every mask in executeBindings. With flags equal to 0x20, the
                // checks 0x20 & 0x31, 0x20 & 0x32 and so on are all non-zero, so a full rebind
                // refreshes every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable java.lang.Object variable)  {
        boolean variableSet = true;
        // Variable id 7 is the only one this row knows. For any other id it returns false so the
        // caller can tell nothing was stored.
        if (7 == variableId) {
            setItem((DualDeviceItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItem(@androidx.annotation.Nullable DualDeviceItem Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 0x10 is in masks 0x31, 0x32, 0x34 and 0x38, so a new item re-reads and
            // re-registers all four of its fields.
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that the property with id 7 changed.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        // Called when a registered observable fires. Slot n maps to bit 1 << n, so slot 2,
        // item.connected, sets 0x4.
        long flag;
        switch (localFieldId) {
            case 0 :
                flag = 0x1L;
                break;
            case 1 :
                flag = 0x2L;
                break;
            case 2 :
                flag = 0x4L;
                break;
            case 3 :
                flag = 0x8L;
                break;
            default :
                return false;
        }
        ObservableField<?> field = (ObservableField<?>) object;
        // Field id 0 is the whole-object change that ObservableField.set sends. Any other id is
        // ignored and returns false, so no rebind happens.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so a change that arrives while views
            // are updating sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean itemIsChangeStateGet = null;
        boolean notItemIsChangeState = false;
        java.lang.Boolean itemOwnerDeviceGet = null;
        boolean itemConnectedGet = false;
        java.lang.String itemNameGet = null;
        DualDeviceItem item = this.item;

        // 0x3f covers all six bits, so the reads below run only if something is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {
                // 0x31 is item.isChangeState, the item itself, or a full rebind.
                if ((dirtyFlags & 0x31L) != 0) {
                        ObservableField<java.lang.Boolean> itemIsChangeState = null;
                        if (item != null) {
                            // read item.isChangeState
                            itemIsChangeState = item.isChangeState();
                        }
                        // Moves listener slot 0 onto the current field. A null item passes null,
                        // which drops the old listener.
                        updateRegistration(0, itemIsChangeState);

                        if (itemIsChangeState != null) {
                            // read item.isChangeState.get()
                            itemIsChangeStateGet = itemIsChangeState.get();
                        }

                        // read !item.isChangeState.get()
                        notItemIsChangeState = !safeUnbox(itemIsChangeStateGet);
                }
                // 0x32 is item.ownerDevice, the item, or a full rebind.
                if ((dirtyFlags & 0x32L) != 0) {
                        ObservableField<java.lang.Boolean> itemOwnerDevice = null;
                        if (item != null) {
                            // read item.ownerDevice
                            itemOwnerDevice = item.getOwnerDevice();
                        }
                        updateRegistration(1, itemOwnerDevice);

                        if (itemOwnerDevice != null) {
                            // read item.ownerDevice.get()
                            itemOwnerDeviceGet = itemOwnerDevice.get();
                        }
                }
                // 0x34 is item.connected, the item, or a full rebind.
                if ((dirtyFlags & 0x34L) != 0) {
                        ObservableField<java.lang.Boolean> itemConnected = null;
                        if (item != null) {
                            // read item.connected
                            itemConnected = item.getConnected();
                        }
                        updateRegistration(2, itemConnected);

                        // read item.connected.get()
                        itemConnectedGet = safeUnbox(itemConnected != null ? itemConnected.get() : null);
                }
                // 0x38 is item.name, the item, or a full rebind.
                if ((dirtyFlags & 0x38L) != 0) {
                        ObservableField<java.lang.String> itemName = null;
                        if (item != null) {
                            // read item.name
                            itemName = item.getName();
                        }
                        updateRegistration(3, itemName);

                        if (itemName != null) {
                            // read item.name.get()
                            itemNameGet = itemName.get();
                        }
                }
        }

        // The view writes reuse the read masks, so each view is touched only when its source was
        // re-read. For example, ownerDevice.set(true) sets 0x2 through onFieldChange, and only the
        // ownerText block runs.
        if ((dirtyFlags & 0x34L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, itemConnectedGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The check box and the progress bar take opposite values of the same flag, so with a
            // non-null state exactly one of them is meant to show.
            ViewBindings.setVisibleIf(this.checkBox, notItemIsChangeState);
            ViewBindings.setVisibleIf(this.progressBar, itemIsChangeStateGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ViewBindings.setVisibleIf(this.ownerText, itemOwnerDeviceGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, itemNameGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.isChangeState
        flag 1 (0x2L): item.ownerDevice
        flag 2 (0x4L): item.connected
        flag 3 (0x8L): item.name
        flag 4 (0x10L): item
        flag 5 (0x20L): null
    flag mapping end*/
}
