/*
 * Abstract base for the verify-code screen binding; it stores the located views and a view model
 * field for a subclass to bind. super receives 1, meaning one local observable field.
 */
package app.signup.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.taltato.base.wiget.verify.VerifyCodeLayout;
import com.taltato.user.signup.VerifyCodeViewMode;

public abstract class VerifyCodeBaseBinding extends ViewDataBinding {
    public final AppCompatTextView resendButton;
    public final LinearLayout codeContainer;
    public final LinearLayout errorContainer;
    public VerifyCodeViewMode viewModel;
    public final TextView timerText;
    public final VerifyCodeLayout codeInput;

    public VerifyCodeBaseBinding(Object bindingComponent, View root,
                                 LinearLayout codeInput, LinearLayout errorInput,
                                 AppCompatTextView resendButton, TextView recoveryText,
                                 VerifyCodeLayout timerText) {
        super(bindingComponent, root, 1);

        // Arguments are stored by position, not by name. codeInput fills codeContainer, errorInput
        // fills errorContainer, recoveryText fills timerText, and the VerifyCodeLayout argument
        // named timerText fills codeInput.
        this.codeContainer = codeInput;
        this.errorContainer = errorInput;
        this.resendButton = resendButton;
        this.timerText = recoveryText;
        this.codeInput = timerText;
    }
}
