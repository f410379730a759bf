/*
 * Binds one DeviceItemModel to a device row through dirty bits. Each of the model's six
 * observables owns one bit, and setViewModel and invalidateAll set higher bits. Field changes and
 * variable sets only mark bits and call requestRebind. executeBindings later takes and clears the
 * bits under the object lock, re-reads only the matching observables and writes only the views
 * whose masks match. The shown name comes from BluetoothBroadcast by the model's address and
 * prefers an alias read by reflection.
 */
package app.control.binding;

import android.bluetooth.BluetoothDevice;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.taltato.base.wiget.RoundTextView;
import com.taltato.control.R;

import adapter.TextBindingAdapter;
import bluetooth.broadcast.BluetoothBroadcast;
import app.device2.DeviceItemModel;
import app.ui.ViewBindings;

import java.lang.reflect.Method;

public final class DeviceNameBinding
extends ConnectionBaseBinding {
    /**
     * Bits 0x1 to 0x20 are observable slots 0 to 5, 0x40 marks a new view model and 0x80 a full
     * invalidate. The constructor's invalidateAll replaces the all-ones start value with 0x80.
     */
    public long mDirtyFlags = -1L;
    public final ImageView mboundView3;
    public final ImageView mboundView4;

    public DeviceNameBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, null));
    }

    private DeviceNameBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Array slots 2 and 1 become the primary and secondary buttons, and 5 and 6 the name and
        // status text. Slot 0 is the root layout and slots 3 and 4 are the two icons.
        super(dataBindingComponent, view, (RoundTextView)bindings[2], (RoundTextView)bindings[1], (TextView)bindings[5], (TextView)bindings[6]);
        this.primaryButton.setTag(null);
        ((ConstraintLayout)bindings[0]).setTag(null);
        this.mboundView3 = (ImageView)bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView)bindings[4];
        this.mboundView4.setTag(null);
        this.secondaryButton.setTag(null);
        this.deviceNameView.setTag(null);
        this.statusView.setTag(null);
        // Storing this binding under the dataBinding tag lets later binding lookups on the root
        // view return this instance; invalidateAll then schedules the first full pass.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled = false;
        switch (localFieldId) {
            case 0: {
                ObservableInt observableInt = (ObservableInt)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                        handled = true;
                    }
                }
                return handled;
            }
            case 1: {
                ObservableBoolean observableBoolean = (ObservableBoolean)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                        handled = true;
                    }
                }
                return handled;
            }
            case 2: {
                ObservableInt observableInt = (ObservableInt)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                        handled = true;
                    }
                }
                return handled;
            }
            case 3: {
                ObservableBoolean observableBoolean = (ObservableBoolean)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8L;
                        handled = true;
                    }
                }
                return handled;
            }
            case 4: {
                ObservableBoolean observableBoolean = (ObservableBoolean)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                        handled = true;
                    }
                }
                return handled;
            }
            case 5: {
                ObservableBoolean observableBoolean = (ObservableBoolean)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x20L;
                        handled = true;
                    }
                }
                return handled;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final void setViewModel(DeviceItemModel deviceItemModel) {
        // The model is stored before the 0x40 bit is set, so the next pass, which reads viewModel
        // after taking the bits, sees it. Every mask in executeBindings contains 0x40, so a new
        // model refreshes all views.
        this.viewModel = deviceItemModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(3);
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        boolean handled = true;
        // Only variable id 3 is accepted, and its value must be a DeviceItemModel or null.
        if (3 == variableId) {
            this.setViewModel((DeviceItemModel)object);
            return handled;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the bits under the lock means a change arriving during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DeviceItemModel model = this.viewModel;
        String deviceName = null;
        int iconRes;
        boolean firstIconVisible;
        boolean buttonHidden;
        boolean secondIconVisible;
        int buttonColor;
        String statusText;
        // 0xff covers every bit this class sets; when none is set, every value keeps its default
        // and no view write below matches.
        if ((0xffL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0xc1L) != 0L) {
                // Each read is guarded by its slot bit plus 0xc0, so a new model or a full
                // invalidate re-reads every observable. updateRegistration moves the slot's
                // listener onto the new observable, or drops it when the model is null.
                ObservableInt iconField = model != null ? model.getImageRes() : null;
                updateRegistration(0, iconField);
                iconRes = iconField != null ? iconField.get() : 0;
            } else {
                // Defaults are placeholders only: the view writes use the same masks, so a view
                // whose bit is clear keeps its current content.
                iconRes = 0;
            }
            if ((dirtyFlags & 0xc2L) != 0L) {
                ObservableBoolean firstIconField = model != null ? model.getShowHint() : null;
                updateRegistration(1, firstIconField);
                firstIconVisible = firstIconField != null ? firstIconField.get() : false;
            } else {
                firstIconVisible = false;
            }
            if ((dirtyFlags & 0xc4L) != 0L) {
                ObservableInt buttonColorField = model != null ? model.getDisplayedImage() : null;
                updateRegistration(2, buttonColorField);
                buttonColor = buttonColorField != null ? buttonColorField.get() : 0;
            } else {
                buttonColor = 0;
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                ObservableBoolean buttonHiddenField = model != null ? model.getLoading() : null;
                updateRegistration(3, buttonHiddenField);
                buttonHidden = buttonHiddenField != null ? buttonHiddenField.get() : false;
            } else {
                buttonHidden = false;
            }
            if ((dirtyFlags & 0xd0L) != 0L) {
                ObservableBoolean secondIconField = model != null ? model.getShowDivider() : null;
                updateRegistration(4, secondIconField);
                secondIconVisible = secondIconField != null ? secondIconField.get() : false;
            } else {
                secondIconVisible = false;
            }
            // Example: the selected flag flips and sets only 0x20. Since 0x20 & 0xe0 is nonzero,
            // the status text is reloaded, while masks such as 0xc1 give zero and those views are
            // skipped.
            long statusChanged = dirtyFlags & 0xe0L;
            if (statusChanged != 0L) {
                ObservableBoolean connectedField = model != null ? model.getSelected() : null;
                updateRegistration(5, connectedField);
                boolean connected = connectedField != null ? connectedField.get() : false;
                if (statusChanged != 0L) {
                    dirtyFlags |= connected ? 512L : 256L;
                }
                // True selects the connected string; false, including a missing model or field,
                // selects the disconnected one.
                statusText = this.statusView.getResources().getString(connected ? R.string.connected : R.string.disconnected);
            } else {
                statusText = null;
            }
            // The name is resolved only on a new model or full invalidate, and only with a
            // non-null model; otherwise deviceName stays null and is passed as null to the text
            // view below.
            if ((dirtyFlags & 0xc0L) != 0L && model != null) {
                BluetoothDevice device = BluetoothBroadcast.Companion.getInstance().getDeviceByAddress(model.getAddress());
                // An unknown address yields an empty name, and because that is non-null the
                // model's name is not used.
                if (device == null) {
                    deviceName = "";
                } else {
                    // Prefer the alias set by the user; fall back to the model's device name below.
                    try {
                        // getAlias is looked up at run time; a missing method or any failure in
                        // the call is printed and leaves deviceName null.
                        Method method = device.getClass().getMethod("getAlias");
                        method.setAccessible(true);
                        Object alias = method.invoke(device);
                        if (alias != null) {
                            deviceName = alias.toString();
                        }
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (deviceName == null) {
                    deviceName = model.getDevice().getName();
                }
            }
        } else {
            deviceName = null;
            statusText = null;
            buttonColor = 0;
            iconRes = 0;
            buttonHidden = false;
            secondIconVisible = false;
            firstIconVisible = false;
        }
        // Writes run only after all reads. Both icons take the same image resource from slot 0,
        // while each icon's visibility comes from its own slot.
        if ((dirtyFlags & 0xc4L) != 0L) {
            ViewBindings.setBackgroundColorOrClear(this.primaryButton, buttonColor);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            ViewBindings.setVisibleIf(this.mboundView3, firstIconVisible);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            ViewBindings.setImageResourceOrClear(this.mboundView3, iconRes);
            ViewBindings.setImageResourceOrClear(this.mboundView4, iconRes);
        }
        if ((0xd0L & dirtyFlags) != 0L) {
            ViewBindings.setVisibleIf(this.mboundView4, secondIconVisible);
        }
        if ((0xc8L & dirtyFlags) != 0L) {
            ViewBindings.setInvisibleIf(this.secondaryButton, buttonHidden);
        }
        if ((0xc0L & dirtyFlags) != 0L) {
            TextBindingAdapter.setText(this.deviceNameView, deviceName);
        }
        if ((dirtyFlags & 0xe0L) != 0L) {
            TextBindingAdapter.setText(this.statusView, statusText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing suffices because 0x80 is in every mask, so one pass
            // re-reads and rewrites everything.
            this.mDirtyFlags = 128L;
        }
        this.requestRebind();
    }

}
