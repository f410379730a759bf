/*
 * Binds the test flow activity's layout: a toolbar and a frame container. inflate builds the
 * layout and passes its root to bind, which finds both children and returns the binding, or throws
 * naming the first one not found. Because the constructor is private, these two methods are the
 * only ways to get an instance.
 */
package io.mimi.sdk.testflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.mimi.sdk.testflow.R;

/**
 * View binding of mimi_activity_testflow: the test flow's toolbar and the container its steps are shown in.
 */
public final class MimiActivityTestflowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final FrameLayout frameContainer;

  private MimiActivityTestflowBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull FrameLayout frameContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.frameContainer = frameContainer;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MimiActivityTestflowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes are dropped and nothing is attached;
    // the caller places the root, for example with setContentView.
    return bind(inflater.inflate(R.layout.mimi_activity_testflow, null, false));
  }

  @NonNull
  public static MimiActivityTestflowBinding bind(@NonNull View rootView) {
    int id = R.id.toolbar;
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    // Nested ifs do what the labeled block does in other bindings: on any miss, control falls
    // through to the throw with id naming the view last sought.
    if (toolbar != null) {
      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer != null) {
        return new MimiActivityTestflowBinding((LinearLayout) rootView, toolbar, frameContainer);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
