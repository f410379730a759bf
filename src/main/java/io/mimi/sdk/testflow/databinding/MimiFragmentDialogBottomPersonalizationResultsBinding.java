/*
 * Binds the results sheet's root and close button. bind has a single lookup: a missing closeBtn
 * throws a NullPointerException with its resource name. Otherwise the private constructor wraps
 * the root, cast to LinearLayout, with the button.
 */
package io.mimi.sdk.testflow.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.mimi.sdk.testflow.R;

/**
 * View binding of mimi_fragment_dialog_bottom_personalization_results.xml, the results sheet: the
 * personalization results view and its close button.
 */
public final class MimiFragmentDialogBottomPersonalizationResultsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final Button closeBtn;

  private MimiFragmentDialogBottomPersonalizationResultsBinding(@NonNull LinearLayout rootView,
      @NonNull Button closeBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MimiFragmentDialogBottomPersonalizationResultsBinding bind(@NonNull View rootView) {
    int id = R.id.closeBtn;
    Button closeBtn = ViewBindings.findChildViewById(rootView, id);
    if (closeBtn == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root that is not a LinearLayout throws ClassCastException here, after the lookup has
    // passed.
    return new MimiFragmentDialogBottomPersonalizationResultsBinding((LinearLayout) rootView, closeBtn);
  }
}
