/*
 * Binds one TextView of an equalizer-mode list to an EqModeItem. The item's title becomes the
 * view's text and content description, and its selected flag drives the selected state. A click
 * asks the owning EqualizerActivity's view model to switch to that mode. Changes reach
 * executeBindings as bits in dirtyFlags: 1 for the title observable, 2 for the selected
 * observable, 4 for the activity, 8 for the item and 16 for a full invalidation. executeBindings
 * redoes only the parts whose bits are set, and onFieldChange and setVariable set those bits.
 */
package app.binding3;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;
import androidx.databinding.library.R;

import app.control.binding.AbstractTabBinding;
import app.ui.ViewBindings;
import listener.ClickListener;
import com.taltato.dalnerel.equalizer.EqualizerActivity;
import equalizer.viewmodel.BaseEqualizerViewModel;
import equalizer.viewmodel.EqModeItem;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class EqualizerItemBinding extends AbstractTabBinding implements ClickListener.ClickCallback {
    public final ClickListener clickCallback;
    public long dirtyFlags = -1;
    public final TextView labelView;

    public EqualizerItemBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, null, null));
    }

    private EqualizerItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        // 2 reserves observable slots 0 and 1, which updateRegistration uses for title and
        // selected.
        super(component, root, 2);
        this.labelView = (TextView) bindings[0];
        this.labelView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The callback id 1 comes back to onItemClick, which ignores it because this view has one
        // clickable target.
        this.clickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        ObservableField titleObservable;
        String title;
        ObservableField selectedObservable;
        Boolean selected;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change that arrives during the
            // rebind sets fresh bits and schedules another pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        EqModeItem item = (EqModeItem) this.mboundView1;
        title = null;
        // 0x1B is 16|8|2|1, every bit that affects title or selected. Example: setVariable(7,
        // item) sets 8, so both title (0x19) and selected (0x1A) are re-read and their
        // registrations move to the new item's observables.
        if ((0x1BL & flags) != 0) {
            if ((0x19L & flags) == 0) {
                titleObservable = null;
            } else {
                if (item != null) {
                    titleObservable = item.getTitle();
                } else {
                    titleObservable = null;
                }
                // Registering even a null observable drops the subscription to the previous item's
                // title.
                updateRegistration(0, titleObservable);
                title = titleObservable != null ? (String) titleObservable.get() : null;
            }
            if ((flags & 0x1AL) == 0) {
                selected = null;
            } else {
                if (item != null) {
                    selectedObservable = item.getSelected();
                } else {
                    selectedObservable = null;
                }
                updateRegistration(1, selectedObservable);
                selected = selectedObservable != null ? (Boolean) selectedObservable.get() : null;
            }
        } else {
            selected = null;
        }
        // Bit 16 is set only by invalidateAll, so the listener is attached on a full rebind and
        // not on every item change.
        if ((flags & 0x10L) != 0) {
            ViewBindings.setThrottledClickListener(this.labelView, this.clickCallback);
        }
        if ((0x19L & flags) != 0) {
            TextViewBindingAdapter.setText(this.labelView, title);
            // Content description exists from API 4, hence the check.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.labelView.setContentDescription(title);
            }
        }
        if ((flags & 0x1AL) != 0) {
            ViewBindings.setSelectedIf(this.labelView, selected);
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ObservableField observable;
        switch (localFieldId) {
            case 0:
                boolean changed = false;
                observable = (ObservableField) object;
                // Only field id 0 marks the title dirty; other ids return false and schedule
                // nothing.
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
            default:
                return false;
        }
    }

    @Override
    public void onItemClick(int flag, View view) {
        // Nothing happens until the activity variable is set. If the item is null at that point,
        // checkNotNullParameter throws.
        boolean isNotNull = this.mboundView2 != null;
        EqModeItem typeViewModel = (EqModeItem) this.mboundView1;
        if (isNotNull) {
            EqualizerActivity activity = (EqualizerActivity) this.mboundView2;
            Objects.requireNonNull(activity);
            Intrinsics.checkNotNullParameter(typeViewModel, "typeViewModel");
            BaseEqualizerViewModel viewModel = activity.viewModel;
            if (viewModel == null) {
                // An activity whose viewModel is not yet assigned throws here rather than dropping
                // the click.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            viewModel.setEqMode(typeViewModel, null);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (4 == variableId) {
            this.mboundView2 = (EqualizerActivity) value;
            synchronized (this) {
                // Bit 4 triggers no view update in executeBindings, because onItemClick reads the
                // activity only when the click arrives.
                this.dirtyFlags |= 4L;
            }
            notifyPropertyChanged(4);
            requestRebind();
        } else if (7 != variableId) {
            return false;
        } else {
            this.mboundView1 = (EqModeItem) value;
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            notifyPropertyChanged(7);
            requestRebind();
        }
        return true;
    }
}
