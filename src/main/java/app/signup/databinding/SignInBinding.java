/*
 * Abstract base for the sign-in screen's binding. It holds fourteen views from the layout and
 * three nullable variables: a SignInViewModel, a UserCenterModel and a LoginFragment listener.
 * Being abstract, it contains no binding logic; subclasses fill the variables and update the
 * views. The 6 passed to ViewDataBinding is the number of observable fields a subclass may
 * register.
 */
package app.signup.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.taltato.base.wiget.RoundLinearLayout;
import com.taltato.user.center.UserCenterModel;
import com.taltato.user.login.SignInViewModel;

import login.LoginFragment;

public abstract class SignInBinding extends ViewDataBinding {
    public final RoundLinearLayout loginContainer;
    public final TextView forgotPasswordView;

    public final TextView registerView;
    public final AppCompatEditText emailInput;
    public final AppCompatEditText passwordInput;
    public final TextView errorView;
    public final LinearLayout footerLayout;
    public final LinearLayoutCompat buttonBar;
    public final TextView signInButton;
    public final ImageView logoIcon;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView termsView;
    public final TextView privacyView;

    /**
     * All three variables start out null and stay null until set.
     */
    public @Nullable SignInViewModel viewModel;

    public @Nullable UserCenterModel userCenterModel;

    public @Nullable LoginFragment listener;


    /**
     * Views are stored in the order they are passed. Several share a type, such as the TextViews
     * and the two AppCompatEditTexts, so a caller that swaps two arguments still compiles but
     * binds the wrong views.
     */
    public SignInBinding(Object obj, View view, RoundLinearLayout loginContainer, TextView forgotPasswordView, TextView registerView, AppCompatEditText emailInput, AppCompatEditText passwordInput, TextView errorView, LinearLayout footerLayout, LinearLayoutCompat buttonBar, TextView signInButton, ImageView logoIcon, TextView titleView, TextView subtitleView, TextView termsView, TextView privacyView) {
        super(obj, view, 6);

        this.loginContainer = loginContainer;
        this.forgotPasswordView = forgotPasswordView;
        this.registerView = registerView;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.errorView = errorView;
        this.footerLayout = footerLayout;
        this.buttonBar = buttonBar;
        this.signInButton = signInButton;
        this.logoIcon = logoIcon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.termsView = termsView;
        this.privacyView = privacyView;
    }
}
