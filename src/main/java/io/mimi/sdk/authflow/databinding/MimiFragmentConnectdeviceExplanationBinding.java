/*
 * Gives typed access to a view of an inflated layout: bind looks up the required child by id and
 * returns a binding holding it with the cast root, or throws naming the id it could not find.
 */
package io.mimi.sdk.authflow.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.mimi.sdk.authflow.R;

/**
 * View binding of mimi_fragment_connectdevice_explanation: the landing screen's continue button.
 */
public final class MimiFragmentConnectdeviceExplanationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;
  @NonNull
  public final Button continueBtn;

  public MimiFragmentConnectdeviceExplanationBinding(@NonNull ConstraintLayout root, @NonNull Button continueBtn) {
    this.root = root;
    this.continueBtn = continueBtn;
  }

  @NonNull
  @Override
  public final ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MimiFragmentConnectdeviceExplanationBinding bind(@NonNull View root) {
    int id;
    // A failed lookup breaks out of this block to the throw below, with id still set to the id
    // that failed.
    missingId: {
      id = R.id.continueBtn;
      Button continueBtn = ViewBindings.findChildViewById(root, id);
      if (continueBtn == null) {
        break missingId;
      }

      return new MimiFragmentConnectdeviceExplanationBinding((ConstraintLayout) root, continueBtn);
    }
    // Turns the numeric id into its package:id/continueBtn name for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
