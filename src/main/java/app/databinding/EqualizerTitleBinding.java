/*
 * Binds one equalizer mode item to a single clickable TextView. The view shows the item's
 * observable title and selected state, and a click is forwarded to the activity's view model.
 * setVariable stores the activity and the item and marks dirty bits, and onFieldChange marks bits
 * when the item's title or selected field changes. executeBindings takes a snapshot of those bits
 * and updates only the parts they touch. All of these methods share the dirtyFlags word, guarded
 * by the instance lock. The activity variable is never read when rendering, only when a click
 * arrives.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import adapter.TextBindingAdapter;
import listener.ClickListener;
import app.control.binding.AbstractTabBinding;
import app.equalizer.radar.NoOpIntListener;
import app.ui.ViewBindings;

import com.taltato.telrolio.os.equalizer.OsEqualizerActivity;

import equalizer.viewmodel.EqModeItem;
import equalizer.viewmodel.BaseEqualizerViewModel;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class EqualizerTitleBinding extends AbstractTabBinding implements ClickListener.ClickCallback {
    /**
     * Created with source id 1, so its clicks reach onItemClick; executeBindings attaches it to
     * textView once per full invalidation.
     */
    public final ClickListener clickListener;
    // bit 0: title, bit 1: selected, bit 2: activity variable, bit 3: item variable, bit 4: initial bind
    public long dirtyFlags;
    public final TextView textView;

    public EqualizerTitleBinding(final DataBindingComponent bindingComponent, final View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 1, (ViewDataBinding.IncludedLayouts)null, (SparseIntArray)null)
        );
    }

    private EqualizerTitleBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings
    ) {
        super(bindingComponent, root, 2);
        // The constructor ends with invalidateAll, which replaces this value, so the first pass
        // runs with only the initial-bind bit set.
        this.dirtyFlags = -1L;
        this.textView = (TextView)bindings[0];
        // Clears the tag that mapBindings used to locate the view.
        this.textView.setTag((Object)null);
        // Lets the data binding library find this binding again from its root view.
        root.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickListener((ClickListener.ClickCallback)this, 1);
        this.invalidateAll();
    }

    @Override
    public final void onItemClick(final int sourceId, final View view) {
        // Both variables are read at click time, so a click that arrives before the activity is
        // set does nothing.
        OsEqualizerActivity activity = (OsEqualizerActivity)super.mboundView2;
        EqModeItem item = (EqModeItem)super.mboundView1;
        if (activity != null) {
            Objects.requireNonNull(activity);
            // Throws if an activity is set but no item is, because the item is handed straight on
            // to the view model.
            Intrinsics.checkNotNullParameter(item, "typeViewModel");
            BaseEqualizerViewModel viewModel = activity.viewModel;
            // An activity whose viewModel was never assigned throws here instead of passing null
            // on.
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // With the no-op listener, nothing about the result of setEqMode comes back to this
            // binding.
            viewModel.setEqMode(item, NoOpIntListener.Companion.getInstance());
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean changed = false;
        // Slot 0 holds the item's title field and slot 1 its selected field, matching the
        // updateRegistration calls in executeBindings; any other slot returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            ObservableField<?> selected = (ObservableField<?>)object;
            // Only fieldId 0, which ObservableField reports on set, marks the bit; returning true
            // lets the library schedule a rebind.
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        ObservableField<?> title = (ObservableField<?>)object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        // Id 4 carries the activity and id 7 the item; any other id returns false so the caller
        // knows it was not handled.
        if (4 == variableId) {
            super.mboundView2 = (OsEqualizerActivity)value;
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            this.notifyPropertyChanged(4);
            // Schedules executeBindings instead of running it now, so several variable changes can
            // be applied in one pass.
            this.requestRebind();
        } else {
            if (7 != variableId) {
                return false;
            }
            super.mboundView1 = (EqModeItem)value;
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            this.notifyPropertyChanged(7);
            this.requestRebind();
        }

        return true;
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Taking and clearing the flags under the lock means a field change that arrives while
        // views are being updated sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        EqModeItem item = (EqModeItem)super.mboundView1;
        Boolean selected = null;
        String title = null;
        // 0x1b covers title, selected, item and initial bind; a change of only the activity (bit
        // 4) skips every read here.
        if ((0x1bL & flags) != 0L) {
            // 0x19 covers title, item or initial bind. Example: when only the selected field
            // fires, flags is 2, this test fails and the title is neither read nor reapplied.
            if ((flags & 0x19L) != 0L) {
                ObservableField<String> titleField = null;
                if (item != null) {
                    titleField = item.getTitle();
                }

                // Registering the current item's field moves the slot 0 listener off any earlier
                // item's field; a null item leaves the slot with nothing registered.
                this.updateRegistration(0, titleField);
                if (titleField != null) {
                    title = titleField.get();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }

            // 0x1a covers selected, item or initial bind.
            if ((flags & 0x1aL) != 0L) {
                ObservableField<Boolean> selectedField = null;
                if (item != null) {
                    selectedField = item.getSelected();
                }

                this.updateRegistration(1, selectedField);
                if (selectedField != null) {
                    selected = selectedField.get();
                }
            }
        } else {
            selected = null;
        }

        // Only bit 16, which invalidateAll sets, attaches the click listener, so it is installed
        // once per full invalidation.
        if ((0x10L & flags) != 0L) {
            ViewBindings.setThrottledClickListener(this.textView, this.clickListener);
        }

        if ((flags & 0x19L) != 0L) {
            // A null title, from a null item or a null field, is still passed on to setText.
            TextBindingAdapter.setText(this.textView, title);
        }

        if ((flags & 0x1aL) != 0L) {
            ViewBindings.setSelectedIf(this.textView, selected);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The initial-bind bit is in every mask of executeBindings, so the next pass rereads
            // both fields and updates every view.
            this.dirtyFlags = 16L;
        }

        this.requestRebind();
    }
}
