/*
 * Data binding for a noise-reduction screen. It shows statusText or valueText depending on the
 * view model's notSupported and supported observable booleans, and turns clicks on those views
 * into confirm dialogs on the bound activity. Changes flow through dirtyFlags. setVariable and
 * onFieldChange set bits, requestRebind schedules executeBindings, and executeBindings snapshots
 * and clears the flags, then updates only the views whose masks match. The bits are 1 for
 * notSupported, 2 for supported, 4 for the activity, 8 for the view model and 16 for a full
 * rebind.
 */
package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;
import androidx.databinding.library.R;

import app.control.binding.AbstractTabBinding;
import app.ui.ViewBindings;
import anc.stick.AncSupportViewModel;
import app.ear.ota.LaunchFirmwareUpdateAction;
import app.ear.ota.LaunchFirmwareUpgradeAction;
import binding.listener.IndexedClickListener;
import com.taltato.base.view.BaseActivity;
import com.taltato.ear.stick.anc.os.OSNoiseReductionActivity;
import app.dialog.ConfirmDialogParams;

public final class OsNoiseReductionBinding extends AbstractTabBinding implements IndexedClickListener.IndexedClickCallback {

    /**
     * Starts with every bit set. The invalidateAll() call in the constructor replaces this with the
     * full-rebind bit 16.
     */
    public long dirtyFlags = -1L;
    /**
     * Visible according to notSupported; its click goes through leftClickListener, index 1, to the
     * noise-on dialog.
     */
    public final AppCompatTextView statusText;
    /**
     * Visible according to supported; its click goes through rightClickListener, index 2, to the
     * noise-off dialog.
     */
    public final AppCompatTextView valueText;
    public final IndexedClickListener rightClickListener;
    public final IndexedClickListener leftClickListener;

    public OsNoiseReductionBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observed local fields and matches registration slots 0 and 1 used
        // in executeBindings.
        super(bindingComponent, root, 2);
        // Slot 0 is the root layout and slots 1 and 2 are the two text views; no include or
        // id-only maps are passed.
        Object[] views = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null);
        ((LinearLayoutCompat) views[0]).setTag(null);
        this.statusText = (AppCompatTextView) views[1];
        this.statusText.setTag(null);
        this.valueText = (AppCompatTextView) views[2];
        this.valueText.setTag(null);
        // Tags the root with this binding so data binding can find the binding from its view
        // later.
        root.setTag(R.id.dataBinding, this);
        this.leftClickListener = new IndexedClickListener(this, 1);
        this.rightClickListener = new IndexedClickListener(this, 2);
        // Sets bit 16, which masks 25, 27 and 26 all contain, so the first pass installs listeners
        // and evaluates both visibilities.
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0:
                ObservableField notSupported = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        // Only bit 1 is set. 1 & 25 is nonzero but 1 & 26 is zero, so the next
                        // pass re-reads notSupported and leaves valueText alone.
                        this.dirtyFlags |= 1L;
                        changed = true;
                    }
                }

                return changed;
            case 1:
                ObservableField supported = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                        changed = true;
                    }
                }

                return changed;
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        resolved:
        {
            switch (variableId) {
                case 4:
                    this.mboundView2 = (OSNoiseReductionActivity) variable;
                    synchronized (this) {
                        // Bit 4 has no branch in executeBindings(). The click handlers read the activity at
                        // click time, so no view needs redrawing.
                        this.dirtyFlags |= 4L;
                    }

                    this.notifyPropertyChanged(4);
                    this.requestRebind();
                    break;
                case 7:
                    this.mboundView1 = (AncSupportViewModel) variable;
                    synchronized (this) {
                        // Bit 8 is in both 25 and 26, so a new view model makes the next pass
                        // re-read and re-register both observable fields.
                        this.dirtyFlags |= 8L;
                    }

                    this.notifyPropertyChanged(7);
                    this.requestRebind();
                    break;
                default:
                    handled = false;
                    break resolved;
            }

            handled = true;
        }

        return handled;
    }

    @Override
    public final void onIndexedClick(int index, View v) {
        OSNoiseReductionActivity activity;
        switch (index) {
            case 1:
                activity = (OSNoiseReductionActivity) this.mboundView2;
                // A click before an activity is bound, or while the activity has no noise-on
                // texts, does nothing.
                if (!(activity == null)) {
                    ConfirmDialogParams noiseOnTexts = activity.noiseOnTexts;
                    if (noiseOnTexts != null) {
                        activity.showConfirmDialog(noiseOnTexts, new LaunchFirmwareUpdateAction(activity), null);
                    }
                }
                break;
            case 2:
                activity = (OSNoiseReductionActivity) this.mboundView2;
                if (activity != null) {
                    ConfirmDialogParams noiseOffTexts = activity.noiseOffTexts;
                    if (noiseOffTexts != null) {
                        activity.showConfirmDialog(noiseOffTexts, new LaunchFirmwareUpgradeAction(activity), null);
                    }
                }
                break;
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Snapshot and clear under the lock, so a bit set while the views are updating schedules
        // another pass and is not lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Boolean supportedValue;
        Boolean notSupportedValue;
        values:
        {
            AncSupportViewModel viewModel = (AncSupportViewModel) this.mboundView1;
            // 27 is 16|8|2|1. A change to the activity alone, bit 4, skips every read here.
            if ((dirty & 27L) != 0L) {
                if ((dirty & 25L) != 0L) {
                    ObservableField notSupported;
                    if (viewModel != null) {
                        notSupported = viewModel.getNotSupported();
                    } else {
                        notSupported = null;
                    }

                    // Slot 0 moves the change listener to the current notSupported field, or drops
                    // it when null, so onFieldChange case 0 tracks the right object.
                    this.updateRegistration(0, notSupported);
                    if (notSupported != null) {
                        notSupportedValue = (Boolean) notSupported.get();
                    } else {
                        notSupportedValue = null;
                    }
                } else {
                    notSupportedValue = null;
                }

                if ((dirty & 26L) != 0L) {
                    ObservableField supported;
                    if (viewModel != null) {
                        supported = viewModel.getSupported();
                    } else {
                        supported = null;
                    }

                    // Slot 1 does the same for supported, which feeds onFieldChange case 1.
                    this.updateRegistration(1, supported);
                    if (supported != null) {
                        supportedValue = (Boolean) supported.get();
                        break values;
                    }
                }

                // Worked case: dirty is 1, so the 25 branch reads notSupported, the 26 branch is
                // skipped and supportedValue falls to null here; the 26 check below is also false,
                // so this null is never applied.
                supportedValue = null;
                break values;
            } else {
                supportedValue = null;
                notSupportedValue = null;
            }
        }

        // Listeners are attached only on a full rebind; later passes keep the ones already set.
        if ((dirty & 16L) != 0L) {
            ViewBindings.setThrottledClickListener(this.statusText, this.leftClickListener);
            ViewBindings.setThrottledClickListener(this.valueText, this.rightClickListener);
        }

        if ((dirty & 25L) != 0L) {
            ViewBindings.setVisibleIf(this.statusText, notSupportedValue);
        }

        if ((dirty & 26L) != 0L) {
            ViewBindings.setVisibleIf(this.valueText, supportedValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, replacing pending bits with 16. Only bit 4 is dropped,
            // and it has no branch to run.
            this.dirtyFlags = 16L;
        }

        this.requestRebind();
    }

}
