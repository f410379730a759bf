/*
 * Concrete binding for the equalizer fragment layout. The constructor maps the root's views into
 * five slots, clears their tags, registers itself on the root and schedules a full rebind.
 * setVariable and observable changes set bits in dirtyFlags under the instance lock.
 * executeBindings takes and clears those bits, then re-registers the view model's selected-mode
 * field. On a full rebind it also applies scaled margins and the description's content
 * description, and it passes the field to the radar view.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import equalizer.viewmodel.BaseEqualizerViewModel;
import app.equalizer2.EqualizerViewModel;
import app.ui.ViewBindings;

import com.taltato.base.wiget.radar.EQDragView;
import com.taltato.ear.stick.R;
import com.taltato.ear.stick.equalizer.EqualizerActivity;

public final class EqualizerFragmentBinding extends EqualizerBinding {
    /**
     * Maps the divider's view id to slot 4 of the bindings array that the constructor casts.
     */
    public static final SparseIntArray viewIdMap;
    // Bit 0x1: radar style, 0x4: view model, 0x8: full rebind
    public long dirtyFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();

        viewIdMap.put(R.id.v_bottom, 4);
    }

    public EqualizerFragmentBinding(DataBindingComponent component, View root) {
        // Five slots, going by the casts below: 0 scroll root, 1 description, 2 radar view, 3 band
        // list, 4 divider.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, viewIdMap));
    }

    private EqualizerFragmentBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root,
                (RecyclerView) bindings[3],
                (AppCompatTextView) bindings[1],
                (View) bindings[4],
                (EQDragView) bindings[2]);

        ((NestedScrollView) bindings[0]).setTag(null);
        this.bandList.setTag(null);
        this.descText.setTag(null);
        this.radarView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Overwrites the field's initial -1 with 8 and requests the first bind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock lets changes that arrive during binding set fresh
            // bits for the next pass instead of being wiped out afterwards.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ObservableField viewModelRadarStyle = null;
        BaseEqualizerViewModel viewModel = this.viewModel;
        // 0xd covers bits 1, 4 and 8, so a radar-style change, a new view model or a full rebind
        // all refetch the field; after setVariable alone the flags are 4, and 4 & 0xd = 4.
        long radarStyleDirtyFlags = 0xdL & dirtyFlags;
        if (radarStyleDirtyFlags != 0L) {

            if (viewModel != null) {
                viewModelRadarStyle = viewModel.getSelectedMode();
            }
            // Registering slot 0 even with null drops the listener on a previous view model's
            // field and routes future changes to onFieldChange with localFieldId 0.
            updateRegistration(0, viewModelRadarStyle);

            if (viewModelRadarStyle != null) {
                Integer radarStyle = (Integer) viewModelRadarStyle.get();
            }
        }
        // Only a full rebind (bit 8, set by invalidateAll) reapplies these fixed values; a view
        // model change alone (bit 4) skips them.
        if ((dirtyFlags & 8L) != 0L) {
            ViewBindings.applyScaledMargins(this.bandList, null, null, 20, null, null, null, null, null);

            ViewBindings.applyScaledMargins(this.radarView, null, null, 20, null, null, null, null, null);

            if (ViewDataBinding.getBuildSdkInt() >= 4) {

                View view = this.descText;
                view.setContentDescription(view.getResources()
                        .getString(R.string.desc_prefix,
                                this.descText.getResources().getString(R.string.sound_sylano_tips_cus)));
            }
        }
        if (radarStyleDirtyFlags != 0L) {

            // The radar view receives the field itself, which is null when no view model is set.
            this.radarView.setRadarStyle(viewModelRadarStyle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 8; because 8 & 0xd is nonzero, the radar-style step
            // runs as well.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int usingCaptionDirectRefreshes, Object argument) {
        if (4 == usingCaptionDirectRefreshes) {
            EqualizerActivity activity = (EqualizerActivity) argument;
        } else {
            // Variable id 7 is the view model; any id other than 4 or 7 returns false.
            if (7 != usingCaptionDirectRefreshes) {
                return false;
            }
            this.viewModel = (EqualizerViewModel) argument;
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            // Notifies observers of variable 7, then schedules executeBindings to act on bit 4.
            notifyPropertyChanged(7);
            requestRebind();
        }
        return true;
    }

    private boolean onChangeViewModelRadarStyle(ObservableField viewModelRadarStyle, int fieldId) {
        boolean changed = false;
        // Only fieldId 0 sets bit 1; any other field id returns false and leaves the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 is the only observed index, matching the updateRegistration call in executeBindings().
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelRadarStyle((ObservableField) object, fieldId);
    }
}
