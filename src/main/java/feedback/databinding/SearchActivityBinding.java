/*
 * Binds the search screen: a subtitle's visibility follows the view model's empty flag, and the
 * back and clear icons get click listeners that lead to onItemClick. executeBindings takes the
 * dirty bits and, when needed, reads and registers the observed field again. It attaches the
 * listeners on the initial pass and then applies visibility. setVariable and onFieldChange only
 * mark bits and request a rebind.
 */
package feedback.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ViewBindings;
import listener.ClickListener;
import com.taltato.feedback.R;
import com.taltato.support.search.SearchActivity;

import search.ui.SearchViewModel;

import java.util.Objects;

/**
 * Binding for the search screen. Dirty bits: 1 is the observed textVisible field, 2 the activity
 * variable, 4 the view model, and 8 the initial full pass set by invalidateAll().
 */
public final class SearchActivityBinding extends SearchBinding implements ClickListener.ClickCallback {
    /**
     * Layout ids with no expression and their slots 4 to 10; search_et at 5 is the EditText passed
     * to the base class.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    public long dirtyFlags;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ClickListener clearClickListener;

    @NonNull
    public final ClickListener backClickListener;

    static {
        VIEW_ID_MAP.put(R.id.search_cl, 4);
        VIEW_ID_MAP.put(R.id.search_et, 5);
        VIEW_ID_MAP.put(R.id.title, 6);
        VIEW_ID_MAP.put(R.id.scroll, 7);
        VIEW_ID_MAP.put(R.id.rcv, 8);
        VIEW_ID_MAP.put(R.id.send_text, 9);
        VIEW_ID_MAP.put(R.id.bottom_line, 10);
    }

    public SearchActivityBinding(@NonNull DataBindingComponent dataBindingComponent_, @NonNull View view) {
        // 11 is the view array size: the root at 0, views at 1 to 3 that are reached without this
        // map, and the seven mapped ids at 4 to 10.
        this(dataBindingComponent_, view, ViewDataBinding.mapBindings(dataBindingComponent_, view, 11, null, VIEW_ID_MAP));
    }

    private SearchActivityBinding(DataBindingComponent dataBindingComponent_, View view, Object[] views) {
        super(dataBindingComponent_, view, (View) views[10], (ImageView) views[2], (RecyclerView) views[8],
                (NestedScrollView) views[7], (EditText) views[5], (ImageView) views[1], (TextView) views[9]);
        // Overwritten straight away by invalidateAll() at the end of this constructor, which leaves only bit 8
        // set.
        dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) views[4];
        TextView textView_title = (TextView) views[6];
        this.ivBack.setTag(null);
        ConstraintLayout constraintLayout2 = (ConstraintLayout) views[0];
        constraintLayout2.setTag(null);
        this.subtitleText = (TextView) views[3];
        this.subtitleText.setTag(null);
        this.ivClear.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The ids 1 and 2 given here are the values onItemClick tests to choose clear or back.
        this.clearClickListener = new ClickListener(this, 1);
        this.backClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int mapKey, @Nullable Object object, int fieldId) {
        boolean continueLoop = false;
        // Only local field 0, the observable handed to updateRegistration(0, ...) in executeBindings(), with field id 0 marks
        // anything dirty. Every other change is ignored.
        if (mapKey != 0) {
            return false;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
            continueLoop = true;
        }
        return continueLoop;
    }

    @Override
    public final boolean setVariable(int variableId_1, @Nullable Object targetObj) {
        // Variable 4 sets dirty bit 2, which is outside executeBindings()'s mask 13. A new activity therefore
        // does not recompute visibility.
        if (4 == variableId_1) {
            this.activity = (SearchActivity) targetObj;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            notifyPropertyChanged(4);
            requestRebind();
            return true;
        }
        // Variable 7, the view model, sets bit 4, which is inside mask 13, so the empty field is
        // read and registered again on the next pass.
        if (7 == variableId_1) {
            this.viewModel = (SearchViewModel) targetObj;
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            notifyPropertyChanged(7);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int mapKey, View view) {
        boolean b = true;
        // When no activity is bound, both branches return without doing anything.
        if (mapKey == 1) {
            SearchActivity activity = this.activity;
            b = activity != null ? b : false;
            // Clearing empties the search_et view, which is looked up from the root rather than
            // held in a field.
            if (b) {
                Objects.requireNonNull(activity);
                ((EditText) getRoot().findViewById(R.id.search_et)).setText("");
                return;
            }
            return;
        }
        if (mapKey == 2) {
            SearchActivity activity2 = this.activity;
            b = activity2 != null ? b : false;
            if (b) {
                activity2.finish();
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlagsValues_1;
        synchronized (this) {
            dirtyFlagsValues_1 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SearchViewModel viewModel = this.viewModel;
        Boolean visible = null;
        // Example: the first pass has flags 8, and 8 & 13 is 8, so the field is read; after an
        // empty-field change the flags are 1, and 1 & 13 is 1.
        long changedFlags = 13 & dirtyFlagsValues_1;
        if (changedFlags != 0) {
            ObservableField observable = null;
            if (viewModel != null) {
                observable = viewModel.getEmpty();
            }
            // Passing null when there is no view model drops the listener from a previous model's
            // field.
            updateRegistration(0, observable);
            if (observable != null) {
                visible = (Boolean) observable.get();
            }
        }
        // Click listeners are attached only on the bit-8 pass, so they are set once per invalidateAll() call.
        if ((dirtyFlagsValues_1 & 8) != 0) {
            ViewBindings.setThrottledClickListener(this.ivBack, this.backClickListener);
            ViewBindings.setThrottledClickListener(this.ivClear, this.clearClickListener);
        }
        if (changedFlags != 0) {
            // visible stays null when there is no view model or the field holds no value, and it
            // is passed on as is.
            ViewBindings.setVisibleIf(this.subtitleText, visible);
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
            // Assigning rather than OR-ing replaces any pending bits with 8; mask 13 includes 8,
            // so the next pass still covers every binding.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }
}
