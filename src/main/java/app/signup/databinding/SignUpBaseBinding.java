/*
 * Abstract data-binding base that holds the sign-up variables (a SignUpViewModel, a
 * UserCenterModel and a SignUpFragment) plus six views handed in by a subclass constructor. It
 * binds nothing itself; subclasses fill the variables and drive updates.
 */
package app.signup.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import app.signup2.SignUpFragment;
import com.taltato.user.center.UserCenterModel;
import com.taltato.user.signup.SignUpViewModel;

public abstract class SignUpBaseBinding extends ViewDataBinding {

    public SignUpViewModel signUpViewModel;

    public UserCenterModel userCenterModel;

    public SignUpFragment sectionModel;

    public final TextView submitButton;

    public final AppCompatEditText emailInput;

    public final TextView nextButton;

    public final TextView accountInput;

    public final TextView agreeButton;

    public final TextView infoView;

    public SignUpBaseBinding(
            @NonNull Object bindingComponent,
            @NonNull View root,
            TextView submitButton,
            AppCompatEditText emailInput,
            TextView nextButton,
            TextView accountInput,
            TextView agreeButton,
            TextView infoView) {
        // The 5 is ViewDataBinding's count of observable slots a subclass may register.
        super(bindingComponent, root, 5);
        this.submitButton = submitButton;
        this.emailInput = emailInput;
        this.nextButton = nextButton;
        this.accountInput = accountInput;
        this.agreeButton = agreeButton;
        this.infoView = infoView;
    }
}
