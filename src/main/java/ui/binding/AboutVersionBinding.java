/*
 * Binds three observable values of a firmware view model to a version screen: an update tip text,
 * a loading flag and the current version text. setVariable, onFieldChange and invalidateAll only
 * set bits in dirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * and refreshes just the views whose inputs changed. Bits 1, 2 and 4 follow the three observables,
 * bit 8 the view model itself and bit 16 a full refresh, so each view's mask combines its own bit
 * with 8 and 16.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import adapter.TextBindingAdapter;
import app.binding3.SettingsBaseBinding;
import app.ui.ViewBindings;
import com.taltato.ear.stick.R;
import firmware.FirmwareViewModel;

public final class AboutVersionBinding extends SettingsBaseBinding {
    /**
     * Maps the two views that are found by layout id, not by binding tag, to their slots in the
     * bindings array.
     */
    public static final SparseIntArray viewIndices;
    /**
     * Read and written only inside synchronized(this) blocks, so a change marked while
     * executeBindings runs is kept for the next pass.
     */
    public long dirtyFlags;

    public AboutVersionBinding(DataBindingComponent component, View root) {
        // mapBindings collects seven views into an array indexed by slot; slots 5 and 6 come from
        // viewIndices.
        this(component, root, mapBindings(component, root, 7, null, viewIndices));
    }

    private AboutVersionBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The 3 reserves the observable slots 0 to 2 that executeBindings passes to
        // updateRegistration; slots 5 and 6 are the guideline and layout found by id.
        super(component, root, 3, (Guideline) bindings[5], (TextView) bindings[3], (ProgressBar) bindings[1], (TextView) bindings[2], (TextView) bindings[4], (RelativeLayout) bindings[6]);
        // All bits set until invalidateAll below replaces them with the full-refresh bit.
        this.dirtyFlags = -1L;
        // Only views located by tag have their tags cleared; the id-located views in slots 5 and 6
        // are left as they are.
        this.titleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.middleView.setTag(null);
        this.detailView.setTag(null);
        this.trailingView.setTag(null);
        // Lets the data binding library find this binding again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Makes the first executeBindings fill every view.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Only variable id 7, the view model, is handled; false tells the caller the id is unknown
        // here.
        if (7 != variableId) {
            return false;
        }
        viewModel = (FirmwareViewModel) obj;
        synchronized (this) {
            // Bit 8 is in every per-view mask, so a new view model re-reads and re-registers all
            // three observables.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }

    @Override
    public final void invalidateAll() {
        // Bit 16 marks every binding as dirty
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any set bit, including the full-refresh bit, means executeBindings still has work to do.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int index, Object obj, int localFieldId) {
        boolean changed;
        // index is the slot given to updateRegistration: slot 0 (tip text) sets bit 1, slot 1
        // (loading) bit 2, slot 2 (version text) bit 4. Only a whole-value change with field id 0
        // counts; any other id or slot returns false and leaves the flags alone.
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    return false;
                }
                ObservableField observableValue = (ObservableField) obj;
                if (localFieldId != 0) {
                    return false;
                }
                changed = true;
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return changed;
            }
            ObservableField observableValue2 = (ObservableField) obj;
            if (localFieldId != 0) {
                return false;
            }
            changed = true;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return changed;
        }
        ObservableField observableValue3 = (ObservableField) obj;
        if (localFieldId != 0) {
            return false;
        }
        changed = true;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        String viewModelUpdateTipTextGet;
        Boolean viewModelLoadingGet;
        String viewModelCurrentVersionTextGet;
        long dirtyFlags;
        String currentVersionText = null;
        synchronized (this) {
            // Snapshot then clear under the lock: a change arriving after this point sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FirmwareViewModel firmwireViewModel = (FirmwareViewModel) this.viewModel;
        // 31 covers every bit this class uses; with none set, the values keep their null defaults.
        if ((dirtyFlags & 31) != 0) {
            // 25 = 16 | 8 | 1. Example: a change only to the loading flag leaves the snapshot at
            // 2, so 2 & 25 and 2 & 28 are zero and only the loading branch runs.
            if ((dirtyFlags & 25) != 0) {
                ObservableField observableContent = firmwireViewModel != null ? firmwireViewModel.getUpdateTipText() : null;
                // Re-subscribes slot 0 to the current view model's observable; with no view model
                // the slot is registered with null.
                updateRegistration(0, observableContent);
                if (observableContent != null) {
                    viewModelUpdateTipTextGet = (String) observableContent.get();
                } else {
                    viewModelUpdateTipTextGet = null;
                }
            } else {
                viewModelUpdateTipTextGet = null;
            }
            if ((dirtyFlags & 26) != 0) {
                ObservableField observableContent2 = firmwireViewModel != null ? firmwireViewModel.isLoading() : null;
                updateRegistration(1, observableContent2);
                if (observableContent2 != null) {
                    viewModelLoadingGet = (Boolean) observableContent2.get();
                } else {
                    viewModelLoadingGet = null;
                }
            } else {
                viewModelLoadingGet = null;
            }
            if ((dirtyFlags & 28) != 0) {
                ObservableField observableContent3 = firmwireViewModel != null ? firmwireViewModel.getCurrentVersionText() : null;
                updateRegistration(2, observableContent3);
                if (observableContent3 != null) {
                    viewModelCurrentVersionTextGet = (String) observableContent3.get();
                } else {
                    viewModelCurrentVersionTextGet = null;
                }
                currentVersionText = viewModelCurrentVersionTextGet;
            }
        } else {
            viewModelUpdateTipTextGet = null;
            viewModelLoadingGet = null;
        }
        // Each write uses the same mask as its read branch, so a view is touched only when its
        // value was re-read; with no view model the texts are set to null.
        if ((dirtyFlags & 28) != 0) {
            TextBindingAdapter.setText(this.titleView, currentVersionText);
        }
        if ((dirtyFlags & 26) != 0) {
            // The progress bar and the detail view follow the same loading flag.
            ViewBindings.setVisibleIf((ProgressBar) this.middleView, viewModelLoadingGet);
            ViewBindings.setVisibleIf((TextView) this.detailView, viewModelLoadingGet);
        }
        if ((dirtyFlags & 25) != 0) {
            TextBindingAdapter.setText((TextView) this.trailingView, viewModelUpdateTipTextGet);
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndices = sparseIntArray;
        // center and version_des land in slots 5 and 6, matching the casts in the constructor.
        sparseIntArray.put(R.id.center, 5);
        sparseIntArray.put(R.id.version_des, 6);
    }
}
