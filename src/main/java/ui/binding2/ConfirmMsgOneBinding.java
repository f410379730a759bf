/*
 * Binds a one-message confirm dialog. The message label and the button text come from
 * ConfirmDialogParams observable fields, and a click on the button runs the dialog's positive
 * action. setDialog, setViewModel and the two field callbacks OR bits into dirtyFlags and request
 * a rebind. executeBindings takes the bits and refreshes only the views they cover. The bits are 1
 * for the button text field, 2 for the message field, 4 for the dialog, 8 for the view model and
 * 16 for the first bind, which invalidateAll sets alone.
 */
package ui.binding2;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;
import androidx.databinding.library.R;

import listener.ClickListener;

import app.dialog.ConfirmDialogParams;

import app.ui.ViewBindings;

import com.taltato.base.dialog.confirm.ConfirmMsgOneDialog;
import com.taltato.base.wiget.RoundTextView;

import kotlin.jvm.internal.Intrinsics;


public final class ConfirmMsgOneBinding extends BaseBinding implements ClickListener.ClickCallback {
    public long dirtyFlags;
    /**
     * Created before invalidateAll, so the first pass can attach it to the button.
     */
    public final ClickListener callback;
    public final AppCompatTextView messageView;

    public ConfirmMsgOneBinding(DataBindingComponent component, View view) {
        // Three tagged views: slot 0 is the root, slot 1 the message label and slot 2 the button
        // passed to the base class.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null));
    }

    private ConfirmMsgOneBinding(DataBindingComponent component, View view, Object[] views) {
        // The base class stores slot 2 as button, which executeBindings uses for both the click
        // listener and the text.
        super(component, view, (RoundTextView) views[2]);
        // All bits are set here, but invalidateAll() below replaces them with 16 before the constructor
        // returns.
        this.dirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) views[0];
        linearLayout.setTag(null);
        AppCompatTextView appCompatTextView = (AppCompatTextView) views[1];
        this.messageView = appCompatTextView;
        appCompatTextView.setTag(null);
        this.button.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.callback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Local id 0 is the button text field and local id 1 the message field, as registered in
        // executeBindings. Only fieldId 0 from either one counts.
        if (localFieldId == 0) {
            ObservableField observable = (ObservableField) obj;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (localFieldId != 1) {
            return false;
        } else {
            ObservableField observable = (ObservableField) obj;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Id 4 is the dialog and id 7 the view model. Any other id returns false and changes
        // nothing.
        if (4 == variableId) {
            setDialog((ConfirmMsgOneDialog) obj);
        } else if (7 != variableId) {
            return false;
        } else {
            setViewModel((ConfirmDialogParams) obj);
        }
        return true;
    }

    @Override
    public final void setDialog(ConfirmMsgOneDialog confirmMsgOneDialog) {
        this.dialog = confirmMsgOneDialog;
        synchronized (this) {
            // Bit 4 is in none of the executeBindings masks, so a new dialog alone updates no
            // view; onItemClick reads it at click time.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final void setViewModel(ConfirmDialogParams confirmDialogParams) {
        this.viewModel = confirmDialogParams;
        synchronized (this) {
            // Bit 8 is in masks 25 and 26, so both texts are re-read from the new params.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void onItemClick(int i, View view) {
        ConfirmMsgOneDialog confirmMsgOneDialog = this.dialog;
        // With no dialog the click does nothing. A missing positiveAction ends in an exception,
        // and tearDown() runs only after the action returns.
        if ((confirmMsgOneDialog != null) == true) {
            kotlin.jvm.functions.Function0 action = confirmMsgOneDialog.getPositiveAction();
            if (action != null) {
                action.invoke();
                confirmMsgOneDialog.tearDown();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("action");
            throw null;
        }
    }

    @Override
    public final void executeBindings() {
        String messageText;
        String buttonText;
        long dirty;
        synchronized (this) {
            // The flags are zeroed under the lock before the params are read, so a change during
            // the pass sets new bits for the next pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ConfirmDialogParams confirmDialogParams = this.viewModel;
        // 27 is 16|8|2|1. Example: after setViewModel, dirty is 8; 8&25 and 8&26 are both
        // non-zero, so both fields are registered and read.
        if ((27 & dirty) != 0) {
            if ((dirty & 25) == 0) {
                buttonText = null;
            } else {
                ObservableField buttonField = confirmDialogParams != null ? confirmDialogParams.buttonText : null;
                // Re-registering local id 0 moves the listener to the current params' field, or
                // drops it when the params or the field are null.
                updateRegistration(0, buttonField);
                if (buttonField != null) {
                    buttonText = (String) buttonField.get();
                } else {
                    buttonText = null;
                }
            }
            // A change to the button text only gives dirty 1, and 1&26 is 0, so the message is
            // neither read nor set.
            if ((dirty & 26) == 0) {
                messageText = null;
            } else {
                ObservableField messageField = confirmDialogParams != null ? confirmDialogParams.message : null;
                updateRegistration(1, messageField);
                if (messageField != null) {
                    messageText = (String) messageField.get();
                } else {
                    messageText = null;
                }
            }
        } else {
            buttonText = null;
            messageText = null;
        }
        // Runs whenever its bits are set, even with no params, and then passes null text.
        if ((dirty & 26) != 0) {
            TextViewBindingAdapter.setText(this.messageView, messageText);
        }
        if ((dirty & 16) != 0) {
            // Bit 16 comes only from invalidateAll, so the throttled click listener is attached on
            // the first pass and after each later invalidateAll.
            ViewBindings.setThrottledClickListener(this.button, this.callback);
        }
        if ((dirty & 25) != 0) {
            TextViewBindingAdapter.setText(this.button, buttonText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the bits with 16, which every mask in executeBindings includes, forcing a
            // full pass.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }
}
