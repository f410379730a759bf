/*
 * Abstract base for the password recovery screen's binding: it holds the send button, the email
 * input, the error text and the error icon, plus three nullable variables that the subclass fills
 * through setVariable. The 2 passed to ViewDataBinding is the number of observable fields
 * registered: the email text and the recover result.
 */
package app.signup.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.taltato.user.center.UserCenterModel;
import com.taltato.user.recover.RecoverPasswordModel;

import recoverpassword.RecoverPasswordFragment;

public abstract class RecoverPasswordBinding extends ViewDataBinding {
    public final TextView sendButton;
    public final AppCompatEditText emailInput;
    public final TextView errorMessageView;
    public final TextView errorIconView;
    public @Nullable RecoverPasswordModel viewModel;
    public @Nullable UserCenterModel userCenterModel;
    /**
     * Filled by variable id 4; onItemClick does nothing while it is null.
     */
    public @Nullable RecoverPasswordFragment listener;


    public RecoverPasswordBinding(Object obj, View view, TextView sendButton, AppCompatEditText emailInput, TextView errorMessageView, TextView errorIconView) {
        super(obj, view, 2);
        this.sendButton = sendButton;
        this.emailInput = emailInput;
        this.errorMessageView = errorMessageView;
        this.errorIconView = errorIconView;
    }
}
