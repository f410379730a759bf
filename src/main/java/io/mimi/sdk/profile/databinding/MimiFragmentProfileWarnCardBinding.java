/*
 * Gives typed access to the warning card's icon and message. bind looks up the icon first and then
 * the message, stops at the first one missing and throws with its resource name. The public
 * constructor takes views directly and checks nothing.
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
 * View binding of mimi_fragment_profile_warn_card: the warning's icon and message.
 */
public final class MimiFragmentProfileWarnCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;
  @NonNull
  public final ImageView icon;
  @NonNull
  public final TextView message;

  public MimiFragmentProfileWarnCardBinding(@NonNull LinearLayout root, @NonNull ImageView icon, @NonNull TextView message) {
    this.root = root;
    this.icon = icon;
    this.message = message;
  }

  @NonNull
  @Override
  public final LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MimiFragmentProfileWarnCardBinding bind(@NonNull View root) {
    // Assigned before each lookup so that, on a break, it names the view that was not found; for
    // example, a found icon with a missing message leaves R.id.message here.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(root, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(root, id);
      if (message == null) {
        break missingId;
      }

      // root must be a LinearLayout or this cast throws.
      return new MimiFragmentProfileWarnCardBinding((LinearLayout) root, icon, message);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
