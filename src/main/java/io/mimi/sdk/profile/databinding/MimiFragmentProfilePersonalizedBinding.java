/*
 * Binds the personalized profile's scroll root together with a nested binding of the card list
 * inside it. bind finds the included list's root by its id and hands it to
 * MimiLayoutProfileCardListBinding.bind. A missing list fails here, and a list missing its own
 * views fails in that nested bind.
 */
package io.mimi.sdk.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.mimi.sdk.profile.R;

/**
 * View binding of mimi_fragment_profile_personalized: the scrolling list of the personalized profile's cards.
 */
public final class MimiFragmentProfilePersonalizedBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView root;
  @NonNull
  public final MimiLayoutProfileCardListBinding onboardedCardList;

  public MimiFragmentProfilePersonalizedBinding(@NonNull NestedScrollView root,
      @NonNull MimiLayoutProfileCardListBinding onboardedCardList) {
    this.root = root;
    this.onboardedCardList = onboardedCardList;
  }

  @NonNull
  @Override
  public final NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static MimiFragmentProfilePersonalizedBinding bind(@NonNull View root) {
    int id = R.id.onboardedCardList;
    View onboardedCardList = ViewBindings.findChildViewById(root, id);
    if (onboardedCardList == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires root to be a NestedScrollView; any other root type throws
    // ClassCastException after the lookup has succeeded.
    return new MimiFragmentProfilePersonalizedBinding((NestedScrollView) root,
        MimiLayoutProfileCardListBinding.bind(onboardedCardList));
  }
}
