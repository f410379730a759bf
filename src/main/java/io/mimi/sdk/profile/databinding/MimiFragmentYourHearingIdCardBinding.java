/*
 * Gives typed handles on the hearing ID card's last-test text, year-of-birth text and connect
 * button. bind tries the three ids in a fixed order (last test, year of birth, then button) and
 * either wraps the root with all three or throws naming the first absent one. The public
 * constructor does no lookup and relies on @NonNull, which is not checked at runtime.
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
 * View binding of mimi_fragment_your_hearing_id_card: the last test date, the year of birth and the connect-to-device button.
 */
public final class MimiFragmentYourHearingIdCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;
  @NonNull
  public final TextView lastTestTextView;
  @NonNull
  public final TextView yearOfBirth;
  @NonNull
  public final Button connectIdToDeviceBtn;

  public MimiFragmentYourHearingIdCardBinding(@NonNull LinearLayout root, @NonNull TextView lastTestTextView, @NonNull TextView yearOfBirth, @NonNull Button connectIdToDeviceBtn) {
    this.root = root;
    this.lastTestTextView = lastTestTextView;
    this.yearOfBirth = yearOfBirth;
    this.connectIdToDeviceBtn = connectIdToDeviceBtn;
  }

  @NonNull
  @Override
  public final LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MimiFragmentYourHearingIdCardBinding bind(@NonNull View root) {
    int id;
    // Because id is reassigned before each lookup, a layout lacking both text views reports
    // lastTestTextView, the earlier one, and never reaches yearOfBirth.
    missingId: {
      id = R.id.lastTestTextView;
      TextView lastTestTextView = ViewBindings.findChildViewById(root, id);
      if (lastTestTextView == null) {
        break missingId;
      }

      id = R.id.yearOfBirth;
      TextView yearOfBirth = ViewBindings.findChildViewById(root, id);
      if (yearOfBirth == null) {
        break missingId;
      }

      id = R.id.connectIdToDeviceBtn;
      Button connectIdToDeviceBtn = ViewBindings.findChildViewById(root, id);
      if (connectIdToDeviceBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException here.
      return new MimiFragmentYourHearingIdCardBinding((LinearLayout) root, lastTestTextView, yearOfBirth, connectIdToDeviceBtn);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
