/*
 * Holds the account card's e-mail text and manage-account button as typed fields. bind resolves
 * both in order, e-mail first, and returns a binding only when each is present; otherwise it
 * throws a NullPointerException with the first missing view's resource name. The public
 * constructor accepts views without any lookup.
 */
package io.mimi.sdk.profile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.mimi.sdk.profile.R;

/**
 * View binding of mimi_fragment_your_account_card: the account's e-mail and the manage-account button.
 */
public final class MimiFragmentYourAccountCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;
  @NonNull
  public final TextView emailView;
  @NonNull
  public final Button manageAccountBtn;

  public MimiFragmentYourAccountCardBinding(@NonNull LinearLayout root, @NonNull TextView emailView, @NonNull Button manageAccountBtn) {
    this.root = root;
    this.emailView = emailView;
    this.manageAccountBtn = manageAccountBtn;
  }

  @NonNull
  @Override
  public final LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MimiFragmentYourAccountCardBinding bind(@NonNull View root) {
    int id;
    // Each failed lookup jumps past the return with id left on the view it sought.
    missingId: {
      id = R.id.emailView;
      TextView emailView = ViewBindings.findChildViewById(root, id);
      if (emailView == null) {
        break missingId;
      }

      id = R.id.manageAccountBtn;
      Button manageAccountBtn = ViewBindings.findChildViewById(root, id);
      if (manageAccountBtn == null) {
        break missingId;
      }

      // Casting root means the card's root has to be a LinearLayout.
      return new MimiFragmentYourAccountCardBinding((LinearLayout) root, emailView, manageAccountBtn);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
