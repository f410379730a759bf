/*
 * Binds the sign-up card's root and its single button. bind finds signupCardBtn under the root. If
 * the button is absent, the code after the labeled block turns its id into a resource name and
 * throws; otherwise the root is cast to LinearLayout and wrapped with the button.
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
 * View binding of mimi_fragment_save_hearing_id_signup_card: the sign-up button that saves the hearing ID.
 */
public final class MimiFragmentSaveHearingIdSignupCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;
  @NonNull
  public final Button signupCardBtn;

  public MimiFragmentSaveHearingIdSignupCardBinding(@NonNull LinearLayout root, @NonNull Button signupCardBtn) {
    this.root = root;
    this.signupCardBtn = signupCardBtn;
  }

  @NonNull
  @Override
  public final LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MimiFragmentSaveHearingIdSignupCardBinding bind(@NonNull View root) {
    int id;
    missingId: {
      id = R.id.signupCardBtn;
      Button signupCardBtn = ViewBindings.findChildViewById(root, id);
      if (signupCardBtn == null) {
        break missingId;
      }

      return new MimiFragmentSaveHearingIdSignupCardBinding((LinearLayout) root, signupCardBtn);
    }
    // Reached only through the break, so id is always R.id.signupCardBtn here.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
