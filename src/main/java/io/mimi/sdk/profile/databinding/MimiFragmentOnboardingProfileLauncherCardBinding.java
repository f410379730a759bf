/*
 * Holds typed references to the onboarding launcher card's views. bind is the one caller of the
 * private constructor: it finds each child under the given root and returns a binding holding all
 * of them, or throws naming the first id it could not find. The root is kept as a plain View, so
 * no cast is made and any root type is accepted.
 */
package io.mimi.sdk.profile.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.mimi.sdk.profile.R;

/**
 * View binding of mimi_fragment_onboarding_profile_launcher_card: the card and its create hearing
 * ID button.
 */
public final class MimiFragmentOnboardingProfileLauncherCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;
  @NonNull
  public final View onboardingCard;
  @NonNull
  public final Button createHearingIdBtn;

  private MimiFragmentOnboardingProfileLauncherCardBinding(@NonNull View rootView,
      @NonNull View onboardingCard, @NonNull Button createHearingIdBtn) {
    this.rootView = rootView;
    this.onboardingCard = onboardingCard;
    this.createHearingIdBtn = createHearingIdBtn;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MimiFragmentOnboardingProfileLauncherCardBinding bind(@NonNull View rootView) {
    int id = R.id.onboardingCard;
    // id always holds the id being looked up, so breaking out of this block leaves the failing id
    // in it for the message below.
    missingId: {
      View onboardingCard = ViewBindings.findChildViewById(rootView, id);
      if (onboardingCard == null) {
        break missingId;
      }
      id = R.id.createHearingIdBtn;
      Button createHearingIdBtn = ViewBindings.findChildViewById(rootView, id);
      if (createHearingIdBtn == null) {
        break missingId;
      }
      return new MimiFragmentOnboardingProfileLauncherCardBinding(rootView, onboardingCard,
          createHearingIdBtn);
    }
    // getResourceName gives the full name in the form package:type/entry, so a missing
    // createHearingIdBtn is reported by name rather than by its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
