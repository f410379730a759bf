/*
 * Binding for the send-feedback layout: it maps the root and the send text view but binds no data,
 * so its dirty flag only records whether the first bind, scheduled by invalidateAll in the
 * constructor, has run yet.
 */
package feedback.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltato.feedback.R;

public final class SendFeedbackBindingImpl extends SendFeedbackBinding {
    public long mdirtyFlags = -1L;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Gives the send_feedback view slot 1 by id, beside the root in slot 0.
        sViewsWithIds.put(R.id.send_feedback, 1);
    }

    public SendFeedbackBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
    }

    private SendFeedbackBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 1, the send_feedback view, becomes tvSend and slot 0 the root layout.
        super(bindingComponent, view, (TextView) bindings[1], (ConstraintLayout) bindings[0]);
        this.layoutRoot.setTag((Object) null);
        // Lets the data binding library find this binding from the root view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
        // No view depends on data, so binding only clears the flag.
        synchronized (this) {
            this.mdirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mdirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object viewModel) {
        return true;
    }
}
