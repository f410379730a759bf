/*
 * Binds the tabbed feedback fragment layout so that a loading layout's visibility follows the view
 * model's loadingVisible field. Setting the view model marks a bit and requests a rebind.
 * executeBindings then reads that field, registers it as local field 0 and applies it. Later
 * changes to the field come back through onFieldChange and repeat that path.
 */
package feedback.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;
import androidx.viewpager2.widget.ViewPager2;

import app.problem.ProblemListViewModel;
import app.ui.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.taltato.base.wiget.RoundTextView;
import com.taltato.feedback.R;

/**
 * Dirty bits: 1 is the observed loading field, 2 the view model, and 4 the initial pass from invalidateAll().
 */
public final class TabbedFeedbackFragmentBinding extends TabbedFeedbackBinding {

    /**
     * Layout ids and their view array slots; slots 4, 2 and 3 become the base class's
     * tabContainer, tabLayout and viewPager.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    @NonNull
    public final RelativeLayout loadingLayout;

    public long dirtyFlags;

    static {
        VIEW_ID_MAP.put(R.id.tab_layout, 2);
        VIEW_ID_MAP.put(R.id.view_pager, 3);
        VIEW_ID_MAP.put(R.id.progressRl, 4);
        VIEW_ID_MAP.put(R.id.whiteRound, 5);
        VIEW_ID_MAP.put(R.id.redRound, 6);
    }

    public TabbedFeedbackFragmentBinding(@NonNull DataBindingComponent localFieldCount, @NonNull View localFieldCount2) {
        // 7 is the array size: slot 0 is the root, 1 the loading layout, and 2 to 6 the mapped
        // ids.
        this(localFieldCount, localFieldCount2, ViewDataBinding.mapBindings(localFieldCount, localFieldCount2, 7, null, VIEW_ID_MAP));
    }

    private TabbedFeedbackFragmentBinding(DataBindingComponent localFieldCount, View localFieldCount2, Object[] objects) {
        super(localFieldCount, localFieldCount2, (RelativeLayout) objects[4], (TabLayout) objects[2], (ViewPager2) objects[3]);
        this.dirtyFlags = -1L;
        RoundTextView roundTextView = (RoundTextView) objects[6];
        RoundTextView roundTextView2 = (RoundTextView) objects[5];
        ConstraintLayout constraintLayout = (ConstraintLayout) objects[0];
        constraintLayout.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) objects[1];
        this.loadingLayout = relativeLayout;
        this.loadingLayout.setTag(null);
        localFieldCount2.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldCount, @Nullable Object localFieldCount2, int localFieldCount3) {
        // Only local field 0 with field id 0, the whole-value change of the registered field, sets
        // bit 1. A false return tells the framework that no rebind is needed.
        if (localFieldCount != 0) {
            return false;
        }
        if (localFieldCount3 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int localFieldCount, @Nullable Object localFieldCount2) {
        // Any variable id other than 7 is refused with false.
        if (7 == localFieldCount) {
            this.viewModel = (ProblemListViewModel) localFieldCount2;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            notifyPropertyChanged(7);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long localFieldCount;
        ObservableField observableValue;
        synchronized (this) {
            localFieldCount = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ProblemListViewModel problemListViewModel = this.viewModel;
        Boolean localFieldCount2 = null;
        // Mask 7 covers all three bits, so any pass with a bit set reads the field again. Example:
        // the first pass has flags 4, and 4 & 7 is 4.
        long localFieldCount3 = 7 & localFieldCount;
        if (localFieldCount3 != 0) {
            if (problemListViewModel != null) {
                observableValue = problemListViewModel.getLoadingVisible();
            } else {
                observableValue = null;
            }
            // Passing null when there is no view model unregisters the listener left on an earlier
            // model's field.
            updateRegistration(0, observableValue);
            if (observableValue != null) {
                localFieldCount2 = (Boolean) observableValue.get();
            }
        }
        if (localFieldCount3 != 0) {
            // Gets null when there is no view model or the field holds no value.
            ViewBindings.setVisibleIf(this.loadingLayout, localFieldCount2);
        }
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
            // Assigning 4 replaces any pending bits; mask 7 includes 4, so the next pass still
            // updates the loading layout.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }
}
