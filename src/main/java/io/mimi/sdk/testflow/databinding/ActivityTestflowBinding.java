/*
 * Holds the noise button and tone switch of a LinearLayout root so callers can wire them without
 * their own lookups. The public constructor builds the binding from views already in hand, with no
 * checks. bind is the path that verifies both views exist.
 */
package io.mimi.sdk.testflow.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.mimi.sdk.testflow.R;

/**
 * View binding of mimi_content_test_explanation: the play-noise button and the play-tone switch.
 */
public final class ActivityTestflowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;
  @NonNull
  public final Button playNoiseButton;
  @NonNull
  public final CompoundButton playToneSwitch;

  public ActivityTestflowBinding(@NonNull LinearLayout root, @NonNull Button playNoiseButton,
      @NonNull CompoundButton playToneSwitch) {
    this.root = root;
    this.playNoiseButton = playNoiseButton;
    this.playToneSwitch = playToneSwitch;
  }

  @NonNull
  @Override
  public final LinearLayout getRoot() {
    return root;
  }

  /**
   * Checks playNoiseButton and then playToneSwitch; the first one missing is named in the
   * exception.
   */
  @NonNull
  public static ActivityTestflowBinding bind(@NonNull View root) {
    int id;
    missingId: {
      id = R.id.playNoiseButton;
      Button playNoiseButton = ViewBindings.findChildViewById(root, id);
      if (playNoiseButton == null) {
        break missingId;
      }

      id = R.id.playToneSwitch;
      // Typed as CompoundButton, so any checkable widget with this id fits, a Switch or a CheckBox
      // alike; a view that is not a CompoundButton throws ClassCastException.
      CompoundButton playToneSwitch = ViewBindings.findChildViewById(root, id);
      if (playToneSwitch == null) {
        break missingId;
      }

      return new ActivityTestflowBinding((LinearLayout) root, playNoiseButton, playToneSwitch);
    }
    // Reached only by a break, with id holding R.id.playNoiseButton or R.id.playToneSwitch,
    // whichever was missing.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
