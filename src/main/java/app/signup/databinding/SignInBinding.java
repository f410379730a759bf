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

/**
 * Base binding for sign-in. It holds fourteen views in constructor order plus three nullable
 * variables.
 */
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

    public @Nullable SignInViewModel viewModel;

    public @Nullable UserCenterModel userCenterModel;

    /**
     * Null until the implementation stores it, so readers must check.
     */
    public @Nullable LoginFragment listener;


    /**
     * Argument order must match the assignments below. Swapping two views of the same type still
     * compiles but binds the wrong view.
     */
    public SignInBinding(Object obj, View view, RoundLinearLayout binding, TextView binding2, TextView binding3, AppCompatEditText binding4, AppCompatEditText binding5, TextView binding6, LinearLayout binding7, LinearLayoutCompat binding8, TextView binding9, ImageView binding10, TextView binding11, TextView binding12, TextView binding13, TextView binding14) {
        // 6 is the count of observed fields, each with its own local id in the implementation.
        super(obj, view, 6);

        this.loginContainer = binding;
        this.forgotPasswordView = binding2;
        this.registerView = binding3;
        this.emailInput = binding4;
        this.passwordInput = binding5;
        this.errorView = binding6;
        this.footerLayout = binding7;
        this.buttonBar = binding8;
        this.signInButton = binding9;
        this.logoIcon = binding10;
        this.titleView = binding11;
        this.subtitleView = binding12;
        this.termsView = binding13;
        this.privacyView = binding14;
    }
}
