/*
 * Shows the upload's progress on three views from the bound view model. The constructor maps the
 * views and calls invalidateAll, which sets bit 16 and requests a rebind. After that, setVariable
 * and onFieldChange set dirty bits under the lock. executeBindings then clears the bits and
 * refreshes all three views together.
 */
package firebasebinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.control.binding.EarLayoutBinding;
import com.taltato.firebase.R;
import ota.progress.ProgressViewModel;

/**
 * Binding of feedback_buried_activity: the upload's percent text, its loading indicator and the
 * message, from the ProgressViewModel bound as variable 7. Observed fields: 0 percentText,
 * 1 loadingVisibility, 2 message; dirty bit 8 is the view model, 16 the initial pass.
 */
public final class FeedbackBuriedActivityBinding extends EarLayoutBinding {
    /**
     * The root view takes slot 0. These ids fill slots 1 to 3, which go to the superclass in that
     * order.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public ProgressViewModel viewModel;
    /**
     * The constructor's invalidateAll narrows this to 16.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.label_view, 1);
        viewIdMap.put(R.id.icon_view, 2);
        viewIdMap.put(R.id.input_field, 3);
    }

    public FeedbackBuriedActivityBinding(DataBindingComponent component, View root) {
        // The 4 is the slot count: the root plus the three mapped views.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, viewIdMap));
    }

    private FeedbackBuriedActivityBinding(DataBindingComponent component, View root, Object[] views) {
        // The 3 is the number of observed fields, matching localFieldId 0 to 2.
        super(component, root, 3, (View) views[1], (View) views[2], (TextView) views[3]);
        ((View) views[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value changes on slots 0 to 2 count. For example, localFieldId 1 sets bit 2.
        if (fieldId != 0 || localFieldId > 2) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 7) {
            return false;
        }
        viewModel = (ProgressViewModel) variable;
        synchronized (this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }
        // If any bit is set, every view is refreshed. A dirty value of 2 from loadingVisibility
        // also rewrites both texts.
        if (dirty == 0) {
            return;
        }
        ObservableField<String> percentText = viewModel != null ? viewModel.getPercentText() : null;
        ObservableInt loadingVisibility = viewModel != null ? viewModel.getLoadingVisibility() : null;
        ObservableField<String> message = viewModel != null ? viewModel.getMessage() : null;
        // Registering null drops the previous view model's fields, so they stop marking this
        // binding dirty.
        updateRegistration(0, percentText);
        updateRegistration(1, loadingVisibility);
        updateRegistration(2, message);
        ((TextView) labelView).setText(percentText != null ? percentText.get() : null);
        // With no view model the icon falls back to VISIBLE.
        iconView.setVisibility(loadingVisibility != null ? loadingVisibility.get() : View.VISIBLE);
        ((TextView) inputField).setText(message != null ? message.get() : null);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The bit is nonzero, so the next executeBindings pass runs and binds every view.
            dirtyFlags = 16;
        }
        requestRebind();
    }
}
