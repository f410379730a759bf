/*
 * Binds a widget configuration screen that uses NothingEarWidgetConfigActivity. The view model's
 * empty state goes to setVisibleIf for the title, and deviceClickHandler is set on the title.
 * setVariable stores the activity or the view model, onFieldChange marks the empty state as
 * changed, and executeBindings takes and clears the bits under the lock, re-observes the state and
 * writes the title. deviceClickHandler is a ClickListener built with this binding as its callback
 * and index 1; onItemClick implements that callback and uses the activity stored at click time.
 */
package ear.widgets.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.data.AppPreferences;
import app.router3.RouterHub;
import app.ui.ViewBindings;

import com.taltato.base.util.NothingOSUtil;
import com.taltato.smart.widgets.R;
import com.taltato.smart.widgets.config.EarWidgetsViewModel;
import com.taltato.smart.widgets.nothing.NothingEarWidgetConfigActivity;

import java.util.Objects;

import listener.ClickListener;

public final class NothingWidgetConfigBindingImpl extends NothingWidgetConfigBinding implements ClickListener.ClickCallback {
    /**
     * Adds slots 2 to 4 to the five-element array from mapBindings; the constructor reads slot 0
     * as the root layout and slot 1 as the title.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final ClickListener deviceClickHandler;
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.select_title, 2);
        VIEW_IDS.put(R.id.device_list, 3);
        VIEW_IDS.put(R.id.notice_image, 4);
    }

    public NothingWidgetConfigBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private NothingWidgetConfigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, (RecyclerView) views[3], (TextView) views[1]);
        ImageView noticeImage = (ImageView) views[4];
        TextView selectTitle = (TextView) views[2];
        ((ConstraintLayout) views[0]).setTag(null);
        this.titleView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Built once; executeBindings sets it on the title only on a full bind.
        this.deviceClickHandler = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int fieldIndex, Object source, int flags) {
        // Slot 0, the empty-state field, is the only observed field.
        if (fieldIndex != 0) {
            return false;
        }
        return onChangeViewModelEmptyState((ObservableField) source, flags);
    }

    private boolean onChangeViewModelEmptyState(ObservableField item, int flags) {
        if (flags != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object value) {
        // Accepts id 4 for the activity and id 7 for the view model; other ids return false with
        // no change.
        if (4 == variableId) {
            this.activity = (NothingEarWidgetConfigActivity) value;
            synchronized (this) {
                // Bit 2 is in no mask in executeBindings. onItemClick reads the activity field
                // when the click happens.
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        } else {
            if (7 != variableId) {
                return false;
            }
            this.viewModel = (EarWidgetsViewModel) value;
            synchronized (this) {
                // Bit 4 falls inside the 13 mask, so a new view model causes its empty state to be
                // read again.
                this.dirtyFlags |= 4;
            }
            notifyPropertyChanged(7);
            super.requestRebind();
        }
        return true;
    }

    @Override // listener.ClickListener.ClickCallback
    public final void onItemClick(int index, View view) {
        // The index argument is not used. If no activity has been set, the click has no effect.
        NothingEarWidgetConfigActivity callbackActivity = this.activity;
        if (callbackActivity != null) {
            Objects.requireNonNull(callbackActivity);
            AppPreferences preferences = AppPreferences.INSTANCE;
            // startHomeActivity is called only when isAppFirstOpen is true and isCantOpenApp is
            // false; every other case calls startScanActivity. The widget-goto flag is set first
            // on both paths.
            if (preferences.isAppFirstOpen() && !NothingOSUtil.INSTANCE.isCantOpenApp()) {
                preferences.setWidgetGoto(true);
                RouterHub.INSTANCE.getHomeRouter().startHomeActivity(callbackActivity);
            } else {
                preferences.setWidgetGoto(true);
                RouterHub.INSTANCE.getDeviceRouter().startScanActivity(callbackActivity);
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long mask;
        synchronized (this) {
            mask = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        EarWidgetsViewModel model = this.viewModel;
        Boolean empty = null;
        // 13 covers bits 0, 2 and 3. For example, mask 1 (empty state changed) gives 1 and
        // re-reads it, while mask 2 (activity set) gives 0 and skips it.
        long emptyMask = 13 & mask;
        if (emptyMask != 0) {
            ObservableField emptyState = model != null ? model.getEmptyState() : null;
            updateRegistration(0, emptyState);
            // If the view model or its field is null, empty remains null and setVisibleIf is
            // passed null.
            if (emptyState != null) {
                empty = (Boolean) emptyState.get();
            }
        }
        // Only bit 3 sets the click listener, so it is set on the pass that follows invalidateAll.
        if ((mask & 8) != 0) {
            ViewBindings.setThrottledClickListener(this.titleView, this.deviceClickHandler);
        }
        if (emptyMask != 0) {
            ViewBindings.setVisibleIf(this.titleView, empty);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 3 is also in the 13 mask, so the first pass both sets the listener and reads the
            // empty state.
            this.dirtyFlags = 8L;
        }
        super.requestRebind();
    }
}
