/*
 * Abstract base for the create-password screen binding. It holds the six views the subclass finds
 * in the layout, plus the presenter and view model variables that the subclass binds. The
 * constructor only stores the views, and all binding work happens in the subclass.
 */
package app.signup.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.taltato.user.signup.CreatePasswordFragment;
import com.taltato.user.signup.CreatePasswordViewModel;

public abstract class CreatePasswordBaseBinding extends ViewDataBinding {
    public final TextView statusView;
    public final ConstraintLayout rootLayout;
    public final ImageView clearButton;
    public final TextView submitButton;
    public final AppCompatEditText emailInput;
    public final LinearLayoutCompat errorHint;
    public CreatePasswordFragment presenter;
    public CreatePasswordViewModel viewModel;

    public CreatePasswordBaseBinding(Object bindingComponent, View root,
                                     TextView submitButton, AppCompatEditText emailInput,
                                     LinearLayoutCompat errorHint,
                                     ConstraintLayout rootLayout, ImageView clearButton, TextView statusView) {
        // The third argument is the number of local observable fields, which is eight here. That
        // matches ids 0 to 7, the ids the subclass registers in executeBindings.
        super(bindingComponent, root, 0x8);

        this.submitButton = submitButton;
        this.emailInput = emailInput;
        this.errorHint = errorHint;
        this.rootLayout = rootLayout;
        this.clearButton = clearButton;
        this.statusView = statusView;
    }
}
