/*
 * Gives typed access to three views of an inflated layout, the subtitle, the test-ears button and
 * textview3Text; bind finds them in that order and returns a binding only when all three exist,
 * otherwise it throws a NullPointerException naming the first absent id.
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
 * View binding of mimi_fragment_create_hearing_id_card: the test-ears button, its message and its last step.
 */
public final class MimiFragmentCreateHearingIdCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;
  @NonNull
  public final TextView subtitle;
  @NonNull
  public final Button testEarsBtn;
  @NonNull
  public final TextView textview3Text;

  public MimiFragmentCreateHearingIdCardBinding(@NonNull LinearLayout root, @NonNull TextView subtitle, @NonNull Button testEarsBtn, @NonNull TextView textview3Text) {
    this.root = root;
    this.subtitle = subtitle;
    this.testEarsBtn = testEarsBtn;
    this.textview3Text = textview3Text;
  }

  @NonNull
  @Override
  public final LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MimiFragmentCreateHearingIdCardBinding bind(@NonNull View root) {
    int id;
    // Breaking out of this labeled block skips the return and reaches the shared throw, with id
    // left at the failed lookup; a layout lacking only textview3Text passes the first two checks
    // and reports textview3Text.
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

      id = R.id.textview3Text;
      TextView textview3Text = ViewBindings.findChildViewById(root, id);
      if (textview3Text == null) {
        break missingId;
      }

      return new MimiFragmentCreateHearingIdCardBinding((LinearLayout) root, subtitle, testEarsBtn, textview3Text);
    }
    // Resolves the numeric id to its package:id/entry name for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
