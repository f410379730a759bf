/*
 * Binds one mode-list tab's text view to an EqModeItem (variable 7) and the activity (variable 4),
 * and routes clicks on that text to the activity's view model. The item's title observable sets
 * bit 1, its selected observable sets bit 2, the variables set bits 4 and 8, and invalidateAll
 * sets bit 16. executeBindings then updates only the text, the selected state or the click
 * listener. The activity is read only at click time, so its bit triggers a rebind that changes no
 * view.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import adapter.TextBindingAdapter;
import app.control.binding.AbstractTabBinding;
import app.ui.ViewBindings;
import com.taltato.ear.two.equalizer.EqualizerActivity;
import equalizer.viewmodel.BaseEqualizerViewModel;
import equalizer.viewmodel.EqModeItem;
import listener.ClickListener;

/**
 * One tab of the sylano mode list. It shows an EqModeItem's title and selected state and
 * selects that mode on click.
 */
public final class EqualizerTypeBinding extends AbstractTabBinding implements ClickListener.ClickCallback {

    /**
     * Calls onItemClick with id 1; it is attached to the title text on the full-refresh pass.
     */
    public final ClickListener clickListener;
    /**
     * Pending-update bits guarded by this object's lock; zero means nothing needs rebinding.
     */
    public long dirtyFlags;
    public final TextView titleText;

    public EqualizerTypeBinding(DataBindingComponent bindingComponent, View root) {
        // The layout has a single bound view, so the array has one slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    // The views are mapped once before the superclass constructor runs.
    private EqualizerTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        this.dirtyFlags = -1L;
        TextView textView = (TextView) bindings[0];
        this.titleText = textView;
        textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created before invalidateAll so that the first pass has a listener to attach.
        this.clickListener = new ClickListener(this, 1);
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
            // Bit 16 lies in masks 27, 25 and 26 and equals the listener mask, so one full pass
            // re-reads both observables and reattaches the click listener.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int position, Object view, int ignoredId) {
        // Slot 0 is the item's title and slot 1 its selected flag; a change with an id other than
        // 0, or an unknown slot, returns false.
        if (position == 0) {
            ObservableField<?> observableValue = (ObservableField<?>) view;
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
    public final boolean setVariable(int variableId, Object eqModeItem) {
        // The activity goes to mboundView2 with bit 4 and the item to mboundView1 with bit 8; an
        // unknown id returns false. Bit 4 is in none of executeBindings' masks, so a new activity
        // affects only what a later click reaches.
        if (4 == variableId) {
            this.mboundView2 = (EqualizerActivity) eqModeItem;
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            notifyPropertyChanged(4);
            requestRebind();
            return true;
        } else if (7 != variableId) {
            return false;
        } else {
            this.mboundView1 = (EqModeItem) eqModeItem;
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        EqModeItem eqModeItem = (EqModeItem) this.mboundView1;
        Boolean selectedValue = null;
        String eqModeItemTitleGet = null;
        // 27 is 16 | 8 | 2 | 1. If only the selected flag changed, the flags are 2: this branch
        // runs, the title check 25 & 2 fails and the selected check 26 & 2 passes, so only
        // setSelectedIf runs.
        if ((dirtyFlags & 27) != 0) {
            if ((dirtyFlags & 25) != 0) {
                ObservableField<String> title = eqModeItem != null ? eqModeItem.getTitle() : null;
                // A null item leaves title null, which unregisters slot 0, and null is then passed
                // to setText.
                updateRegistration(0, title);
                if (title != null) {
                    eqModeItemTitleGet = title.get();
                }
            }
            if ((dirtyFlags & 26) != 0) {
                ObservableField<Boolean> selected = eqModeItem != null ? eqModeItem.getSelected() : null;
                updateRegistration(1, selected);
                if (selected != null) {
                    // selectedValue stays null when the item or its flag is missing, and it is
                    // passed on as null.
                    selectedValue = selected.get();
                }
            }
        }
        if ((dirtyFlags & 16) != 0) {
            ViewBindings.setThrottledClickListener(this.titleText, this.clickListener);
        }
        if ((dirtyFlags & 25) != 0) {
            TextBindingAdapter.setText(this.titleText, eqModeItemTitleGet);
        }
        if ((dirtyFlags & 26) != 0) {
            ViewBindings.setSelectedIf(this.titleText, selectedValue);
        }
    }

    @Override
    public final void onItemClick(int positionInFeed, View view) {
        EqualizerActivity equalizerActivity = (EqualizerActivity) this.mboundView2;
        EqModeItem eqModeItem = (EqModeItem) this.mboundView1;
        // Without an activity the click does nothing; otherwise the item is passed as it is, even
        // when null, with null as the second argument.
        if ((equalizerActivity != null) != false) {
            BaseEqualizerViewModel viewModel = equalizerActivity.viewModel;
            viewModel.setEqMode(eqModeItem, null);
        }
    }
}
