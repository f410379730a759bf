/*
 * Stores the login content's views as final fields, each set once in the constructor, and returns
 * the ConstraintLayout as the binding root. Nothing is looked up or checked here: each view is
 * kept exactly as passed, and only root is marked non-null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of the login content (mimi_content_login): the loading animation, the two buttons and the
 * email and password fields with their wrappers. LoginStep looks them up and builds this.
 */
public final class LoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;
  public final LottieAnimationView activityIndicator;
  public final Button forgotPasswordButton;
  public final Button loginButton;
  public final EditText loginEmail;
  public final TextInputLayout loginEmailWrapper;
  public final EditText loginPassword;
  public final TextInputLayout loginPasswordWrapper;

  /**
   * Argument order matters. Both text fields are EditText and both wrappers are TextInputLayout,
   * so swapped arguments still compile and bind the wrong views.
   */
  public LoginBinding(@NonNull ConstraintLayout root, LottieAnimationView activityIndicator,
      Button forgotPasswordButton, Button loginButton, EditText loginEmail,
      TextInputLayout loginEmailWrapper, EditText loginPassword,
      TextInputLayout loginPasswordWrapper) {
    this.root = root;
    this.activityIndicator = activityIndicator;
    this.forgotPasswordButton = forgotPasswordButton;
    this.loginButton = loginButton;
    this.loginEmail = loginEmail;
    this.loginEmailWrapper = loginEmailWrapper;
    this.loginPassword = loginPassword;
    this.loginPasswordWrapper = loginPasswordWrapper;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
