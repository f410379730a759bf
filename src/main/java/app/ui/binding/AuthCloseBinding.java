/*
 * Wraps views from three layouts, chosen by kind, in generic View fields whose meaning depends on
 * the factory that filled them. bindClose looks up a close button and two guidelines and sets kind
 * 1. bindHeader casts the root to LinearLayout, finds a subtitle and a title and sets kind 2. Each
 * factory checks its ids in a fixed order and, at the first absent one, leaves the labeled block
 * and throws NullPointerException naming that id. getRoot and getLayout read kind to decide how
 * root is cast.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import io.mimi.sdk.authflow.R;

public final class AuthCloseBinding implements ViewBinding {
  // Selects which of the layouts sharing this class is wrapped.
  public final int kind;
  @NonNull
  public final View root;
  public final View primaryView;
  public final View secondaryView;
  public final View tertiaryView;

  /**
   * Checks closeBtn, endGuide and startGuide in that order. The first one for which findChildViewById returns
   * null ends the block, and the result otherwise has kind 1.
   */
  @NonNull
  public static AuthCloseBinding bindClose(@NonNull View root) {
    int id;
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = (ImageView) ViewBindings.findChildViewById(root, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.endGuide;
      Guideline endGuide = (Guideline) ViewBindings.findChildViewById(root, id);
      if (endGuide == null) {
        break missingId;
      }

      id = R.id.startGuide;
      Guideline startGuide = (Guideline) ViewBindings.findChildViewById(root, id);
      if (startGuide == null) {
        break missingId;
      }

      // closeBtn becomes primaryView, endGuide secondaryView and startGuide tertiaryView.
      return new AuthCloseBinding(root, closeBtn, endGuide, startGuide, 1);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AuthCloseBinding bindHeader(@NonNull View root) {
    // This cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException rather than the missing-id message.
    LinearLayout layout = (LinearLayout) root;
    int id;
    missingId: {
      // Unlike in bindClose, these ids are qualified with another package.
      id = io.mimi.sdk.testflow.R.id.subtitleTextView;
      TextView subtitleTextView = (TextView) ViewBindings.findChildViewById(root, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = io.mimi.sdk.testflow.R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(root, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The same layout fills both root and primaryView; the subtitle goes to secondaryView and
      // the title to tertiaryView.
      return new AuthCloseBinding(layout, layout, subtitleTextView, titleTextView, 2);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public final ConstraintLayout getLayout() {
    // Both branches cast root to ConstraintLayout. getRoot reaches this only for kind 0 and for
    // kinds other than 1 and 2.
    switch (kind) {
      case 0: {
        return (ConstraintLayout) root;
      }
      default: {
        return (ConstraintLayout) root;
      }
    }
  }

  @NonNull
  @Override
  public final View getRoot() {
    // kind 2 casts root to LinearLayout, kind 1 returns it uncast, and kind 0 or any other value
    // goes through getLayout.
    switch (kind) {
      case 2: {
        LinearLayout linearLayout = (LinearLayout) root;
        return (View) linearLayout;
      }
      case 1: {
        return root;
      }
      case 0: {
        return (View)getLayout();
      }
      default: {
        return (View)getLayout();
      }
    }
  }

  /**
   * kind is stored as given; bindClose passes 1 and bindHeader passes 2.
   */
  public AuthCloseBinding(View root, View primaryView, View secondaryView, View tertiaryView, int kind) {
    this.kind = kind;
    this.root = root;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.tertiaryView = tertiaryView;
  }
}
