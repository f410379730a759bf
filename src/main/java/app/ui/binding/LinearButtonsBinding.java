/*
 * Wraps a layout with buttons. The only constructor sets kind 1, so getRoot returns the root as a
 * LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LinearButtonsBinding implements ViewBinding {
  // Selects which of the layouts sharing this class is wrapped.
  public final int kind;
  @NonNull
  public final ViewGroup root;
  /**
   * Declared as TextView; the constructor stores a Button here.
   */
  public final TextView secondButton;

  public LinearButtonsBinding(LinearLayout root, Button firstButton, Button secondButton) {
    this.kind = 1;
    this.root = root;
    this.secondButton = secondButton;
  }

  @NonNull
  @Override
  public final View getRoot() {
    // kind 0 casts root to ConstraintLayout, while kind 1 and any other value cast it to
    // LinearLayout.
    switch (kind) {
      case 1: {
        LinearLayout linearLayout = (LinearLayout) root;
        return (View) linearLayout;
      }
      case 0: {
        ConstraintLayout constraintLayout = (ConstraintLayout) root;
        return (View) constraintLayout;
      }
      default: {
        return (View)(LinearLayout) root;
      }
    }
  }
}
