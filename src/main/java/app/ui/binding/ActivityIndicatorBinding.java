/*
 * Binds the views of two indicator layouts that share this class, told apart by kind. bindLoading
 * builds kind 0: it finds the animation, message, guideline and title views under a root, and if
 * one is absent it throws NullPointerException naming that id. The shimmer constructor builds kind
 * 1, and getRoot then returns the shimmer layout instead of root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;

import io.mimi.sdk.authflow.R;

public final class ActivityIndicatorBinding implements ViewBinding {
  // Selects which of the layouts sharing this class is wrapped.
  public final int kind;
  @NonNull
  public final View root;
  public final View loadingView;
  public final TextView messageView;
  public final TextView titleView;

  /**
   * Builds kind 0, so getRoot returns root; the animation is kept in loadingView, which is typed
   * as View.
   */
  public ActivityIndicatorBinding(View root, LottieAnimationView loadingView, TextView messageView,
      TextView titleView) {
    this.kind = 0;
    this.root = root;
    this.loadingView = loadingView;
    this.messageView = messageView;
    this.titleView = titleView;
  }

  /**
   * Checks activityIndicatorIv, messageTv, titleStartGuide and titleTv, in that order. The first
   * null from findChildViewById ends the block.
   */
  @NonNull
  public static ActivityIndicatorBinding bindLoading(@NonNull View root) {

    // Set before each lookup so that, after a break, the code under the block can name the id that
    // failed.
    int id;
    missingId: {
      id = R.id.activityIndicatorIv;
      View activityIndicatorIv = ViewBindings.findChildViewById(root, id);
      if (activityIndicatorIv == null) {
        break missingId;
      }
      LottieAnimationView activityIndicatorAnimation = (LottieAnimationView) activityIndicatorIv;

      id = R.id.messageTv;
      TextView messageTv = (TextView) ViewBindings.findChildViewById(root, id);
      if (messageTv == null) {
        break missingId;
      }

      // Only checked for presence, not kept.
      id = R.id.titleStartGuide;
      Guideline titleStartGuide = (Guideline) ViewBindings.findChildViewById(root, id);
      if (titleStartGuide == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(root, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ActivityIndicatorBinding(root, activityIndicatorAnimation, messageTv, titleTv);
    }
    // getResourceName turns the int id into its full resource name, e.g. one ending in
    // id/messageTv when only messageTv is absent.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  @Override
  public final View getRoot() {
    // kind 0 returns root. Any other value, such as 1 from the shimmer constructor, returns
    // loadingView cast to ShimmerFrameLayout.
    switch (kind) {
      case 0: {
        return root;
      }
      default: {
        return (View)(ShimmerFrameLayout) loadingView;
      }
    }
  }

  /**
   * Builds kind 1; the shimmer layout goes into loadingView and is what getRoot returns, while
   * root is only stored.
   */
  public ActivityIndicatorBinding(ShimmerFrameLayout loadingView, View root, TextView messageView,
      TextView titleView) {
    this.kind = 1;
    this.loadingView = loadingView;
    this.root = root;
    this.messageView = messageView;
    this.titleView = titleView;
  }
}
