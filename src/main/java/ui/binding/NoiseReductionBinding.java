package ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import anc.stick.AncSupportViewModel;
import anc.stick.LaunchFirmwareType1Action;
import anc.stick.LaunchFirmwareType2Action;
import com.taltato.base.view.BaseActivity;
import com.taltato.base.wiget.DeviceDetailItemView;
import com.taltato.ear.stick.anc.NoiseReductionActivity;
import app.dialog.ConfirmDialogParams;
import app.control.binding.AbstractTabBinding;
import binding.listener.IndexedClickListener;
import app.ui.ViewBindings;

/**
 * Binds two device detail items. The left shows the not-supported state and the right the
 * supported state. Each tap asks for confirmation before running its action.
 */
public final class NoiseReductionBinding
extends AbstractTabBinding
implements IndexedClickListener.IndexedClickCallback {
    
    public final DeviceDetailItemView leftItemView;
    public final DeviceDetailItemView rightItemView;
    public final IndexedClickListener leftClickListener;
    public final IndexedClickListener rightClickListener;
    /**
     * Dirty bits: 1 notSupported, 2 supported, 4 activity, 8 view model, 16 initial pass.
     */
    public long dirtyFlags = -1L;

    public NoiseReductionBinding(DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view, 2);
        Object[] objectArray = ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, null);
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat)objectArray[0];
        linearLayoutCompat.setTag(null);
        this.leftItemView = (DeviceDetailItemView)objectArray[1];
        this.leftItemView.setTag(null);
        this.rightItemView = (DeviceDetailItemView)objectArray[2];
        this.rightItemView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.leftClickListener = new IndexedClickListener(this, 1);
        this.rightClickListener = new IndexedClickListener(this, 2);
        this.invalidateAll();
    }

    /**
     * Slot 0 is notSupported and slot 1 is supported. Only change id 0 marks a bit.
     */
    @Override
    public final boolean onFieldChange(int n2, Object object, int n3) {
        switch (n2) {
            default: {
                return false;
            }
            case 1: 
            {
                ObservableField observableField = (ObservableField)object;
                if (n3 != 0) return false;
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                    return true;
                }
            }
            case 0: 
        }
        ObservableField observableField = (ObservableField)object;
        if (n3 != 0) return false;
        synchronized (this) {
            this.dirtyFlags |= 1L;
            return true;
        }
    }

    // variable id 4 is the activity, 7 the view model
    @Override
    public final boolean setVariable(int n2, Object object) {
        if (4 == n2) {
            this.mboundView2 = (NoiseReductionActivity)object;
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            this.notifyPropertyChanged(4);
            this.requestRebind();
            return true;
        }
        if (7 == n2) {
            this.mboundView1 = (AncSupportViewModel)object;
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            this.notifyPropertyChanged(7);
            this.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final void onIndexedClick(int n2, View view) {
        // Id 1 is the left item and id 2 the right; other ids are ignored.
        if (n2 != 1) {
            if (n2 != 2) return;
            NoiseReductionActivity noiseReductionActivity = (NoiseReductionActivity)this.mboundView2;
            if (noiseReductionActivity == null) return;
            ConfirmDialogParams noiseOffTexts = noiseReductionActivity.noiseOffTexts;
            // Without texts, no dialog is shown and no action runs.
            if (noiseOffTexts == null) return;
            LaunchFirmwareType2Action launchFirmwareType2Action = new LaunchFirmwareType2Action(noiseReductionActivity);
            // The right item pairs noiseOffTexts with the type 2 action, and the left pairs
            // noiseOnTexts with type 1.
            noiseReductionActivity.showConfirmDialog(noiseOffTexts, launchFirmwareType2Action, null);
            return;
        }
        NoiseReductionActivity noiseReductionActivity = (NoiseReductionActivity)this.mboundView2;
        if (noiseReductionActivity == null) return;
        ConfirmDialogParams noiseOnTexts = noiseReductionActivity.noiseOnTexts;
        if (noiseOnTexts == null) return;
        LaunchFirmwareType1Action launchFirmwareType1Action = new LaunchFirmwareType1Action(noiseReductionActivity);
        noiseReductionActivity.showConfirmDialog(noiseOnTexts, launchFirmwareType1Action, null);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AncSupportViewModel ancSupportViewModel = (AncSupportViewModel)this.mboundView1;
        Boolean bl2 = null;
        Boolean bl3 = null;
        // 0x1B is bits 1, 2, 8 and 16. A view model change (8) re-reads both fields, while a
        // supported change alone (2) skips notSupported, since 2 & 0x19 is 0. The activity bit 4
        // is in no mask and leaves the views unchanged.
        if ((dirtyFlags & 0x1BL) != 0L) {
            if ((dirtyFlags & 0x19L) != 0L) {
                ObservableField notSupported = ancSupportViewModel != null ? ancSupportViewModel.getNotSupported() : null;
                this.updateRegistration(0, notSupported);
                bl2 = notSupported != null ? (Boolean)notSupported.get() : null;
            }
            if ((dirtyFlags & 0x1AL) != 0L) {
                ObservableField supported = ancSupportViewModel != null ? ancSupportViewModel.getSupported() : null;
                this.updateRegistration(1, supported);
                if (supported != null) {
                    bl3 = (Boolean)supported.get();
                }
            }
        }
        // Item listeners are attached only on the initial pass.
        if ((dirtyFlags & 0x10L) != 0L) {
            ViewBindings.setThrottledClickListener(this.leftItemView, this.leftClickListener);
            ViewBindings.setThrottledClickListener(this.rightItemView, this.rightClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            ViewBindings.setVisibleIf(this.leftItemView, bl2);
        }
        if ((dirtyFlags & 0x1AL) != 0L) {
            ViewBindings.setVisibleIf(this.rightItemView, bl3);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            long l4 = 0L;
            if (dirtyFlags == l4) return false;
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 16 is in every mask, so the next pass refreshes both
            // items.
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }

}
