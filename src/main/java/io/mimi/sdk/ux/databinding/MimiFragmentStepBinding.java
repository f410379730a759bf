/*
 * Holds a step screen's three section containers (header, content and footer) as FrameLayout
 * fields on a LinearLayout root. bind verifies that all three exist under the root before building
 * the binding. The public constructor builds one from views in hand without any lookup or check.
 */
package io.mimi.sdk.ux.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.mimi.sdk.ux.R;

/**
 * View binding of mimi_fragment_step: the header, content and footer containers a step's sections
 * are put into.
 */
public final class MimiFragmentStepBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;
  @NonNull
  public final FrameLayout headerContainer;
  @NonNull
  public final FrameLayout contentContainer;
  @NonNull
  public final FrameLayout footerContainer;

  public MimiFragmentStepBinding(@NonNull LinearLayout root, @NonNull FrameLayout headerContainer,
      @NonNull FrameLayout contentContainer, @NonNull FrameLayout footerContainer) {
    this.root = root;
    this.headerContainer = headerContainer;
    this.contentContainer = contentContainer;
    this.footerContainer = footerContainer;
  }

  @NonNull
  @Override
  public final LinearLayout getRoot() {
    return root;
  }

  /**
   * Checks headerContainer, contentContainer and footerContainer in that order; the first one
   * missing is named in the exception.
   */
  @NonNull
  public static MimiFragmentStepBinding bind(@NonNull View root) {
    int id;
    // Any failed lookup breaks here with id still holding that lookup's id, so the single throw
    // below serves all three; for example, a missing footerContainer yields its name even though
    // the other two were found.
    missingId: {
      id = R.id.headerContainer;
      FrameLayout headerContainer = ViewBindings.findChildViewById(root, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(root, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.footerContainer;
      FrameLayout footerContainer = ViewBindings.findChildViewById(root, id);
      if (footerContainer == null) {
        break missingId;
      }

      // The root is cast, not searched: it must itself be a LinearLayout, while the three
      // containers are found under it.
      return new MimiFragmentStepBinding((LinearLayout) root, headerContainer, contentContainer,
          footerContainer);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
