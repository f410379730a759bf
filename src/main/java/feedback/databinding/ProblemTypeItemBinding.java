/*
 * Binds one problem type row: setVariable with id 7 stores a ProblemTypeItem and raises bit 1, and
 * executeBindings copies the item's name into the name TextView. The constructor's invalidateAll
 * raises bit 2, so the first pass sets the text even before any item exists.
 */
package feedback.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import adapter.TextBindingAdapter;
import app.control.binding.AbstractTabBinding;
import com.taltato.support.entity.ProblemTypeItem;

/**
 * Binds one problem type row. mboundView1 holds the name TextView and mboundView2 holds the
 * ProblemTypeItem. Bit 1 means item set and bit 2 means full refresh.
 */
public final class ProblemTypeItemBinding extends AbstractTabBinding {
    public long mdirtyFlags = -1L;

    public ProblemTypeItemBinding(DataBindingComponent bindingComponent, View contentView) {
        this(bindingComponent, contentView, ViewDataBinding.mapBindings(bindingComponent, contentView, 2, null, null));
    }

    private ProblemTypeItemBinding(DataBindingComponent bindingComponent, View contentView, Object[] bindings) {
        // Slot 1 from mapBindings is the name TextView handed to the base constructor; slot 0 is
        // the root ConstraintLayout.
        super(bindingComponent, contentView, (TextView) bindings[1]);
        ConstraintLayout layoutRoot = (ConstraintLayout) bindings[0];
        layoutRoot.setTag((Object) null);
        // The name view is reached through mboundView1, which the base constructor was given from
        // slot 1.
        TextView tvName = (TextView) this.mboundView1;
        tvName.setTag((Object) null);
        contentView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mdirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String problemTypeName;
        synchronized (this) {
            // The flags are read and cleared together under the lock, so a setVariable during this
            // pass raises a fresh bit.
            dirtyFlags = this.mdirtyFlags;
            this.mdirtyFlags = 0;
        }
        ProblemTypeItem problemType = (ProblemTypeItem) this.mboundView2;
        // Mask 3 covers both the new-item and full-refresh bits; with no item stored the name is
        // null, and null is what setText receives.
        if ((3 & dirtyFlags) != 0) {
            if (problemType != null) {
                problemTypeName = problemType.getName();
            } else {
                problemTypeName = null;
            }
        } else {
            problemTypeName = null;
        }
        if ((dirtyFlags & 3) != 0) {
            TextBindingAdapter.setText((TextView) this.mboundView1, problemTypeName);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mdirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object item) {
        // Only id 7 is handled; other ids return false with no change.
        if (7 != variableId) {
            return false;
        }
        this.mboundView2 = (ProblemTypeItem) item;
        synchronized (this) {
            this.mdirtyFlags |= 1;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }
}
