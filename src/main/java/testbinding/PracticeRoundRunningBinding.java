package testbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding of the practice round's status: the success/failure animation, the too-short text
 * and the row holding both. The practice step binds it view by view.
 */
public final class PracticeRoundRunningBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;
  public final LottieAnimationView statusImageView;
  public final TextView statusTextView;
  public final LinearLayout statusView;

  public PracticeRoundRunningBinding(@NonNull ConstraintLayout root, LottieAnimationView statusImageView,
      TextView statusTextView, LinearLayout statusView) {
    this.root = root;
    this.statusImageView = statusImageView;
    this.statusTextView = statusTextView;
    this.statusView = statusView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
