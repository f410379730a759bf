/*
 * Serves several response layouts in one class, with kind choosing how getRoot casts root. bind
 * builds kind 0 from four buttons found by id. bindResponse builds kind 3 from three guidelines
 * and a button, through a constructor that fixes kind. Both check ids in a set order and throw
 * NullPointerException naming the first missing one. What primaryView, secondaryView and
 * tertiaryView hold depends on which factory filled them.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import io.mimi.sdk.testflow.R;

public final class ResponseBinding implements ViewBinding {
  // Selects which of the layouts sharing this class is wrapped.
  public final int kind;
  @NonNull
  public final View root;
  public final View primaryView;
  public final View secondaryView;
  public final View tertiaryView;
  public final Button button;

  /**
   * kind is stored as given; bind passes 0.
   */
  public ResponseBinding(ViewGroup root, Button button, TextView primaryView, View secondaryView,
      View tertiaryView, int kind) {
    this.kind = kind;
    this.root = root;
    this.button = button;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.tertiaryView = tertiaryView;
  }

  /**
   * Checks the three guidelines and then responseButton, in that order. The first null from findChildViewById
   * ends the block.
   */
  @NonNull
  public static ResponseBinding bindResponse(@NonNull View root) {
    // Updated before each lookup so the message after the block names the id that failed.
    int id;
    missingId: {
      id = R.id._guidelineBottom;
      Guideline guidelineBottom = (Guideline) ViewBindings.findChildViewById(root, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id._guidelineEnd;
      Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(root, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id._guidelineStart;
      Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(root, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.responseButton;
      Button responseButton = (Button) ViewBindings.findChildViewById(root, id);
      if (responseButton == null) {
        break missingId;
      }

      // Resolves to the kind 3 constructor: the guidelines fill primaryView, secondaryView and
      // tertiaryView in bottom, end, start order.
      return new ResponseBinding(root, guidelineBottom, guidelineEnd, guidelineStart, responseButton);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public final ConstraintLayout getLayout() {
    // Both branches cast root to ConstraintLayout.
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
    // kind 2 casts root to LinearLayout, kinds 0 and 1 go through getLayout, and kind 3 from
    // bindResponse falls to default and returns root uncast.
    switch (kind) {
      case 2: {
        LinearLayout linearLayout = (LinearLayout) root;
        return (View)linearLayout;
      }
      case 1: {
        return (View)getLayout();
      }
      case 0: {
        return (View)getLayout();
      }
      default: {
        return root;
      }
    }
  }

  public ResponseBinding(View root, Guideline primaryView, Guideline secondaryView, Guideline tertiaryView,
      Button button) {
    this.kind = 3;
    this.root = root;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.tertiaryView = tertiaryView;
    this.button = button;
  }

  /**
   * Binds the sign-up result layout (kind 0): button is exitBtn, primaryView openEmailBtn,
   * secondaryView skipBtn and tertiaryView tryAgainBtn.
   */
  @NonNull
  public static ResponseBinding bind(@NonNull View root) {
    int[] ids = {R.id.exitBtn, R.id.openEmailBtn, R.id.skipBtn, R.id.tryAgainBtn};
    // The Button element type fixes the generic lookup's return type, so a view of another type
    // with one of these ids throws ClassCastException on assignment.
    Button[] buttons = new Button[ids.length];
    for (int i = 0; i < ids.length; i++) {
      buttons[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (buttons[i] == null) {
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
      }
    }
    // root must be a ViewGroup for this cast. Since kind is 0, getRoot later casts the root to
    // ConstraintLayout.
    return new ResponseBinding((ViewGroup) root, buttons[0], buttons[1], buttons[2], buttons[3], 0);
  }
}
