/*
 * Holds already-found views of one layout in final fields so callers use them directly, with
 * getRoot giving the top ConstraintLayout that ViewBinding asks for.
 */
package app.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.binding2.LinearLayoutButtonsBinding;
import app.ui.binding.AuthCloseBinding;
import com.airbnb.lottie.LottieAnimationView;

/**
 * The test-completed content layout (mimi_content_hearing_test_complete): its title/subtitle header, its bottom
 * buttons and the status animation, bound by CompletedStep.
 */
public final class ActivityTestflowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;
  public final LinearLayoutButtonsBinding bottomButtons;
  public final AuthCloseBinding titleSubtitle;
  public final LottieAnimationView statusImage;

  /**
   * Only stores the given references and does no lookup or inflation, so the caller must pass
   * views already found under root.
   */
  public ActivityTestflowBinding(@NonNull ConstraintLayout root, LinearLayoutButtonsBinding bottomButtons,
      AuthCloseBinding titleSubtitle, LottieAnimationView statusImage) {
    this.root = root;
    this.bottomButtons = bottomButtons;
    this.titleSubtitle = titleSubtitle;
    this.statusImage = statusImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same root object passed to the constructor.
    return root;
  }
}
