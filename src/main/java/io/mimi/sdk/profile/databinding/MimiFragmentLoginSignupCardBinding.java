/*
 * Gives typed access to the sign-up and log-in buttons of an inflated layout; bind looks them up
 * in that order and returns a binding only when both exist, otherwise it throws a
 * NullPointerException naming the first absent one.
 */
package io.mimi.sdk.profile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.mimi.sdk.profile.R;

/**
 * View binding of mimi_fragment_login_signup_card: the sign-up and log-in buttons.
 */
public final class MimiFragmentLoginSignupCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;
  @NonNull
  public final Button registerSignUpBtn;
  @NonNull
  public final Button registerLogInBtn;

  public MimiFragmentLoginSignupCardBinding(@NonNull LinearLayout root, @NonNull Button registerSignUpBtn, @NonNull Button registerLogInBtn) {
    this.root = root;
    this.registerSignUpBtn = registerSignUpBtn;
    this.registerLogInBtn = registerLogInBtn;
  }

  @NonNull
  @Override
  public final LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MimiFragmentLoginSignupCardBinding bind(@NonNull View root) {
    int id;
    // id is set before each lookup, so after a break it names the view that failed; if both
    // buttons are absent, registerSignUpBtn is the one reported.
    missingId: {
      id = R.id.registerSignUpBtn;
      Button registerSignUpBtn = ViewBindings.findChildViewById(root, id);
      if (registerSignUpBtn == null) {
        break missingId;
      }

      id = R.id.registerLogInBtn;
      Button registerLogInBtn = ViewBindings.findChildViewById(root, id);
      if (registerLogInBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check.
      return new MimiFragmentLoginSignupCardBinding((LinearLayout) root, registerSignUpBtn, registerLogInBtn);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
