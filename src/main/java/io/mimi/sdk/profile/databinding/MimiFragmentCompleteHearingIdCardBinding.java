/*
 * Gives typed access to the subtitle and test-ears button of an inflated layout; bind looks them
 * up in order and either returns the binding or throws for the first one missing, so bind never
 * returns a binding with a null view.
 */
package io.mimi.sdk.profile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.mimi.sdk.profile.R;

/**
 * View binding of mimi_fragment_complete_hearing_id_card: the test-ears button and its message.
 */
public final class MimiFragmentCompleteHearingIdCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;
  @NonNull
  public final TextView subtitle;
  @NonNull
  public final Button testEarsBtn;

  public MimiFragmentCompleteHearingIdCardBinding(@NonNull LinearLayout root, @NonNull TextView subtitle, @NonNull Button testEarsBtn) {
    this.root = root;
    this.subtitle = subtitle;
    this.testEarsBtn = testEarsBtn;
  }

  @NonNull
  @Override
  public final LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MimiFragmentCompleteHearingIdCardBinding bind(@NonNull View root) {
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was absent;
    // with both missing, subtitle is reported.
    missingId: {
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(root, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.testEarsBtn;
      Button testEarsBtn = ViewBindings.findChildViewById(root, id);
      if (testEarsBtn == null) {
        break missingId;
      }

      // The root is cast without a check: a root of another type throws ClassCastException
      // instead.
      return new MimiFragmentCompleteHearingIdCardBinding((LinearLayout) root, subtitle, testEarsBtn);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
