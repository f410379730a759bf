/*
 * Binds the card list layout's root and its disclaimer button;
 * MimiFragmentProfilePersonalizedBinding also binds it as a nested binding. bind has one lookup,
 * so it uses a plain if rather than a labeled block. A missing disclaimerBtn throws with its
 * resource name; otherwise the root is cast to LinearLayout.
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
 * View binding of mimi_layout_profile_card_list: the personalized profile's cards and the disclaimer button.
 */
public final class MimiLayoutProfileCardListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;
  @NonNull
  public final Button disclaimerBtn;

  public MimiLayoutProfileCardListBinding(@NonNull LinearLayout root, @NonNull Button disclaimerBtn) {
    this.root = root;
    this.disclaimerBtn = disclaimerBtn;
  }

  @NonNull
  @Override
  public final LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MimiLayoutProfileCardListBinding bind(@NonNull View root) {
    int id = R.id.disclaimerBtn;
    // A view with this id that is not a Button throws ClassCastException at this cast, not the
    // missing-view error.
    Button disclaimerBtn = (Button) ViewBindings.findChildViewById(root, id);
    if (disclaimerBtn == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new MimiLayoutProfileCardListBinding((LinearLayout) root, disclaimerBtn);
  }
}
