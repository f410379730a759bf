/*
 * Pairs a RelativeLayout root with its button; getRoot hands back the root as a View.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RelativeButtonBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;
  public final Button button;

  public RelativeButtonBinding(RelativeLayout root, Button button) {
    this.root = root;
    this.button = button;
  }

  @NonNull
  @Override
  public final View getRoot() {
    // Widening through Object does not change the reference that is returned.
    Object layout = root;
    return (View)layout;
  }
}
