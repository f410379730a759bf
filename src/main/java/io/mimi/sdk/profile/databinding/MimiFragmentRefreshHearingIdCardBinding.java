/*
 * Exposes the refresh hearing ID card's subtitle and renew button as typed fields. bind checks the
 * subtitle and then the button, and either builds the binding from the given root or throws a
 * NullPointerException naming the first id it failed to find. The public constructor skips these
 * checks.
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
 * View binding of mimi_fragment_refresh_hearing_id_card: the hearing ID reminder's subtitle and its renew button.
 */
public final class MimiFragmentRefreshHearingIdCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;
  @NonNull
  public final TextView refreshHearingIDSubtitle;
  @NonNull
  public final Button renewTestBtn;

  public MimiFragmentRefreshHearingIdCardBinding(@NonNull LinearLayout root, @NonNull TextView refreshHearingIDSubtitle, @NonNull Button renewTestBtn) {
    this.root = root;
    this.refreshHearingIDSubtitle = refreshHearingIDSubtitle;
    this.renewTestBtn = renewTestBtn;
  }

  @NonNull
  @Override
  public final LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MimiFragmentRefreshHearingIdCardBinding bind(@NonNull View root) {
    int id;
    // Each failed lookup breaks to the throw below with id still set to the view it looked for, so
    // only one error path is needed.
    missingId: {
      id = R.id.refreshHearingIDSubtitle;
      TextView refreshHearingIDSubtitle = ViewBindings.findChildViewById(root, id);
      if (refreshHearingIDSubtitle == null) {
        break missingId;
      }

      id = R.id.renewTestBtn;
      Button renewTestBtn = ViewBindings.findChildViewById(root, id);
      if (renewTestBtn == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout throws
      // ClassCastException even when both children exist.
      return new MimiFragmentRefreshHearingIdCardBinding((LinearLayout) root, refreshHearingIDSubtitle, renewTestBtn);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
