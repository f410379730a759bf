/*
 * Binds the personalization card's root and its sound level bars view, a custom view from the test
 * flow's results package. bind finds soundLevelBars under the root and, when it is found, wraps it
 * with the root cast to LinearLayout. When it is absent, bind throws a NullPointerException
 * carrying the id's resource name.
 */
package io.mimi.sdk.profile.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.mimi.sdk.testflow.results.personalization.SoundLevelBarsView;
import io.mimi.sdk.profile.R;

/**
 * View binding of mimi_fragment_your_personalization_card: the personalization's sound level bars.
 */
public final class MimiFragmentYourPersonalizationCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;
  @NonNull
  public final SoundLevelBarsView soundLevelBars;

  public MimiFragmentYourPersonalizationCardBinding(@NonNull LinearLayout root, @NonNull SoundLevelBarsView soundLevelBars) {
    this.root = root;
    this.soundLevelBars = soundLevelBars;
  }

  @NonNull
  @Override
  public final LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MimiFragmentYourPersonalizationCardBinding bind(@NonNull View root) {
    int id;
    missingId: {
      id = R.id.soundLevelBars;
      // The generic lookup returns whatever view has this id; if it is not a SoundLevelBarsView,
      // the implicit cast throws ClassCastException rather than the missing-view error.
      SoundLevelBarsView soundLevelBars = ViewBindings.findChildViewById(root, id);
      if (soundLevelBars == null) {
        break missingId;
      }

      return new MimiFragmentYourPersonalizationCardBinding((LinearLayout) root, soundLevelBars);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
