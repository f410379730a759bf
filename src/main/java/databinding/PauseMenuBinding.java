package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the test's pause menu sheet (mimi_dialog_pause_menu); the test step checks each
 * option view and builds it.
 */
public final class PauseMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;
  public final Button exitOption;
  public final Button skipOption;

  public PauseMenuBinding(@NonNull LinearLayout rootView, Button exitOption, Button skipOption) {
    this.rootView = rootView;
    this.exitOption = exitOption;
    this.skipOption = skipOption;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
