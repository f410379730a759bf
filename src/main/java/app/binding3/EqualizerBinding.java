/*
 * Binds the equalizer screen's list, title and radar view to an EqualizerViewModel, keeping the
 * radar's style tied to the view model's selectedMode field. setVariable stores the view model and
 * sets a dirty bit, and onFieldChange marks the single observed slot. executeBindings then clears
 * the flags, re-registers selectedMode and passes it to the radar. Margins and the title's content
 * description are applied only on a full refresh.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltato.base.wiget.radar.EQDragView;
import com.taltato.dalnerel.R;
import com.taltato.dalnerel.equalizer.EqualizerActivity;

import equalizer.ui2.EqualizerViewModel;
import equalizer.viewmodel.BaseEqualizerViewModel;

import app.ui.ViewBindings;

public final class EqualizerBinding extends EqualizerBindingBase {

    /**
     * R.id.v_bottom is slot 4, which the base class keeps as dividerView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.v_bottom, 4);
    }
    /**
     * Bit 1 is slot 0 (selectedMode), 4 is the view model variable and 8 a full refresh;
     * setVariable sets no bit for the activity.
     */
    public long mDirtyFlags;

    public EqualizerBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private EqualizerBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 0 is the scroll root, 1 the title, 2 the radar, 3 the list and 4 the divider.
        super(dataBindingComponent, view, (RecyclerView) bindings[3], (AppCompatTextView) bindings[1], (View) bindings[4], (EQDragView) bindings[2]);
        this.mDirtyFlags = -1;
        ((NestedScrollView) bindings[0]).setTag((Object) null);
        this.recyclerView.setTag((Object) null);
        this.titleView.setTag((Object) null);
        this.radarView.setTag((Object) null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        // Only a whole-field change on slot 0 marks bit 1.
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Id 4 still casts the activity, so a wrong type throws, but it stores nothing and
        // schedules no rebind; id 7 stores the view model.
        if (4 == i) {
            EqualizerActivity activity = (EqualizerActivity) obj;
            return true;
        } else if (7 != i) {
            return false;
        } else {
            this.viewModel = (EqualizerViewModel) obj;
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            notifyPropertyChanged(7);
            requestRebind();
            return true;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ObservableField<Integer> selectedMode = null;
        BaseEqualizerViewModel viewModel2 = this.viewModel;
        // 13 is 8 | 4 | 1, so the radar is restyled on a refresh, a new view model or a
        // selectedMode change; for example, setVariable(7, vm) sets 4, and 4 & 13 is nonzero.
        long modeDirty = dirtyFlags & 13;
        if (modeDirty != 0) {
            if (viewModel2 != null) {
                selectedMode = viewModel2.getSelectedMode();
            }
            // With no view model, null is registered and slot 0 watches nothing.
            updateRegistration(0, selectedMode);
            if (selectedMode != null) {
                Integer mode = selectedMode.get();
            }
        }
        if ((dirtyFlags & 8) != 0) {
            ViewBindings.applyScaledMargins(this.recyclerView, null, null, 20, null, null, null, null, null);
            // The list and the radar get the same margin arguments, applied only on a full
            // refresh.
            ViewBindings.applyScaledMargins(this.radarView, null, null, 20, null, null, null, null, null);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.titleView.setContentDescription(this.titleView.getResources().getString(R.string.desc_prefix, this.titleView.getResources().getString(R.string.sound_sylano_tips_cus)));
            }
        }
        if (modeDirty != 0) {
            // The radar receives the ObservableField itself, or null, rather than its current
            // Integer.
            this.radarView.setRadarStyle(selectedMode);
        }
    }
}
