/*
 * Gives typed access to the log-out icon and its text label in an inflated layout; bind finds the
 * icon first, then the label, and either returns the binding or throws naming the first id it
 * could not find.
 */
package io.mimi.sdk.profile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.mimi.sdk.profile.R;

/**
 * View binding of mimi_fragment_logout_card: the log-out label and icon.
 */
public final class MimiFragmentLogoutCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;
  @NonNull
  public final ImageView logOutIcon;
  @NonNull
  public final TextView logOutBtn;

  public MimiFragmentLogoutCardBinding(@NonNull LinearLayout root, @NonNull ImageView logOutIcon, @NonNull TextView logOutBtn) {
    this.root = root;
    this.logOutIcon = logOutIcon;
    this.logOutBtn = logOutBtn;
  }

  @NonNull
  @Override
  public final LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MimiFragmentLogoutCardBinding bind(@NonNull View root) {
    int id;
    // A null lookup breaks out of this block and leaves id at the failed lookup, so a layout
    // missing only logOutBtn reports that id.
    missingId: {
      id = R.id.logOutIcon;
      ImageView logOutIcon = ViewBindings.findChildViewById(root, id);
      if (logOutIcon == null) {
        break missingId;
      }

      id = R.id.logOutBtn;
      TextView logOutBtn = ViewBindings.findChildViewById(root, id);
      if (logOutBtn == null) {
        break missingId;
      }

      return new MimiFragmentLogoutCardBinding((LinearLayout) root, logOutIcon, logOutBtn);
    }
    // Turns the numeric id into its package:id/entry name for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
