/*
 * Data binding for the text input dialog. The constructor maps the four views and builds two click
 * listeners; a full rebind installs them on the title and OK views. onItemClick then dismisses the
 * ErrorDialogFragment held in inputModel: unconditionally for cancel, and only after checking the
 * fragment's input text for confirm. Setting the variable just stores the model, because the
 * listeners read inputModel at click time.
 */
package ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import app.ui.ViewBindings;

import listener.ClickListener;

import com.taltato.util.R;

import java.util.Objects;

import app.popup.ErrorDialogFragment;

/**
 * Binds an ErrorDialogFragment as variable 4. Both click listeners route through onItemClick,
 * with id 1 for confirm and 2 for cancel.
 */
public final class InputDialogBinding extends AbstractInputBinding
        implements ClickListener.ClickCallback {

    /**
     * Only the input view is looked up by id, at slot 4. Slots 1 to 3 are filled from the layout's
     * binding tags, and slot 0 is the root, which gives the 5 slots requested.
     */
    public static final SparseIntArray viewIdIndexes;

    public long dirtyFlags = -1L;

    public final ClickListener cancelClickListener;

    public final ClickListener confirmClickListener;

    static {
        SparseIntArray sparseintarray = new SparseIntArray();
        viewIdIndexes = sparseintarray;
        sparseintarray.put(R.id.input, 4);
    }

    public InputDialogBinding(DataBindingComponent databindingcomponent, View view) {
        this(databindingcomponent, view, ViewDataBinding.mapBindings(databindingcomponent, view, 5, null, viewIdIndexes));
    }

    private InputDialogBinding(DataBindingComponent databindingcomponent, View view, Object[] bindings) {
        // tv_hint comes from slot 1, tv_title from slot 2 and tv_OK from slot 3.
        super(databindingcomponent, view, (TextView) bindings[2], (TextView) bindings[3], (EditText) bindings[4], (TextView) bindings[1]);
        tv_title.setTag(null);
        tv_OK.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        tv_hint.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The listeners are created once and reused. Their ids are the values onItemClick
        // switches on.
        cancelClickListener = new ClickListener(this, 2);
        confirmClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int fieldId, Object value) {
        boolean result = true;
        switch (fieldId) {
            case 4:
                inputModel = (ErrorDialogFragment) value;
                synchronized (this) {
                    // Bit 1 marks the model as changed, but executeBindings only acts on bit 2, so
                    // this rebind changes no view.
                    dirtyFlags = dirtyFlags | 1L;
                }
                notifyPropertyChanged(4);
                requestRebind();
                break;

            default:
                result = false;
                break;
        }
        return result;
    }

    @Override
    public final void onItemClick(int i, View view) {
        // Ids other than 1 and 2 do nothing.
        if (i != 1) {
            if (i == 2) {
                DialogFragment dialog = inputModel;
                if (dialog != null) {
                    Objects.requireNonNull(dialog);
                    try {
                        dialog.dismiss();
                    } catch (Exception exception) {
                        // A failed dismissal is ignored.
                    }
                }
            }
        } else {
            ErrorDialogFragment fragment = inputModel;
            if (fragment != null) {
                // The text is read through the fragment's own getBinding(), not from this
                // binding's input field.
                CharSequence text = fragment.getBinding().input.getText();
                // The dialog is only closed once something has been entered.
                if (text != null && text.length() != 0) {
                    try {
                        fragment.dismiss();
                    } catch (Exception exception) {
                        // A failed dismissal is ignored.
                    }
                }
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Copying and clearing under the lock means a variable set during binding raises bits
            // for the next pass instead of being lost.
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        if ((dirty & 2L) != 0L) {
            // tv_title gets the confirm listener (id 1) and tv_OK gets the cancel listener (id 2).
            ViewBindings.setThrottledClickListener(tv_title, confirmClickListener);
            ViewBindings.setThrottledClickListener(tv_OK, cancelClickListener);
            ViewBindings.setMonoFontStyle(tv_hint, Boolean.TRUE);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit executeBindings tests, so this is what installs the listeners
            // and the hint font.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object variable, int variableId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }

}
