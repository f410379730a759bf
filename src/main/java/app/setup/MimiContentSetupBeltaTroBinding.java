/*
 * Inflates or binds the meter's setup layout and returns its root FrameLayout together with the
 * BeltaTroSetupContent child inside it. Both inflate overloads end in bind, which looks the child
 * up by id and throws when it is absent, so a binding is never built with a null view.
 */
package app.setup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.mimi.sdk.testflow.R;

/**
 * View binding of mimi_content_setup_belta_tro.xml, which holds the meter's setup content.
 */
public final class MimiContentSetupBeltaTroBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final BeltaTroSetupContent setupContent;

  private MimiContentSetupBeltaTroBinding(@NonNull FrameLayout rootView,
      @NonNull BeltaTroSetupContent setupContent) {
    this.rootView = rootView;
    this.setupContent = setupContent;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MimiContentSetupBeltaTroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MimiContentSetupBeltaTroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the view is added by hand afterwards, so bind always receives the
    // inflated layout's own root. Passing attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.mimi_content_setup_belta_tro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MimiContentSetupBeltaTroBinding bind(@NonNull View rootView) {
    int id = R.id.setupContent;
    BeltaTroSetupContent setupContent = ViewBindings.findChildViewById(rootView, id);
    if (setupContent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast assumes the layout's root is a FrameLayout; any other root throws
    // ClassCastException.
    return new MimiContentSetupBeltaTroBinding((FrameLayout) rootView, setupContent);
  }
}
