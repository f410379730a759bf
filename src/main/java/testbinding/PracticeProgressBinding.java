/*
 * Holds a view and its progress bar. bind finds the bar under rootView by id and passes both to
 * the private constructor. Because bind is the only way to get an instance, progressView is never
 * null in one.
 */
package testbinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.mimi.sdk.testflow.R;

/**
 * View binding of the progress bar under the response button (the practice and test content).
 */
public final class PracticeProgressBinding implements ViewBinding {
  @NonNull
  public final View root;
  public final ProgressBar progressView;

  private PracticeProgressBinding(@NonNull View root, ProgressBar progressView) {
    this.root = root;
    this.progressView = progressView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }

  @NonNull
  public static PracticeProgressBinding bind(@NonNull View rootView) {
    int id = R.id.progressView;
    ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
    // A missing bar throws with the id's resource name, instead of returning a binding with a null
    // field.
    if (progress == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return new PracticeProgressBinding(rootView, progress);
  }
}
