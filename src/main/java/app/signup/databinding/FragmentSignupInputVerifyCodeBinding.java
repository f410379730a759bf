/*
 * Pushes the verify-code view model's error text into one TextView and shows the view only while
 * that text is set. setVariable, onFieldChange and invalidateAll each OR a bit into mDirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits under the lock and
 * redraws the text.
 */
package app.signup.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapter.TextBindingAdapter;
import app.ui.ViewBindings;

import com.taltato.base.wiget.verify.VerifyCodeLayout;
import com.taltato.user.R;
import com.taltato.user.signup.VerifyCodeViewMode;

/**
 * Binding of fragment_signup_input_verify_code. Its views are found by id; the one watched field,
 * viewModel.verifyCode (the wrong-code text), shows in mboundView6 while it is set.
 */
public final class FragmentSignupInputVerifyCodeBinding extends VerifyCodeBaseBinding {
    /**
     * Maps each id to its slot in the array that mapBindings fills; slots 1 to 5 go to the base
     * class constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_verify_input, 1);
        sViewsWithIds.put(R.id.input_error_view, 2);
        sViewsWithIds.put(R.id.resend_button, 3);
        sViewsWithIds.put(R.id.timer_text, 4);
        sViewsWithIds.put(R.id.vc_code_view, 5);
    }

    public final TextView mboundView6;

    /**
     * Starts with every bit set, and the constructor's invalidateAll then lowers it to 0x2.
     */
    public long mDirtyFlags = -1L;

    public FragmentSignupInputVerifyCodeBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the number of slots mapBindings fills: the root in slot 0, the five id-mapped views
        // and mboundView6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentSignupInputVerifyCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[1], (LinearLayout) bindings[2],
                (AppCompatTextView) bindings[3], (TextView) bindings[4], (VerifyCodeLayout) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under the lock means a change flagged while a pass runs sets a fresh
        // bit for the next pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // 0x1 a new view model, 0x2 a full rebind, 0x4 a change of its verifyCode (local field 0).
        if ((dirtyFlags & 0x7L) != 0L) {
            ObservableField<String> error = viewModel != null ? viewModel.getVerifyCode() : null;
            // Moves field 0's listener to the current ObservableField, so the old field of a
            // replaced view model no longer marks this binding dirty.
            updateRegistration(0, error);
            String text = error != null ? error.get() : null;
            TextBindingAdapter.setText(mboundView6, text);
            // Any non-null text shows the view, an empty string included.
            ViewBindings.setVisibleIf(mboundView6, text != null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 with fieldId 0 sets a bit; any other change is reported as not
        // handled.
        if (localFieldId != 0 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 7 is the view model; the fragment also passes itself as 4, which this layout does not use.
        if (7 == variableId) {
            // A variable that is not a VerifyCodeViewMode throws ClassCastException here.
            this.viewModel = (VerifyCodeViewMode) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(7);
            super.requestRebind();
            return true;
        }
        return false;
    }
}
