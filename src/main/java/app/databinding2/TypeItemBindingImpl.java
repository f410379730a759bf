/*
 * Binds one equalizer mode item to a single selectable text view that is also the root. The item
 * (variable 7, bit 8) supplies an observable title (slot 0, bit 1) and an observable selected flag
 * (slot 1, bit 2). The activity (variable 4, bit 4) is kept only for click handling, and
 * invalidateAll sets bit 16. A click goes through the ClickForwarder to onItemClicked, which asks
 * the activity's equalizer view model to switch to this item's mode.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;

import app.control.binding.AbstractTabBinding;
import app.earbud.detail.ClickForwarder;
import app.ui.ViewBindings;

import com.taltato.ear.one.equalizer.EqualizerActivity;

import equalizer.viewmodel.BaseEqualizerViewModel;
import equalizer.viewmodel.EqModeItem;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class TypeItemBindingImpl extends AbstractTabBinding implements ClickForwarder.ClickListener {
    public long mDirtyFlags = -1L;

    /**
     * The root TextView, which shows the mode title and carries the click listener and the
     * selected state.
     */
    public final TextView mboundView0;
    /**
     * Built with event id 1 and attached only when bit 16 is set.
     */
    public final ClickForwarder mboundView0androidViewViewOnClickListener;

    public TypeItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot: the root TextView at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    // The views are mapped once, before the super constructor runs.
    private TypeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mboundView0androidViewViewOnClickListener = new ClickForwarder(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int bindIdx) {
        boolean changed = false;
        // Slot 0 is the title observable and slot 1 the selected observable, each with its own
        // dirty bit, so a change refreshes only its own view; bindIdx 0 is the all-properties
        // notification.
        switch (index) {
            case 0: {
                ObservableField<?> vmDesc = (ObservableField<?>) object;
                if (bindIdx == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                ObservableField<?> vmSelected = (ObservableField<?>) object;
                if (bindIdx == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                        changed = true;
                    }
                }
                return changed;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (4 == variableId) {
            super.mboundView2 = (EqualizerActivity) value;
            synchronized (this) {
                // Bit 4 is in none of executeBindings' masks, so a new activity changes no view;
                // it is only read when the next click arrives.
                this.mDirtyFlags |= 4L;
            }
            notifyPropertyChanged(4);
            requestRebind();
        } else if (7 == variableId) {
            super.mboundView1 = (EqModeItem) value;
            synchronized (this) {
                // Bit 8 is in masks 25 and 26, so a new item re-reads both its title and its
                // selected flag.
                this.mDirtyFlags |= 8L;
            }
            notifyPropertyChanged(7);
            requestRebind();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void onItemClicked(int eventType, View view) {
        EqualizerActivity activity = (EqualizerActivity) super.mboundView2;
        EqModeItem typeViewModel = (EqModeItem) super.mboundView1;
        // Without an activity the click is dropped.
        boolean flag = activity != null;
        if (flag) {
            Objects.requireNonNull(activity);
            // A click with no item set fails the Kotlin parameter check and throws.
            Intrinsics.checkNotNullParameter(typeViewModel, "typeViewModel");
            BaseEqualizerViewModel viewModel = activity.equalizerViewModel;
            // equalizerViewModel is a late-initialized property. Clicking before it is set throws instead
            // of returning.
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("equalizerViewModel");
                throw null;
            }
            // Hands the clicked item to the view model as the new mode.
            viewModel.setEqMode(typeViewModel, null);
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        EqModeItem modeVM = (EqModeItem) super.mboundView1;
        String desc = null;
        Boolean isSelected = null;

        // 27 is bits 1, 2, 8 and 16, meaning any change that could alter the title or the selected
        // flag. Example: if only the selected flag fires, dirty is 2; 2 & 25 is zero, so the title
        // is not re-read, while 2 & 26 is nonzero and only the selected state is rewritten.
        if ((dirty & 27L) != 0L) {
            if ((dirty & 25L) != 0L) {
                ObservableField<String> obsDesc = (modeVM == null) ? null : modeVM.getTitle();
                // Registering the current item's observable, or null when there is no item,
                // replaces whatever slot 0 watched before.
                updateRegistration(0, obsDesc);
                if (obsDesc != null) {
                    desc = obsDesc.get();
                }
            }
            if ((dirty & 26L) != 0L) {
                ObservableField<Boolean> obsSel = (modeVM == null) ? null : modeVM.getSelected();
                // Slot 1 is re-registered the same way for the selected flag.
                updateRegistration(1, obsSel);
                if (obsSel != null) {
                    isSelected = obsSel.get();
                }
            }
        }

        // Bit 16 comes only from invalidateAll, so the listener is attached on the first pass and
        // after each full invalidation.
        if ((16L & dirty) != 0L) {
            ViewBindings.setThrottledClickListener(mboundView0, mboundView0androidViewViewOnClickListener);
        }
        if ((25L & dirty) != 0L) {
            TextViewBindingAdapter.setText(mboundView0, desc);
        }
        if ((26L & dirty) != 0L) {
            // isSelected stays null when there is no item or the field holds no value.
            ViewBindings.setSelectedIf(mboundView0, isSelected);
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
            // 0x10 is bit 16, which lies in masks 25, 26 and 27, so the first pass attaches the
            // listener and writes both the title and the selection.
            this.mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
