/*
 * Wraps one of two scrolling layouts, told apart by kind and held in a FrameLayout-typed field.
 * bind checks the title, subtitle and finish button in turn with nested ifs and builds kind 0
 * around a NestedScrollView. The other constructor builds kind 1 around any FrameLayout with an
 * image accessory. getRoot returns scrollView for every kind, casting it to NestedScrollView for
 * kind 0.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollContentBinding implements ViewBinding {
  // Selects which of the layouts sharing this class is wrapped.
  public final int kind;
  @NonNull
  public final FrameLayout scrollView;
  public final View accessoryView;
  public final TextView primaryTextView;
  public final TextView secondaryTextView;

  /**
   * Builds kind 1; accessoryView holds an ImageView here and a Button in kind 0.
   */
  public ScrollContentBinding(FrameLayout scrollView, ImageView accessoryView, TextView primaryTextView,
      TextView secondaryTextView) {
    this.kind = 1;
    this.scrollView = scrollView;
    this.accessoryView = accessoryView;
    this.primaryTextView = primaryTextView;
    this.secondaryTextView = secondaryTextView;
  }

  @NonNull
  @Override
  public final View getRoot() {
    switch (kind) {
      case 1: {
        return (View)scrollView;
      }
      case 0: {
        NestedScrollView nestedScrollView = (NestedScrollView) scrollView;
        return (View) nestedScrollView;
      }
      default: {
        return (View)scrollView;
      }
    }
  }

  public ScrollContentBinding(NestedScrollView scrollView, TextView primaryTextView, TextView secondaryTextView,
      Button accessoryView) {
    this.kind = 0;
    this.scrollView = scrollView;
    this.primaryTextView = primaryTextView;
    this.secondaryTextView = secondaryTextView;
    this.accessoryView = accessoryView;
  }

  /** Binds the sign-up terms layout (kind 0): its scroll view root, title, subtitle and finish button. */
  @NonNull
  public static ScrollContentBinding bind(@NonNull View root) {
    // id always holds the last id tried, so when a nested check fails the throw below names that
    // view. For example, it names signupFinishBtn when only the button is absent.
    int id = io.mimi.sdk.authflow.R.id.titleTv;
    TextView title = ViewBindings.findChildViewById(root, id);
    if (title != null) {
      id = io.mimi.sdk.authflow.R.id.subtitleTv;
      TextView subtitle = ViewBindings.findChildViewById(root, id);
      if (subtitle != null) {
        id = io.mimi.sdk.authflow.R.id.signupFinishBtn;
        Button finish = ViewBindings.findChildViewById(root, id);
        if (finish != null) {
          // The NestedScrollView cast is reached only once all three views exist.
          return new ScrollContentBinding((NestedScrollView) root, title, subtitle, finish);
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
  }
}
