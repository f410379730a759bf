/*
 * Binds an EarViewModel to the equalizer screen. Setting variable 7 stores the view model and
 * marks bit 4, a change in its selected-mode observable marks bit 1, and invalidateAll marks bit
 * 8. Whenever any of these bits is set, executeBindings re-registers the selected-mode observable
 * and hands it to the radar view. The fixed margins and the title's content description are
 * applied only on a full invalidation.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ViewBindings;

import com.taltato.base.wiget.radar.EQDragView;
import com.taltato.ear.one.R;
import com.taltato.ear.one.equalizer.EqualizerActivity;

import equalizer.EarViewModel;

import equalizer.viewmodel.BaseEqualizerViewModel;

public final class EqualizerBindingImpl extends EqualizerBinding {
    public long mDirtyFlags = -1L;

    public EqualizerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots with no ID lookup: 0 is the NestedScrollView root, 1 the title, 2 the radar
        // view and 3 the list, all found through their binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    // The views are mapped once, before the super constructor runs.
    private EqualizerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[3], (AppCompatTextView) bindings[1],
                (EQDragView) bindings[2]);
        NestedScrollView box0 = (NestedScrollView) bindings[0];
        box0.setTag(null);
        this.recyclerView.setTag(null);
        this.titleView.setTag(null);
        this.radarView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int bindIdx) {
        boolean changed = false;
        // Slot 0 is the selected-mode observable registered in executeBindings; bindIdx 0 is the
        // all-properties notification.
        if (index != 0) {
            return false;
        }
        ObservableField<?> selectedMode = (ObservableField<?>) object;
        if (bindIdx == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (4 == variableId) {
            EqualizerActivity click = (EqualizerActivity) value;
        } else if (7 == variableId) {
            this.mVm = (EarViewModel) value;
            synchronized (this) {
                // Bit 4 makes executeBindings fetch and register the selected mode from the new
                // view model.
                this.mDirtyFlags |= 4L;
            }
            notifyPropertyChanged(7);
            requestRebind();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ObservableField<Integer> observable = null;
        BaseEqualizerViewModel vm = this.mVm;

        // 13 is bits 1, 4 and 8. Example: a new view model gives dirty 4; 4 & 13 is nonzero, so
        // the observable is fetched and registered, while 4 & 8 is zero and the margins are
        // skipped.
        if ((dirty & 13L) != 0L) {
            if (vm != null) {
                observable = vm.getSelectedMode();
            }
            // Passing null when vm is null drops any earlier registration, so a replaced or
            // cleared view model no longer marks this binding dirty.
            updateRegistration(0, observable);
            if (observable != null) {
                Integer modeObj = observable.get();
            }
        }

        if ((dirty & 8L) != 0L) {
            // The margins and the description depend on no variable, so they run only when
            // invalidateAll has set bit 8.
            ViewBindings.applyScaledMargins(recyclerView, null, null, 35, null, null, null, null, null);
            ViewBindings.applyScaledMargins(radarView, null, null, 20, null, null, null, null, null);

            // The content description is built from the desc_prefix format string, with the
            // sound_sylano_tips text as its argument.
            if (getBuildSdkInt() >= 4) {
                View view = titleView;
                view.setContentDescription(
                        view.getResources().getString(
                                R.string.desc_prefix,
                                titleView.getResources().getString(R.string.sound_sylano_tips))
                );
            }
        }

        if ((dirty & 13L) != 0L) {
            // The observable itself, possibly null, is passed rather than its current value.
            radarView.setRadarStyle(observable);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }
}
