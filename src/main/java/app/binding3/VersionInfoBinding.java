/*
 * Binds the firmware version block to a view model that is stored as DeviceViewModel and read as
 * FirmwareViewModel. The current version text goes to titleView, and the update tip text goes to
 * trailingView. The loading flag shows or hides the progress bar and the detail text. Dirty bits
 * are 1 for the tip observable, 2 for loading, 4 for version, 8 for the view model variable and 16
 * for a full invalidation, and executeBindings reads and updates only the parts whose bits are
 * set.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;

import app.firmware.FirmwareViewModel;
import app.ui.ViewBindings;
import com.taltato.dalnerel.R;
import device.detail.DeviceViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class VersionInfoBinding extends SettingsBaseBinding {
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 5 and 6 hold views that have ids but no expressions: the Guideline, and the
        // RelativeLayout passed as extraView.
        sparseIntArray.put(R.id.center, 5);
        sViewsWithIds.put(R.id.version_des, 6);
    }

    public VersionInfoBinding(DataBindingComponent component, View root) {
        // 7 slots: root 0, bound views 1 to 4, and id-only views 5 and 6.
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, null, sViewsWithIds));
    }

    private VersionInfoBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The slots map onto the base fields as 3 to titleView, 1 to middleView, 2 to detailView
        // and 4 to trailingView.
        super(component, root, 3, (Guideline) bindings[5], (TextView) bindings[3], (ProgressBar) bindings[1], (TextView) bindings[2], (TextView) bindings[4], (RelativeLayout) bindings[6]);
        this.dirtyFlags = -1;
        this.titleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ProgressBar) this.middleView).setTag(null);
        ((TextView) this.detailView).setTag(null);
        ((TextView) this.trailingView).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        ObservableField observable;
        Boolean loading;
        ObservableField observable2;
        String version;
        ObservableField observable3;
        String tip;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The cast throws ClassCastException if the stored value is not a DeviceViewModel. A null
        // passes, and then all three values stay null.
        FirmwareViewModel firmwareInfoViewModel = (DeviceViewModel) this.viewModel;
        version = null;
        // 0x1F is any bit. The sub-masks are 0x19 for tip, 0x1A for loading and 0x1C for version.
        // Example: onFieldChange sets bit 2 when loading changes, so only the loading branch runs
        // and both visibility setters fire, while the two texts keep their values.
        if ((0x1FL & flags) != 0) {
            if ((0x19L & flags) == 0) {
                observable3 = null;
                tip = null;
            } else {
                if (firmwareInfoViewModel != null) {
                    observable3 = firmwareInfoViewModel.getUpdateTipText();
                } else {
                    observable3 = null;
                }
                // Registering the new observable, even a null one, drops the subscription to the
                // previous view model's observable.
                updateRegistration(0, observable3);
                tip = observable3 != null ? (String) observable3.get() : null;
            }
            if ((flags & 0x1AL) == 0) {
                loading = null;
            } else {
                if (firmwareInfoViewModel != null) {
                    observable = firmwareInfoViewModel.isLoading();
                } else {
                    observable = null;
                }
                updateRegistration(1, observable);
                loading = observable != null ? (Boolean) observable.get() : null;
            }
            if ((flags & 0x1CL) != 0) {
                if (firmwareInfoViewModel != null) {
                    observable2 = firmwareInfoViewModel.getCurrentVersionText();
                } else {
                    observable2 = null;
                }
                updateRegistration(2, observable2);
                version = observable2 != null ? (String) observable2.get() : null;
            }
        } else {
            tip = null;
            loading = null;
        }
        if ((flags & 0x1CL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, version);
        }
        if ((flags & 0x1AL) != 0) {
            // One loading value drives both views, so they show and hide together.
            ViewBindings.setVisibleIf((ProgressBar) this.middleView, loading);
            ViewBindings.setVisibleIf((TextView) this.detailView, loading);
        }
        if ((flags & 0x19L) != 0) {
            TextViewBindingAdapter.setText((TextView) this.trailingView, tip);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    /**
     * Local field ids 0, 1 and 2 set bits 1, 2 and 4. Only field id 0 counts; other ids return
     * false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ObservableField observable;
        switch (localFieldId) {
            case 0:
                boolean changed = false;
                observable = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            case 1:
                boolean changed2 = false;
                observable = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                        changed2 = true;
                    }
                }
                return changed2;
            case 2:
                boolean changed3 = false;
                observable = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                        changed3 = true;
                    }
                }
                return changed3;
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (7 != variableId) {
            return false;
        }
        // Bit 8 reruns every branch, since each sub-mask includes it.
        this.viewModel = (DeviceViewModel) value;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }
}
