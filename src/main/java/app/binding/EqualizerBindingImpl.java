/*
 * Binds the equalizer layout's views to two variables, an activity and a sound view model, and
 * refreshes them through dirty bits. setVariable and onFieldChange only set bits and request a
 * rebind. executeBindings later takes and clears the bits under the lock and updates only the
 * views whose masks match. Bit 1 tracks the model's selected mode, bit 2 the activity's
 * configChangeToggle, bits 4 and 8 the two variables, and bit 16 a full refresh. The selected mode
 * feeds the drag view's radar style, while activity-side changes reapply the list's bottom margin.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ViewBindings;
import com.taltato.base.view.BaseActivity;
import com.taltato.base.wiget.radar.EQDragView;
import com.taltato.ear.two.R;
import com.taltato.ear.two.equalizer.EqualizerActivity;
import equalizer.ui.SoundViewModel;
import equalizer.viewmodel.BaseEqualizerViewModel;

/**
 * Binds the sylano screen to an EqualizerActivity (variable 4) and a SoundViewModel (variable
 * 7).
 */
public final class EqualizerBindingImpl extends EqualizerBinding {

    /**
     * Maps the ids of three views to slots 5, 6 and 7 of the array built by mapBindings.
     */
    public static final SparseIntArray idToViewIndex;

    /**
     * Pending-update bits, read and written only under this object's lock; zero means the views
     * match the current variables and observables.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idToViewIndex = sparseIntArray;
        sparseIntArray.put(R.id.v_tips, 5);
        idToViewIndex.put(R.id.iv_top_mask, 6);
        idToViewIndex.put(R.id.iv_bottom_mask, 7);
    }

    public EqualizerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns eight slots, placing the views listed in idToViewIndex by their id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, idToViewIndex));
    }

    // The views are mapped once and handed to the superclass constructor.
    private EqualizerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the scroll view, 1 the title, 2 the list, 3 the spacer, 4 the drag view, and 6
        // and 7 the two mask views; slot 5 is not passed on.
        super(bindingComponent, root, (View) bindings[7], (View) bindings[6], (RecyclerView) bindings[2], (NestedScrollView) bindings[0], (Space) bindings[3], (AppCompatTextView) bindings[1], (EQDragView) bindings[4]);
        // The -1 is replaced by 16 when invalidateAll runs at the end of this constructor.
        this.dirtyFlags = -1L;
        this.recyclerView.setTag(null);
        this.scrollView.setTag(null);
        this.spacer.setTag(null);
        this.titleText.setTag(null);
        this.dragView.setTag(null);
        // Lets the data binding library find this binding again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone gives a full pass: it is part of both masks 22 and 25 in
            // executeBindings, so every branch runs.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int position, Object view, int ignoredId) {
        // Position is the slot given to updateRegistration: slot 0 holds the model's selected mode
        // and slot 1 the activity's toggle.
        if (position == 0) {
            ObservableField<?> observableValue = (ObservableField<?>) view;
            // Only a change reported with id 0 marks the binding dirty; any other id returns false
            // and leaves the flags as they are.
            if (ignoredId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (position != 1) {
            return false;
        } else {
            ObservableField<?> observableValue2 = (ObservableField<?>) view;
            if (ignoredId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object baseEqualizerViewModel) {
        // Variable 4 sets bit 4 and variable 7 sets bit 8, and each notifies observers before
        // requesting a rebind; an unknown id returns false without touching the flags.
        if (4 == variableId) {
            this.activity = (EqualizerActivity) baseEqualizerViewModel;
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            notifyPropertyChanged(4);
            requestRebind();
            return true;
        } else if (7 != variableId) {
            return false;
        } else {
            this.viewModelData = (SoundViewModel) baseEqualizerViewModel;
            synchronized (this) {
                this.dirtyFlags |= 8;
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
            // Reading and clearing in one locked step leaves any change that arrives during this
            // pass as fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BaseActivity baseActivity = this.activity;
        BaseEqualizerViewModel baseEqualizerViewModel = this.viewModelData;
        ObservableField<Integer> selectedMode = null;
        // 22 is 16 | 4 | 2: a full refresh, a new activity or a toggle change. Setting only the
        // activity gives flags of 4, and 22 & 4 is 4, so the toggle is re-registered and the
        // margin reapplied while the view-model branch is skipped.
        long activityDirtyFlags = 22 & dirtyFlags;
        if (activityDirtyFlags != 0) {
            ObservableField<Boolean> configChangeToggle = baseActivity != null ? baseActivity.configChangeToggle : null;
            // Re-registering slot 1 moves the listener to the current activity's toggle, or drops
            // it when the activity or its toggle is null.
            updateRegistration(1, configChangeToggle);
            if (configChangeToggle != null) {
                // Only registered for change notifications; the value itself is not bound.
                Boolean configChangeToggleValue = configChangeToggle.get();
            }
        }
        // 25 is 16 | 8 | 1: a full refresh, a new view model or a change to its selected mode.
        long viewModelDirtyFlags = 25 & dirtyFlags;
        if (viewModelDirtyFlags != 0) {
            if (baseEqualizerViewModel != null) {
                selectedMode = baseEqualizerViewModel.getSelectedMode();
            }
            // selectedMode stays null when no view model is set, which unregisters slot 0.
            updateRegistration(0, selectedMode);
            if (selectedMode != null) {
                Integer selectedModeValue = selectedMode.get();
            }
        }
        if (activityDirtyFlags != 0) {
            // No bound value feeds this call; it repeats the same fixed FALSE on every
            // activity-side pass.
            ViewBindings.applyBottomMargin(this.recyclerView, Boolean.FALSE);
        }
        if ((dirtyFlags & 16) != 0) {
            ViewBindings.applyScaledMargins(this.spacer, null, null, 20, null, null, null, null, null);
            ViewBindings.applyScaledMargins(this.dragView, null, null, 20, null, null, null, null, null);
            // The content description is set only when the build SDK level is 4 or higher, using
            // desc_prefix formatted with the tips string.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                AppCompatTextView appCompatTextView = this.titleText;
                appCompatTextView.setContentDescription(appCompatTextView.getResources()
                        .getString(R.string.desc_prefix, this.titleText.getResources().getString(R.string.sound_sylano_tips_cus)));
            }
        }
        if (viewModelDirtyFlags != 0) {
            // Receives the observable itself, not its value, and receives null when no view model
            // is set.
            this.dragView.setRadarStyle(selectedMode);
        }
    }
}
