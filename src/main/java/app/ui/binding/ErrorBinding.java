/*
 * Serves two layouts, told apart by kind, through loosely typed fields. bindError builds kind 0:
 * it checks an included card and the header inside it, then a logo, subtitle and title under root,
 * and stores the card's CardMessageBinding in content. bindLevel builds kind 1 from an arc
 * indicator, two guidelines and a level text, and stores the arc in content. Both throw
 * NullPointerException naming the first missing id. getRoot returns root for kind 0 and casts it
 * to ConstraintLayout otherwise.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import io.mimi.sdk.authflow.R;
import io.mimi.sdk.ux.widget.MimiSeekBarArc;

public final class ErrorBinding implements ViewBinding {
  // Selects which of the layouts sharing this class is wrapped.
  public final int kind;
  @NonNull
  public final View root;
  /**
   * Typed Object because it holds a CardMessageBinding for kind 0 and a MimiSeekBarArc for kind 1,
   * so readers must cast it by kind.
   */
  public final Object content;
  public final View leadingView;
  public final TextView textView;
  public final View trailingView;

  /**
   * The parameter order differs from the kind 1 constructor: here textView comes before
   * trailingView.
   */
  public ErrorBinding(View root, CardMessageBinding content, ImageView leadingView, TextView textView,
      TextView trailingView) {
    this.kind = 0;
    this.root = root;
    this.content = content;
    this.leadingView = leadingView;
    this.textView = textView;
    this.trailingView = trailingView;
  }

  @NonNull
  public static ErrorBinding bindError(@NonNull View root) {

    int id;
    missingId: {
      id = R.id.errorInclude;
      View errorInclude = ViewBindings.findChildViewById(root, id);
      if (errorInclude == null) {
        break missingId;
      }
      // The cast runs before the header lookup, so an include that is not a CardView fails with
      // ClassCastException.
      CardView errorIncludeCardView = (CardView) errorInclude;

      // The included card layout reports its own missing view.
      int headerErrorTvId = R.id.headerErrorTv;
      // The search is scoped to the include, not to root, so a headerErrorTv elsewhere in the tree
      // is not found.
      TextView headerErrorTv = (TextView) ViewBindings.findChildViewById(errorInclude, headerErrorTvId);
      if (headerErrorTv == null) {
        // Uses headerErrorTvId rather than id, which still holds errorInclude's id, so this case
        // throws here and not at the shared throw below.
        String missingHeaderId = errorInclude.getResources().getResourceName(headerErrorTvId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingHeaderId));
      }

      // The same CardView serves as both cardView and contentCard.
      CardMessageBinding errorIncludeBinding = new CardMessageBinding(errorIncludeCardView,
          errorIncludeCardView, headerErrorTv);
      id = R.id.logoIv;
      ImageView logoIv = (ImageView) ViewBindings.findChildViewById(root, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.subtitleTv;
      TextView subtitleTv = (TextView) ViewBindings.findChildViewById(root, id);
      if (subtitleTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(root, id);
      if (titleTv == null) {
        break missingId;
      }

      // subtitleTv becomes textView and titleTv becomes trailingView.
      return new ErrorBinding(root, errorIncludeBinding, logoIv, subtitleTv, titleTv);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ErrorBinding bindLevel(@NonNull View root) {

    int id;
    missingId: {
      // Unlike in bindError, these ids are qualified with another package.
      id = io.mimi.sdk.testflow.R.id.ambientNoiseIndicator;
      View ambientNoiseIndicator = ViewBindings.findChildViewById(root, id);
      if (ambientNoiseIndicator == null) {
        break missingId;
      }
      MimiSeekBarArc ambientNoiseArc = (MimiSeekBarArc) ambientNoiseIndicator;

      id = io.mimi.sdk.testflow.R.id.leftGuide;
      Guideline leftGuide = (Guideline) ViewBindings.findChildViewById(root, id);
      if (leftGuide == null) {
        break missingId;
      }

      id = io.mimi.sdk.testflow.R.id.rightGuide;
      Guideline rightGuide = (Guideline) ViewBindings.findChildViewById(root, id);
      if (rightGuide == null) {
        break missingId;
      }

      id = io.mimi.sdk.testflow.R.id.tvLevel;
      TextView tvLevel = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvLevel == null) {
        break missingId;
      }

      // The root cast comes after all four lookups, so a missing view is reported before a root of
      // the wrong type.
      ConstraintLayout rootView = (ConstraintLayout) root;
      // Resolves to the kind 1 constructor: leftGuide becomes leadingView, rightGuide trailingView
      // and tvLevel textView.
      return new ErrorBinding(rootView, ambientNoiseArc, leftGuide, rightGuide, tvLevel);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  @Override
  public final View getRoot() {
    switch (kind) {
      case 0: {
        return root;
      }
      default: {
        ConstraintLayout constraintLayout = (ConstraintLayout) root;
        return (View) constraintLayout;
      }
    }
  }

  /**
   * The guidelines fill leadingView and trailingView, and the text comes last, unlike in the kind
   * 0 constructor.
   */
  public ErrorBinding(ConstraintLayout root, MimiSeekBarArc content, Guideline leadingView, Guideline trailingView,
      TextView textView) {
    this.kind = 1;
    this.root = root;
    this.content = content;
    this.leadingView = leadingView;
    this.trailingView = trailingView;
    this.textView = textView;
  }
}
