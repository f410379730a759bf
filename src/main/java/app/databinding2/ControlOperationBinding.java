/*
 * Binds one option row: the row's item model supplies its label, checked state and hidden flag,
 * and a tap on the container sends the list and item models through the activity's view model. Of
 * the three variables (list, activity and item model), only the item model drives views; the other
 * two are read when a click arrives. Changes set bits in dirtyFlags, and executeBindings clears
 * them and refreshes only the affected views.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.library.R;

import com.taltato.ear.one.control.ControlOperationActivity;

import app.binding3.ListBinding;
import app.control.ui.GestureOptionBuilder;
import app.control.ui.ControlViewModel;
import app.earbud.detail.ClickForwarder;
import app.ui.ViewBindings;
import telrolio.control.DialogItemViewModel;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

@SuppressWarnings("unchecked")
public final class ControlOperationBinding extends ListBinding implements ClickForwarder.ClickListener {
    /**
     * Bits: 0x1 to 0x8 for the four observed fields, 0x10 list, 0x20 activity, 0x40 item model,
     * 0x80 full refresh.
     */
    public long dirtyFlags = -1L;
    public final LinearLayoutCompat llContainer;
    public final AppCompatTextView tvTitle;
    public final AppCompatImageView ivIcon;
    /**
     * Carries id 1 and is set on llContainer; onItemClicked does not look at the id.
     */
    public final ClickForwarder callback;


    public ControlOperationBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots, all from tagged views, so no id map is passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private ControlOperationBinding(DataBindingComponent binding, View root, Object[] bindings) {
        // The 4 is the count of observed fields, local ids 0 to 3.
        super(binding, root, 4, (View) bindings[1]);
        final LinearLayoutCompat root_ = (LinearLayoutCompat) bindings[0];
        root_.setTag(null);
        final LinearLayoutCompat llContainer = (LinearLayoutCompat) bindings[2];
        this.llContainer = llContainer;
        llContainer.setTag(null);
        final AppCompatTextView tvTitle = (AppCompatTextView) bindings[3];
        this.tvTitle = tvTitle;
        tvTitle.setTag(null);
        final AppCompatImageView ivIcon = (AppCompatImageView) bindings[4];
        this.ivIcon = ivIcon;
        ivIcon.setTag(null);
        this.contentView.setTag(null);
        // Tags the root with this binding so the binding can be found from the view.
        root.setTag(R.id.dataBinding, this);
        callback = new ClickForwarder(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids map to bits: 0 label 0x1, 1 checked 0x2, 2 label as description 0x4, 3 hidden
        // 0x8.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((androidx.databinding.ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelSelected((androidx.databinding.ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelOperationDescription((androidx.databinding.ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelHidden((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField viewModelTitle,
            int fieldId) {
        // Only fieldId 0, a change to the whole value, marks the dirty bit.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSelected(androidx.databinding.ObservableField viewModelSelected,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOperationDescription(androidx.databinding.ObservableField viewModelOperationDescription,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHidden(androidx.databinding.ObservableField viewModelHidden,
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
        // Ids 5, 4 and 7 fill the superclass fields list, label and layout; each sets its own bit
        // and schedules a rebind, and any other id returns false.
        if (5 == variableId) {
            this.list = (GestureOptionBuilder) variable;
            synchronized (this) {
                // 0x10 and the activity's 0x20 are in no mask that executeBindings tests, so both
                // values are used only on click.
                dirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(5);
            requestRebind();
        } else if (4 == variableId) {
            this.label = (ControlOperationActivity) variable;
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(4);
            requestRebind();
        } else if (7 == variableId) {
            this.layout = (DialogItemViewModel) variable;
            synchronized (this) {
                // 0x40 is in every read mask, so a new item model rereads and re-registers all
                // four fields.
                dirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(7);
            requestRebind();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void onItemClicked(int index, View view) {
        // Runs only while an activity is set. A null item model or list throws from
        // checkNotNullParameter, and an activity whose viewModel is not yet assigned throws
        // UninitializedPropertyAccessException, so the trailing throw null is never reached. After
        // sending, the activity's selectionChanged flag is set.
        final GestureOptionBuilder list = (GestureOptionBuilder) this.list;
        final ControlOperationActivity label = (ControlOperationActivity) this.label;
        final DialogItemViewModel layout = (DialogItemViewModel) this.layout;
        boolean hasActivity = label != null;
        if (hasActivity) {
            Objects.requireNonNull(label);
            Intrinsics.checkNotNullParameter(layout, "dialogItemViewModel");
            Intrinsics.checkNotNullParameter(list, "itemViewModel");
            ControlViewModel viewModel = label.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            viewModel.sendGestureCommand(list, layout);
            label.selectionChanged = true;
        }
    }

    @Override
    public final void executeBindings() {
            long dirtyFlags;
            String title;
            Boolean selected;
            boolean visible;
            boolean gone;
            Boolean hidden;
            String content;
            // Bits are taken and cleared under the lock, so changes made during the pass set new
            // bits for the next one.
            synchronized (this) {
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
            DialogItemViewModel layout = (DialogItemViewModel) this.layout;
            // 0xcf means a full refresh, a new item model or any field bit. Each branch pairs one
            // field bit with 0xc0 and leaves a null local when skipped; the matching update below
            // tests the same mask, so it never uses that null.
            if ((0xcfL & dirtyFlags) != 0) {
                if ((dirtyFlags & 0xc1L) != 0) {
                    androidx.databinding.ObservableField titleField = layout != null ? layout.label : null;
                    updateRegistration(0, titleField);
                    title = titleField != null ? (String) titleField.get() : null;
                }
                else {
                    title = null;
                }
                if ((dirtyFlags & 0xc2L) != 0) {
                    androidx.databinding.ObservableField selectedField = layout != null ? layout.checked : null;
                    updateRegistration(1, selectedField);
                    selected = selectedField != null ? (Boolean) selectedField.get() : null;
                }
                else {
                    selected = null;
                }
                if ((dirtyFlags & 0xc4L) != 0) {
                    // Reads the label field again, under its own local id 2, for the container's
                    // content description.
                    androidx.databinding.ObservableField descriptionField = layout != null ? layout.label : null;
                    updateRegistration(2, descriptionField);
                    content = descriptionField != null ? (String) descriptionField.get() : null;
                }
                else {
                    content = null;
                }
                if ((dirtyFlags & 0xc8L) != 0) {
                    androidx.databinding.ObservableField hiddenField = layout != null ? layout.hidden : null;
                    updateRegistration(3, hiddenField);
                    hidden = hiddenField != null ? (Boolean) hiddenField.get() : null;
                    // safeUnbox turns null into false, so a missing hidden flag counts as shown.
                    // Example: hidden true gives visible false and gone true; hidden null or false
                    // gives visible true and gone false.
                    visible = !ViewDataBinding.safeUnbox(hidden);
                    gone = !visible;
                }
                else {
                    hidden = null;
                    visible = false;
                    gone = false;
                }
            }
            else {
                hidden = null;
                title = null;
                selected = null;
                gone = false;
                content = null;
                visible = false;
            }
            if ((0xc4L & dirtyFlags) != 0) {
                if (ViewDataBinding.getBuildSdkInt() >= 4) {
                    this.llContainer.setContentDescription(content);
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                // The third argument sets clickability, so the container takes taps only when
                // hidden is true.
                ViewBindingAdapter.setOnClick(llContainer, callback, gone);
                // The mark shows on a plain choice (hidden true), as on the other models' operation rows.
                ViewBindings.setInvisibleIf(ivIcon, hidden);
                // contentView receives visible, the inverse of hidden.
                ViewBindings.setVisibleIf(contentView, visible);
            }
            if ((0xc1L & dirtyFlags) != 0) {
                TextViewBindingAdapter.setText(tvTitle, title);
            }
            if ((dirtyFlags&0xc2L)!=0){
                ViewBindings.setSelectedIf(ivIcon, selected);
            }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this){
            // True while any bit waits, including the list and activity bits that change no view.
            if(dirtyFlags!=0){
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x80 alone passes every mask in executeBindings, so the first pass reads all four
            // fields.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

}
