/*
 * Gives typed access to the log-in button of an inflated layout: bind finds it among the root's
 * descendants and wraps it with the root, or throws naming its id when it is absent.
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
 * View binding of mimi_fragment_login_card: the log-in button.
 */
public final class MimiFragmentLoginCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;
  @NonNull
  public final Button logInBtn;

  public MimiFragmentLoginCardBinding(@NonNull LinearLayout root, @NonNull Button logInBtn) {
    this.root = root;
    this.logInBtn = logInBtn;
  }

  @NonNull
  @Override
  public final LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MimiFragmentLoginCardBinding bind(@NonNull View root) {
    int id;
    // A missing button breaks out of this block to the throw below, skipping the return.
    missingId: {
      id = R.id.logInBtn;
      Button logInBtn = ViewBindings.findChildViewById(root, id);
      if (logInBtn == null) {
        break missingId;
      }

      return new MimiFragmentLoginCardBinding((LinearLayout) root, logInBtn);
    }
    // Resource name of the missing id, as package:id/logInBtn.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
