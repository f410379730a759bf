/*
 * Binds the sound screen: it points the radar view at the selected mode of the
 * SimpleEqualizerViewModel and gives the tips text an accessibility description. setVariable
 * stores the model and onFieldChange reacts to the mode field. Both set bits in dirtyFlags and
 * schedule a rebind, and executeBindings reads and clears those bits to decide which views to
 * update.
 */
package app.databinding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltato.base.wiget.HighlyAdaptableTextView;
import com.taltato.base.wiget.HighlyNavigationView;
import com.taltato.base.wiget.radar.EQDragView;
import com.taltato.ear.base.R;

import equalizer.advanced.AdvanceEQFragment;
import equalizer.viewmodel.SimpleEqualizerViewModel;

public final class EqSoundBindingImpl extends EqSoundBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Bits: 0x1 means the selected-mode field changed, 0x4 a new radarState, and 0x8 a full
     * invalidate.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.gap_radar, 3);
        viewIdMap.put(R.id.gap_sound, 4);
        viewIdMap.put(R.id.rv_sound, 5);
        viewIdMap.put(R.id.v_bottom, 6);
        viewIdMap.put(R.id.iv_bottom_mask, 7);
        viewIdMap.put(R.id.iv_top_mask, 8);
    }

    public EqSoundBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    private EqSoundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (View) bindings[7],
                (View) bindings[8],
                (RecyclerView) bindings[5],
                (AppCompatTextView) bindings[1],
                (EQDragView) bindings[2]);
        HighlyAdaptableTextView gapRadar = (HighlyAdaptableTextView) bindings[3];
        HighlyAdaptableTextView gapSound = (HighlyAdaptableTextView) bindings[4];
        HighlyNavigationView bottomView = (HighlyNavigationView) bindings[6];
        ((NestedScrollView) bindings[0]).setTag(null);
        this.tipsText.setTag(null);
        this.radarView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean retValue = false;
        // Local id 0 is the only registration, made by updateRegistration(0, ...) in
        // executeBindings, so any other id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        ObservableField<?> object_1 = (ObservableField<?>) object;
        // fieldId 0 is what ObservableField reports when its value is set; returning true lets the
        // base class schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            retValue = true;
        }
        return retValue;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 4 is accepted and reported as set but not stored, and id 7 is the model. Any other id
        // returns false, so the caller knows this binding lacks it.
        if (4 == variableId) {
            AdvanceEQFragment fragment = (AdvanceEQFragment) variable;
        } else if (7 != variableId) {
            variableSet = false;
        } else {
            this.radarState = (SimpleEqualizerViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(7);
            requestRebind();
        }
        return variableSet;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SimpleEqualizerViewModel radarStateGetter = this.radarState;
        ObservableField<Integer> selectedModeObservable = null;
        // 0xd is 0x1|0x4|0x8, so a new model, a mode change or a full invalidate each reread the
        // mode. Example: setVariable(7, vm) sets 0x4, and 0x4 & 0xd is nonzero, so getSelectedMode
        // is fetched and registered under id 0; later sets on that field come back through
        // onFieldChange as 0x1.
        if ((dirtyFlagsLocal & 0xd) != 0) {
            if (radarStateGetter != null) {
                selectedModeObservable = radarStateGetter.getSelectedMode();
            }
            // Registering null when there is no model drops any earlier field, so an old model's
            // mode no longer triggers rebinds.
            updateRegistration(0, selectedModeObservable);
            if (selectedModeObservable != null) {
                Integer value = selectedModeObservable.get();
            }
        }
        // Only a full invalidate sets 0x8, so the description is built once per invalidate, from
        // desc_prefix formatted with the tips string.
        if ((dirtyFlagsLocal & 0x8) != 0) {
            if (Build.VERSION.SDK_INT >= 4) {
                this.tipsText.setContentDescription(this.tipsText.getResources().getString(R.string.desc_prefix, this.tipsText.getResources().getString(R.string.sound_sylano_tips_cus)));
            }
        }
        if ((dirtyFlagsLocal & 0xd) != 0) {
            this.radarView.setRadarStyle(selectedModeObservable);
        }
    }
}
