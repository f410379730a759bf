/*
 * Binds a status item to a shared view model: four observable fields give a version text, a
 * loading flag, a progress text and release notes. These fill two text views, show or hide a
 * progress bar and a text view together, and set a container's content description. Setting the
 * view model or changing a field only marks bits in dirtyFlags; executeBindings takes and clears
 * them and updates only the views tied to those bits.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.taltato.ear.one.R;

import app.binding3.SettingsBaseBinding;
import control.viewmodel.ControlSharedViewModel;
import app.ui.ViewBindings;

@SuppressWarnings("unchecked")
public final class LoadingItemBinding extends SettingsBaseBinding {
    /**
     * Puts the guideline with id center in slot 6; slots 0 to 5 are tagged views.
     */
    public static final SparseIntArray viewIndex = new SparseIntArray();
    /**
     * Bits 0x1 to 0x8 follow the local ids in onFieldChange, 0x10 marks the view model and 0x20 a
     * full refresh; the constructor replaces the all-ones start with 0x20.
     */
    public long dirtyFlags = -1L;

    static {
        viewIndex.put(R.id.center, 6);
    }


    public LoadingItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIndex));
    }

    private LoadingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed fields. Slots are passed as 6, 4, 2, 3, 5, 1, not in slot
        // order, so a layout change must keep each view in its slot.
        super(bindingComponent, root, 4, (Guideline) bindings[6], (TextView) bindings[4],
                (ProgressBar) bindings[2], (TextView) bindings[3], (TextView) bindings[5],
                (RelativeLayout) bindings[1]);
        // Clears the layout tags used to find the views, then tags the root with this binding so
        // the binding can be found from the view.
        titleView.setTag(null);
        final ConstraintLayout root_ = (ConstraintLayout) bindings[0];
        root_.setTag(null);
        ((ProgressBar) middleView).setTag(null);
        ((TextView) detailView).setTag(null);
        ((TextView) trailingView).setTag(null);
        ((RelativeLayout) extraView).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id owns one dirty bit: 0 currentVersionText 0x1, 1 isLoading 0x2, 2
        // progressText 0x4, 3 releaseNotes 0x8. Only fieldId 0, a change of the whole value, marks
        // the field dirty.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLabelText((androidx.databinding.ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelFirmwareOtaStartInfo((androidx.databinding.ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelProgressText((androidx.databinding.ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelDescription((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLabelText(androidx.databinding.ObservableField viewModelLabelText,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFirmwareOtaStartInfo(androidx.databinding.ObservableField viewModelFirmwareOtaStartInfo,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelProgressText(androidx.databinding.ObservableField viewModelProgressText,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDescription(androidx.databinding.ObservableField viewModelDescription,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (7 == variableId) {
            // Bit 0x10 is in every read mask, so a new view model rereads and re-registers all
            // four fields; ids other than 7 return false.
            this.viewModel = (ControlSharedViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(7);
            requestRebind();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        androidx.databinding.ObservableField viewModelLabelText;
        androidx.databinding.ObservableField viewModelProgressText;
        String viewModelLabelTextK = null;
        androidx.databinding.ObservableField viewModelDescription;
        androidx.databinding.ObservableField viewModelFirmwareOtaStartInfo;
        String viewModelProgressTextK = null;
        Boolean viewModelFirmwareOtaStartInfoK = null;
        String viewModelDescriptionK = null;
        // Bits are read and cleared under the lock, so a change made during the pass sets fresh
        // bits for a later one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ControlSharedViewModel viewModel = (ControlSharedViewModel) this.viewModel;
        // 0x3f covers a full refresh, a new view model and the four field bits. Each read mask
        // pairs one field bit with 0x30 and matches the update mask below, so skipped locals stay
        // null and are never applied. Example: only the progress text changes, dirtyFlags is 0x4,
        // so only 0x34 passes and only titleView's text is set.
        if ((0x3fL & dirtyFlags) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    viewModelLabelText = viewModel.getCurrentVersionText();
                } else {
                    viewModelLabelText = null;
                }
                // Local id 0 now watches this view model's field and drops any field watched
                // before; a null view model leaves nothing watched and the text null.
                updateRegistration(0, viewModelLabelText);
                if (viewModelLabelText != null) {
                    viewModelLabelTextK = (String) viewModelLabelText.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    viewModelFirmwareOtaStartInfo = viewModel.isLoading();
                } else {
                    viewModelFirmwareOtaStartInfo = null;
                }
                updateRegistration(1, viewModelFirmwareOtaStartInfo);
                if (viewModelFirmwareOtaStartInfo != null) {
                    viewModelFirmwareOtaStartInfoK = (Boolean) viewModelFirmwareOtaStartInfo.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    viewModelProgressText = viewModel.getProgressText();
                } else {
                    viewModelProgressText = null;
                }
                updateRegistration(2, viewModelProgressText);
                if (viewModelProgressText != null) {
                    viewModelProgressTextK = (String) viewModelProgressText.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    viewModelDescription = viewModel.getReleaseNotes();
                } else {
                    viewModelDescription = null;
                }
                updateRegistration(3, viewModelDescription);
                if (viewModelDescription != null) {
                    viewModelDescriptionK = (String) viewModelDescription.get();
                }
            }
        }
        if ((0x34L & dirtyFlags) != 0) {
            // progressText is shown in titleView.
            TextViewBindingAdapter.setText(titleView, viewModelProgressTextK);
        }
        if ((0x32L & dirtyFlags) != 0) {
            // One flag drives both the progress bar and detailView, so they switch together; null
            // is passed when the view model or the field is missing.
            ViewBindings.setVisibleIf((ProgressBar) middleView, viewModelFirmwareOtaStartInfoK);
            ViewBindings.setVisibleIf((TextView) detailView, viewModelFirmwareOtaStartInfoK);
        }
        if ((0x31L & dirtyFlags) != 0) {
            // trailingView shows the current version text.
            TextViewBindingAdapter.setText((TextView) trailingView, viewModelLabelTextK);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The release notes are not shown as text; they become the container's content
            // description.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                ((RelativeLayout) extraView).setContentDescription(viewModelDescriptionK);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit waits for executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x20 alone passes every mask, so the first pass reads and registers all four fields.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

}
