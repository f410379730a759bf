/*
 * Gives typed access to the header, the NestedScrollView content and the login text of an inflated
 * layout. The header is found as a plain View, so any view type satisfies it, while content and
 * loginTv are cast, so a view of another type there throws ClassCastException. bind returns a
 * binding only when all three are present.
 */
package io.mimi.sdk.profile.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.mimi.sdk.profile.R;

/**
 * View binding of mimi_fragment_onboarding: the header, the scrolling content and the login link.
 */
public final class MimiFragmentOnboardingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;
  @NonNull
  public final View header;
  @NonNull
  public final NestedScrollView content;
  @NonNull
  public final TextView loginTv;

  public MimiFragmentOnboardingBinding(@NonNull LinearLayout root, @NonNull View header,
      @NonNull NestedScrollView content, @NonNull TextView loginTv) {
    this.root = root;
    this.header = header;
    this.content = content;
    this.loginTv = loginTv;
  }

  @NonNull
  @Override
  public final LinearLayout getRoot() {
    return root;
  }

  /**
   * Checks header, content and loginTv in that order; the first one missing is named in the exception.
   */
  @NonNull
  public static MimiFragmentOnboardingBinding bind(@NonNull View root) {
    int id;
    // A null lookup breaks out here with id still set to that lookup's id, which the throw below
    // resolves to its resource name.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(root, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = (NestedScrollView) ViewBindings.findChildViewById(root, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.loginTv;
      TextView loginTv = (TextView) ViewBindings.findChildViewById(root, id);
      if (loginTv == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout without a check; the three views were found among
      // its descendants.
      return new MimiFragmentOnboardingBinding((LinearLayout) root, header, content, loginTv);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
