/*
 * Wraps a ViewGroup root and an untyped content object, with the constructor's kind choosing how
 * getRoot casts root. kind 2 casts it to FrameLayout, 0 and 1 to ConstraintLayout through
 * getLayout, and any other value to ShimmerFrameLayout.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerBinding implements ViewBinding {
  // Selects which of the layouts sharing this class is wrapped.
  public final int kind;
  @NonNull
  public final ViewGroup root;
  /**
   * Typed Object, so callers cast it to whatever type the creating code stored.
   */
  public final Object content;

  @NonNull
  public final ConstraintLayout getLayout() {
    switch (kind) {
      case 0: {
        return (ConstraintLayout) root;
      }
      default: {
        return (ConstraintLayout) root;
      }
    }
  }

  @NonNull
  @Override
  public final View getRoot() {
    switch (kind) {
      case 2: {
        return (View)(FrameLayout) root;
      }
      case 1: {
        return (View)getLayout();
      }
      case 0: {
        return (View)getLayout();
      }
      default: {
        return (View)(ShimmerFrameLayout) root;
      }
    }
  }

  /**
   * kind is stored as given and is the only thing that steers getRoot's cast.
   */
  public ShimmerBinding(ViewGroup root, Object content, int kind) {
    this.kind = kind;
    this.root = root;
    this.content = content;
  }
}
