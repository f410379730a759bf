package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the headphones-check content: the status image and the status text under it.
 */
public final class StatusImageBinding implements ViewBinding {
  // Selects which of the layouts sharing this class is wrapped.
  public final int kind;
  @NonNull
  public final LinearLayout root;
  public final View environmentImage;
  public final TextView environmentStatusText;

  public StatusImageBinding(@NonNull LinearLayout root, ImageView environmentImage,
      TextView environmentStatusText, int kind) {
    this.kind = kind;
    this.root = root;
    this.environmentImage = environmentImage;
    this.environmentStatusText = environmentStatusText;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return root;
  }
}
