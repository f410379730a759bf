/*
 * Binds a screen's title and subtitle to a SetAlveRiaViewModel whose two string fields, a message
 * and a name, are watched in slots 0 and 1. A field change sets its dirty bit, and executeBindings
 * rereads only that field and sets the matching text. The list view is handed to the base class
 * but not bound here.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ViewBindings;
import com.taltato.ear.one.R;
import com.taltato.ear.one.light.SetAlveRiaViewModel;

public final class SetAlveRiaBinding extends SetAlveRiaBindingBase {

    public static final SparseIntArray sViewIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        // light_list is the only untagged view kept, at slot 3, and becomes lightList.
        sparseIntArray.put(R.id.light_list, 3);
    }

    public long mDirtyFlags;

    public SetAlveRiaBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, (IncludedLayouts) null, sViewIds));
    }

    private SetAlveRiaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // titleView comes from slot 2 and subtitleView from slot 1.
        super(bindingComponent, root, (RecyclerView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        this.titleView.setTag((Object) null);
        this.subtitleView.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bits: 1 message, 2 name, 4 view model, 8 full refresh. Bit 8 alone also passes masks
            // 13 and 14, so both fields are reread and both texts set.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only id 7 is accepted and forwarded to setViewModel, which sets bit 4 and schedules a
        // rebind.
        if (7 != variableId) {
            return false;
        }
        setViewModel((SetAlveRiaViewModel) variable);
        return true;
    }

    private boolean onChangeViewModelLightMessage(ObservableField<String> lightMessage, int fieldId) {
        // Only fieldId 0, sent when the ObservableField's value is set, marks its field dirty; the
        // name check below works the same way.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelLightName(ObservableField<String> lightName, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the message and slot 1 the name, matching the updateRegistration calls in
        // executeBindings.
        if (localFieldId == 0) {
            return onChangeViewModelLightMessage((ObservableField<String>) (ObservableField) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeViewModelLightName((ObservableField<String>) (ObservableField) object, fieldId);
    }

    @Override
    public final void setViewModel(SetAlveRiaViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        // Notifies property 7, the same id setVariable accepts, before scheduling the rebind.
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String subtitleText;
        String viewModelLightMessageGet;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SetAlveRiaViewModel setAlveRiaViewModel = this.mViewModel;
        // titleText first receives lightName and is then swapped. After this block titleText holds
        // the message for titleView and subtitleText the name for subtitleView; with no view model
        // both stay null.
        String titleText = null;
        // Masks: 13 is 8|4|1 for the message and 14 is 8|4|2 for the name. Example: only the name
        // changes, so dirty is 2. 2 & 13 is 0, so the message is not read and titleView is left as
        // it was. 2 & 14 is nonzero, so subtitleView gets the new name.
        if ((15 & dirtyFlags) != 0) {
            if ((dirtyFlags & 13) != 0) {
                ObservableField<String> observableField = setAlveRiaViewModel != null ? setAlveRiaViewModel.getLightMessage() : null;
                updateRegistration(0, observableField);
                if (observableField != null) {
                    viewModelLightMessageGet = observableField.get();
                } else {
                    viewModelLightMessageGet = null;
                }
            } else {
                viewModelLightMessageGet = null;
            }
            if ((dirtyFlags & 14) != 0) {
                ObservableField<String> observableField2 = setAlveRiaViewModel != null ? setAlveRiaViewModel.getLightName() : null;
                updateRegistration(1, observableField2);
                if (observableField2 != null) {
                    titleText = observableField2.get();
                }
            }
            subtitleText = titleText;
            titleText = viewModelLightMessageGet;
        } else {
            subtitleText = null;
        }
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        // Bit 8 is set only by invalidateAll, so the mono font style is applied once per full
        // refresh.
        if ((8 & dirtyFlags) != 0) {
            ViewBindings.setMonoFontStyle(this.subtitleView, Boolean.TRUE);
        }
        if ((14 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
        }
    }
}
